/*
 * Custom View that serves as its own text editor for a six-digit PIN. It reports itself as a text
 * editor and opens a numeric soft keyboard when tapped. It accepts digits from the input method
 * through commitText and from hardware keys through onKeyDown. Digits collect in a StringBuilder
 * capped at six, and every change redraws six rounded boxes with a dot in each filled box.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * 6 位数字密码输入框：6 个格子，已输入的位显示圆点
 */
public class PasswordView extends View {

    private static final int LENGTH = 6;

    /**
     * Holds only ASCII digits and never more than LENGTH characters; input and delete are the only
     * methods that change it.
     */
    private final StringBuilder password = new StringBuilder();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Pixels per dp, used to scale the stroke, box size, gap, corner radius and dot radius.
     */
    private final float density;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
        // Being focusable in touch mode lets a tap give the view focus, which showSoftInput needs.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public String getPassword() {
        return password.toString();
    }

    private void input(char c) {
        // Non-digits and any digit past the sixth are silently dropped.
        if (c >= '0' && c <= '9' && password.length() < LENGTH) {
            password.append(c);
            invalidate();
        }
    }

    private void delete() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 点击弹出数字键盘
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        // Returning true for every event keeps the whole gesture coming to this view, so ACTION_UP
        // arrives.
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Reporting the view as a text editor lets the input method attach to it and call
        // onCreateInputConnection.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks the keyboard for a number pad with the masked password variation.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // false makes this a dummy connection with no full editable, so text reaches the view only
        // through the overrides below.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                for (int i = 0; i < text.length(); i++) {
                    // Multi-character commits are fed in one character at a time, so only the
                    // digits that still fit are kept.
                    input(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Removes exactly one digit, whatever lengths the keyboard asks for.
                delete();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Maps KEYCODE_0 to KEYCODE_9 onto '0' to '9' by offset, since those keycodes are
            // consecutive.
            input((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is six 48 dp squares wide and one 48 dp high, for example 864 by 144
        // px at density 3; resolveSize then fits it to the parent's spec.
        int width = resolveSize((int) (LENGTH * 48 * density), widthMeasureSpec);
        int height = resolveSize((int) (48 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 6 * density;
        // The width left after padding and five gaps is split evenly. At 864 px wide, density 3
        // and no padding, the gap is 18 and each cell is (864 - 90) / 6 = 129 px.
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (LENGTH - 1)) / LENGTH;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < LENGTH; i++) {
            float left = getPaddingLeft() + i * (cell + gap);
            rect.set(left, top, left + cell, bottom);
            canvas.drawRoundRect(rect, 4 * density, 4 * density, borderPaint);
            if (i < password.length()) {
                // Dots fill the boxes from the left, one for each entered digit.
                canvas.drawCircle(rect.centerX(), rect.centerY(), 5 * density, dotPaint);
            }
        }
    }
}
