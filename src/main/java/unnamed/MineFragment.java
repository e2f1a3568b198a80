/*
 * Builds the 我的 tab with HomeFragment's helpers. It is a column of four rows: two start an
 * activity with their title, one shows the bundled privacy page in WebviewActivity, and one shares
 * the app through the host activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.star.net.sx.about.ContactUsActivity;
import com.star.net.sx.about.UseAgreesActivity;
import com.star.net.sx.base.BaseActivity;
import com.star.net.sx.main.activity.WebviewActivity;

/**
 * 我的: contact us, the user agreement, the privacy policy and sharing the app.
 */
public class MineFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = HomeFragment.entries(inflater, container);
        HomeFragment.addEntry(column, "联系我们", ContactUsActivity.class, -1);
        HomeFragment.addEntry(column, "用户协议", UseAgreesActivity.class, -1);
        HomeFragment.addEntry(column, "隐私政策", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), WebviewActivity.class);
                intent.putExtra("url", MainUtil.PRIVACY_URL);
                startActivity(intent);
            }
        });
        // requireActivity throws once the fragment is detached, and the cast fails under any host
        // that is not a BaseActivity.
        HomeFragment.addEntry(column, "分享应用", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) requireActivity()).shareWithoutCallback();
            }
        });
        // Returning the column itself would fail, because it already has a parent when the
        // framework adds it to the container.
        return (View) column.getParent();
    }
}
