/*
 * Lets the user edit their nickname and save it to the server. The current name arrives as the
 * name intent extra and prefills the box, and a watcher keeps a length counter out of 12 in step
 * with the text. Saving sends the trimmed text, shows the server's message and closes the screen
 * only when the reply reports success.
 */
package com.ixvera.nineWhales.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.MyBaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;

/**
 * 编辑用户昵称
 */
@Route(path = "/mine/edit_name")
public class EditNameActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_size)
    TextView tvSize;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initViewsAndEvents() {
        String name = getIntent().getStringExtra("name");
        // When no name is passed, the counter keeps its layout default, because the watcher only
        // fires on later edits.
        if (!StringUtils.isEmpty(name)) {
            etInput.setText(name);
            etInput.setSelection(name.length());
            tvSize.setText(String.format("%s/12", name.length()));
        }
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters before trimming, so "  Tom " shows 6/12 though only Tom is
                // sent.
                tvSize.setText(String.format("%s/12", s.toString().length()));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity after
        // super.onCreate.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rl_back, R.id.right_title})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.right_title) {
            // Whitespace-only input counts as empty and is rejected, with the field's hint shown
            // as the toast.
            if (StringUtils.isEmpty(etInput.getText().toString().trim())) {
                toast(etInput.getHint().toString());
                return;
            }
            ProRequest.get(this)
                    .setUrl(MineRequestApi.getUrl("/api/v1/5cb54af125f1c"))
                    .addParam("user_nickname", etInput.getText().toString().trim())
                    .build()
                    .postAsync(new ICallback<MyBaseResponse>() {
                        @Override
                        public void onSuccess(MyBaseResponse data) {
                            // The server message is shown whatever the outcome; only a true
                            // isSuss() closes the screen, so a rejected name stays in the box for
                            // another try.
                            toast(data.msg);
                            if (data.isSuss()) {
                                finish();
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            toast(msg);
                        }
                    });
        }
    }
}
