/*
 * Handles agreement to the privacy terms: it records consent in DataHelper, then starts the guide
 * screen and finishes the privacy screen so Back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.star.net.sx.guide.GuideActivity;
import com.star.net.sx.main.activity.PrivacyProtocolActivity;

public class AgreeClickListener implements View.OnClickListener {

    public final PrivacyProtocolActivity activity;

    public AgreeClickListener(PrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DataHelper.getInstance().setPrivateProtectEnsured(true);
        activity.startActivity(new Intent(activity, GuideActivity.class));
        activity.finish();
    }
}
