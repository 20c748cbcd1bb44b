package com.zalvadex.mobile.android.driver.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accepts an edit only while the whole text can still become a match of the pattern; a change that
 * can never match is rejected and the text stays as it was.
 */
public class PatternInputFilter implements InputFilter {

    private final Pattern pattern;

    public PatternInputFilter(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        Matcher matcher = pattern.matcher(result);
        // hitEnd means more input could still complete a match, so a partly typed value passes.
        if (matcher.matches() || matcher.hitEnd()) {
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
