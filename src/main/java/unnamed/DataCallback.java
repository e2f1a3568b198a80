/*
 * Posted to the main handler by ConfigInitializer.loadAsync once the stories are stored. It
 * gathers the head of each of the four lists and lays them out vertically. The new CategoryAdapter
 * goes through GuShiFirstActivity.setAdapter, whose result becomes the RecyclerView's adapter.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.star.net.sx.gushi.GuShiDetailBean;
import com.star.net.sx.gushi.activity.GuShiFirstActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stories are loaded: the loading dialog closes and the first story of each category is listed.
 */
public class DataCallback implements Runnable {
    public final GuShiFirstActivity activity;

    public DataCallback(GuShiFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissLoading();
        List<GuShiDetailBean> firsts = new ArrayList<>();
        for (int type = 0; type < 4; type++) {
            List<GuShiDetailBean> list = ConfigInitializer.getGuShiList(type);
            // A missing or empty category is skipped, so the list can hold fewer than four rows.
            if (list != null && !list.isEmpty()) {
                firsts.add(list.get(0));
            }
        }
        RecyclerView recyclerView = GuShiFirstActivity.getRecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(GuShiFirstActivity.setAdapter(activity, new CategoryAdapter(activity, firsts)));
    }
}
