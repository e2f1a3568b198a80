package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Lesson rows: 讲义 opens the bundled PDF, 下载 downloads the lesson document.
 */
public class ListAdapter<T> extends PageSelector<T> {

    public ListAdapter(Context context, List<T> items) {
        super(context, items);
        actions = new String[]{"讲义", "下载"};
    }

    @Override
    public void onFirstAction(int position) {
        if (listener != null) {
            listener.onItemClick(0, position);
        }
    }
}
