/*
 * Shows the message center list and opens the screen that matches a tapped row's message type.
 * loadData fetches the whole list in one unpaged request and replaces the adapter's items; it runs
 * at start, on each pull-to-refresh and in onRestart, so returning from a type screen refetches
 * the list. Load-more is switched off since there is no further page.
 */
package com.ixvera.nineWhales.mine.message;

import android.os.Bundle;
import android.view.View;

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
import com.ixvera.nineWhales.mine.adapter.MessageAdapter;
import com.ixvera.nineWhales.mine.bean.MessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 消息
 */
@Route(path = "/mine/messageActivity")
public class MessageActivity extends BaseActivity {

  @BindView(R2.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R2.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  private MessageAdapter adapter;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_message;
  }

  @Override
  protected void initViewsAndEvents() {
    initTitle("消息中心");
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MessageAdapter();
    recyclerView.setAdapter(adapter);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
      }
    });
    refreshLayout.setEnableLoadMore(false);

    // Called directly instead of through autoRefresh, so the first load shows no pull animation;
    // finishRefreshLayout is still called when the response arrives.
    loadData();

    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MessageBean messageBean = MessageActivity.this.adapter.getData().get(position);
        // The row's type travels as the "mesType" extra, which the typed screens in this package
        // read back and send as msgtype; a row with msg_type 6, for example, opens /mine/Wallet
        // with mesType 6.
        int msgType = messageBean.getMsg_type();
        Bundle bundle = new Bundle();
        bundle.putInt("mesType", msgType);
        // A type outside 1 to 6 matches no case, so the tap does nothing.
        switch (msgType) {
          case 1://通知
            routeActivity("/mine/notice", bundle);
            break;
          case 2://赏赐
            routeActivity("/mine/award", bundle);
            break;
          case 3://点赞
            routeActivity("/mine/like_message", bundle);
            break;
          case 4://评论
            routeActivity("/mine/comment", bundle);
            break;
          case 5://关注
            routeActivity("/mine/Attention", bundle);
            break;
          case 6://钱包通知
            routeActivity("/mine/Wallet", bundle);
            break;
        }
      }
    });
  }

  private void loadData() {
    ProRequest.get(this)
        .setUrl(MineRequestApi.getUrl("/api/v1/5d67ac9454d53"))
        .build()
        .getAsync(new ICallback<MyBaseResponse<List<MessageBean>>>() {
          @Override
          public void onSuccess(MyBaseResponse<List<MessageBean>> data) {
            // On a false isSuss the current rows stay, and only the indicator is stopped.
            if (data.isSuss()) {
              // setList swaps in the full list, so reloading never piles up duplicates.
              adapter.setList(data.data);
            }
            finishRefreshLayout(refreshLayout);
          }

          @Override
          public void onFail(int errorCode, String errorMsg) {
            finishRefreshLayout(refreshLayout);
          }
        });
  }

  @Override
  protected void onRestart() {
    // Reloads whenever the activity returns from the stopped state, such as when the user backs
    // out of a type screen.
    super.onRestart();
    loadData();
  }

  @OnClick(R2.id.rl_back)
  public void onViewClicked() {
    finish();
  }
}
