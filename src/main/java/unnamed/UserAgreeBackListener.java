/*
 * Back button handler that finishes the stored UseAgreesActivity and returns to the screen below
 * it.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.about.UseAgreesActivity;

public class UserAgreeBackListener implements View.OnClickListener {

    public final UseAgreesActivity activity;

    public UserAgreeBackListener(UseAgreesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
