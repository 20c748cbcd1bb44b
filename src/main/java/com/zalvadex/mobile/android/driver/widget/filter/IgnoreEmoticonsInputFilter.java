package com.zalvadex.mobile.android.driver.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji and other pictographs from typed or pasted text; everything else is kept.
 */
public class IgnoreEmoticonsInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean removed = false;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int type = Character.getType(codePoint);
            // Emoji are symbols outside the basic plane, or "other symbols" such as U+2600..U+27BF.
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL || Character.isSupplementaryCodePoint(codePoint)
                    || codePoint == 0xFE0F || codePoint == 0x200D) {
                removed = true;
            } else {
                kept.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        // null keeps the source as it is
        return removed ? kept.toString() : null;
    }
}
