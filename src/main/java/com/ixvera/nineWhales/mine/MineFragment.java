package com.ixvera.nineWhales.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.BaseFragment;
import com.ixvera.nineWhales.base.bean.UserInfoBean;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.mine.adapter.MineAdapter;
import com.ixvera.nineWhales.mine.bean.MineVideoListData;
import com.ixvera.nineWhales.mine.bean.UnReadCountBean;
import com.ixvera.nineWhales.mine.dialog.LikeNumDialog;
import com.ixvera.nineWhales.mine.follow.FollowActivity;
import com.ixvera.nineWhales.mine.presenter.MinePresenter;
import com.ixvera.nineWhales.mine.presenter.PersonInfoPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Arrays;

/**
 * Profile tab: shows the signed-in user's info, a two-column grid of their works or collections,
 * and a side drawer of account links.
 */
@Route(path = "/mine/mine")
public class MineFragment extends BaseFragment implements PersonInfoPresenter.IGetInfoView {
    @BindView(R2.id.iv_shopping_cart)
    ImageView ivShoppingCart;
    @BindView(R2.id.iv_set_up)
    ImageView ivSetUp;
    @BindView(R2.id.iv_user_hat)
    ImageView ivUserHat;
    @BindView(R2.id.iv_head)
    CircleImageView ivHead;
    @BindView(R2.id.iv_user_vip)
    ImageView ivUserVip;
    @BindView(R2.id.tv_mine_user_name)
    TextView tvMineUserName;
    @BindView(R2.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R2.id.iv_mine_top)
    ImageView ivMineTop;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_help_num)
    TextView tvHelpNum;
    @BindView(R2.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R2.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R2.id.iv_vip)
    ImageView ivVip;
    @BindView(R2.id.tv_vip)
    TextView tvVip;
    @BindView(R2.id.iv_member)
    TextView ivMember;
    @BindView(R2.id.pb)
    ProgressBar pb;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_collect)
    TextView tvCollect;
    @BindView(R2.id.tv_work)
    TextView tvWork;
    @BindView(R2.id.view_line_work)
    View viewLineWork;
    @BindView(R2.id.view_line_collect)
    View viewLineCollect;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.tv_video_number)
    TextView tvVideoNumber;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_edit)
    TextView tvEdit;
    @BindView(R2.id.ll_top_view)
    LinearLayout llTopView;
    @BindView(R2.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.ll_mine_like_num)
    LinearLayout llMineLikeNum;
    @BindView(R2.id.view_red)
    View view_red;
    @BindView(R2.id.ll_vip)
    LinearLayout llVip;
    @BindView(R2.id.rl_user_icon)
    RelativeLayout rlUserIcon;
    @BindView(R2.id.ll_follow_num)
    LinearLayout llFollowNum;
    @BindView(R2.id.ll_fans_num)
    LinearLayout llFansNum;
    @BindView(R2.id.ll_help_num)
    LinearLayout llHelpNum;
    @BindView(R2.id.riv_header)
    RadiusImageView rivHeader;
    @BindView(R2.id.ll_apply)
    LinearLayout llApply;
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R2.id.drawer)
    DrawerLayout drawer;
    @BindView(R2.id.ll_work)
    LinearLayout llWork;
    @BindView(R2.id.ll_work_audit)
    LinearLayout llWorkAudit;
    @BindView(R2.id.ll_invitation_code)
    LinearLayout llInvitationCode;
    @BindView(R2.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R2.id.ll_setting)
    LinearLayout llSetting;
    private MineAdapter adapter;
    /**
     * True while the works tab is selected, false for collections; it picks the list endpoint and
     * how a tapped item is opened.
     */
    private boolean isWork = true;
    private boolean isMaster = false;
    private PersonInfoPresenter infoPresenter;
    private MinePresenter minePresenter;
    /**
     * One-based page of the current list; 1 means the next response replaces the list rather than
     * appending to it.
     */
    private int page = 1;
    private LikeNumDialog likeNumDialog;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        infoPresenter = new PersonInfoPresenter(mActivity, this);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new MineAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (isWork) {
                    // own works: open only the tapped video
                    Bundle bundle = new Bundle();
                    // The works tab sends a one-item list, so the player opens at index 0 and
                    // holds only the tapped video.
                    bundle.putString("Video_Json", JSONUtils.toJsonStr(Arrays.asList(MineFragment.this.adapter.getData().get(position))));
                    bundle.putInt("Video_Position", 0);
                    bundle.putInt("Video_Page", page);
                    // The two tabs pass different TIKTOK_TYPE values, so the player can tell which
                    // source the list came from.
                    bundle.putInt("TIKTOK_TYPE", 6);
                    ARouter.getInstance().build("/home/user_works").with(bundle).navigation();
                } else {
                    Bundle bundle = new Bundle();
                    // The collections tab sends every loaded item and the tapped index, so the
                    // player can move through the list already on screen.
                    bundle.putString("Video_Json", JSONUtils.toJsonStr(MineFragment.this.adapter.getData()));
                    bundle.putInt("Video_Position", position);
                    bundle.putInt("Video_Page", page);
                    bundle.putInt("TIKTOK_TYPE", 7);
                    ARouter.getInstance().build("/home/user_works").with(bundle).navigation();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes loadData replace the list instead of appending to it.
                page = 1;
                infoPresenter.getUserInfo(true);
                loadData();
                getUnreadCount();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request, so the response is appended as the next page.
                page++;
                loadData();
            }
        });
    }

    private void loadData() {
        String url;
        // Both tabs send the same parameters; only the endpoint differs.
        if (isWork) {
            url = MineRequestApi.getUrl("/api/v1/5ec7ac2b21830");
        } else {
            url = MineRequestApi.getUrl("/api/v1/5db26cc4586fd");
        }
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(getActivity())
                .setUrl(url);
        // The same user id goes out as publish_id, login_user_id and user_id.
        requestBuilder.addParam("publish_id", AccountManger.getInstance().getUserId());
        requestBuilder.addParam("login_user_id", AccountManger.getInstance().getUserId());
        requestBuilder.addParam("page", page)
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build().postAsync(new ICallback<MyBaseResponse<MineVideoListData>>() {
            @Override
            public void onSuccess(MyBaseResponse<MineVideoListData> response) {
                // A null response or body leaves the list untouched, but the refresh layout is
                // still finished.
                if (response != null && response.data != null) {
                    // Page 1 replaces the data and sets the empty view, so an empty first page
                    // shows the no-data layout. Later pages are appended.
                    if (page == 1) {
                        adapter.addNewData(response.data.data);
                        adapter.setEmptyView(R.layout.layout_information_view_no_data);
                    } else {
                        adapter.addData(response.data.data);
                    }
                }
                // Called on both success and failure, so the refresh and load-more indicators
                // always stop.
                finishRefreshLayout(refreshLayout);
            }

            @Override
            public void onFail(int code, String msg) {
                finishRefreshLayout(refreshLayout);
            }
        });
    }

    /**
     * R2 ids go in the annotation and R ids in the comparisons below. ButterKnife needs R2 in
     * library modules because R fields there are not constants.
     */
    @OnClick({R2.id.ll_invitation_code, R2.id.iv_shopping_cart, R2.id.iv_set_up, R2.id.ll_user_info, R2.id.tv_content, R2.id.ll_work,
            R2.id.ll_help_num, R2.id.tv_edit, R2.id.ll_vip, R2.id.ll_work_audit, R2.id.ll_collect, R2.id.tv_apply, R2.id.ll_follow_num,
            R2.id.ll_fans_num, R2.id.ll_wallet, R2.id.ll_apply, R2.id.ll_setting})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSearch", true);
        int id = view.getId();
        if (id == R.id.iv_shopping_cart) {//信息中心
            if (AccountManger.getInstance().checkLogin(getActivity())) {
                routeActivity("/mine/messageActivity");
            }
        } else if (id == R.id.iv_set_up) {//侧滑设置
            if (AccountManger.getInstance().checkLogin(getActivity())) {
                drawer.openDrawer(Gravity.LEFT);
            }
        } else if (id == R.id.ll_user_info || id == R.id.tv_edit) {//个人信息
            // isLogin is used here so a signed-out user is sent straight to the login route.
            if (AccountManger.getInstance().isLogin()) {
                routeActivity("/mine/person_detail");
            } else {
                routeActivity("/login/login");
            }
        } else if (id == R.id.tv_content) {//个性签名
            if (AccountManger.getInstance().isLogin()) {
                Bundle signBundle = new Bundle();
                signBundle.putString("sign", AccountManger.getInstance().getUserInfo().getIntroduction());
                openActivity(EditSignActivity.class, signBundle);
            }
        } else if (id == R.id.ll_work) {//作品
            // Switching tabs resets to page 1 so the new list replaces the old one.
            isWork = true;
            viewLineCollect.setVisibility(View.GONE);
            viewLineWork.setVisibility(View.VISIBLE);
            page = 1;
            loadData();
        } else if (id == R.id.ll_collect) {//收藏
            isWork = false;
            viewLineCollect.setVisibility(View.VISIBLE);
            viewLineWork.setVisibility(View.GONE);
            page = 1;
            loadData();
        } else if (id == R.id.ll_follow_num) {//关注
            if (AccountManger.getInstance().checkLogin(getActivity())) {
                Bundle followBundle = new Bundle();
                followBundle.putInt("isFollow", 0);
                openActivity(FollowActivity.class, followBundle);
            }
        } else if (id == R.id.ll_fans_num) {
            if (AccountManger.getInstance().checkLogin(getActivity())) {
                routeActivity("/mine/collect");
            }
        } else if (id == R.id.ll_wallet) {//我的钱包
            drawer.closeDrawers();
            routeActivity("/wallet/user_wallet");
        } else if (id == R.id.tv_apply || id == R.id.ll_apply) {//申请入驻
            routeActivity("/wallet/applicants");
            drawer.closeDrawers();
        } else if (id == R.id.ll_setting) {//设置页面
            routeActivity("/settings/settings");
            drawer.closeDrawers();
        } else if (id == R.id.ll_vip) {//VIP
            if (AccountManger.getInstance().checkLogin(getActivity())) {
                routeActivity("/mine/vip");
            }
        } else if (id == R.id.ll_work_audit) {
            openActivity(WorkAuditActivity.class);
            drawer.closeDrawers();
        }
    }

    @Override
    public void infoSuccess(UserInfoBean data) {
        if (data != null && data.data != null) {
            // Stored first so later reads of the account, such as the signature editor's starting
            // text, see the latest info.
            AccountManger.getInstance().setUserInfo(data.data);
            ImageLoader.displayCircle(getActivity(), ivHead, data.data.getHead_img(), R.mipmap.ava_default);
            ImageLoader.displayCircle(getActivity(), rivHeader, data.data.getHead_img(), R.mipmap.ava_default);
            // A background ending in this path loads an empty URL, so the black shape placeholder
            // is shown instead.
            if (data.data.getBackground().endsWith("static/admin/images/none.png")) {
                ImageLoader.loadNetImage(getActivity(), "", R.drawable.shape_black_3, R.drawable.shape_black_3, ivMineTop);
                ImageLoader.loadNetImage(getActivity(), "", R.drawable.shape_black_3, R.drawable.shape_black_3, ivBg);
            } else {
                ImageLoader.loadNetImage(getActivity(), data.data.getBackground(), R.drawable.shape_black_3, R.drawable.shape_black_3, ivMineTop);
                ImageLoader.loadNetImage(getActivity(), data.data.getBackground(), R.drawable.shape_black_3, R.drawable.shape_black_3, ivBg);
            }
            tvContent.setText(data.getData().getIntroduction());
            tvTips.setText(data.getData().getIntroduction());
            ivUserVip.setVisibility(View.GONE);
            tvMineUserName.setText(data.data.getUser_nickname());
            tvName.setText(data.data.getUser_nickname());
            tvInvitationCode.setText(data.data.getInvite_code());
            // Appending "" turns the count into text. A bare int passed to setText would be looked
            // up as a string resource id.
            tvHelpNum.setText(data.data.getPraise_number() + "");
            tvFollowNum.setText(data.data.getAttention_number() + "");
            tvFansNum.setText(data.data.getCollection_number() + "");
            //vip
            ImageLoader.loadNetImage(getActivity(), data.data.getLevel_icon(), ivVip);
            tvCollect.setText("收藏(" + data.data.getCollection_number() + ")");
            tvWork.setText("作品(" + data.data.video_count + ")");
            // A zero below_user_level shows the level alone. Otherwise both are joined, e.g. level
            // "V2" with 3 gives "V2 - 3".
            if (data.data.below_user_level == 0) {
                tvVip.setText(data.data.user_level + "");
            } else {
                tvVip.setText(data.data.user_level + " - " + data.data.below_user_level);
            }
            // The bar spans below_level_score plus upgrade_score and is filled by upgrade_score.
            // With 200 and 300, max is 500 and the bar is 60% full.
            pb.setMax(data.data.getBelow_level_score() + data.data.getUpgrade_score());
            pb.setProgress(data.data.upgrade_score);
        }
    }

    /**
     * Runs on both hide and show, and reloads whichever the hidden flag is.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        infoPresenter.getUserInfo(true);
        page = 1;
        loadData();
        getUnreadCount();
    }

    /**
     * Reloads user info, the current list from page 1, and the unread count each time
     * the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        infoPresenter.getUserInfo(true);
        page = 1;
        loadData();
        getUnreadCount();
    }

    /**
     * Shows the red dot only when the unread count is above zero. A failed request leaves the dot
     * as it was.
     */
    private void getUnreadCount() {
        ProRequest.get(getActivity())
                .setUrl(MineRequestApi.getUrl("/api/v1/628b047ba51bf"))
                .build().getAsync(new ICallback<MyBaseResponse<UnReadCountBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<UnReadCountBean> response) {
                // Only a response flagged as successful changes the dot.
                if (response.isSucc()) {
                    if (response.data.getNum() > 0) {
                        view_red.setVisibility(View.VISIBLE);
                    } else {
                        view_red.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }
}
