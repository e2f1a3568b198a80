package unnamed;

import android.content.Context;

import java.util.List;

/** The article titles of a study category. */
public class ChengZhangListAdapter extends TitleAdapter<String> {

    public ChengZhangListAdapter(Context context, List<String> items) {
        super(context, items);
    }
}
