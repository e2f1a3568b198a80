package unnamed;

import com.star.net.sx.nianji.NianjiGridActivity;

/** A volume is picked: it is stored and the grid closes. */
public class NianjiItemListener implements GuShiListListener {
    public final NianjiGridActivity activity;

    public NianjiItemListener(NianjiGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(int position) {
        DataHelper.getInstance().setNianJiPartIndex(position);
        NianjiGridActivity.finishFromOutside(activity);
    }

    @Override
    public void onTitleReset(int position) {
    }
}
