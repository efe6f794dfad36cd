/*
 * Shows an invite screen where the user swipes between share cards that each carry a QR code, and
 * can save the current card to the gallery or share it as an image. On start the presenter is
 * asked for the share link and reports back through getSucc, which turns the link into a QR bitmap
 * and puts it on every card. initViewData inflates the five card views once, and the pager adapter
 * serves them. The pager listener tracks the shown card in currentItem and llInvite, which the
 * click handler captures, and an EventBus share event triggers a follow-up request.
 */
package com.ixvera.nineWhales.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.SharleyUtil;
import com.ixvera.base.utils.ZXingUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.mine.bean.InviteShare;
import com.ixvera.nineWhales.mine.presenter.InviteSharePresenter;
import com.ixvera.share.events.ShareEvent;
import com.ixvera.share.pop.SharePop;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 邀请好友
 */
public class InviteShareActivity extends BaseActivity implements CommonBack<MyBaseResponse<String>> {

    @BindView(R.id.iv_invite_img)
    ImageView ivInviteImg;
    @BindView(R.id.ll_upalbum)
    LinearLayout llUpAlbum;
    @BindView(R.id.invite_pager)
    ViewPager invitePager;

    /**
     * Card of the currently selected page. It is assigned only when the pager reports a selection,
     * and onViewClicked reads it to capture the image.
     */
    ConstraintLayout llInvite;
    private List<View> views = new ArrayList<>();
    private List<ConstraintLayout> inviteLayout = new ArrayList<>();
    private InviteSharePresenter inviteSharePresenter;

    private InviteShare mBean;
    private String shareUrl;
    private SharePop sharePop;
    private Bitmap qrCode;
    private int currentItem;

    @Override
    protected void getIntentData(Intent intent) {
        // initViewsAndEvents calls goInviteShare on this presenter, so it has to exist by then.
        inviteSharePresenter = new InviteSharePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invite_share;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("邀请好友");

        // The result arrives in getSucc or getError, because this activity is passed in as the
        // callback.
        inviteSharePresenter.goInviteShare(this);

        // The cards must be inflated before the adapter is set, because getCount reads the size of
        // views.
        initViewData();

        invitePager.setAdapter(new Adapter());
        invitePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                llInvite = inviteLayout.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 首尾两页为衔接页，滑到时跳转到对应的中间页实现循环
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Page 0 copies page 3 and page 4 copies page 1. For example, moving back from
                    // page 1 lands on page 0; once the scroll settles, the pager jumps without
                    // animation to page 3, which looks the same.
                    if (currentItem == 0) {
                        invitePager.setCurrentItem(3, false);
                    } else if (currentItem == 4) {
                        invitePager.setCurrentItem(1, false);
                    }
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Doing the same jump when a drag starts on an edge page stops the drag from
                    // hitting the end of the pager, since page 4 has nothing after it and page 0
                    // has nothing before it.
                    if (currentItem == 4) {
                        invitePager.setCurrentItem(1, false);
                    } else if (currentItem == 0) {
                        invitePager.setCurrentItem(3, false);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
        });

