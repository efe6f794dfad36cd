/*
 * Lets a signed-in user report a video under one of four fixed categories and send it to the
 * server. getIntentData reads the video and user ids, and onCreate binds the views. onViewClicked
 * both moves the tick mark among the four rows and records the chosen category text in mContent.
 * Submitting posts that text with both ids: a reply with code 1 swaps the form for the success
 * panel, and any other outcome shows the server's message as a toast.
 */
package com.ixvera.nineWhales.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.HomeRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.manager.AccountManger;

@Route(path = "/home/report")
public class ReportActivity extends BaseActivity {

    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.iv_report_a)
    ImageView ivReportA;
    @BindView(R2.id.iv_report_b)
    ImageView ivReportB;
    @BindView(R2.id.iv_report_c)
    ImageView ivReportC;
    @BindView(R2.id.iv_report_d)
    ImageView ivReportD;
    @BindView(R2.id.ll_report_a)
    LinearLayout llReportA;
    @BindView(R2.id.ll_report_b)
    LinearLayout llReportB;
    @BindView(R2.id.ll_report_c)
    LinearLayout llReportC;
    @BindView(R2.id.ll_report_d)
    LinearLayout llReportD;
    @BindView(R2.id.ll_report_content)
    LinearLayout llReportContent;
    @BindView(R2.id.tv_report_ok)
    TextView tvReportOk;
    @BindView(R2.id.ll_report_success)
    LinearLayout llReportSuccess;
    @BindView(R2.id.tv_report_submit)
    TextView tvReportSubmit;

    /**
     * Read from the intent with no null check here, so a missing extra is passed to addParam as
     * null.
     */
    private String mId;
    private String mUserId;
    /**
     * Starts with the same text that row A sets, so a submit with no row tapped still sends row
     * A's category.
     */
    private String mContent = "传播色情";

    @Override
    protected void getIntentData(Intent intent) {
        mId = intent.getStringExtra("video_id");
        mUserId = intent.getStringExtra("user_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("举报");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding comes after super.onCreate because the lookups need the layout already inflated;
        // done earlier, the first required view would throw.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for all seven clickable views; the binding passes the tapped view, and the
     * branch is chosen by its id.
     */
    @OnClick({R2.id.img_back, R2.id.ll_report_a, R2.id.ll_report_b, R2.id.ll_report_c, R2.id.ll_report_d, R2.id.tv_report_ok, R2.id.tv_report_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back and the OK button on the success panel both just close the screen.
        if (id == R.id.img_back || id == R.id.tv_report_ok) {
            finish();
        } else if (id == R.id.ll_report_a) {
            ivReportA.setVisibility(View.VISIBLE);
            ivReportB.setVisibility(View.GONE);
            ivReportC.setVisibility(View.GONE);
            ivReportD.setVisibility(View.GONE);
            mContent = "传播色情";
        } else if (id == R.id.ll_report_b) {
            ivReportA.setVisibility(View.GONE);
            ivReportB.setVisibility(View.VISIBLE);
            ivReportC.setVisibility(View.GONE);
            ivReportD.setVisibility(View.GONE);
            mContent = "暴力血腥";
        } else if (id == R.id.ll_report_c) {
            ivReportA.setVisibility(View.GONE);
            ivReportB.setVisibility(View.GONE);
            ivReportC.setVisibility(View.VISIBLE);
            ivReportD.setVisibility(View.GONE);
            mContent = "政治谣言";
        } else if (id == R.id.ll_report_d) {
            ivReportA.setVisibility(View.GONE);
            ivReportB.setVisibility(View.GONE);
            ivReportC.setVisibility(View.GONE);
            ivReportD.setVisibility(View.VISIBLE);
            mContent = "封建迷信";
        } else if (id == R.id.tv_report_submit) {
            // When checkLogin returns false, nothing is sent from here.
            boolean isLogin = AccountManger.getInstance().checkLogin(this);
            if (isLogin) {
                submitReport();
            }
        }
    }

    public void submitReport() {
        // Sends the current mContent with both intent ids, so the category is whichever row was
        // tapped last.
        ProRequest.get(this).setUrl(HomeRequestApi.getUrl("/api/v1/5ec891c07e7e4"))
                .addParam("content", mContent).addParam("video_id", mId).addParam("user_id", mUserId).build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Only code 1 counts as success; the form is hidden and the success panel,
                        // with its OK button, takes its place.
                        if (1 == response.code) {
                            llReportContent.setVisibility(View.GONE);
                            llReportSuccess.setVisibility(View.VISIBLE);
                        } else {
                            showToast(response.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The form stays visible on failure, so the user can submit again.
                        showToast(msg);
                    }
                });
    }
}
