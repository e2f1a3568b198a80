/*
 * Redraws a Material Chip once its text-appearance font has loaded, so the chip shows the new
 * typeface. A failed load leaves the chip as it is.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.google.android.material.resources.TextAppearanceFontCallback;

public class ChipFontCallback extends TextAppearanceFontCallback {

    public final Chip chip;

    public ChipFontCallback(Chip chip) {
        this.chip = chip;
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface font, boolean fontResolvedSynchronously) {
        // Setting the same text again makes the chip rebuild its text with the loaded font. The
        // layout request and invalidate then size and draw it.
        chip.setText(chip.getText());
        chip.requestLayout();
        chip.invalidate();
    }

    @Override
    public void onFontRetrievalFailed(int errorCode) {
        // do nothing
    }
}
