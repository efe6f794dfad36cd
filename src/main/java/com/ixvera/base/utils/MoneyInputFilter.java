/*
 * InputFilter that rejects an edit unless the resulting text is a plain decimal with at most two
 * fraction digits and is no larger than maxValue.
 */
package com.ixvera.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：最多两位小数，且不超过最大值
 */
public class MoneyInputFilter implements InputFilter {

    private double maxValue = Double.MAX_VALUE;

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit: the prefix, then the new characters,
        // then the suffix.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (!result.matches("\\d*(\\.\\d{0,2})?")) {
            // Returning the span being replaced keeps the old text, while null accepts the edit;
            // "12.345" fails the pattern and is refused.
            return dest.subSequence(dstart, dend);
        }
        if (StringUtils.toDouble(result) > maxValue) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
