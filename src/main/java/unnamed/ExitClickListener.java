/*
 * Click listener that closes the photo view screen it was built with by finishing that activity.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.zuoti.PhotoViewActivity;

public class ExitClickListener implements View.OnClickListener {

    public final PhotoViewActivity activity;

    public ExitClickListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
