/*
 * Sends an account cancellation request. The reason text is trimmed and must be non-empty, then it
 * is posted to the clear-account endpoint. On a successful response the page opens
 * SubmitAccountActivity with type 2 and closes itself. An unsuccessful response or a network
 * failure only shows the message and leaves the form for another try.
 */
package com.ixvera.nineWhales.settings;

import android.os.Bundle;
import android.widget.EditText;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.SettingsRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.http.MyBaseResponse;

/**
 * 申请注销账号：填写原因提交，成功后进入"注销申请提交成功"页。
 */
public class ClearAccountActivity extends BaseActivity {

    private EditText etReason;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_clear_account;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("注销账号");
        etReason = findViewById(R.id.et_reason);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String reason = etReason.getText().toString().trim();
        // Whitespace-only input counts as empty because of the trim above, so no request is sent.
        if (reason.isEmpty()) {
            toast("请填写注销原因");
            return;
        }
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CLEAR_ACCOUNT_SUBMIT))
                .addParam("reason", reason)
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        if (response.isSucc()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            openActivity(SubmitAccountActivity.class, bundle);
                            // Finishing right after the open means going back from the result page
                            // does not return to this form.
                            finish();
                        } else {
                            toast(response.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }
}
