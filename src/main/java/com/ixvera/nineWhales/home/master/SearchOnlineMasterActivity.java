/*
 * Search results screen reached at route /home/search_online_master with a "keyword" string in its
 * bundle. It first asks the server for the categories that match the keyword; if any come back it
 * puts a 全部 tab with category id 0 in front, selects it and starts a pull-to-refresh, which loads
 * page 1 of matching videos into a two-column grid. The fields keyword, cateId and page hold the
 * query: a tab tap, a new search, a refresh or a load-more changes them and then calls
 * getMasterList. Tapping a video opens /home/user_works with the whole loaded list as JSON and the
 * tapped position.
 */
package com.ixvera.nineWhales.home.master;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.HomeRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.home.R;
import com.ixvera.nineWhales.home.R2;
import com.ixvera.nineWhales.home.adapter.MasterDetailsListAdapter;
import com.ixvera.nineWhales.home.adapter.SearchTabAdapter;
import com.ixvera.nineWhales.home.master.bean.MasterVideoListData;
import com.ixvera.nineWhales.home.master.bean.SearchVideoTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Route(path = "/home/search_online_master")
public class SearchOnlineMasterActivity extends BaseActivity {


    @BindView(R2.id.rl_search_back)
    RelativeLayout rlSearchBack;
    @BindView(R2.id.edit_search)
    EditText editSearch;
    @BindView(R2.id.tv_search)
    ImageView tvSearch;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    /**
     * Current query, set from the launching bundle and replaced by each new search; sent as name
     * to both the category and the video requests.
     */
    private String keyword = "";
    @BindView(R2.id.ll_view)
    LinearLayout llView;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Id of the selected category tab; 0 for the 全部 tab added in getVideoType.
     */
    private int cateId;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.iv_down)
    ImageView ivDown;
    @BindView(R2.id.ll_title)
    LinearLayout llTitle;
    /**
     * Page of the video list, starting at 1; stepped back by one when a load fails or returns no
     * data.
     */
    private int page = 1;
    private MasterDetailsListAdapter mAdapter;
    private SearchTabAdapter adapter;

    private int mType = 1;

    @Override
    protected void getBundleData(Bundle bundle) {

        // Same key that SearchActivity uses when it routes here.
        keyword = bundle.getString("keyword");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_onlie_master;
    }

    @Override
    protected void initViewsAndEvents() {
        llView.setPadding(0, StatusBarUtils.getStatusBarHeight(mActivity), 0, 0);
        editSearch.setText(keyword);
        // Puts the cursor after the prefilled keyword so typing continues at its end.
        editSearch.setSelection(keyword.length());

        adapter = new SearchTabAdapter();
        recycler.setAdapter(adapter);
        // Tapping a tab clears the selection on every tab, marks the tapped one, takes its cate_id
        // and reloads from page 1. For example, tapping a tab with cate_id 7 sets cateId to 7 and
        // page to 1, then requests page 1 of category 7.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SearchVideoTypeBean item = SearchOnlineMasterActivity.this.adapter.getData().get(position);
                for (int i = 0; i < SearchOnlineMasterActivity.this.adapter.getData().size(); i++) {
                    SearchOnlineMasterActivity.this.adapter.getData().get(i).setSelect(false);
                }
                item.setSelect(true);
                cateId = item.getCate_id();
                page = 1;
                SearchOnlineMasterActivity.this.adapter.notifyDataSetChanged();

                getMasterList();

            }
        });

        initView();
    }

    /**
     * 获取视频分类
     */
    private void getVideoType() {
        // Loads the categories for the current keyword; this also decides whether any video
        // request is made at all.
        ProRequest.get(this)
                .setUrl(HomeRequestApi.getUrl("/api/v1/627f74efc6367"))
                .addParam("name", keyword)
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<SearchVideoTypeBean>>>() {
                               @Override
                               public void onSuccess(MyBaseResponse<List<SearchVideoTypeBean>> data) {
                                   if (data.isSucc()){
                                       List<SearchVideoTypeBean> typeList = data.data;
                                       if (typeList != null && !typeList.isEmpty()){
                                           //获取到数据 显示视图
                                           llTitle.setVisibility(View.VISIBLE);
                                           // The server's list is changed in place: for a reply
                                           // [A(3), B(5)] the tabs become [全部(0), A(3), B(5)] with
                                           // 全部 selected and cateId 0, which means all categories.
                                           SearchVideoTypeBean bean = new SearchVideoTypeBean();
                                           bean.setCate_id(0);
                                           bean.setCate_title("全部");
                                           typeList.add(0,bean);
                                           typeList.get(0).setSelect(true);
                                           cateId = typeList.get(0).getCate_id();
                                           adapter.setList(typeList);
                                           // Starting a refresh calls onRefresh below, which
                                           // resets page to 1 and calls getMasterList, so the
                                           // videos load behind the refresh animation.
                                           srlRefresh.autoRefresh();
                                       }else {
                                           // 没有数据 隐藏视图
                                           llTitle.setVisibility(View.GONE);
                                           // No categories: the tab row is hidden, the grid is
                                           // given null and shows the no-results layout, and no
                                           // video request is made.
                                           mAdapter.addNewData(null);
                                           mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                                       }
                                   }else {
                                       // An unsuccessful reply is handled like an empty one.
                                       llTitle.setVisibility(View.GONE);
                                       mAdapter.addNewData(null);
                                       mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                                   }
                               }

                               @Override
                               public void onFail(int errCode, String errMsg) {

                               }
                           }
                );
    }

    private void initView() {

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch();


                }
                return false;
            }
        });
        // Two videos per row.
        rvContent.setLayoutManager(new GridLayoutManager(mActivity,2));
        mAdapter = new MasterDetailsListAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The whole loaded list is passed along with the tapped position and the current
                // page, so the opened screen receives every item loaded so far and not just the
                // tapped one.
                bundle.putString("Video_Json", JSONUtils.toJsonStr(adapter.getData()));
                bundle.putInt("Video_Position", position);
                bundle.putInt("Video_Page", page);
                bundle.putString("Video_UserID", "");
                bundle.putInt("TIKTOK_TYPE", 2);

                ARouter.getInstance().build("/home/user_works").with(bundle).navigation();
            }
        });
        rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
        // Load-more asks for the next page and refresh goes back to page 1; getMasterList stops
        // both indicators when its reply arrives.
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getMasterList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMasterList();
            }
        });
        //获取视频分类
        getVideoType();
    }

    /**
     * The back area closes this screen and the search icon runs goSearch; the taps arrive through
     * SearchOnlineMasterActivity_ViewBinding.
     */
    @OnClick({R2.id.rl_search_back, R2.id.tv_search})
    public void setClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_search_back) {
            finish();


        } else if (id == R.id.tv_search) {
            goSearch();

        }
    }

    /**
     * The keyboard is hidden before the check, so it closes even when the input is empty. Empty
     * input shows the field's hint as a toast and keeps the old query. Otherwise the trimmed text
     * becomes the keyword, page returns to 1 and the categories are reloaded, which reselects 全部
     * and refreshes the grid, and the keyword is recorded in history.
     */
    private void goSearch() {
        InputMethodManager imm = (InputMethodManager) editSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
            toast(editSearch.getHint().toString());
            return;
        }
        keyword = editSearch.getText().toString().trim();
        page = 1;
        getVideoType();
        addHistory(keyword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // 添加搜索历史
    private void addHistory(String content) {
        // Same history endpoint and parameter as in SearchActivity; the reply is not used.
        ProRequest.get(this)
                .setUrl(HomeRequestApi.getUrl("/api/v1/5f4363d2ea4ef"))
                .addParam("historyContent", content)
                .build()
                .postAsync(new ICallback() {

                               @Override
                               public void onSuccess(Object data) {
                               }

                               @Override
                               public void onFail(int errCode, String errMsg) {
                               }
                           }
                );

    }

    /**
     * Sends keyword, page and cateId; login_user_id is the user's id when logged in, otherwise
     * "0".
     */
    public void getMasterList() {
        ProRequest.get(this)
                .setUrl(HomeRequestApi.getUrl("/api/v1/5e6b5eccdff6b"))
                .addParam("name", keyword)
                .addParam("page", page)
                .addParam("cate_id", cateId)
                .addParam("login_user_id", AccountManger.getInstance().isLogin() ? AccountManger.getInstance().getUserId() : "0")
                .build()
                .postAsync(new ICallback<MyBaseResponse<MasterVideoListData>>() {
                               @Override
                               public void onSuccess(MyBaseResponse<MasterVideoListData> data) {

                                   // Both indicators are stopped on every reply, since the same
                                   // request serves refresh and load-more.
                                   srlRefresh.finishRefresh();
                                   srlRefresh.finishLoadMore();

                                   if (null != data && data.data != null) {

                                       // Page 1 replaces the grid, later pages are appended to it.
                                       if (page == 1) {
                                           mAdapter.addNewData(data.data.data);
                                       } else {
                                           mAdapter.addData(data.data.data);
                                       }


                                   } else {
                                       // A reply with no data undoes the page step, so the next
                                       // load-more asks for the same page again.
                                       page--;
                                   }
                               }

                               @Override
                               public void onFail(int errCode, String errMsg) {
                                   // Example: a load-more for page 3 that fails sets page back to
                                   // 2, so the next pull-up requests page 3 again; the error text
                                   // is shown as a toast.
                                   page--;
                                   srlRefresh.finishRefresh();
                                   srlRefresh.finishLoadMore();
                                   toast(errMsg);
                               }
                           }
                );

    }
}
