/*
 * Screen for editing the user's short profile introduction. The right title is set up as a confirm
 * button. Clicking it reads the trimmed EditText text, rejects empty input with the field's hint
 * as a toast, and otherwise sends the text through ModifySuggestPresenter.editIntro; a response
 * with code 1 shows a success toast and closes the screen.
 */
package com.ixvera.nineWhales.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.mine.presenter.ModifySuggestPresenter;

public class ModifySuggestActivity extends BaseActivity {


    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.et_suggest)
    EditText etSuggest;

    private ModifySuggestPresenter modifySuggestPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_suggest;
    }

    /**
     * Turns the right title into a visible confirm button in an accent colour and creates the
     * presenter that onClick needs before any submit.
     */
    @Override
    protected void initViewsAndEvents() {
        initTitle("修改个人简介");
        rightTitle.setText("确定");
        rightTitle.setTextColor(Color.parseColor("#FF2754"));
        rightTitle.setVisibility(View.VISIBLE);
        modifySuggestPresenter = new ModifySuggestPresenter(this);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rightTitle and etSuggest and wires the right title's click to onClick() through
        // ModifySuggestActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.right_title)
    public void onClick() {
        // Trimming means input of only spaces counts as empty; for example "   " becomes "", shows
        // the hint and sends nothing.
        String content = etSuggest.getText().toString().trim();
        if(StringUtils.isEmpty(content)){
            toast(etSuggest.getHint().toString());
            return;
        }
        modifySuggestPresenter.editIntro(content, new CommonBack<BaseResponse>() {
            @Override
            public void getSucc(BaseResponse data) {
                // Only a non-null response with code 1 closes the screen; any other code or a null
                // response leaves it open, and the error callback does nothing.
                if (data!=null){
                    if (data.code==1){
                        ToastUtils.show(mActivity,"修改成功");
                        finish();
                    }
                }
            }

            @Override
            public void getError(int code, String msg) {

            }
        });
    }
}
