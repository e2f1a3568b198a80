/*
 * Finishes the privacy screen on refusal without writing any consent flag, unlike
 * AgreeClickListener.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.main.activity.PrivacyProtocolActivity;

public class DisagreeClickListener implements View.OnClickListener {

    public final PrivacyProtocolActivity activity;

    public DisagreeClickListener(PrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without consent the app does not go on.
        activity.finish();
    }
}
