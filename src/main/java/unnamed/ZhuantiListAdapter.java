package unnamed;

import android.content.Context;

import java.util.List;

/** The titles of a topic category. */
public class ZhuantiListAdapter<T> extends TitleAdapter<T> {

    public ZhuantiListAdapter(Context context, List<T> items) {
        super(context, items);
    }
}
