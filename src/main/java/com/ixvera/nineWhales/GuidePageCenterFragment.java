/*
 * Middle guide page. It shows the image URL passed through newIntest, falling back to
 * banner_default when the load fails, and a fixed title in the title.ttf font. Its skip button
 * marks the guide as seen and moves on to MainActivity.
 */
package com.ixvera.nineWhales;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.nineWhales.base.BaseFragment;
import com.bumptech.glide.Glide;

public class GuidePageCenterFragment extends BaseFragment {
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The URL travels in the arguments bundle under the key guide, which initViewsAndEvents reads
     * back.
     */
    public static GuidePageCenterFragment newIntest(String url) {
        GuidePageCenterFragment fragment = new GuidePageCenterFragment();
        Bundle args = new Bundle();
        args.putString("guide", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_guide_page_center;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        String url = getArguments().getString("guide");
        Glide.with(getActivity()).load(url).error(R.mipmap.banner_default).into(ivThumb);
        Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), "title.ttf");
        tvTitle.setTypeface(fontFace);
        tvTitle.setText("精选推荐");
    }

    @OnClick(R.id.tv_jump_over)
    public void onViewClicked() {
        // isStart is written as true before leaving, and finishing the host activity keeps back
        // navigation from returning to the guide.
        SpUtils.getInstance(getActivity()).putBoolean("isStart", true);
        openActivity(MainActivity.class);
        getActivity().finish();
    }
}
