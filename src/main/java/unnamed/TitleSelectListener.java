/*
 * Forwards a title tap in AoShuJiangYiTitlesActivity to its openLectureFrom method with the tapped
 * position. Resets are ignored.
 */
package unnamed;

import com.star.net.sx.pagelist.activity.AoShuJiangYiTitlesActivity;

public class TitleSelectListener implements GuShiListListener {

    public final AoShuJiangYiTitlesActivity activity;

    public TitleSelectListener(AoShuJiangYiTitlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(int position) {
        AoShuJiangYiTitlesActivity.openLectureFrom(activity, position);
    }

    @Override
    public void onTitleReset(int position) {

    }
}
