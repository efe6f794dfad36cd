/*
 * First guide page. It reads the image URL that newIntest put under the key guide, loads it with
 * banner_default as the failure image, and shows a fixed title in the title.ttf font. Unlike the
 * other pages, it has no button.
 */
package com.ixvera.nineWhales;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.nineWhales.base.BaseFragment;
import com.bumptech.glide.Glide;

public class GuidePageFragment extends BaseFragment{
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static GuidePageFragment newIntest(String url) {
        GuidePageFragment fragment = new GuidePageFragment();
        Bundle args = new Bundle();
        args.putString("guide", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_guide_page;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        String url = getArguments().getString("guide");
        Glide.with(getActivity()).load(url).error(R.mipmap.banner_default).into(ivThumb);
        // The font is loaded from assets each time the view is built, and a missing title.ttf
        // makes createFromAsset throw.
        Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), "title.ttf");
        tvTitle.setTypeface(fontFace);
        tvTitle.setText("成为达人");
    }
}
