/*
 * Shows one user's profile and a paged two-column grid of that user's videos. Each onStart reloads
 * both: getMasterInfo feeds setInfo, which fills the header and the follow buttons, and
 * getMasterVideoList loads page 1. Pull-to-refresh and load-more move the shared page counter, and
 * the list callback either replaces or appends adapter data. Both follow buttons call
 * followMaster, which restyles both buttons from the server's answer and posts the result on
 * EventBus. While scrolling, the compact title bar is hidden as long as the works label is on
 * screen, and a rightward horizontal swipe closes the screen.
 */
package com.ixvera.nineWhales.home.master;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.HomeRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.bean.UserInfo;
import com.ixvera.nineWhales.base.bean.UserInfoBean;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.home.R;
import com.ixvera.nineWhales.home.R2;
import com.ixvera.nineWhales.home.adapter.MasterDetailsListAdapter;
import com.ixvera.nineWhales.home.bean.FollowBean;
import com.ixvera.nineWhales.home.master.bean.MasterVideoListData;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/home/master_details")
public class MasterDetailsActivity extends BaseActivity {


    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R2.id.tv_fabulous_num)
    TextView tvFabulousNum;
    @BindView(R2.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R2.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R2.id.iv_head)
    CircleImageView ivHead;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.nes_scroll)
    NestedScrollView nesScroll;
    @BindView(R2.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.tv_user_id)
    TextView tvUserId;
    @BindView(R2.id.tv_follow)
    TextView tvFollow;
    @BindView(R2.id.tv_work)
    TextView tvWork;
    @BindView(R2.id.rl_title_image)
    RelativeLayout rlTitleImage;
    @BindView(R2.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @BindView(R2.id.civ_user)
    CircleImageView civUser;
    @BindView(R2.id.tv_focus)
    TextView tvFocus;
    @BindView(R2.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;

    /**
     * 1-based page sent with the video list request; reset to 1 by refresh and onStart, raised
     * before a load-more, and lowered again when a request fails or returns no data, so the next
     * load-more asks for the same page; also handed to the works screen on item click.
     */
    private int page = 1;
    private MasterDetailsListAdapter mAdapter;

    /**
     * Id of the profile being shown, from the "Master_ID" extra; sent as user_id for the profile,
     * publish_id for the videos and user_id for following. setInfo calls equals on it for a
     * logged-in viewer, so it must not be null then.
     */
    private String mUserId;
    /**
     * Starts as the "Master_Name" extra and is replaced by the nickname each time setInfo runs.
     */
    private String mUserName;
    /**
     * Mirrors the follow state from the latest profile or follow response.
     */
    private boolean isFollow;


    private boolean isFengShui;

    @Override
    protected void getIntentData(Intent intent) {
        // With no extras the bundle is null and both ids stay null.
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            mUserId = bundle.getString("Master_ID");
            mUserName = bundle.getString("Master_Name");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_master_details;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(true);
        initTitle("");
        initView();

        // Refresh restarts at page 1, so the list callback replaces the adapter data instead of
        // appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getMasterVideoList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; the callback lowers it again if nothing
                // arrives.
                page++;
                getMasterVideoList();
            }
        });

        // 版本判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener needs API 23, so on older devices the title bar keeps
            // its layout visibility. The compact bar appears only once the works label has left
            // the visible area.
            nesScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    boolean isVisible = getLocalVisibleRect(tvWork, scrollY);
                    if (isVisible) {
                        rlTitleBar.setVisibility(View.GONE);

                    } else {
                        rlTitleBar.setVisibility(View.VISIBLE);

                    }
                }
            });
        }
    }

    /**
     * The rect is only an output here: View.getLocalVisibleRect overwrites it with the part of the
     * view that its parents do not clip, in the view's own coordinates, and returns false once the
     * view is fully clipped. The view's window y position is stored in its tag as an Integer.
     */
    public boolean getLocalVisibleRect(View view, int tvWorkTop) {

        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;

        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
        int[] location = new int[2];
        location[1] = location[1] + DensityUtil.getInstance().dip2px(this, tvWorkTop);
        view.getLocationInWindow(location);
        view.setTag(location[1]);// 设置了top值
        boolean visible = view.getLocalVisibleRect(rect);
        return visible;
    }

    /**
     * Runs each time the screen becomes visible again, including on return from the works screen,
     * so the header and the first page are reloaded and the grid's data is replaced.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getMasterInfo(mUserId);
        page = 1;
        getMasterVideoList();
    }

    private void initView() {

        // Two videos per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        //创建适配器
        rvContent.setLayoutManager(layoutManager);
        mAdapter = new MasterDetailsListAdapter();
        rvContent.setAdapter(mAdapter);
        // The adapter shows this layout while it holds no items.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);//设置空数据视图


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The works screen receives the whole loaded list as JSON, the tapped index, the
                // current page and the user id, so it can open at the tapped video and keep paging
                // from there.
                Bundle bundle = new Bundle();
                bundle.putString("Video_Json", JSONUtils.toJsonStr(adapter.getData()));
                bundle.putInt("Video_Position", position);
                bundle.putInt("Video_Page", page);
                bundle.putString("Video_UserID", mUserId);
                bundle.putInt("TIKTOK_TYPE", 1);
                ARouter.getInstance().build("/home/user_works")
                        .with(bundle).navigation();


            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nesScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int height = dip2px(mActivity, scrollY);
                    int height2dip = px2dip(mActivity, height);
                    //头部隐藏布局
                    if (height2dip > 20) {
                        llytTitle.setBackgroundResource(R.color.color_161824);
                        initTitle(mUserName);

                    } else {
                        llytTitle.setBackgroundResource(R.color.transparent);
                        initTitle("");
                    }
                }
            });
        }
    }


    //视图点击事件
    @OnClick({})
    public void setClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param dipValue dip或dp值（乘以DisplayMetrics类中属性density）
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     *
     * @param pxValue px值
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * Press position and latest or release position of the current touch, in pixels, used for
     * swipe detection.
     */
    float posX, posY, curPosX, curPosY;

    /**
     * Sees every touch before any child view. On release the screen closes if the finger moved
     * right by more than 40 px and further horizontally than vertically, e.g. down (100, 500), up
     * (160, 530): dx 60 > 40 and dy 30 < 60, so it finishes. The event is still passed on, so
     * children handle it as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                posX = event.getX();
                posY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                curPosX = event.getX();
                curPosY = event.getY();
                if (curPosX - posX > 0
                        && (Math.abs(curPosX - posX) > 40)
                        && (Math.abs(curPosY - posY) < Math.abs(curPosX - posX))) {
                    finish();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                curPosX = event.getX();
                curPosY = event.getY();
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Called from an async callback, so it returns when the screen is already closing.
     * is_attention 1 selects the followed style and any other value the "+ 关注" style; the same
     * text, background and colour go to both the header button and the title bar button.
     */
    public void setInfo(UserInfo userInfo) {
        if (isFinishing()) {
            return;
        }
        //设置关注View是否显示
        if (userInfo.is_attention == 1) {
            isFollow = true;
            tvFollow.setText("取消关注");
            tvFocus.setText("取消关注");
            tvFocus.setBackgroundResource(R.drawable.shape_f6f6_3);
            tvFollow.setBackgroundResource(R.drawable.shape_f6f6_3);
            tvFocus.setTextColor(Color.parseColor("#333333"));
            tvFollow.setTextColor(Color.parseColor("#333333"));
        } else {
            isFollow = false;
            tvFollow.setText("+ 关注");
            tvFocus.setText("+ 关注");
            tvFocus.setBackgroundResource(R.drawable.shape_main_22radius);
            tvFollow.setBackgroundResource(R.drawable.shape_main_22radius);
            tvFocus.setTextColor(Color.parseColor("#FFFFFF"));
            tvFollow.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // Both follow buttons are hidden when the profile belongs to the logged-in account.
        if (AccountManger.getInstance().isLogin()) {
            String loginMember = AccountManger.getInstance().getUserInfo().id;

            //不显示自己的关注按钮
            if (mUserId.equals(loginMember)) {
                tvFollow.setVisibility(View.GONE);
                tvFocus.setVisibility(View.GONE);
            }
        }
        //设置用户名字
        tvName.setText(userInfo.user_nickname);
        // Appending to "" turns the count into text; setText with a bare int would be read as a
        // string resource id.
        tvFollowNum.setText(userInfo.attention_number + "");
        tvFansNum.setText(userInfo.getCollection_number() + "");
        tvFabulousNum.setText(userInfo.getPraise_number() + "");
        mUserName = userInfo.user_nickname;
        tvUserId.setText("视频号：" + userInfo.invite_code);
        tvSynopsis.setText(userInfo.getIntroduction());
        ImageLoader.loadNetImage(this, userInfo.head_img, R.mipmap.ava_default, R.mipmap.ava_default, ivHead);
        ImageLoader.loadNetImage(this, userInfo.head_img, R.mipmap.ava_default, R.mipmap.ava_default, civUser);

        // A background URL ending in this path gets no image: an empty URL is loaded with
        // shape_black_3 as placeholder and error image. getBackground must not return null.
        if (userInfo.getBackground().endsWith("static/admin/images/none.png")) {
            ImageLoader.loadNetImage(this, "", R.drawable.shape_black_3, R.drawable.shape_black_3, ivBg);
        } else {
            ImageLoader.loadNetImage(this, userInfo.background, R.drawable.shape_black_3, R.drawable.shape_black_3, ivBg);

        }
        // The works label carries the video count in brackets.
        tvWork.setText("作品(" + userInfo.video_count + ")");
    }

    //获取大师信息
    public void getMasterInfo(String uid) {
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(HomeRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id", uid)
                .build()
                .postAsync(true, new ICallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        if (userInfoBean.isSuss()) {
                            setInfo(userInfoBean.data);
                            if (null != nesScroll) {
                                nesScroll.smoothScrollTo(0, 0);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    /**
     * Loads the current page of the shown user's videos; a viewer who is not logged in is sent as
     * user_id "0". Both refresh and load-more indicators are stopped on success and on failure,
     * whichever one started the request.
     */
    public void getMasterVideoList() {
        ProRequest.get(this).setUrl(HomeRequestApi.getUrl("/api/v1/5ec7ac2b21830"))
                .addParam("publish_id", mUserId)
                .addParam("page", page)
                .addParam("user_id", AccountManger.getInstance().isLogin() ? AccountManger.getInstance().getUserId() : "0")
                .build().postAsync(new ICallback<MyBaseResponse<MasterVideoListData>>() {
            @Override
            public void onSuccess(MyBaseResponse<MasterVideoListData> dataMyBaseResponse) {
                // The callback can arrive after finish, when the views should no longer be
                // touched.
                if (isFinishing()) return;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (null != dataMyBaseResponse && null != dataMyBaseResponse.data) {
                    // Page 1 replaces the grid contents and later pages are appended.
                    if (page == 1) {
                        mAdapter.addNewData(dataMyBaseResponse.data.data);
                    } else {
                        mAdapter.addData(dataMyBaseResponse.data.data);
                    }
                } else {
                    // A missing body or data counts as no page, e.g. page 3 drops back to 2 so the
                    // next load-more asks for 3 again.
                    --page;
                }

            }

            @Override
            public void onFail(int code, String msg) {
                // e.g. a load-more that moved page to 2 and failed leaves page at 1, and the error
                // message is shown.
                --page;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showToast(msg);
            }
        });
    }

    //关注接口
    public void followMaster(String user_id) {
        ProRequest.get(this).setUrl(HomeRequestApi.getUrl("/api/v1/5d7e38b5e7e31"))
                .addParam("user_id", user_id)
                .build().postAsync(new ICallback<MyBaseResponse<FollowBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<FollowBean> followBeanMyBaseResponse) {
                if (null != followBeanMyBaseResponse) {
                    showToast(followBeanMyBaseResponse.msg);
                    // A refused follow carries no data: only its message is shown.
                    if (null == followBeanMyBaseResponse.data) {
                        return;
                    }
                    if (followBeanMyBaseResponse.data.getFollow() == 1) {
                        isFollow = true;
                        tvFollow.setText("取消关注");
                        tvFocus.setText("取消关注");
                        tvFocus.setBackgroundResource(R.drawable.shape_f6f6_3);
                        tvFollow.setBackgroundResource(R.drawable.shape_f6f6_3);
                        tvFocus.setTextColor(Color.parseColor("#333333"));
                        tvFollow.setTextColor(Color.parseColor("#333333"));
                    } else {
                        isFollow = false;
                        tvFollow.setText("+ 关注");
                        tvFocus.setText("+ 关注");
                        tvFocus.setBackgroundResource(R.drawable.shape_main_22radius);
                        tvFollow.setBackgroundResource(R.drawable.shape_main_22radius);
                        tvFocus.setTextColor(Color.parseColor("#FFFFFF"));
                        tvFollow.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    // The user id is added to the bean before it is posted, so EventBus
                    // subscribers can tell which user's follow state changed.
                    followBeanMyBaseResponse.data.setUserId(user_id);
                    EventBus.getDefault().post(followBeanMyBaseResponse.data);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * Either follow button sends the follow request; either back view closes the screen.
     */
    @OnClick({R2.id.tv_follow, R2.id.rl_title_back, R2.id.tv_focus, R2.id.rl_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_follow || id == R.id.tv_focus) {
            //关注
            followMaster(mUserId);
        } else if (id == R.id.rl_title_back || id == R.id.rl_back) {
            finish();
        }
    }

}
