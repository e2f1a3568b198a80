package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public class ChipFontCallback extends FontLoader.FontCallback {

    public final Chip chip;

    public ChipFontCallback(Chip chip) {
        this.chip = chip;
    }

    @Override
    public void onFontApplied(@NonNullArg Typeface font) {
        // Setting the same text again makes the chip measure it with the newly applied typeface.
        CharSequence text = chip.getText();
        chip.setText(text);
        chip.requestLayout();
        chip.invalidate();
    }

    /**
     * A failed load changes nothing on the chip.
     */
    @Override
    public void onFontFailed(int errorCode) {
        // do nothing
    }
}
