/*
 * Back button of the PDF screen: it closes the screen through PdfActivity.exitFromOutside rather
 * than a plain finish.
 */
package unnamed;

import android.view.View;

import com.star.net.sx.officedoc.PdfActivity;

public class PdfBackListener implements View.OnClickListener {

    public final PdfActivity activity;

    public PdfBackListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PdfActivity.exitFromOutside(activity);
    }
}