        // Opens on page 1, the first real card, so there is an edge copy on either side of it.
        invitePager.setCurrentItem(1);

    }


    @OnClick({R.id.ll_upalbum, R.id.ll_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_upalbum) {
            // 重建绘图缓存，截取当前卡片
            llInvite.setDrawingCacheEnabled(true);
            // Destroying the cache before building it makes the capture include changes made since
            // the last build, such as the QR code set by getSucc.
            llInvite.destroyDrawingCache();
            llInvite.buildDrawingCache();

            Bitmap drawingCache = llInvite.getDrawingCache();
            if (drawingCache != null) {
                SharleyUtil.saveBmp2Gallery(mActivity, drawingCache, "qishibao_share");
            }

        } else if (id == R.id.ll_share) {
            llInvite.setDrawingCacheEnabled(true);
            llInvite.destroyDrawingCache();
            llInvite.buildDrawingCache();

            Bitmap shareDrawingCache = llInvite.getDrawingCache();

            // The popup is created on the first share and reused afterwards, with the latest card
            // image set before each show.
            if (sharePop == null) {
                sharePop = new SharePop(mActivity);
            }

            sharePop.setShareBitmap(shareDrawingCache);

            sharePop.show();
        }
    }

    /**
     * Inflates five copies of the card layout and styles each by index. Cards 1 to 3 have their
     * own backgrounds and guideline positions, while card 0 repeats card 3 and card 4 repeats card
     * 1 so the pager can wrap. Both lists get one entry per card in the same order, so index i in
     * views and in inviteLayout refers to the same page.
     */
    public void initViewData() {
        views.clear();
        inviteLayout.clear();

        for (int i = 0; i < 5; i++) {
            View inflate = getLayoutInflater().inflate(R.layout.layout_invite_friend, null);
            ConstraintLayout constraintLayout = inflate.findViewById(R.id.ll_invite);
            Guideline gl = inflate.findViewById(R.id.gl);
            Guideline glSao = inflate.findViewById(R.id.gl_sao);
            Guideline glTitle = inflate.findViewById(R.id.gl_title);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            if (i == 0) {
                constraintLayout.setBackgroundResource(R.mipmap.card_share_three);
                gl.setGuidelinePercent(0.52f);
                glSao.setGuidelinePercent(0.366f);
                glTitle.setGuidelinePercent(0.205f);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("分享好友 惊喜大礼");
            } else if (i == 1) {
                constraintLayout.setBackgroundResource(R.mipmap.card_share_one);
                gl.setGuidelinePercent(0.56f);
                glSao.setGuidelinePercent(0.08f);
                tvTitle.setVisibility(View.GONE);
            } else if (i == 2) {
                constraintLayout.setBackgroundResource(R.mipmap.card_share_two);
                gl.setGuidelinePercent(0.4f);
                glSao.setGuidelinePercent(0.2f);
                glTitle.setGuidelinePercent(0.123f);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("邀请好友");
            } else if (i == 3) {
                constraintLayout.setBackgroundResource(R.mipmap.card_share_three);
                gl.setGuidelinePercent(0.52f);
                glSao.setGuidelinePercent(0.366f);
                glTitle.setGuidelinePercent(0.205f);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("分享好友 惊喜大礼");
            } else {
                constraintLayout.setBackgroundResource(R.mipmap.card_share_one);
                gl.setGuidelinePercent(0.56f);
                glSao.setGuidelinePercent(0.08f);
                tvTitle.setVisibility(View.GONE);
            }
            views.add(inflate);
            inviteLayout.add(constraintLayout);
        }

    }

    /**
     * Serves the pre-inflated card views. Each view is itself the page key, so isViewFromObject
     * compares by identity and destroyItem only removes the view, which stays in views and can be
     * added again later.
     */
    class Adapter extends PagerAdapter {


        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        //销毁当前位置的条目
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * 分享成功后，或调用该接口
     */
    @Subscribe
    public void onShareEvent(ShareEvent shareEvent) {
        shareAward();
    }

    /**
     * Posts to a mine API path. Both callbacks are empty, so the outcome does not change the
     * screen.
     */
    public void shareAward() {
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl("/api/v1/61cc117198029"))
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {

                    }

                    @Override
                    public void onFail(int errorCode, String error) {

                    }
                });
    }

    /**
     * Builds a 142 dp QR code for the returned link, with the share logo, and sets it on the bound
     * image view and on the image in each of the five cards. If the link is empty or generation
     * fails, qrCode keeps any earlier bitmap; if it is still null, nothing is shown.
     */
    @Override
    public void getSucc(MyBaseResponse<String> data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.data)) {
                shareUrl = data.data;
                Bitmap logoStand = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_logo);
                if (ivInviteImg != null) {
                    try {
                        qrCode = ZXingUtils.createQRCodeLogo(data.data, ConvertUtils.dp2px(142), logoStand);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (qrCode != null) {
                if (ivInviteImg != null) {
                    ivInviteImg.setImageBitmap(qrCode);
                }
                if (views != null) {
                    for (View view : views) {
                        // Each card has its own iv_invite_img, separate from the bound
                        // ivInviteImg, so the code is set on every card for the captured images to
                        // contain it.
                        ImageView inviteImg = view.findViewById(R.id.iv_invite_img);
                        inviteImg.setImageBitmap(qrCode);
                    }
                }
            }
        }
    }

    /**
     * Errors from the link request are ignored, and the cards stay as they are.
     */
    @Override
    public void getError(int code, String error) {

    }
}
