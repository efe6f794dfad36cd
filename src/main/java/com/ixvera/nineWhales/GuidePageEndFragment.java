/*
 * Last guide page. It shows the passed image URL and a fixed title, and it carries two actions.
 * The enter button marks the guide as seen, starts MainActivity and finishes the host activity.
 * The rules text posts a request and, when a document comes back, opens its link in
 * WebViewActivity.
 */
package com.ixvera.nineWhales;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.base.BaseFragment;
import com.ixvera.nineWhales.base.RequestApi;
import com.ixvera.nineWhales.base.WebViewActivity;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.bean.TreatyBean;
import com.bumptech.glide.Glide;

public class GuidePageEndFragment extends BaseFragment {

    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_into)
    TextView tvInto;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * Same factory as the other guide pages; GuidePageActivity passes null here when its image
     * list is empty.
     */
    public static GuidePageEndFragment newIntest(String url) {
        GuidePageEndFragment fragment = new GuidePageEndFragment();
        Bundle args = new Bundle();
        args.putString("guide", url);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.tv_into)
    public void onViewClicked() {
        // Same steps as the skip button on the middle page, written with an explicit Intent.
        SpUtils.getInstance(getActivity()).putBoolean("isStart", true);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        String url = getArguments().getString("guide");
        Glide.with(getActivity()).load(url).error(R.mipmap.banner_default).into(ivThumb);
        Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), "title.ttf");
        tvTitle.setTypeface(fontFace);
        tvTitle.setText("全城发现");
        // Each tap sends its own request. This listener is set here rather than through
        // ButterKnife, so unbind leaves it on the view.
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path matches the protocol constants in LoginRequestApi; per its comment,
                // category_id 1 selects the platform rules.
                ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5d63befcb25d9"))
                        .addParam("category_id", 1)//1=平台规则
                        .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> response) {
                        // Opens the page only when both the response and its data are non-null;
                        // the code field is not consulted, and a failure does nothing.
                        if (response != null && response.data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "平台规则");
                            bundle.putString("link", response.data.getValue());
                            openActivity(WebViewActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
            }
        });

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_guide_page_end;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }
}
