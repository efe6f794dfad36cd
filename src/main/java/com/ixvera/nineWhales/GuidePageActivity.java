package com.ixvera.nineWhales;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.BaseFragment;
import com.ixvera.nineWhales.base.app.BaseRequestApi;
import com.ixvera.nineWhales.base.http.MyBaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager viewpager;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide_page;
    }

    @Override
    protected void initViewsAndEvents() {
        loadData();
    }

    private void loadData() {
        // Guide images are requested with typeid 3. Without them the pager still gets the end page.
        ProRequest.get(this).setUrl(BaseRequestApi.getUrl("/api/v1/5c94aa1a043e7"))
                .addParam("typeid",3)
                .build().postAsync(new ICallback<MyBaseResponse<List<BannerModel>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<BannerModel>> response) {
                // Needs both a success code and a non-null list; otherwise the end page alone is set.
                if (response.isSucc() && response.data != null) {
                    setData(response.data);
                } else {
                    setData(new ArrayList<>());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                setData(new ArrayList<>());
            }

        });
    }

    /**
     * The last page is always GuidePageEndFragment, which holds the enter button. An empty list
     * gets it alone with the default image; more than 3 show the first three.
     */
    private void setData(List<BannerModel> list) {
        List<BaseFragment> fragments = new ArrayList<>();
        if (list.size() <= 1) {
            fragments.add(GuidePageEndFragment.newIntest(list.isEmpty() ? null : list.get(0).getThumb()));
        } else if (list.size() == 2) {
            fragments.add(GuidePageFragment.newIntest(list.get(0).getThumb()));
            fragments.add(GuidePageEndFragment.newIntest(list.get(1).getThumb()));
        } else {
            fragments.add(GuidePageFragment.newIntest(list.get(0).getThumb()));
            fragments.add(GuidePageCenterFragment.newIntest(list.get(1).getThumb()));
            fragments.add(GuidePageEndFragment.newIntest(list.get(2).getThumb()));
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }
}
