/*
 * Shows one paged list of wallet records inside a pull-to-refresh layout and fills it from
 * WalletPresenter, which answers through this fragment's CommonBack callbacks. The type and
 * typePage values travel in the fragment arguments and are read back when the view is built. A
 * typePage of 0 asks for money details within the start and end dates, and any other value asks
 * for the virtual money list. Refresh and load-more share the page counter, and getSucc and
 * getError read it to decide whether to replace or append rows and which loading state to end.
 */
package com.ixvera.nineWhales.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.nineWhales.base.BaseFragment;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.wallet.adapter.UserWalletAdapter;
import com.ixvera.nineWhales.wallet.bean.MoneyDetailBean;
import com.ixvera.nineWhales.wallet.presenter.WalletPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ClassWalltListFragment extends BaseFragment implements CommonBack<MoneyDetailBean> {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private UserWalletAdapter mUserWalletAdapter;
    private WalletPresenter walletPresenter;
    private int mType = 0;
    /**
     * Selects the request. 0 loads money details filtered by start_data and end_data, and any
     * other value loads the virtual money list, which takes no dates. The value is also passed to
     * the adapter and stamped on each response.
     */
    private int mTypePage = 0;
    /**
     * Starts at 0, and every refresh sets it to 1 before the request, so the callbacks treat 1 as
     * the first page and larger values as appended pages.
     */
    private int page;
    private String start_data = "";
    private String end_data = "";

    private ClassWalltListFragment(int type, int typePage) {
        this.mType = type;
        this.mTypePage = typePage;
        // Kept in the arguments too, so that a fragment the system re-creates gets them back.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("typePage", typePage);
        setArguments(args);
    }

    /**
     * Public no-argument constructor that the system uses when it re-creates the fragment; the
     * values then come from the arguments.
     */
    public ClassWalltListFragment() {

    }

    /**
     * Changes the query and reloads from page 1 through autoRefresh, but only once the layout is
     * bound. Type and typePage are not written to the arguments, so initViewsAndEvents resets them
     * to the argument values if it runs after this call.
     */
    public void setStartEnd(int type, int typePage, String startData, String endData) {
        mType = type;
        mTypePage =  typePage;
        start_data = startData;
        end_data = endData;
        if (srlRefresh != null) {
            srlRefresh.autoRefresh();
        }
    }

    public static ClassWalltListFragment getInstance(int type, int typePage) {
        return new ClassWalltListFragment(type, typePage);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        srlRefresh.autoRefresh();
    }

    @Override
    protected void initViewsAndEvents(View contentView, Bundle savedInstanceState) {
        // Argument values win over the fields, so a re-created fragment gets its type back.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mTypePage = getArguments().getInt("typePage");
        }
        walletPresenter = new WalletPresenter(mActivity);
        mUserWalletAdapter = new UserWalletAdapter(mActivity, mTypePage);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mUserWalletAdapter);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after a refresh page is 1, so this asks for page 2, and getError
                // steps it back to 1 if that request fails.
                page++;
                if (mTypePage == 0) {
                    walletPresenter.getMoneyDetail(mType, page, start_data, end_data, ClassWalltListFragment.this);
                } else {
                    walletPresenter.getVirtualMoneyList(mType, page, ClassWalltListFragment.this);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                if (mTypePage == 0) {
                    walletPresenter.getMoneyDetail(mType, page, start_data, end_data, ClassWalltListFragment.this);
                } else {
                    walletPresenter.getVirtualMoneyList(mType, page, ClassWalltListFragment.this);
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler_refresh;
    }

    @Override
    public void getSucc(MoneyDetailBean data) {
        // A null body ends the running refresh or load-more and marks that no more data follows;
        // the rows already shown stay as they are.
        if (data == null) {
            if (page == 1) {
                srlRefresh.finishRefreshWithNoMoreData();
            } else {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
            return;
        } else {
            if (page == 1) {
                srlRefresh.finishRefresh();

            } else {
                srlRefresh.finishLoadMore();
            }
        }
        // The first page replaces all rows and clears any no-more-data mark left by an earlier
        // null result; later pages are appended.
        if (page == 1) {
            data.setType(mTypePage);
            mUserWalletAdapter.addNewData(data.getData());
            mUserWalletAdapter.setEmptyView(R.layout.layout_information_view_no_data);
            srlRefresh.setNoMoreData(false);
        } else {
            data.setType(mTypePage);
            mUserWalletAdapter.addData(data.getData());
        }
    }

    @Override
    public void getError(int code, String msg) {
        // A failed first page just ends the refresh. A failed later page steps page back so the
        // next load-more asks for it again: if page 3 fails, page returns to 2.
        if (page == 1) {
            srlRefresh.finishRefresh(false);
        } else {
            page--;
            srlRefresh.finishLoadMore(false);
        }
        srlRefresh.setNoMoreData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter so the RecyclerView no longer references it once the view is gone;
        // the null check covers a view that was never bound.
        if (rvContent != null) {
            rvContent.setAdapter(null);
        }
    }
}
