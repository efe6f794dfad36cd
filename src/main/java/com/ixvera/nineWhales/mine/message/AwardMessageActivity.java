/*
 * Shows a paged message list for the type in the "mesType" extra, which is also passed to
 * AwardAdapter's constructor. Refresh sets page to 1 and load-more increments it, and loadData
 * then posts a request for 20 rows of that type. On success page 1 replaces the rows and later
 * pages append them, while a failed later page rolls page back by one. No row click handling is
 * set up here.
 */
package com.ixvera.nineWhales.mine.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.MyBaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.mine.R;
import com.ixvera.nineWhales.mine.R2;
import com.ixvera.nineWhales.mine.adapter.AwardAdapter;
import com.ixvera.nineWhales.mine.bean.SystemMessageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/mine/award")
public class AwardMessageActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private int page = 1;
    private AwardAdapter adapter;
    /**
     * Message type from the launching intent, sent as msgtype and given to the adapter.
     */
    private  int mesType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }
    @Override
    protected void initViewsAndEvents() {
        initTitle("消息中心");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Read before the adapter is built, because the adapter takes the type in its constructor.
        // It is also read before autoRefresh, so the first request uses it.
        mesType = getIntent().getIntExtra("mesType", 1);
        adapter = new AwardAdapter(mesType);
        recyclerView.setAdapter(adapter);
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
        // Starts the first load through the refresh listener, so page is 1 for it.
        refreshLayout.autoRefresh();
    }

    /**
     * @方法描述：加载数据
     */
    private void loadData() {
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5cc56966e9287")).addParam("page", page).addParam("list_rows", 20).addParam("msgtype", mesType).build()
                .postAsync(new ICallback<MyBaseResponse<SystemMessageBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SystemMessageBean> response) {
                        if(response.isSuss()){
                            // On page 1 the empty-state layout is set first, and the new rows then
                            // replace the old list.
                            List<SystemMessageBean.DataBean> list = response.data.getData();
                            if (page == 1) {
                                adapter.setEmptyView(R.layout.layout_information_view_no_data);
                                adapter.addNewData(list);
                            } else {
                                adapter.addData(list);
                            }
                        } else if (page > 1) {
                            // A server-reported failure on page 4 moves page back to 3, so the
                            // next load-more retries 4.
                            page--;
                        }
                        finishRefreshLayout(refreshLayout);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the list keeps its current rows, and a later page is asked for
                        // again.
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
