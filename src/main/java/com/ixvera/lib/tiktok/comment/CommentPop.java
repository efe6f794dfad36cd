/*
 * Shows a popup that lists the comments of one video and lets the user post a new one.
 * getCommentList fetches a page from the comment-list endpoint and hands it to loadDataSuccess.
 * That method either replaces the list, on a first load or pull-to-refresh, or appends to it on
 * load more, and it tracks the last loaded page in nowPage. sendComment posts the typed text,
 * bumps the video's comment count on success, broadcasts the updated VideoItemBean through
 * EventBus and then reloads page 1. getReplyCommentList fills the child replies of the comment at
 * a given position in mCommentList, so that list must already be loaded.
 */
package com.ixvera.lib.tiktok.comment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.lib.tiktok.R;
import com.ixvera.lib.tiktok.base.AppConfig;
import com.ixvera.lib.tiktok.bean.VideoItemBean;
import com.ixvera.lib.tiktok.comment.adapter.VideoCommentAdapter;
import com.ixvera.lib.tiktok.comment.bean.CommentBean;
import com.ixvera.lib.tiktok.comment.bean.CommentChildListResponse;
import com.ixvera.lib.tiktok.comment.bean.CommentListResponse;
import com.ixvera.lib.tiktok.util.DensityUtil;
import com.ixvera.lib.tiktok.util.KeyboardUtils;
import com.ixvera.lib.tiktok.util.ScreenUtils;
import com.ixvera.lib.tiktok.util.StringUtils;
import com.ixvera.lib.tiktok.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Also handles its own send button and close icon through onClick, and registers itself with RxBus
 * on construction.
 */
public class CommentPop extends BasePopupWindow implements View.OnClickListener {
    private TextView tvComment;
    private RecyclerView rvComment;
    private TextView tvSend;
    private Activity context;

    /**
     * Backing list for the adapter; loadDataSuccess replaces it on a reset and appends to it on
     * load more, and getReplyCommentList indexes into it by position.
     */
    private List<CommentBean> mCommentList = new ArrayList<>();

    private VideoCommentAdapter videoCommentAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Last page loaded; it stays 0 until the first reset load sets it to 1, and load more always
     * asks for nowPage + 1.
     */
    private int nowPage = 0;
    private int commentNum = 0;

    private String videoId;
    private String mUserId;
    private String mAvatar;

    /**
     * Receiver of a posted comment, taken from the video owner's user_id and sent as to_user_id.
     */
    private String toUserId;
    private String parentId;

    public EditText etInputComment;

    /**
     * Load modes for getCommentList: FIRST_LOADING and REFRESH both reset the list to page 1,
     * while LOADING appends the next page.
     */
    public static final int OPTION_FIRST_LOADING = 1;
    public static final int OPTION_REFRESH = 2;
    public static final int OPTION_LOADING = 3;

    private VideoItemBean videoBean;

    private TextView tvMsg;

    /**
     * Sets up the views without a video, so videoBean, tvMsg and the user fields keep their
     * default values.
     */
    public CommentPop(Activity context) {
        super(context);
        RxBus.get().register(this);
        this.context = context;
        initView();
    }

    public CommentPop(Activity context, TextView tvMsg, VideoItemBean videoItemBean, String userId, String avatar) {
        super(context);
        RxBus.get().register(this);

        this.context = context;

        this.tvMsg = tvMsg;

        this.videoBean = videoItemBean;

        // Kept as a separate String so sendComment can prefer it and fall back to
        // videoBean.video_id when it is empty.
        this.videoId = videoItemBean.video_id + "";
        this.toUserId = videoItemBean.user_id;
        // Starts as "0"; sendComment sends a literal 0 for parent_id.
        this.parentId = "0";

        this.mUserId = userId;
        this.mAvatar = avatar;

        initView();
    }

