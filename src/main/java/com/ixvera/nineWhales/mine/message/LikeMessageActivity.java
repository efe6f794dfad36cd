/*
 * Shows a paged list of LikeBean items of one message type and opens the "/home/master_details"
 * route for the tapped item's user. initViewsAndEvents sets up the list, reads the type from the
 * intent, and routes both pull-to-refresh and load-more to loadData through the shared page
 * counter; autoRefresh makes the first request. loadData replaces the adapter's items when page is
 * 1 and appends otherwise.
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
import com.ixvera.network.noHttp.bean.MyBaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.mine.R;
import com.ixvera.nineWhales.mine.R2;
import com.ixvera.nineWhales.mine.adapter.LikeAdapter;
import com.ixvera.nineWhales.mine.bean.LikeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 点赞通知
 */
@Route(path = "/mine/like_message")
public class LikeMessageActivity extends BaseActivity {
  @BindView(R2.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R2.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  private LikeAdapter adapter;
  /**
   * 1-based page sent to the server: refresh sets it to 1 and each load-more adds one.
   */
  private int page = 1;
  private int mesType;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_message;
  }

  @Override
  protected void initViewsAndEvents() {
    initTitle("点赞通知");
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new LikeAdapter();
    recyclerView.setAdapter(adapter);

    // Read before autoRefresh below, so the first request already carries it; 1 is used when the
    // extra is missing.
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
    // Fires the refresh listener, so the first load goes out with page 1.
    refreshLayout.autoRefresh();

    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads from the activity's adapter field, which the callback's adapter parameter shadows;
        // the user id and nickname go out as string extras.
        LikeBean.DataBean dataBean = LikeMessageActivity.this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("Master_ID", dataBean.getUser_id() + "");
        bundle.putString("Master_Name", dataBean.getUser_nickname());
        ARouter.getInstance().build("/home/master_details").with(bundle).navigation();
      }
    });
  }

  private void loadData() {
    // Page size is fixed at 20; after a refresh and two load-mores the request sends page 3,
    // list_rows 20 and msgtype.
    ProRequest.get(this)
        .setUrl(MineRequestApi.getUrl("/api/v1/5cc56966e9287"))
        .addParam("page", page)
        .addParam("list_rows", 20)
        .addParam("msgtype", mesType)
        .build()
        .postAsync(new ICallback<MyBaseResponse<LikeBean>>() {
          @Override
          public void onSuccess(MyBaseResponse<LikeBean> data) {
            if (data.isSuss()) {
              if (page == 1) {
                // Page 1 replaces the list outright; the empty view set next is shown only when
                // that list is empty.
                adapter.setNewInstance(data.data.getData());
                adapter.setEmptyView(R.layout.layout_information_view_no_data);
              } else {
                adapter.addData(data.data.getData());
              }
            }
            // Runs on both success and failure, so the indicator stops either way.
            finishRefreshLayout(refreshLayout);
          }

          @Override
          public void onFail(int errorCode, String errorMsg) {
            finishRefreshLayout(refreshLayout);
          }
        });
  }

  @OnClick(R2.id.rl_back)
  public void onViewClicked() {
    finish();
  }
}
