package unnamed;

import android.view.View;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.star.net.sx.officedoc.WpsDocActivity;

/** The document is shown: the empty view goes and the page count is kept. */
public class PdfLoadListener implements OnLoadCompleteListener {
    public final WpsDocActivity activity;

    public PdfLoadListener(WpsDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadComplete(int nbPages) {
        activity.emptyLayout.setVisibility(View.GONE);
        WpsDocActivity.addPageCount(activity, nbPages);
    }
}
