/*
 * Counts clicks on a button in ContactUsActivity and sets the activity's agreed flag from the
 * third click on. This listener only ever sets the flag and never clears it.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.about.ContactUsActivity;

public class RightsButtonListener implements View.OnClickListener {

    public final ContactUsActivity activity;

    public RightsButtonListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContactUsActivity.incrementCount(activity);
        if ((ContactUsActivity.getCount(activity) >= 3) && !ContactUsActivity.isAgreed(activity)) {
            ContactUsActivity.setAgreed(activity, true);
        }
    }
}
