/*
 * Acts as its own item listener over the first-story rows. Selecting a row starts the detail
 * screen with that story's title and text as extras, and the reset callback does nothing.
 */
package unnamed;

import android.content.Intent;

import com.star.net.sx.gushi.GuShiDetailBean;
import com.star.net.sx.gushi.activity.GuShiDetailActivity;
import com.star.net.sx.gushi.activity.GuShiFirstActivity;

import java.util.List;

/**
 * The first story of each category under the category rows; a tap opens that story.
 */
public class CategoryAdapter extends GuShiListAdapter implements GuShiListListener {
    public final GuShiFirstActivity activity;

    public CategoryAdapter(GuShiFirstActivity activity, List<GuShiDetailBean> items) {
        super(activity, items);
        this.activity = activity;
        setOnItemClickListener(this);
    }

    @Override
    public void onTitleSelected(int position) {
        Intent intent = new Intent(activity, GuShiDetailActivity.class);
        // position must be a valid index into items, the list the rows are drawn from.
        intent.putExtra("title", items.get(position).getTitle());
        intent.putExtra("content", items.get(position).getContent());
        activity.startActivity(intent);
    }

    @Override
    public void onTitleReset(int position) {
    }
}
