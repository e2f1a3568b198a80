/*
 * Click handler on the PrivacyProtocolActivity screen that opens the user agreement screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.star.net.sx.about.UseAgreesActivity;
import com.star.net.sx.main.activity.PrivacyProtocolActivity;

public class UserAgreementClickListener implements View.OnClickListener {

    public final PrivacyProtocolActivity activity;

    public UserAgreementClickListener(PrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starts UseAgreesActivity with no extras; the agreement screen shows fixed text.
        activity.startActivity(new Intent(activity, UseAgreesActivity.class));
    }
}
