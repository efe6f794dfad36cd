/*
 * Lists notifications of the type given in the "mesType" extra (default 1), 20 rows per page, with
 * pull-to-refresh and load-more. Refresh sets page to 1 and load-more increments it before
 * loadData posts the request. The callback replaces the rows for page 1, appends them for later
 * pages, and steps page back after a failed later page. A row's child view calls attention, which
 * flips that row's follow status and redraws the row after a successful response. Tapping the row
 * itself opens the user's details screen.
 */
package com.ixvera.nineWhales.mine.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.bean.MyBaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.mine.R;
import com.ixvera.nineWhales.mine.R2;
import com.ixvera.nineWhales.mine.adapter.AttentionAdapter;
import com.ixvera.nineWhales.mine.bean.LikeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/mine/Attention")
public class AttentionMessageActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private int page = 1;
    private AttentionAdapter adapter;
    /**
     * Message type sent as msgtype with every list request.
     */
    private int mesType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("关注通知");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AttentionAdapter();
        recyclerView.setAdapter(adapter);
        // Read before autoRefresh below so that even the first request carries the right msgtype.
        mesType = getIntent().getIntExtra("mesType", 1);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
        refreshLayout.autoRefresh();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener's adapter parameter hides the field, so the outer adapter is named
                // through the activity.
                LikeBean.DataBean dataBean = AttentionMessageActivity.this.adapter.getData().get(position);
                attention(dataBean, position);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LikeBean.DataBean dataBean = AttentionMessageActivity.this.adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("Master_ID", "" + dataBean.getUser_id());
                bundle.putString("Master_Name", dataBean.getUser_nickname());
                ARouter.getInstance().build("/home/master_details").with(bundle).navigation();
            }
        });
    }

    /**
     * @param dataBean
     * @方法描述：关注动作
     */
    private void attention(final LikeBean.DataBean dataBean, final int position) {
        // The same request is sent whether the row is currently followed or not. The row's local
        // status decides which way it is flipped and which toast shows.
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5d7e38b5e7e31")).addParam("user_id", dataBean.getUser_id()).build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A null response, or any code other than 1, leaves the row and its status
                        // unchanged.
                        if (response == null || response.code != 1) {
                            return;
                        }
                        // Example: status 0 becomes 1 with the follow toast, and any other value
                        // becomes 0 with the unfollow toast.
                        if (dataBean.getAttention_status() == 0) {
                            dataBean.setAttention_status(1);
                            toast("关注成功");
                        } else {
                            dataBean.setAttention_status(0);
                            toast("取消关注成功");
                        }
                        // Redraws only the row at the position captured when it was tapped, not
                        // the whole list.
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * @方法描述：加载数据
     */
    private void loadData() {
        // Asks for 20 rows of the current page, filtered by the screen's message type.
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5cc56966e9287")).addParam("page", page).addParam("list_rows", 20).addParam("msgtype", mesType).build()
                .postAsync(new ICallback<MyBaseResponse<LikeBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<LikeBean> response) {
                        if(response.isSuss()){
                            if (page == 1) {
                                // Page 1 replaces the list, then installs the empty-state layout
                                // that shows when there are no rows.
                                adapter.setNewInstance(response.data.getData());
                                adapter.setEmptyView(R.layout.layout_information_view_no_data);
                            } else {
                                adapter.addData(response.data.getData());
                            }
                        } else if (page > 1) {
                            // A server-reported failure on page 3 moves page back to 2, so the
                            // next load-more asks for 3 again.
                            page--;
                        }
                        finishRefreshLayout(refreshLayout);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A transport failure stops the spinner and rolls back the same way. A
                        // failed page 2 leaves page at 1, and the rows are left as they were.
                        finishRefreshLayout(refreshLayout);
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        // The back button closes the screen.
        finish();
    }
}
