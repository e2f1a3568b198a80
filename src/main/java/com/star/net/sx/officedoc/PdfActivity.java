/*
 * Displays a PDF bundled in the app assets, named by the "fileName" intent extra. onCreate
 * inflates the layout before initViews, because initViews looks up views and then loads the
 * document. initViews sets fileName before loadPdf reads it. The back key and exitFromOutside both
 * finish without setting a result.
 */
package com.star.net.sx.officedoc;

import android.os.Bundle;
import android.widget.TextView;

import com.joanzapata.pdfview.PDFView;
import com.star.net.sx.R;
import com.star.net.sx.base.BaseActivity;

import unnamed.Logger;
import unnamed.MainUtil;
import unnamed.PdfBackListener;

public class PdfActivity extends BaseActivity {
    public static final String TAG = "PdfActivity";
    public PDFView pdfView;
    public String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf);
        setStatusBarBlue();
        initViews();
        MainUtil.logPageView(this, TAG);
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void finishActivity() {
        finish();
    }

    private void exitActivity() {
        finishActivity();
    }

    public static void exitFromOutside(PdfActivity activity) {
        // Lets an outside listener such as PdfBackListener close the screen through the same path
        // as the back key.
        activity.exitActivity();
    }

    /**
     * Sets up the viewer: wires back, reads the file name, sets the title
     * and loads the bundled PDF asset.
     */
    public void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(new PdfBackListener(this));
        fileName = getIntent().getStringExtra("fileName");
        Logger.debug("zkf", "传递进来的文件名=" + fileName);
        TextView titleTv = findViewById(R.id.tv_title);
        // Cuts the name at the first ".pdf", so "a.pdf" becomes "a" and "a.pdf.bak" also becomes
        // "a". A missing extra leaves fileName null, and contains() then throws
        // NullPointerException.
        String title = fileName.contains(".pdf") ? fileName.substring(0, fileName.indexOf(".pdf")) : fileName;
        titleTv.setText(title);
        pdfView = findViewById(R.id.mSuperFileView);
        loadPdf();
    }

    private void loadPdf() {
        // ".pdf" is appended to the raw extra, not to the shortened title, so an extra of "a"
        // opens the asset "a.pdf".
        String path = fileName + ".pdf";
        pdfView
                .fromAsset(path)
                .showMinimap(false)
                .enableSwipe(true)
                .load();
    }
}
