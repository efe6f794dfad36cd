/*
 * TextView that shows a string with one substring drawn in a given colour.
 */
package com.ixvera.nineWhales.base;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 话题文字：总文字中的话题部分着色
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(Activity activity, int color, String totalText, String topicText) {
        SpannableString span = new SpannableString(totalText);
        // Only the first match is coloured. For totalText "#Sea# waves" and topicText "#Sea#",
        // start is 0 and the span covers 0 to 5. If there is no match, the text is shown
        // uncoloured. color is a colour value, not a resource id.
        int start = totalText.indexOf(topicText);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + topicText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(span);
    }
}