    /**
     * Binds views from the layout inflated by onCreateContentView and wires the keyboard send
     * action, pull-to-refresh, load more and the two click targets. Both constructors call it
     * last, so fields it reads, such as mAvatar, are already set.
     */
    private void initView() {

        ImageView ivDelete = getContentView().findViewById(R.id.iv_delete);
        tvComment = getContentView().findViewById(R.id.tv_comment_num);
        rvComment = getContentView().findViewById(R.id.rv_comment);
        tvSend = getContentView().findViewById(R.id.tv_send);
        CircleImageView ivSelfHead = getContentView().findViewById(R.id.iv_self_head);
        etInputComment = getContentView().findViewById(R.id.et_input_comment);
        smartRefreshLayout = getContentView().findViewById(R.id.refresh_layout);

        LinearLayout rlParent = getContentView().findViewById(R.id.rl_parent);
        ViewGroup.LayoutParams layoutParams = rlParent.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The panel takes 70% of the screen height; for example, a 2000 px screen gives (int)
        // 1400.0 = 1400 px.
        layoutParams.height = (int) (DensityUtil.getScreenHeight(context) * 0.7);
        rlParent.setLayoutParams(layoutParams);


        etInputComment.setHint("我来说两句");
        ImageLoader.loadNetImage(getContext(), mAvatar, R.mipmap.ava_default, ivSelfHead);

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(context));

        // The keyboard send action posts the raw, untrimmed text and leaves tvSend enabled, unlike
        // the send button, which trims the text. Returning true consumes the action; any other
        // action returns false so default handling runs.
        etInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String commentContent = v.getText().toString();

