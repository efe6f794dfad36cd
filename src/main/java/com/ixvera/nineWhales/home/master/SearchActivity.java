/*
 * Search landing screen: shows past searches as a wrapping list of chips and lets the user type a
 * keyword or tap a past one, then opens the results screen at route /home/search_online_master
 * with the keyword under the bundle key "keyword". The history list is fetched again on every
 * onResume, so a keyword recorded by a search here or on the results screen shows up when the user
 * comes back. Typing a search also posts the keyword to the server's history endpoint without
 * waiting for the reply. Clearing history asks for confirmation first and empties the local list
 * only after the server answers with code 1.
 */
package com.ixvera.nineWhales.home.master;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.FlowLayoutManager;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.HomeRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.home.R;
import com.ixvera.nineWhales.home.R2;
import com.ixvera.nineWhales.home.adapter.SearchHistoryAdapter;
import com.ixvera.nineWhales.home.bean.HisBean;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:搜索主页
 */
public class SearchActivity extends BaseActivity {


    @BindView(R2.id.edit_search)
    EditText editSearch;
    @BindView(R2.id.tv_search)
    ImageView tvSearch;
    @BindView(R2.id.iv_search_delete)
    ImageView ivSearchDelete;
    @BindView(R2.id.rlv_search_history)
    RecyclerView rlvSearchHistory;
    // 历史列表
    private List<HisBean>historyList=new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;
    @BindView(R2.id.ll_view)
    LinearLayout llView;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViewsAndEvents() {
        // Pushes the content below the status bar by its height, because this screen asks for a
        // transparent status bar through setStatusBarTrans and would otherwise draw underneath it.
        llView.setPadding(0, StatusBarUtils.getStatusBarHeight(mActivity), 0, 0);
        // Passing false turns off light mode, so the status bar icons are drawn light rather than
        // dark.
        BarUtils.setStatusBarLightMode(mActivity, false);

        initView();

    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than only at creation means returning from the results screen
        // shows keywords recorded there.
        getHistoryList();
    }

    private void initView() {
        initSearchAdapter();
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a search; returning false reports the
                // action as not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch();
                }
                return false;
            }
        });

    }

    /**
     * One handler for the back area, the clear icon and the search icon, chosen by view id; the
     * taps reach it through SearchActivity_ViewBinding.
     */
    @OnClick({R2.id.rl_search_back,R2.id.iv_search_delete,R2.id.tv_search})
    public void setClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_search_back) {
            finish();
        } else if (id == R.id.iv_search_delete) {//清空
            deleteDialog();

        }else  if (id==R.id.tv_search){
            goSearch();
        }
    }


    /**
     * Checks, records, hides the keyboard, then navigates. Empty or whitespace-only input shows
     * the field's hint as a toast and returns, so nothing is recorded or opened. Each read trims
     * the text, e.g. "  cat " becomes "cat" both for the history post and for the bundle.
     */
    private void goSearch() {
        if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
            ToastUtils.show(mActivity, editSearch.getHint().toString().trim());
            return;
        }
        addHistory(editSearch.getText().toString().trim());
        InputMethodManager imm = (InputMethodManager) editSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        Bundle bundle = new Bundle();
        bundle.putString("keyword", editSearch.getText().toString().trim());

        // The results screen reads the same "keyword" key in its getBundleData.
        routeActivity("/home/search_online_master", bundle);
    }

    // 添加搜索历史
    private void addHistory(String content){
        // Posts the keyword as historyContent; neither callback acts on the reply, so the chip
        // list only picks the entry up on the next getHistoryList, such as when this screen
        // resumes.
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
     * FlowLayoutManager lays the history chips out in rows that wrap instead of a single column.
     */
    private void initSearchAdapter(){
        historyAdapter=new SearchHistoryAdapter(R.layout.adapter_search_history,historyList);
        //        实例化布局管理器
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        rlvSearchHistory.setLayoutManager(layoutManager);
        rlvSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // A tapped chip opens the results directly, without posting to history again, and
                // its text is put into the search field so it is still there on return.
                bundle.putString("keyword",historyList.get(position).getHistory_content());
                routeActivity("/home/search_online_master",bundle);
                editSearch.setText(historyList.get(position).getHistory_content());
            }
        });
    }

    /**
     * 清空搜索历史
     */
    private void deleteDialog() {

        // Empty title; the right button (确定) calls deleteHistoryList, the left one (取消) just
        // closes the dialog.
        showTwoDialog("", "确定清空搜索历史吗？", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                deleteHistoryList();

            }

            @Override
            public void leftClick() {

            }
        });
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires setClick to the back, clear and search views
        // through SearchActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    //获取搜索历史
    public void getHistoryList() {
        // Replaces the whole local list with the server's list; a null response or null data
        // leaves the current chips as they are.
        ProRequest.get(this)
                .setUrl(HomeRequestApi.getUrl("/api/v1/5f437bc1641c8"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<HisBean>>>() {
                               @Override
                               public void onSuccess(MyBaseResponse<List<HisBean>> data) {
                                   if (null != data && null!=data.data) {
                                       historyList.clear();
                                       historyList.addAll(data.data);
                                       historyAdapter.notifyDataSetChanged();
                                   }
                               }

                               @Override
                               public void onFail(int errCode, String errMsg) {
                               }
                           }
                );

    }

    //清空搜索历史
    public void deleteHistoryList() {
        // Clears the local list only when the server answers code 1; any other code shows the
        // server's msg, and a request failure shows errMsg.
        ProRequest.get(this)
                .setUrl(HomeRequestApi.getUrl("/api/v1/5f4379c2635d7"))
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                               @Override
                               public void onSuccess(BaseResponse data) {
                                   if (null != data && data.code == 1) {
                                       historyList.clear();
                                       historyAdapter.notifyDataSetChanged();
                                       toast("清空成功");
                                   } else if (null != data) {
                                       toast(data.msg);
                                   }
                               }

                               @Override
                               public void onFail(int errCode, String errMsg) {
                                   toast(errMsg);
                               }
                           }
                );

    }

}
