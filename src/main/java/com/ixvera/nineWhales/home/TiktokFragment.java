/*
 * Shows a vertical feed with one video per page in a RecyclerView, and plays the selected page
 * with a single VideoView that is moved into each item's container. The list comes from the server
 * (types 0 and 3 through getHomeVideoList, type 4 through getCityVideoList, paged when one of the
 * last three items is selected) or is passed in through a constructor with a start position. Item
 * buttons call back into the fragment, which sends like, follow, collect, gift and delete requests
 * and updates the tapped views from the reply. Changed items and follow states are posted on
 * EventBus so other instances can update their lists. curPos, page, isLoading, isPause and
 * isHidden are the state these paths share.
 */
package com.ixvera.nineWhales.home;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.updater.event.DownloadEvent;
import com.ixvera.lib.tiktok.adapter.TikTokListAdapter;
import com.ixvera.lib.tiktok.bean.VideoItemBean;
import com.ixvera.lib.tiktok.comment.CommentPop;
import com.ixvera.lib.tiktok.listener.OnPageSlideListener;
import com.ixvera.lib.tiktok.util.CustomLayoutManager;
import com.ixvera.lib.tiktok.util.Utils;
import com.ixvera.lib.tiktok.videoplayer.player.VideoView;
import com.ixvera.lib.tiktok.widget.TikTokController;
import com.ixvera.lib.tiktok.widget.TikTokView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.HomeRequestApi;
import com.ixvera.nineWhales.base.BaseFragment;
import com.ixvera.nineWhales.base.bean.UserInfoBean;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.home.bean.FollowBean;
import com.ixvera.nineWhales.home.bean.GiftBean;
import com.ixvera.nineWhales.home.bean.HomeVideoListData;
import com.ixvera.nineWhales.home.bean.LikeVideoModel;
import com.ixvera.nineWhales.home.pop.GiftPopu;
import com.ixvera.nineWhales.home.pop.VideoMorePop;
import com.ixvera.share.events.ShareEvent;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.BasePopupWindow;

/**
 * Receives the adapter's item callbacks itself. Each handler acts on the item and views the
 * adapter hands over, except headClick, which goes by the playing item.
 */
public class TiktokFragment extends BaseFragment implements TikTokListAdapter.onAdapterClickListener {
    @BindView(R2.id.rcv_tik_tok)
    RecyclerView rcvTikTok;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * List passed in by the longer constructors. It is shown as is for types other than 0, 3 and
     * 4, which fill the adapter from the server instead.
     */
    private List<VideoItemBean> mVideoList;
    private TikTokListAdapter mAdapter;
    private TikTokController mController;
    private VideoView mVideoView;
    /**
     * Adapter position now playing; -1 means none. With -1 the next playVideo call always goes
     * ahead, which refresh relies on to start again at position 0.
     */
    private int curPos = -1;
    /**
     * Position scrolled to and played first when the list comes from a constructor.
     */
    private int starPos = -1;
    /**
     * Keeps the latest comment popup so its dismiss listener can reach the input field.
     */
    private CommentPop commentPop;
    /**
     * 判断视频是否暂停
     */
    private boolean isPause;
    /**
     * 页面是否隐藏
     */
    private boolean isHidden;
    /**
     * 请求接口类型
     */
    private int tikTokType = 0;
    /**
     * Server page last asked for. It is raised before the next page is requested and lowered again
     * when that request fails or returns nothing, so the same page is tried next time.
     */
    private int page = 1;
    /**
     * A page request is on its way; no further page is asked for until it returns.
     */
    private boolean isLoading;
    /**
     * One more-options popup reused for every share tap; downLoadSuccess calls its share after a
     * download.
     */
    private VideoMorePop morePop;
    private String mUserId;
    /**
     * 页面类型
     */
    private int mine = -1;


    /**
     * Leaves tikTokType at 0, so the fragment loads the home feed from the server.
     */
    public TiktokFragment() {

    }

    /**
     * For server-loaded types: page sets the first page asked for. starPos is only played for
     * types that take a ready list.
     */
    public TiktokFragment(int tikTokType, int starPos, int page) {
        this.tikTokType = tikTokType;
        this.page = page;
        this.starPos = starPos;
    }

