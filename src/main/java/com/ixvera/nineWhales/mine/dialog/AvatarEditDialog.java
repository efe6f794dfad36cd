/*
 * Shows the avatar change choices. Album and camera each close the dialog and then call the
 * matching setClick method. Cancel only closes it, and the dialog picks or captures no image
 * itself.
 */
package com.ixvera.nineWhales.mine.dialog;

import android.app.Activity;

import com.ixvera.nineWhales.base.BaseDialog;
import com.ixvera.nineWhales.mine.R;

/**
 * 修改头像：从相册选择或拍照
 */
public class AvatarEditDialog extends BaseDialog {
    private final setClick click;

    public AvatarEditDialog(Activity activity, setClick click) {
        super(activity);
        this.click = click;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_avatar_edit;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_album).setOnClickListener(v -> {
            // Dismiss comes first, so the dialog is already closed when the callback runs.
            dismiss();
            click.onSelect();
        });
        findViewById(R.id.tv_camera).setOnClickListener(v -> {
            dismiss();
            click.onCamera();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface setClick {
        void onSelect();

        void onCamera();
    }
}
