/*
 * Shows a modal agreement dialog that the user can only leave by accepting or by exiting the app.
 * Tapping either agreement label disables it and asks TreatyPresenter for an entry keyed 1 or 2.
 * The presenter answers through agreementCallBack, which re-enables both labels and opens
 * WebViewActivity with the returned title and link. Accepting runs the caller's setOnClick hook
 * and then dismisses. Cancelling or pressing Back calls AppManager's AppExit with the host
 * activity before dismissing.
 */
package com.ixvera.nineWhales.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.nineWhales.R;
import com.ixvera.nineWhales.base.WebViewActivity;
import com.ixvera.nineWhales.bean.TreatyBean;
import com.ixvera.nineWhales.presenter.IAgreementView;
import com.ixvera.nineWhales.presenter.TreatyPresenter;

public class UserTreatyDialog extends AlertDialog implements IAgreementView {
    /**
     * Host activity, used both as the context for launching the web page and as the argument to
     * AppExit.
     */
    Activity mActivity;
    /**
     * Caller's accept hook; it may be null, in which case accepting only dismisses the dialog.
     */
    private setOnClick onclick;
    private TextView tvRegistrationProtocol;
    private TextView tvRivacyProtocol;

    private TreatyPresenter treatyPresenter;

    public UserTreatyDialog(Activity activity,setOnClick onclick) {
        super(activity, R.style.dialog_custom);
        mActivity = activity;
        this.onclick = onclick;
        // The presenter is created here, so it exists before onCreate wires the label clicks that
        // call getConfig.
        treatyPresenter = new TreatyPresenter(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_usertreaty);
        tvRegistrationProtocol = findViewById(R.id.tv_registration_protocol);
        tvRivacyProtocol = findViewById(R.id.tv_rivacy_protocol);
        TextView tv_garee = findViewById(R.id.tv_garee);
        TextView tv_cancel = findViewById(R.id.tv_cancel);

        // Each view is null-checked because findViewById returns null when the layout lacks that
        // id; a missing view simply gets no listener.
        if (tvRegistrationProtocol != null) {
            tvRegistrationProtocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A disabled view gets no clicks, so repeated taps cannot start more requests
                    // until agreementCallBack enables the label again.
                    tvRegistrationProtocol.setEnabled(false);
                    // The key chooses which entry the presenter fetches: 1 for this label, 2 for
                    // the other one.
                    getConfig(1);
                }
            });
        }
        if (tvRivacyProtocol != null) {
            tvRivacyProtocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvRivacyProtocol.setEnabled(false);
                    getConfig(2);
                }
            });
        }

        if (tv_garee != null) {
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclick != null) {
                        onclick.onClick();
                    }
                    // The hook runs first and the dialog then closes itself, so the caller does
                    // not need to dismiss it.
                    UserTreatyDialog.this.dismiss();
                }
            });
        }

        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel exits through AppExit, passing true as the second argument, and then
                    // dismisses the dialog.
                    AppManager.getAppManager().AppExit(mActivity, true);
                    UserTreatyDialog.this.dismiss();
                }
            });
        }
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window take part in soft keyboard input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // With outside taps and default Back cancellation turned off, the only ways out are the
        // two buttons and the key listener below.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed by returning true and treated like cancel; any other key
                // returns false and gets default handling.
                if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
                    AppManager.getAppManager().AppExit(mActivity, true);
                    UserTreatyDialog.this.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * Passing this dialog as the view routes the presenter's result back to agreementCallBack.
     */
    private void getConfig(int key) {
        treatyPresenter.getConfig(key, this);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Dismisses without running the accept hook or exiting the app.
     */
    public void close(View view) {
        this.dismiss();
    }


    @Override
    public void agreementCallBack(TreatyBean result) {
        // Only a non-null result re-enables the labels and opens the page; both labels are
        // enabled, whichever one was tapped.
        if (result != null) {
            tvRegistrationProtocol.setEnabled(true);
            tvRivacyProtocol.setEnabled(true);
            // The bean's title and value go into the extras under the keys "title" and "link".
            Bundle bundle = new Bundle();
            bundle.putString("title", result.getTitle());
            bundle.putString("link", result.getValue());

            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Accept hook supplied by the caller; it is invoked once for each tap on the accept button.
     */
    public interface setOnClick {
        void onClick();
    }
}
