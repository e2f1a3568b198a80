package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.star.net.sx.main.activity.WebviewActivity;

/** Closes the page's loading dialog once the page has loaded. */
public class WebClient extends WebViewClient {
    public final WebviewActivity activity;

    public WebClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.dismissLoading();
    }
}
