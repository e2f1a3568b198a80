/*
 * Adapter of story titles: each row's text is the bean's title, and refresh redraws every row
 * after the list it was given changed.
 */
package unnamed;

import android.content.Context;

import com.star.net.sx.gushi.GuShiDetailBean;

import java.util.List;

/** Story titles. */
public class GuShiListAdapter extends TitleAdapter<GuShiDetailBean> {

    public GuShiListAdapter(Context context, List<GuShiDetailBean> items) {
        super(context, items);
    }

    @Override
    public String titleOf(GuShiDetailBean item) {
        return item.getTitle();
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
