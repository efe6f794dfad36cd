/*
 * Draws one tab title centred horizontally. A checked tab uses white bold 18sp text with a short
 * white bar under it; an unchecked tab uses regular 16sp text at partial opacity. The size is
 * always measured in the checked style, so toggling checked only needs a redraw. setData can
 * change the text and so requests a new layout, while setChecked only invalidates.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 首页顶部标签：标题文字，选中时加粗变大、下方白色短线
 */
public class TabView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, read once in the constructor and used for the side space, the gap and the bar
     * sizes.
     */
    private final float density;
    private String title = "";
    private boolean checked;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.WHITE);
    }

    public void setData(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
        // A new title changes the measured width, so layout is redone as well as the drawing.
        requestLayout();
        invalidate();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // No requestLayout here, because onMeasure does not depend on checked.
        invalidate();
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 按选中态（最大字号）量尺寸，切换时不跳动
        textPaint.setTextSize(sp(18));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // The text width, plus 8dp of space on each side, plus horizontal padding; resolveSize
        // then keeps, caps or replaces it according to the parent's spec.
        int width = (int) (textPaint.measureText(title) + 16 * density) + getPaddingLeft() + getPaddingRight();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The text height from ascent to descent plus 12dp, which leaves room below the text for
        // the 3dp gap and the 2dp bar.
        int height = (int) (fm.descent - fm.ascent + 12 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        textPaint.setTextSize(sp(checked ? 18 : 16));
        textPaint.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Alpha 170 out of 255 makes unchecked titles about two-thirds opaque white.
        textPaint.setColor(checked ? Color.WHITE : Color.argb(170, 255, 255, 255));
        float cx = getWidth() / 2f;
        // Top of the 2dp bar, placed 3dp above the bottom padding edge.
        float lineTop = getHeight() - getPaddingBottom() - 3 * density;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the text vertically in the band from the top padding to 3dp above the bar: the
        // band's midpoint minus the middle of ascent and descent, where ascent is negative. For
        // example, with height 60, no padding and density 2, lineTop is 54 and the band midpoint
        // is 24, so the text centre lands at y 24.
        float baseline = (lineTop - 3 * density + getPaddingTop()) / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(title, cx, baseline, textPaint);
        if (checked) {
            // The bar is 16dp wide, centred on cx, and 2dp tall starting at lineTop.
            canvas.drawRect(cx - 8 * density, lineTop, cx + 8 * density, lineTop + 2 * density, linePaint);
        }
    }
}
