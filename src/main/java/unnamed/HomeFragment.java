/*
 * Builds the home tab as one column of title rows, each starting another screen when tapped.
 * entries inflates the page layout and returns its inner column. The two forms of addEntry append
 * a row wired either to start a target activity with the title as an extra, or to any listener.
 * onCreateView adds four entries and returns the column's parent as the page view, and
 * MineFragment builds its tab the same way.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.star.net.sx.R;
import com.star.net.sx.gushi.activity.GuShiFirstActivity;
import com.star.net.sx.pagelist.activity.AoShuJiangYiTitlesActivity;
import com.star.net.sx.pagelist.activity.AoShuListActivity;
import com.star.net.sx.pagelist.activity.ZsdDanyuanActivity;

/**
 * 首页: units of the current volume, olympiad practice and lectures, stories.
 */
public class HomeFragment extends Fragment {

    /** The tab's page: a column of entries. */
    public static LinearLayout entries(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the page to container itself.
        // Callers must return the column's parent, not the column.
        return inflater.inflate(R.layout.fragment_entries, container, false).findViewById(R.id.ll_entries);
    }

    /** An entry that opens target with the title and, when type is not -1, the type. */
    public static void addEntry(LinearLayout column, final String title, final Class<? extends Activity> target, final int type) {
        addEntry(column, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), target);
                intent.putExtra("title", title);
                // -1 means no type: such targets get only the title extra, as all four home
                // entries do here.
                if (type != -1) {
                    intent.putExtra("type", type);
                }
                v.getContext().startActivity(intent);
            }
        });
    }

    public static void addEntry(LinearLayout column, String title, View.OnClickListener listener) {
        View entry = LayoutInflater.from(column.getContext()).inflate(R.layout.item_title, column, false);
        ((TextView) entry.findViewById(R.id.tv_name)).setText(title);
        entry.setOnClickListener(listener);
        column.addView(entry);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = entries(inflater, container);
        addEntry(column, "单元同步", ZsdDanyuanActivity.class, -1);
        addEntry(column, "奥数练习", AoShuListActivity.class, -1);
        addEntry(column, "奥数讲义", AoShuJiangYiTitlesActivity.class, -1);
        addEntry(column, "数学故事", GuShiFirstActivity.class, -1);
        return (View) column.getParent();
    }
}
