package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Folder that downloaded documents are kept in; directory ends with a separator.
 */
public class CachePaths {
    public static CachePaths instance;

    public final String directory;

    public CachePaths(Context context) {
        directory = new File(context.getCacheDir(), "docs").getAbsolutePath() + File.separator;
    }
}
