/*
 * Builds a tab page with one entry per string in the R.array.article_categories resource. Each
 * entry opens ChengZhangListActivity with that string's index as its type.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.star.net.sx.R;
import com.star.net.sx.xuexi.ChengZhangListActivity;

/**
 * 学习: one entry per article category.
 */
public class StudyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = HomeFragment.entries(inflater, container);
        String[] categories = getResources().getStringArray(R.array.article_categories);
        // The loop index is the type, so order in the array decides it: the third string gets type
        // 2.
        for (int type = 0; type < categories.length; type++) {
            HomeFragment.addEntry(column, categories[type], ChengZhangListActivity.class, type);
        }
        // Returns the column's parent, so HomeFragment.entries must have placed the column inside
        // a parent view.
        return (View) column.getParent();
    }
}
