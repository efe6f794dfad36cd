// Stand-in for BasePopup (razerdp.basepopup), which no registry serves: only the members this app calls, handed on to android.widget.PopupWindow.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * The content view is made at once by onCreateContentView; showPopupWindow shows it over the
 * activity at the popup gravity, sized by the content's own layout params.
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;
    private int gravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        popupWindow = new PopupWindow(contentView,
                params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public View getContentView() {
        return contentView;
    }

    public Context getContext() {
        return context;
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        this.gravity = popupGravity;
        return this;
    }

    public void showPopupWindow() {
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), gravity, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
        return this;
    }

    public static abstract class OnDismissListener implements PopupWindow.OnDismissListener {
    }
}
