package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the zoomable image view library (not served by any registry here): an ImageView
 * with the zoom switch the app turns on. It does no zooming of its own.
 */
public class PhotoView extends ImageView {

    public boolean zoomEnabled;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        zoomEnabled = true;
    }
}