    /**
     * Takes a ready list to show, starting at starPos.
     */
    public TiktokFragment(int tikTokType, List<VideoItemBean> videoList, int starPos, String mUserId, int page) {
        this.tikTokType = tikTokType;
        this.mVideoList = videoList;
        this.starPos = starPos;
        this.page = page;
        this.mUserId = mUserId;
    }

    /**
     * @param tikTokType 页面的类型
     */
    public TiktokFragment(int tikTokType, List<VideoItemBean> videoList, int starPos, String mUserId, int page,int mine) {
        // Same as the five-argument constructor, plus mine, which initViewsAndEvents hands to the
        // adapter.
        this.tikTokType = tikTokType;
        this.mVideoList = videoList;
        this.starPos = starPos;
        this.page = page;
        this.mUserId = mUserId;
        this.mine = mine;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * @param isHidden false表示在显示 需要播放
     */
    public void setHiddenStatus(boolean isHidden) {
        // Only stored here. playVideo reads it to start paused, onResume and followUser read it to
        // decide whether to resume, and change and onShareEvent read it to decide which instance
        // acts.
        this.isHidden = isHidden;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_tiktok;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {

        // Pull-to-refresh reloads page 1 for the server types only; the other types have refresh
        // switched off below.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (tikTokType == 0 || tikTokType == 3) {
                    page = 1;
                    curPos = -1;
                    getHomeVideoList();
                    // Waits one second for the page 1 reply, then plays the first item. curPos was
                    // set to -1, so position 0 is not skipped as the one already playing.
                    rcvTikTok.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playVideo(0);
                        }
                    }, 1000);
                } else if (tikTokType == 4) {
                    page = 1;
                    curPos = -1;
                    getCityVideoList();
                    // Same restart for the city list.
                    rcvTikTok.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playVideo(0);
                        }
                    }, 1000);
                }

            }
        });
        // Load-more only switches itself off, because further pages are requested from
        // onPageSelected instead.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(true);
            }
        });
        initVideoView();

        // Vertical layout manager that reports page selection through OnPageSlideListener, and
        // that drives both playback and paging.
        CustomLayoutManager customLayoutManager = new CustomLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        rcvTikTok.setLayoutManager(customLayoutManager);

        mAdapter = new TikTokListAdapter();
        // mine and the type reach the adapter before any data is added.
        mAdapter.setMine(mine);
        //判断页面状态
        mAdapter.setAdapterType(tikTokType);
        // Gives the adapter the signed-in user's id; onResume sets it again after a login.
        if (AccountManger.getInstance().isLogin()) {
            mAdapter.setUserId(AccountManger.getInstance().getUserId());
        }
        // Type 6 also passes 6 as mine and turns off both refresh and load-more.
        if (tikTokType == 6) {
            mAdapter.setAdapterType(tikTokType);
            mAdapter.setMine(tikTokType);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        } else if (tikTokType == 0 || tikTokType == 3 || tikTokType == 4) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);

        }
        morePop = new VideoMorePop(getActivity());
        mAdapter.setOnAdapterClickListener(this);
        rcvTikTok.setAdapter(mAdapter);

        // onPageRelease does nothing, because playVideo releases the shared player when a new page
        // is picked.
        customLayoutManager.setOnPageSlideListener(new OnPageSlideListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.e("api2", "position:" + position);
                playVideo(position);
                // Pagination is driven by page selection rather than load-more. Landing on any of
                // the last three items requests the next page, but only for lists longer than
                // three, only for the server-loaded types and only when no page request is on its
                // way.
                if (mAdapter.getData().size() > 3 && !isLoading) {
                    // Example: with 10 items, selecting position 7, 8 or 9 raises page from 1 to 2
                    // and requests it. isLoading stays true until the reply, so sliding on to 8
                    // meanwhile asks for nothing more.
                    if (tikTokType == 3 || tikTokType == 0) {
                        if (position == mAdapter.getData().size() - 3 || position == mAdapter.getData().size() - 2 || position == mAdapter.getData().size() - 1) {
                            page++;
                            getHomeVideoList();
                        }
                    } else if (tikTokType == 4) {
                        if (position == mAdapter.getData().size() - 3 || position == mAdapter.getData().size() - 2 || position == mAdapter.getData().size() - 1) {
                            page++;
                            getCityVideoList();
                        }
                    }
                }
            }

            @Override
            public void onFirstSelected(int position, boolean isBottom) {
                // Plays the first page the layout manager settles on.
                playVideo(position);
            }
        });
        // First load. Server types fetch their page; the others show the passed list at starPos
        // and start it after a second, giving the list time to attach the item view that playVideo
        // needs.
        if (tikTokType == 3 || tikTokType == 0) {
            getHomeVideoList();
        } else if (tikTokType == 4) {
            getCityVideoList();
        } else {
            mAdapter.addNewData(mVideoList);
            rcvTikTok.scrollToPosition(starPos);
            rcvTikTok.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playVideo(starPos);
                }
            }, 1000);
        }

    }

    /**
     * Fetches one page of videos near the city and coordinates stored by setCity, sending
     * login_user_id "0" when signed out. Page 1 replaces the adapter data and later pages are
     * appended.
     */
    private void getCityVideoList() {
        isLoading = true;
        ProRequest.get(getActivity())
                .setUrl(HomeRequestApi.getUrl("/api/v1/5ec774590d686"))
                .addParam("page", page)
                .addParam("lat", latitude)
                .addParam("lng", longitude)
                .addParam("city_name", city)
                .addParam("login_user_id", AccountManger.getInstance().isLogin() ? AccountManger.getInstance().getUserId() : "0")
                .build().postAsync(true, new ICallback<MyBaseResponse<HomeVideoListData>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<HomeVideoListData> response) {
                        // Cleared first, so the next page can be asked for whatever the reply
                        // holds.
                        isLoading = false;
                        refreshLayout.finishRefresh();
                        if (null != response && null != response.data) {
                            if (null != response.data.data) {
                                if (page == 1) {
                                    // Page 1 also resets the first-load flag in AccountManger,
                                    // which getHomeVideoList sends as is_first.
                                    AccountManger.getInstance().setFirstLoadVideo(0);
                                    mAdapter.addNewData(response.data.data);
                                } else if (response.data.data.isEmpty()) {
                                    // Past the end: the same page is asked for again next time.
                                    page--;
                                } else {
                                    mAdapter.addData(response.data.data);
                                }

                            }
                        } else {
                            // A reply without data lowers page, so the same page is asked for
                            // again.
                            page--;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        isLoading = false;
                        // Undoes the increment made before the request.
                        page--;
                        refreshLayout.finishRefresh();
                    }
                });
    }


    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }


    /**
     * 初始化VideoView
     */
    private void initVideoView() {
        // One looping player for the whole fragment; playVideo moves it from item to item.
        mVideoView = new VideoView(getActivity());
        mVideoView.setLooping(true);
        mController = new TikTokController(getActivity());
    }

    /**
     * 播放视频
     *
     * @param position 当前视频列表的下标
     */
    private void playVideo(int position) {
        // Selecting the page already playing does nothing, so repeated callbacks for one position
        // do not restart it.
        if (position == curPos) {
            return;
        }
        // The first attached child is taken as the selected item's view. With no child yet nothing
        // plays and curPos is unchanged, so a later call for the same position still goes ahead.
        View itemView = rcvTikTok.getChildAt(0);

        if (null == itemView) {
            return;
        }
        Log.e("tag", "playVideo: " + mVideoView.isPlaying());
        FrameLayout container = itemView.findViewById(R.id.video_container);
        TikTokView tiktokView = itemView.findViewById(R.id.tiktok_View);

        ImageView playBtn = tiktokView.findViewById(R.id.play_btn);
        //复用VideoView之前先释放和移除它
        VideoItemBean tiktokBean = mAdapter.getData().get(position);
        // The shared player is released and detached from its old container before it is added to
        // the new one. In Android, adding a view that still has a parent throws
        // IllegalStateException.
        mVideoView.release();

        Utils.removeViewFormParent(mVideoView);
        //设置控制器
        mController.addControlComponent(tiktokView, true);
        mVideoView.setVideoController(mController);
        Log.e("tags", "playVideo: " + tiktokBean.video_url);
        mVideoView.setUrl(tiktokBean.video_url);
        // Index 0 places the player beneath the container's other children.
        container.addView(mVideoView, 0);
        //最后启动播放
        if (isHidden) {
            isPause = true;
            mVideoView.start();
            mVideoView.pause();
        } else {
            isPause = false;
            mVideoView.start();
        }

        // Set only after the player is ready, so masterHome and the guard above see the new item.
        curPos = position;
        //上报播放次数
        repeatVideoData(tiktokBean);
        //播放,暂停按钮
        playBtn.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View view) {
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    isPlaying = false;
                } else {
                    mVideoView.start();
                    isPlaying = true;
                }

            }
        });

    }

    /**
     * isPause is set only when something was prepared or playing, so onResume does not resume a
     * player that never started.
     */
    private void pauseVideo() {
        if (null != mVideoView) {
            if (mVideoView.isPrepare() || mVideoView.isPlaying()) {
                isPause = true;
            }
            mVideoView.pause();
        }
    }

    /**
     * Clears isPause before resuming; callers check isHidden themselves.
     */
    private void resumeVideo() {
        if (null != mVideoView) {
            isPause = false;
            mVideoView.resume();
        }
    }

    private void showCommentPop(VideoItemBean tiktokBean, TextView itemView, int position) {
        // A new popup for each tap, loaded with its first comment page. It shows the signed-in
        // user's avatar, so it is opened only after checkLogin.
        commentPop = new CommentPop(getActivity(), itemView, tiktokBean, AccountManger.getInstance().getUserId(), AccountManger.getInstance().getUserInfo().getHead_img());
        commentPop.setPopupGravity(Gravity.BOTTOM);
        commentPop.showPopupWindow();
        commentPop.getCommentList(0, CommentPop.OPTION_FIRST_LOADING);
        commentPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                commentPop.etInputComment.setHint("我来说两句");
            }
        });
    }

    /**
     * Opens the profile of the video that is playing. Nothing happens before any video has played
     * or when the user is not signed in.
     */
    public void masterHome() {
        if (curPos == -1) {
            return;
        }
        if (!AccountManger.getInstance().checkLogin(getActivity())) {
            return;
        }
        VideoItemBean tiktokBean = mAdapter.getData().get(curPos);
        Bundle bundle = new Bundle();
        bundle.putString("Master_ID", tiktokBean.user_id);
        bundle.putString("Master_Name", tiktokBean.user_nickname);
        ARouter.getInstance().build("/home/master_details").with(bundle).navigation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whenever the fragment leaves the foreground.
        pauseVideo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the shared player together with the view.
        mVideoView.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only what was paused, and only while the page is shown.
        if (isPause && !isHidden) {
            resumeVideo();
        }
        if (AccountManger.getInstance().isLogin() && mAdapter != null) {
            mAdapter.setUserId(AccountManger.getInstance().getUserId());
            // A signed-in user coming back to an empty type 3 list gets page 1 loaded again from a
            // reset position.
            if (mAdapter.getData().size() == 0 && tikTokType == 3) {
                page = 1;
                curPos = -1;
                getHomeVideoList();
            }
        }
    }

    @Override
    public void headClick(VideoItemBean item, int position) {
        // Ignores item and position and goes by curPos.
        masterHome();
    }

    @Override
    public void followClick(VideoItemBean item, TextView itemView) {
        // 关注
        if (AccountManger.getInstance().checkLogin(mActivity)) {
            followMaster(item, itemView);
        }
    }


    @Override
    public void likeClick(VideoItemBean item, int position, TextView itemView, ImageView image) {
        if (AccountManger.getInstance().checkLogin(mActivity)) {
            // 点赞
            likeVideoList(item, itemView, image);
        }
    }

    @Override
    public void commentClick(VideoItemBean item, int position, TextView itemView) {
        // 评论
        if (AccountManger.getInstance().checkLogin(mActivity)) {
            showCommentPop(item, itemView, position);
        }
    }

    @Override
    public void shareClick(VideoItemBean item, int position, TextView itemView) {
//        分享
        if (item != null && morePop != null) {
            // The title plus the video id, cover and author go to the more popup, which offers the
            // share options.
            morePop.show("更多", item.video_id, item.image_url, item.user_id);
        }
    }

    @Override
    public void giftClick(VideoItemBean videoItemBean, int position, TextView itemView) {
//        送礼
        if (AccountManger.getInstance().checkLogin(getActivity())) {

            // Gift flow in two requests. First the user's info is refreshed so the stored coin
            // balance is current; then the gift list is fetched and the popup opened. giveAway
            // reads that stored balance.
            ProRequest.get(ActivityUtils.getTopActivity()).setUrl(HomeRequestApi.getUrl("/api/v1/5c78c4772da97"))
                    .addParam("user_id", AccountManger.getInstance().getUserId())
                    .build().postAsync(true, new ICallback<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean value) {
                    // Only a successful reply updates AccountManger and goes on; failures stop
                    // without a message.
                    if (value.isSuss()) {
                        AccountManger.getInstance().setUserInfo(value.data);
                        ProRequest.get(getActivity()).setUrl(HomeRequestApi.getUrl("/api/v1/6279c8d01c193")).build().postAsync(new ICallback<MyBaseResponse<List<GiftBean>>>() {
                            @Override
                            public void onSuccess(MyBaseResponse<List<GiftBean>> value) {
                                if (value.isSucc()) {
                                    showGift(value, videoItemBean, itemView);
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                            }
                        });
                    }
                }

                @Override
                public void onFail(int code, String msg) {


                }
            });
        }
    }

    private void showGift(MyBaseResponse<List<GiftBean>> response, VideoItemBean videoItemBean, TextView itemView) {
        // Popup over the gift list for this video. Its callbacks either route to recharge or check
        // the balance and send the gift.
        GiftPopu giftPopu = new GiftPopu(getActivity(), response.data, videoItemBean.video_id);
        giftPopu.setGiftClickListener(new GiftPopu.GiftClickListener() {
            @Override
            public void recharge() {
                routeActivity("/wallet/recharge");
            }

            @Override
            public void giveAway(String videoId, String num, int giftId, int coin) {
                // Cost is count times unit price. Example: num "3" and coin 20 give 60.0. With a
                // balance of 50 the recharge dialog opens and nothing is sent; with 60 or more
                // giveGift runs. A num or balance that is not a number throws
                // NumberFormatException.
                String money = AccountManger.getInstance().getUserInfo().getUser_virtual_money();
                double balance = Double.parseDouble(money);
                double sumMoney = Double.parseDouble(num) * coin;

                if (sumMoney > balance) {
                    showTwoBtnDialog("", "您的金币余额不足\n请先充值！",
                            "取消", "去充值", R.color.color_999, R.color.color_333333, 0, 0, R.color.color_333333, R.color.color_333333, false,
                            new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    routeActivity("/wallet/recharge");
                                }

                                @Override
                                public void leftClick() {

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                } else {
                    giveGift(videoId, num, giftId, itemView, sumMoney, videoItemBean);
                }
            }
        });
        BasePopupView xPopup = new XPopup.Builder(mActivity)
                .asCustom(giftPopu);
        xPopup.show();
    }

    @Override
    public void firepowerClick(VideoItemBean videoItemBean, int position, TextView tvFirepower, ImageView iv) {

    }

    private void giveGift(String videoId, String num, int giftId, TextView tvFirepower, double sumMoney, VideoItemBean videoItemBean) {
        // Sends the gift. On success it adds the cost, truncated to int, to both the shown
        // firepower count and the item's total_flame. Example: text "100" and sumMoney 60.0 show
        // 160.
        ProRequest.get(getActivity()).setUrl(HomeRequestApi.getUrl("/api/v1/6279d35f4362b")).addParam("gift_id", giftId).addParam("video_id", videoId).addParam("num", num)
                .build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse value) {
                if (value.isSucc()) {
                    String str = tvFirepower.getText().toString();
                    // The view's text must parse as an int.
                    tvFirepower.setText(String.valueOf((Integer.parseInt(str) + (int) sumMoney)));
                    videoItemBean.setTotal_flame(videoItemBean.getTotal_flame() + (int) sumMoney);
                    toast("赠送成功");
                    // Posting the changed item lets other instances replace their copy through
                    // change.
                    EventBus.getDefault().post(videoItemBean);
                } else {
                    toast(value.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });

    }

    @Override
    public void gold(VideoItemBean tiktokBean, int position) {
        // Opens the page for this video, passing only its id.
        Bundle bundle = new Bundle();
        bundle.putString("video_id", tiktokBean.video_id);
        routeActivity("/home/glob", bundle);
    }

    @Override
    public void delete(VideoItemBean videoItemBean, int position) {
        // Asks for confirmation; only the right button deletes.
        showTwoBtnDialog("您的作品将被永久删除\n确认删除？",
                "取消", "确认删除",
                new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        deleteVideo(videoItemBean.video_id);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
    }

    private void deleteVideo(String id) {
        ProRequest.get(getActivity()).setUrl(HomeRequestApi.getUrl("/api/v1/5dcf4d617f829"))
                .addParam("id", id)
                .build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse value) {
                if (value.isSucc()) {
                    toast("删除成功");
                    // After a delete the host activity is closed, rather than the item being
                    // removed from the list.
                    getActivity().finish();
                } else {
                    toast(value.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }


    @Override
    public void collectClick(VideoItemBean item, int position, TextView itemView, ImageView image) {
        if (AccountManger.getInstance().checkLogin(mActivity)) {
            collect(item, itemView, position, image);
        }
    }

    private void collect(VideoItemBean item, TextView itemView, int position, ImageView image) {
        // Toggles collection on the server. The reply's is_collect (1 means collected) and count
        // set the icon, text and item, and the item is then posted for other instances.
        ProRequest.get(getActivity()).setUrl(HomeRequestApi.getUrl("/api/v1/5db267a6059aa")).addParam("video_id", item.video_id)
                .build().postAsync(new ICallback<MyBaseResponse<LikeVideoModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<LikeVideoModel> value) {
                if (value.isSucc()) {
                    int collect = value.data.getIs_collect();
                    if (collect == 1) {
                        image.setImageResource(R.mipmap.icon_collected);
                    } else {
                        image.setImageResource(R.mipmap.icon_collect);
                    }
                    item.is_collect = collect;
                    item.collect_number = value.data.getCollect_number();
                    itemView.setText("" + item.collect_number);
                    EventBus.getDefault().post(item);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * 下载成功需要分享
     */
    @Subscribe
    public void downLoadSuccess(DownloadEvent event) {
        // Only download events of type 1 go on to the share step.
        if (event.type == 1 && morePop != null) {
            morePop.share();
        }
    }

    public void getHomeVideoList() {
        // Types 3 and 0 share this path but call different endpoints; other types return without a
        // request.
        if (tikTokType == 3 || tikTokType == 0) {
            isLoading = true;
            // Sends the stored first-load flag as is_first along with the location and login id.
            ProRequest.get(getActivity()).setUrl(tikTokType == 3 ?
                            HomeRequestApi.getUrl("/api/v1/5db2515e4a5d8") :
                            HomeRequestApi.getUrl("/api/v1/5dc222732af92"))
                    .addParam("page", page)
                    .addParam("is_first", AccountManger.getInstance().isFirstLoadVideo())
                    .addParam("lng", longitude)
                    .addParam("lat", latitude)
                    .addParam("login_user_id", AccountManger.getInstance().isLogin() ? AccountManger.getInstance().getUserId() : "0")
                    .build().postAsync(true, new ICallback<MyBaseResponse<HomeVideoListData>>() {
                @Override
                public void onSuccess(MyBaseResponse<HomeVideoListData> response) {
                    isLoading = false;
                    // The refresh view is only touched while the activity is alive and the view is
                    // bound.
                    if (!getActivity().isFinishing() && refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    if (null != response && null != response.data) {
                        if (null != response.data.data) {
                            // Same page handling as getCityVideoList. Page 1 replaces the data and
                            // clears the first-load flag, an empty later page lowers page, and any
                            // other page is appended.
                            if (page == 1) {
                                AccountManger.getInstance().setFirstLoadVideo(0);
                                mAdapter.addNewData(response.data.data);
                            } else if (response.data.data.isEmpty()) {
                                page--;
                            } else {
                                mAdapter.addData(response.data.data);
                            }

                        }
                    } else {
                        page--;
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    isLoading = false;
                    page--;
                    if (!getActivity().isFinishing() && refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                }
            });
        }
    }

    public void likeVideoList(VideoItemBean item, TextView itemView, ImageView image) {
        // Toggles the like. The reply's is_heart (1 means liked) picks the red or white heart, and
        // its count goes into the text and the item before the item is posted for other instances.
        ProRequest.get(getActivity()).setUrl(HomeRequestApi.getUrl("/api/v1/5db26376dbd40")).addParam("video_id", item.video_id).addParam("to_user_id", item.user_id)
                .build().postAsync(new ICallback<MyBaseResponse<LikeVideoModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<LikeVideoModel> value) {
                if (value.isSucc()) {
                    int heart = value.data.getIs_heart();
                    if (heart == 1) {
                        image.setImageResource(com.ixvera.lib.tiktok.R.mipmap.icon_heard_red);
                    } else {
                        image.setImageResource(com.ixvera.lib.tiktok.R.mipmap.icon_heard_white);
                    }

                    itemView.setText("" + value.data.getHeart_number());
                    item.is_heart = value.data.getIs_heart();
                    item.heart_number = value.data.getHeart_number();
                    EventBus.getDefault().post(item);
                } else {
                    toast(value.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    public void followMaster(VideoItemBean item, TextView itemView) {
        // Toggles following the video's author. The reply's FollowBean is stamped with that user's
        // id and posted, so followUser in every registered instance updates all videos by that
        // author.
        ProRequest.get(getActivity()).setUrl(HomeRequestApi.getUrl("/api/v1/5d7e38b5e7e31"))
                .addParam("user_id", item.user_id).build().postAsync(new ICallback<MyBaseResponse<FollowBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<FollowBean> value) {
                // Only code 1 counts as success here.
                if (null != value && value.code == 1) {
                    // A follow value of 1 (now following) stores is_focus 1 and hides the
                    // button; any other value stores 0 and shows it.
                    if (value.data.getFollow() != 1) {
                        item.is_focus = 0;

                        itemView.setVisibility(View.VISIBLE);

                    } else {
                        item.is_focus = 1;

                        itemView.setVisibility(View.GONE);
                    }
                    value.data.setUserId(item.user_id);
                    EventBus.getDefault().post(value.data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * 播放次数
     *
     * @param item
     */
    public void repeatVideoData(VideoItemBean item) {

        // Reports a view for the video; the reply is ignored.
        ProRequest.get(getActivity()).setUrl(HomeRequestApi.getUrl
                ("/api/v1/5deef67f81204")).addParam("video_id", item.video_id).build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse value) {

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Subscribe
    public void onShareEvent(ShareEvent event) {
        // Only the feed on screen (its screen at least started) claims the reward for a share; its
        // result is ignored.
        if (!isHidden && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            shareAward();
        }
    }

    @Subscribe
    public void followUser(FollowBean follow) {
        // Every video by the followed user takes the new follow value, not only the tapped one;
        // then the whole list is redrawn.
        List<VideoItemBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (follow.getUserId().equals(data.get(i).user_id)) {
                data.get(i).is_focus = follow.getFollow();
            }
        }
        mAdapter.notifyDataSetChanged();
        // Playback paused while a popup was open resumes here when the fragment is visible and in
        // front (not behind another screen).
        if (isPause && !isHidden && isResumed()) {
            resumeVideo();
        }
    }

    @Subscribe
    public void change(VideoItemBean item) {
        // Only a hidden instance copies the posted item into its list; the one on screen changed
        // its own item before posting. Items are matched by video_id and the loop stops at the
        // first match.
        if (isHidden) {
            List<VideoItemBean> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (item.video_id.equals(data.get(i).video_id)) {
                    data.set(i, item);
                    mAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }

    }

    @Subscribe
    public void refreshUser(String tag) {
        //收到刷新用户事件时刷新列表
        if ("刷新用户".equals(tag) && !getActivity().isFinishing() && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 分享奖励
     */
    public void shareAward(){
        // Sent with no parameters; any reply is ignored.
        ProRequest.get(getActivity())
                .setUrl(HomeRequestApi.getUrl("/api/v1/61cc117198029"))
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse value) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Location sent by both list requests; the fields hold null and 0.0 until setCity is called.
     */
    private String city;
    private double latitude;
    private double longitude;

    /**
     * Stores the location. When the fragment's views exist, a type 4 list is also pulled to
     * refresh, which reloads page 1 for the new place.
     */
    public void setCity(String city, double latitude, double longitude) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        // Only the city list starts again from page 1; the other feeds keep the pages they show.
        if (tikTokType == 4) {
            page = 1;
        }

        if (null != getActivity() && !getActivity().isFinishing() && null != refreshLayout) {
            // The new location is stored in every case. The city list (type 4) is refreshed for
            // it, shown or hidden.
            if (tikTokType == 4) {
                refreshLayout.autoRefresh();
            }
        }
    }
}
