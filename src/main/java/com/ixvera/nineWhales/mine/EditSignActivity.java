/*
 * Lets the user edit their signature and save it to the server, like the nickname editor but with
 * a 20-character counter. The current signature comes from the sign intent extra and prefills the
 * box, and a watcher keeps the counter in step with typing. Saving posts the trimmed text as
 * introduction to the same endpoint the nickname editor uses. It shows the server's message and
 * closes the screen only on success.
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
 * 编辑用户签名
 */
@Route(path = "/mine/edit_sign")
public class EditSignActivity extends BaseActivity {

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
        return R.layout.activity_edit_sign;
    }

    @Override
    protected void initViewsAndEvents() {
        String sign = getIntent().getStringExtra("sign");
        // Set before the empty check, unlike the nickname screen; a null extra leaves the box
        // empty because TextView treats null text as empty.
        etInput.setText(sign);
        if (!StringUtils.isEmpty(sign)) {
            etInput.setSelection(sign.length());
            // The counter is prefilled only for a non-empty signature; otherwise it keeps its
            // layout default until the first edit.
            tvSize.setText(String.format("%s/20", sign.length()));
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
                // Counts untrimmed characters, so trailing spaces count toward the 20 though they
                // are stripped on save.
                tvSize.setText(String.format("%s/20", s.toString().length()));

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.right_title})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.right_title) {
            // A blank or whitespace-only signature is rejected, with the input's hint shown as the
            // message.
            if (StringUtils.isEmpty(etInput.getText().toString().trim())) {
                toast(etInput.getHint().toString());
                return;
            }
            ProRequest.get(this)
                    .setUrl(MineRequestApi.getUrl("/api/v1/5cb54af125f1c"))
                    .addParam("introduction", etInput.getText().toString().trim())
                    .build()
                    .postAsync(new ICallback<MyBaseResponse>() {
                        @Override
                        public void onSuccess(MyBaseResponse data) {
                            toast(data.msg);
                            // Only a reply for which isSuss() holds closes the screen; after any
                            // other reply the text stays for editing.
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
