/*
 * Shows a paged list of works with pull-to-refresh and load-more, and lets each item be played,
 * edited or deleted. initViewsAndEvents connects the refresh listeners to loadData. loadData sends
 * the shared page counter and either replaces the adapter's data on page 1 or appends to it; a
 * failed load rolls the counter back. Tapping an item opens VideoActivity. The edit control
 * fetches full details through getVideo and routes to the release screen. Either delete control
 * asks for confirmation before deleteVideo removes the row. onRestart refreshes again, so coming
 * back from those screens reloads page one.
 */
package com.ixvera.nineWhales.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.lib.tiktok.bean.VideoItemBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.MyBaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.mine.adapter.WorkAuditAdapter;
import com.ixvera.nineWhales.mine.bean.WorkAudotModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class WorkAuditActivity extends BaseActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private WorkAuditAdapter auditAdapter;
    /**
     * 1-based page number sent with each list request: reset to 1 on refresh, raised on load-more,
     * and stepped back when a later page fails, never below 1.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_work_audit;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("作品审核");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request. loadData reads page both when it sends the request
                // and again when the response arrives, and steps it back if the request fails.
                page++;
                loadData();
            }
        });
        // Fires the refresh listener set just above, so the first load runs with page 1.
        refreshLayout.autoRefresh();


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        auditAdapter = new WorkAuditAdapter();
        recyclerView.setAdapter(auditAdapter);
        auditAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                WorkAudotModel.DataBean vo = auditAdapter.getData().get(position);
                bundle.putString("url", vo.getVideo_url());
                bundle.putInt("type", 1);
                bundle.putString("content", vo.getFile_name());
                // videoType carries the signed-in user's nickname from AccountManger, and state
                // carries the item's check value.
                bundle.putString("videoType",AccountManger.getInstance().getUserInfo().getUser_nickname());
                bundle.putInt("state",vo.getCheck());
                openActivity(VideoActivity.class, bundle);
            }
        });
        auditAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                WorkAudotModel.DataBean vo = auditAdapter.getData().get(position);
                int videoId = vo.getId();
                // Both delete ids share this branch, so either delete control shows the same
                // confirmation dialog.
                if (id == R.id.tv_delete || id == R.id.tv_deletes) {
                    showTwoBtnDialog("您的作品将被永久删除\n确认删除？", "取消", "确认删除", new QuickActivity.IDialogListener() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            // videoId and position were captured when the control was tapped; the
                            // delete request is sent only after the right-hand button.
                            deleteVideo(String.valueOf(videoId), position);
                        }
                    });
                } else if (id == R.id.tv_edit) {
                    getVideo(String.valueOf(videoId), vo.getCate_title());
                }
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 whenever the activity returns to the foreground, so changes made on the
        // play or release screens show up in the list.
        refreshLayout.autoRefresh();
    }

    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    private void loadData() {
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/6279e637b1357"))
                .addParam("page", page).build()
                .postAsync(new ICallback<MyBaseResponse<WorkAudotModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<WorkAudotModel> data) {

                        // An unsuccessful response, or one with no data, counts as a failed page.
                        // On page 1 the list is left unchanged. On later pages the counter is
                        // stepped back: after pages 1 and 2 are loaded, load-more raises page to
                        // 3; if that fails, page returns to 2 and the next load-more asks for 3
                        // again.
                        if (data.isSuss() && data.data != null) {
                            List<WorkAudotModel.DataBean> list = data.data.getData();
                            if (page == 1) {
                                // Page 1 replaces the whole list, so a refresh drops rows appended
                                // by earlier load-mores; the empty view is set only once a first
                                // page has arrived.
                                auditAdapter.setNewInstance(list);
                                auditAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                            } else {
                                auditAdapter.addData(list);
                            }
                        } else if (page > 1) {
                            page--;
                        }
                        // Reached on every success path, and onFail calls it too, so the refresh
                        // or load-more state ends whatever the outcome.
                        finishRefreshLayout(refreshLayout);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        finishRefreshLayout(refreshLayout);
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }


    //获取视频详细信息
    public void getVideo(String videoId, String cate_title) {
        // Fetches one video's full record and passes its fields to /video/release_video with type
        // 1. cate_title comes from the list item, not the response. Failures and unsuccessful
        // responses do nothing.
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5df32f8f15950"))
                .addParam("video_id", videoId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<VideoItemBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<VideoItemBean> data) {
                        if (data.isSuss()) {
                            VideoItemBean vo = data.data;
                            Bundle bundle = new Bundle();
                            bundle.putString("VideoPath", vo.video_url);
                            bundle.putString("file_id", vo.file_id);
                            bundle.putString("file_name", vo.file_name);
                            bundle.putString("video_id", vo.video_id);
                            bundle.putString("image_url", vo.image_url);
                            bundle.putString("pro_name", vo.pro_name);
                            bundle.putString("city_name", vo.city_name);
                            bundle.putString("area_name", vo.area_name);
                            bundle.putString("cate_title", cate_title);
                            bundle.putString("lat", vo.lat);
                            bundle.putString("lng", vo.lng);
                            bundle.putInt("type", 1);
                            routeActivity("/video/release_video", bundle);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }

    //作品删除接口
    public void deleteVideo(String videoId, int position) {
        // Deletes by id and, on success, removes the row at the position captured when delete was
        // tapped. The list is not reloaded, and a failure leaves it unchanged.
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5dcf4d617f829"))
                .addParam("id", videoId)
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSuss()) {
                            auditAdapter.removeAt(position);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


}