                    if (TextUtils.isEmpty(commentContent)) {
                        ToastUtils.showCustom(context, "评论内容不能为空");
                        return true;
                    }
                    sendComment(commentContent);
                    ScreenUtils.closeKeybord(etInputComment, context);
                    // The input is cleared right away, before the request finishes, and
                    // sendComment clears it again in onSuccess.
                    etInputComment.setText("");
                    etInputComment.setHint("我来说两句");
                    return true;
                }
                return false;
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always reloads page 1 and replaces the whole list.
                getCommentList(1, OPTION_REFRESH);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last loaded one; nowPage only advances in
                // loadDataSuccess when that page comes back non-empty.
                getCommentList(nowPage + 1, OPTION_LOADING);
            }
        });

        initCommentRV();

        ivDelete.setOnClickListener(this);
        tvSend.setOnClickListener(this);

    }

    private void initCommentRV() {
        videoCommentAdapter = new VideoCommentAdapter();
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(videoCommentAdapter);
        // Returning false leaves the long press unconsumed.
        videoCommentAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                return false;
            }
        });
        videoCommentAdapter.setDel(new VideoCommentAdapter.Del() {
            @Override
            public void del(int position) {

            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_comment_list);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send) {
            String commentContent = etInputComment.getText().toString().trim();
            if (TextUtils.isEmpty(commentContent)) {
                ToastUtils.showCustom(context, "评论内容不能为空");
                return;
            }
            // The button stays disabled until sendComment's callback re-enables it in onSuccess or
            // onFail, so a second tap cannot post the same text while the request is in flight.
            tvSend.setEnabled(false);
            sendComment(commentContent);
            ScreenUtils.closeKeybord(etInputComment, context);
        } else if (v.getId() == R.id.iv_delete) {
            // Closing resets the hint but keeps any typed text in the field.
            etInputComment.setHint("我来说两句");
            dismiss();
        }
    }

    /**
     * Loads one page of top-level comments for videoBean.video_id and passes the list to
     * loadDataSuccess with the given option. An empty mUserId is sent as login_user_id "0", and
     * the result arrives asynchronously through the ICallback.
     */
    public void getCommentList(final int pageIndex, final int option) {
        ProRequest.get(context)
                .setUrl(AppConfig.getUrl(AppConfig.URL_COMMENT_LIST))
                .addParam("page", pageIndex)
                .addParam("video_id", videoBean.video_id)
                .addParam("login_user_id", TextUtils.isEmpty(mUserId) ? "0" : mUserId)
                .build()
                .postAsync(new ICallback<CommentListResponse>() {

                    @Override
                    public void onSuccess(CommentListResponse data) {
                        // A response without a data block is routed to onFail with code 0, so the
                        // refresh header and footer still stop and the server message is shown.
                        if (data.data == null) {
                            onFail(0, data.msg);
                            return;
                        }

                        // The header count comes from the server total, not from the size of the
                        // loaded list.
                        tvComment.setText(data.data.total + "");

                        loadDataSuccess(data.data.data, option);

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Both indicators are finished because the failed call may have come from
                        // either refresh or load more.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        ToastUtils.showCustom(context, msg);
                    }
                });
    }

    /**
     * Fetches one page of replies to comment rootId from the same endpoint as the top-level list,
     * using comment_id instead of video_id. The replies become the child list of the comment at
     * index pos in mCommentList, so pos must still point at that comment when the response
     * arrives.
     */
    public void getReplyCommentList(int pageIndex, int rootId, int pos) {
        ProRequest.get(context)
                .setUrl(AppConfig.getUrl(AppConfig.URL_COMMENT_LIST))
                .addParam("comment_id", rootId)
                .addParam("page", pageIndex)
                .build()
                .postAsync(new ICallback<CommentChildListResponse>() {

                    @Override
                    public void onSuccess(CommentChildListResponse data) {
                        // If any level of the response is missing, the existing replies stay
                        // untouched.
                        if (data == null || data.data == null || data.data.data == null) {
                            return;
                        }

                        // Page 1 replaces the replies and later pages append; for example, page 2
                        // adds its items after those of page 1.
                        if (pageIndex > 1) {
                            mCommentList.get(pos).child.addAll(data.data.data);
                        } else {
                            mCommentList.get(pos).child = data.data.data;
                        }

                        // A full adapter refresh is used because the reply list sits inside an
                        // existing row.
                        videoCommentAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Posts content as a new top-level comment on the video, addressed to toUserId; the video id
     * is videoId, or videoBean.video_id when videoId is empty.
     */
    private void sendComment(final String content) {

        ProRequest.get(context)
                .setUrl(AppConfig.getUrl(AppConfig.URL_SEND_COMMENT))
                .addParam("video_id", StringUtils.isEmpty(videoId) ? videoBean.video_id : videoId)
                .addParam("content", content)
                .addParam("parent_id", 0)
                .addParam("to_user_id", toUserId)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (data != null) {
                            // Code 1 counts as success; any other code shows the server message
                            // instead.
                            if (data.code == 1) {
                                ToastUtils.showCustom(context, "评论成功");

                                // The count is bumped locally instead of refetched, and the same
                                // VideoItemBean object is posted on EventBus so subscribers see
                                // the new comment_number.
                                videoBean.comment_number++;
                                tvMsg.setText(videoBean.comment_number + "");

                                EventBus.getDefault().post(videoBean);

                            } else {
                                ToastUtils.showCustom(context, data.msg);
                            }

                        }
                        // These steps run in onSuccess whether or not the server accepted the
                        // comment, even when data is null. They re-enable send, reset the input,
                        // hide the keyboard and reload page 1 so the list and total follow the
                        // server state.
                        tvSend.setEnabled(true);

                        etInputComment.setText("");
                        etInputComment.setHint("我来说两句");
                        KeyboardUtils.hideInput(context);

                        getCommentList(1, OPTION_FIRST_LOADING);

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Only the button is restored here; the typed text stays so it can be sent
                        // again.
                        tvSend.setEnabled(true);
                        ToastUtils.showCustom(context, msg);
                    }
                });
    }

    /**
     * Applies a loaded page by mode: a reset replaces mCommentList with the returned list and sets
     * nowPage to 1, while LOADING appends and advances nowPage by one.
     */
    private void loadDataSuccess(List<CommentBean> data, int option) {
        if (option == OPTION_FIRST_LOADING || option == OPTION_REFRESH) {
            smartRefreshLayout.finishRefresh();
            // The previous list object is emptied, then mCommentList points at the returned list
            // itself, so later load-more pages are appended to that list.
            mCommentList.clear();
            nowPage = 1;
            mCommentList = data;
            videoCommentAdapter.setList(mCommentList);
            videoCommentAdapter.notifyDataSetChanged();
        } else if (option == OPTION_LOADING) {
            smartRefreshLayout.finishLoadMore();
            // An empty or null page leaves nowPage unchanged, so the next load more asks for the
            // same page again; for example, nowPage 2 requests page 3, gets nothing and stays 2.
            if (data != null && data.size() > 0) {
                ++nowPage;
                mCommentList.addAll(data);
                videoCommentAdapter.setList(mCommentList);
                videoCommentAdapter.notifyDataSetChanged();
            }
        }
    }

}
