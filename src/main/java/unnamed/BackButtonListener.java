/*
 * Finishes the ContactUsActivity it was made for when clicked; the clicked view itself is not
 * used.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.about.ContactUsActivity;

public class BackButtonListener implements View.OnClickListener {

    public final ContactUsActivity activity;

    public BackButtonListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
