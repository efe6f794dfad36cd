/*
 * Shows a paged list of messages of the type given by the launching intent, using AwardAdapter and
 * the SystemMessageBean shape. The type is read before the adapter is built because the adapter
 * takes it; refresh resets page to 1 and load-more advances it, both ending in loadData. Page 1
 * results go to addNewData with the empty view set, later pages are appended, and page is kept in
 * step when a later page is not delivered.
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

/**
 * 消息中心
 */
@Route(path = "/mine/notice")
public class SystemMessageActivity extends BaseActivity {
  @BindView(R2.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R2.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  private AwardAdapter adapter;

  /**
   * 1-based page counter shared by the refresh and load-more listeners and read back in the
   * callbacks to choose between the first-page and append paths.
   */
  private int page = 1;
  private int mesType;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_message;
  }

  @Override
  protected void initViewsAndEvents() {
    initTitle("消息中心");
    // Defaults to 1 when no extra is passed; must be read before the next lines because the
    // adapter is constructed with it.
    mesType = getIntent().getIntExtra("mesType", 1);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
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
    // Triggers the refresh listener once, which issues the first request.
    refreshLayout.autoRefresh();
  }

  private void loadData() {
    ProRequest.get(this)
        .setUrl(MineRequestApi.getUrl("/api/v1/5cc56966e9287"))
        .addParam("page", page)
        .addParam("list_rows", 20)
        .addParam("msgtype", mesType)
        .build()
        .postAsync(new ICallback<MyBaseResponse<SystemMessageBean>>() {
          @Override
          public void onSuccess(MyBaseResponse<SystemMessageBean> data) {
            if (data.isSuss()) {
              List<SystemMessageBean.DataBean> dataList = data.data.getData();
              if (page == 1) {
                adapter.setEmptyView(R.layout.layout_information_view_no_data);
                adapter.addNewData(dataList);
              } else {
                adapter.addData(dataList);
              }
            } else if (page > 1) {
              page--;
            }
            finishRefreshLayout(refreshLayout);
          }

          @Override
          public void onFail(int errorCode, String errorMsg) {
            // Stops the indicator so a failed load does not leave it spinning, and steps a later
            // page back so it is asked for again.
            finishRefreshLayout(refreshLayout);
            if (page > 1) {
              page--;
            }
          }
        });
  }

  @OnClick(R2.id.rl_back)
  public void onViewClicked() {
    finish();
  }
}
