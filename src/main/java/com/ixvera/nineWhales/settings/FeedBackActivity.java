/*
 * Sends user feedback. The trimmed content must be non-empty, then it is posted to the feedback
 * endpoint. A successful response shows a toast and closes the page. An unsuccessful response
 * shows the server message and a network failure shows the callback message; both keep the text,
 * so the user can resend.
 */
package com.ixvera.nineWhales.settings;

import android.widget.EditText;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.SettingsRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.http.MyBaseResponse;

/**
 * 意见反馈：填写内容提交，成功后关闭。
 */
public class FeedBackActivity extends BaseActivity {

    private EditText etContent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("意见反馈");
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // Checked after trimming, so text of only spaces is rejected without a request.
        if (content.isEmpty()) {
            toast("请输入反馈内容");
            return;
        }
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FEEDBACK_TO))
                .addParam("content", content)
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        if (response.isSucc()) {
                            toast("提交成功");
                            // The page closes only on success, and the entered text is discarded
                            // with the activity.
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
