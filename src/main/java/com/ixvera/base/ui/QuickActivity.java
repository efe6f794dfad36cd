/*
 * AppCompatActivity base that shows at most one two-button AlertDialog at a time, held in
 * mQuickDialog. The short overloads fill in an empty title, colour ids of 0, cancelable true and
 * no content click, then delegate to the full method. The full method dismisses any open dialog,
 * builds and shows a new one, and only afterwards recolours the buttons and the message.
 */
package com.ixvera.base.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Activity with the two-button confirm dialogs.
 */
public class QuickActivity extends AppCompatActivity {
    /**
     * Last dialog shown; it is kept after dismissal, so dismissQuickDialog checks isShowing before
     * dismissing.
     */
    private AlertDialog mQuickDialog;

    public interface IDialogListener {
        void leftClick();

        void rightClick();
    }

    public void showTwoBtnDialog(String content, String left, String right, IDialogListener listener) {
        showTwoDialog("", content, left, right, listener);
    }

    public void showTwoDialog(String title, String content, String left, String right, IDialogListener listener) {
        showTwoBtnDialog(title, content, left, right, 0, 0, 0, 0, 0, 0, true, listener, null);
    }

    /**
     * Colours are resource ids, 0 keeps the default; contentClick runs when the text is tapped.
     */
    public void showTwoBtnDialog(String title, String content, String left, String right, int leftColorRes,
                                 int rightColorRes, int leftBgRes, int rightBgRes, int titleColorRes,
                                 int contentColorRes, boolean cancelable, IDialogListener listener,
                                 View.OnClickListener contentClick) {
        dismissQuickDialog();
        // Styling has to come after show(), because getButton and findViewById only return the
        // views once the dialog has been shown.
        mQuickDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setNegativeButton(left, (dialog, which) -> listener.leftClick())
                .setPositiveButton(right, (dialog, which) -> listener.rightClick())
                .show();
        setColor(mQuickDialog.getButton(DialogInterface.BUTTON_NEGATIVE), leftColorRes);
        setColor(mQuickDialog.getButton(DialogInterface.BUTTON_POSITIVE), rightColorRes);
        // The message text is looked up by the framework id android.R.id.message.
        setColor(mQuickDialog.findViewById(android.R.id.message), contentColorRes);
        if (contentClick != null) {
            mQuickDialog.findViewById(android.R.id.message).setOnClickListener(contentClick);
        }
    }

    private void setColor(View view, int colorRes) {
        // 0 keeps the theme colour; the instanceof check also skips a null view returned by
        // findViewById.
        if (colorRes != 0 && view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(this, colorRes));
        }
    }

    public void dismissQuickDialog() {
        if (mQuickDialog != null && mQuickDialog.isShowing()) {
            mQuickDialog.dismiss();
        }
    }
}
