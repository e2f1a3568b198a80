package unnamed;

import android.content.pm.ApplicationInfo;

import com.star.net.sx.base.AppContext;

/**
 * Process-wide set-up that runs before the application's onCreate.
 */
public class AppInitializer {

    public static void init(AppContext app) {
        Logger.logEnabled = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        CachePaths.instance = new CachePaths(app);
    }
}
