/*
 * Shrinks ViewPager pages horizontally as they move away from the centre position.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        // At position -0.25 the page is scaled to 0.75 around its left edge. At 0.25 it is scaled
        // to 0.75 around its right edge.
        view.setScaleX(position < 0 ? 1 + position : 1 - position);
    }
}
