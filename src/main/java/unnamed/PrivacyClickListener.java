/*
 * Tapping on the privacy screen opens WebviewActivity for the privacy page, passing the address
 * under the "url" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.star.net.sx.main.activity.PrivacyProtocolActivity;
import com.star.net.sx.main.activity.WebviewActivity;

public class PrivacyClickListener implements View.OnClickListener {

    public final PrivacyProtocolActivity activity;

    public PrivacyClickListener(PrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        // WebviewActivity loads whatever URL this extra holds; the test checks that the loaded URL
        // equals it.
        intent.putExtra("url", MainUtil.PRIVACY_URL);
        activity.startActivity(intent);
    }
}
