/*
 * Shows and edits the signed-in user's profile. When the screen starts, and each time it comes
 * back, it asks PersonInfoPresenter for the profile, which arrives in infoSuccess and fills the
 * nickname, avatar and background. The signature and nickname rows open other screens prefilled
 * from that cached profile. The avatar and background rows open the picture picker under request
 * codes 1110 and 1120. onActivityResult then picks a file path, uploads it through
 * ImageUploadUtils, shows the uploaded image and posts the new field with setUserInfo, while a
 * progress dialog stays open from the upload until one of the callbacks closes it.
 */
package com.ixvera.nineWhales.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.MyBaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.bean.UserInfoBean;
import com.ixvera.nineWhales.base.dialog.ProgressUtils;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.base.utils.CommonConfig;
import com.ixvera.nineWhales.base.utils.ossutils.ImageUploadUtils;
import com.ixvera.nineWhales.base.utils.ossutils.bean.ImageBean;
import com.ixvera.nineWhales.mine.bean.UserResponse;
import com.ixvera.nineWhales.mine.dialog.AvatarEditDialog;
import com.ixvera.nineWhales.mine.presenter.PersonInfoPresenter;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人详情
 */
@Route(path = "/mine/person_detail")
public class PersonDetailActivity extends BaseActivity implements PersonInfoPresenter.IChangeInfoView, PersonInfoPresenter.IGetInfoView {

    @BindView(R.id.img_back)
    ImageView ivBack;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.iv_bg)
    RadiusImageView radiusImageView;
    /**
     * Read from the launch bundle in getBundleData; false when the key is absent.
     */
    private boolean isDivination = false;
    private TimePickerView mPvTime;
    /**
     * Picker result for the avatar, request 1110; only its first entry is used.
     */
    private List<LocalMedia> mSelectImg = new ArrayList<>();
    /**
     * Local path of the chosen avatar, uploaded as a one-item list.
     */
    private String imageHead;
    private String province;
    private String city;
    private String district;

    /**
     * Local path of the chosen background, uploaded the same way as the avatar.
     */
    private String imagebg;
    private List<LocalMedia> mSelectbg = new ArrayList<>();
    /**
     * Created in initViewsAndEvents with this activity as both the change view and the get-info
     * view, and reused by onRestart.
     */
    private PersonInfoPresenter infoPresenter;
    /**
     * Last profile accepted by infoSuccess; each later successful fetch replaces it.
     */
    private UserInfoBean userInfo;

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        isDivination = bundle.getBoolean("isDivination", false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_person_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("编辑资料");
        infoPresenter = new PersonInfoPresenter(this, this, this);
        // Starts the first profile fetch, whose answer comes back through infoSuccess; onRestart
        // repeats it so values saved on the edit screens show on return.
        infoPresenter.getUserInfo(true);
    }

    /**
     * One handler serves five views and tells them apart by id; the avatar and background views
     * start the picker, whose answer comes back later in onActivityResult.
     */
    @OnClick({R.id.llyt_header, R.id.llyt_sex, R.id.iv_bg, R.id.ll_name,R.id.tv_reset})
    public void onViewClicked(View view) {
        // The background branch uses request code 1120 and the avatar dialog uses 1110, which is
        // how onActivityResult tells the two pictures apart; the background picker has cropping
        // turned off, while the avatar pickers crop to 1:1.
        int id = view.getId();
        if (id == R.id.llyt_header) { //头像
            // The keyboard is hidden through the nickname view's window token before the dialog
            // covers the screen.
            hideSoftInput();
            // Both dialog choices end in a picker with request code 1110, so gallery and camera
            // results are handled alike.
            AvatarEditDialog avatarEditDialog = new AvatarEditDialog(mActivity, new AvatarEditDialog.setClick() {
                @Override
                public void onSelect() {
                    showImgSelect();
                }

                @Override
                public void onCamera() {
                    showImgCamera();
                }
            });
            avatarEditDialog.show();
        } else if (id == R.id.llyt_sex) { //签名
            Bundle signBundle = new Bundle();
            // userInfo is set only in infoSuccess. This branch and the nickname branch read it to
            // prefill the edit screen, so until the profile has arrived they do nothing.
            if (userInfo == null) {
                return;
            }
            // The current introduction goes under "sign" so the edit screen opens with it.
            signBundle.putString("sign", userInfo.getData().getIntroduction());
            routeActivity("/mine/edit_sign", signBundle);
        } else if (id == R.id.iv_bg) {
            // 选择框
            PictureSelector.create(mActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .imageSpanCount(4)   // 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .isGif(false)
                    .isEnableCrop(false)
                    .withAspectRatio(1, 1)
                    .showCropFrame(false)  // 是否显示裁剪边框   true:显示  false:隐藏
                    .showCropGrid(false)  // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true:显示  false:隐藏
                    .circleDimmedLayer(true)
                    .isDragFrame(false)// 是否可拖动裁剪框(固定)  true:可以    false:不可以
                    .scaleEnabled(true)
                    .rotateEnabled(false)
                    .isPreviewEggs(true)

                    .forResult(1120);
        } else if (id == R.id.ll_name) { // 昵称
            if (userInfo == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The current nickname goes under "name" so the edit screen opens with it.
            bundle.putString("name", userInfo.getData().getUser_nickname());
            routeActivity("/mine/edit_name", bundle);
        } else if (id == R.id.tv_reset) {
            Map<String, Object> params = new HashMap<>();
            // Reset sends background 0 and blanks the view to the shape_black_3 drawable before
            // the request answers, so the view changes whether or not the request succeeds.
            params.put("background", 0);
            ImageLoader.loadNetImage(mActivity,"",R.drawable.shape_black_3,radiusImageView);
            setUserInfo(params);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(tvNickName.getWindowToken(), 0);
    }


    /**
     * Only RESULT_OK answers for 1110 (avatar) and 1120 (background) are handled; a cancelled
     * pick, another code or an empty result list does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1110) {
            // Only the first picked item is used, since the picker runs in single selection mode.
            mSelectImg = PictureSelector.obtainMultipleResult(data);
            // The path follows what the picker did. Cropped only gives the cut path; any
            // compression gives the compressed path, because the second test holds exactly when
            // isCompressed is true; neither gives the original path. For example, a cropped and
            // compressed avatar uploads the compressed file.
            if (mSelectImg.size() > 0) {

                //判断是否裁剪

                if (mSelectImg.get(0).isCut() && !mSelectImg.get(0).isCompressed()) {
                    // 裁剪过
                    imageHead = mSelectImg.get(0).getCutPath();
                } else if (mSelectImg.get(0).isCompressed() || mSelectImg.get(0).isCut() && mSelectImg.get(0).isCompressed()) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    imageHead = mSelectImg.get(0).getCompressPath();
                } else {
                    // 原图
                    imageHead = mSelectImg.get(0).getPath();
                }


                // On Android 10 and later, the real path replaces the original's path; a cropped or
                // compressed file keeps its own.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !mSelectImg.get(0).isCut() && !mSelectImg.get(0).isCompressed()) {
                    imageHead = mSelectImg.get(0).getRealPath();
                }

                // This dialog is closed on an upload error, on an empty upload answer, or when
                // setUserInfo answers.
                ProgressUtils.showDialog(this, "");
                // 只上传头像，然后刷新
                ImageUploadUtils.getInstance().imageUplad(this, Arrays.asList(imageHead), new CommonBack<List<ImageBean>>() {
                    @Override
                    public void getSucc(List<ImageBean> imageBean) {
                        // An empty answer counts as failure; the check keeps get(0) below from
                        // throwing.
                        if (imageBean == null || imageBean.isEmpty()) {
                            ProgressUtils.dissDialog();
                            toast("上传失败");
                            return;
                        }
                        Map<String, Object> map = new HashMap<>();
                        // The avatar is sent as the uploaded path under head_img, while the
                        // background below is sent as the uploaded id.
                        map.put("head_img", imageBean.get(0).getPath());
                        // The new avatar shows before the server confirms the change.
                        ImageLoader.displayCircle(mActivity, ivHeader, imageBean.get(0).getPath());
                        setUserInfo(map);
                    }

                    @Override
                    public void getError(int code, String message) {
                        // An upload error only closes the dialog, and the avatar view keeps its
                        // old image.
                        ProgressUtils.dissDialog();
                    }
                });
            }
        } else if (resultCode == RESULT_OK && requestCode == 1120) {
            mSelectbg = PictureSelector.obtainMultipleResult(data);
            // An empty pick does nothing, as in the avatar branch.
            if (mSelectbg.size() > 0) {

                // 判断是否裁剪

                if (mSelectbg.get(0).isCut() && !mSelectbg.get(0).isCompressed()) {
                    // 裁剪过
                    imagebg = mSelectbg.get(0).getCutPath();
                } else if (mSelectbg.get(0).isCompressed() || mSelectbg.get(0).isCut() && mSelectbg.get(0).isCompressed()) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    imagebg = mSelectbg.get(0).getCompressPath();
                } else {
                    // 原图
                    imagebg = mSelectbg.get(0).getPath();
                }


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    imagebg = mSelectbg.get(0).getRealPath();
                }

                ProgressUtils.showDialog(this, "");
                ImageUploadUtils.getInstance().imageUplad(this, Arrays.asList(imagebg), new CommonBack<List<ImageBean>>() {
                    @Override
                    public void getSucc(List<ImageBean> imageBean) {
                        if (imageBean == null || imageBean.isEmpty()) {
                            toast("上传失败");
                            ProgressUtils.dissDialog();
                            return;
                        }
                        Map<String, Object> map = new HashMap<>();
                        // The background field takes the upload's id; reset sends 0 for the same
                        // field.
                        map.put("background", imageBean.get(0).getId());
                        // The preview updates before the profile request answers.
                        ImageLoader.loadNetImage(mActivity,imageBean.get(0).getPath(),radiusImageView);
                        setUserInfo(map);
                    }

                    @Override
                    public void getError(int code, String message) {
                        ProgressUtils.dissDialog();
                    }
                });
            }
        }
    }


    @Override
    protected void setStatusBarView() {
        super.setStatusBarView();

    }

    /**
     * Posts only the fields in the map; callers pass head_img, or background with an upload id or
     * 0. The answer is handled here and not in changeSuccess, so these changes toast the server's
     * msg and close the dialog but never finish the screen.
     */
    private void setUserInfo(Map<String, Object> map) {

        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl("/api/v1/5cb54af125f1c"))
                .addParams(map)
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        toast(data.msg);
                        ProgressUtils.dissDialog();

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ProgressUtils.dissDialog();
                    }
                });

    }


    /**
     * Gallery picker for the avatar: one image at a time, fixed 1:1 crop, camera tile off; the
     * result returns as request 1110.
     */
    private void showImgSelect() {
        //展示选择头像的框，从相册照相和取消  点击从相册的回调
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)   // 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .isZoomAnim(true)
                .isGif(false)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .showCropFrame(false)  // 是否显示裁剪边框   true:显示  false:隐藏
                .showCropGrid(false)  // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true:显示  false:隐藏
                .circleDimmedLayer(true)
                .isDragFrame(false)// 是否可拖动裁剪框(固定)  true:可以    false:不可以
                .scaleEnabled(true)
                .rotateEnabled(false)
                .isPreviewEggs(true)
                .forResult(1110);
    }

    /**
     * Same crop settings as showImgSelect, but it opens the camera; it shares code 1110, so
     * onActivityResult cannot tell the two sources apart.
     */
    private void showImgCamera() {
        //展示选择头像的框，从相册照相和取消  点击照相的回调
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)   // 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isZoomAnim(true)
                .isGif(false)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .showCropFrame(false)  // 是否显示裁剪边框   true:显示  false:隐藏
                .showCropGrid(false)  // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true:显示  false:隐藏
                .circleDimmedLayer(true)
                .isDragFrame(false)// 是否可拖动裁剪框(固定)  true:可以    false:不可以
                .scaleEnabled(true)
                .rotateEnabled(false)
                .isPreviewEggs(true)
                .forResult(1110);
    }

    /**
     * Called by the presenter after a change request. When data is present it stores the returned
     * user, then its token, in AccountManger, resets the shared network headers from
     * CommonConfig.getHeaders, and closes the screen. Without data it only shows a failure toast.
     */
    @Override
    public void changeSuccess(UserResponse response) {
        if (response.data != null) {
            ToastUtils.show(mActivity,"修改成功");
            AccountManger.getInstance().setUserInfo(response.data.userinfo);
            AccountManger.getInstance().setUserToken(response.data.userinfo.user_token);
            NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
            finish();
        } else {
            showToast("修改失败");
        }
    }

    @Override
    public void infoSuccess(UserInfoBean bean) {
        // An answer without a profile (a refused request) leaves the screen as it was.
        if (bean.data == null) {
            return;
        }
        this.userInfo = bean;
        tvNickName.setText(bean.getData().getUser_nickname());
        ImageLoader.displayCircle(this, ivHeader, bean.data.getHead_img(), R.mipmap.ava_default);
        // endsWith is called on the returned background directly, so a profile whose background is
        // null would throw here.
        if (bean.data.getBackground().endsWith("static/admin/images/none.png")) {
            // 未设置背景时显示默认背景
            ImageLoader.loadNetImage(this,"",R.drawable.shape_black_3,R.drawable.shape_black_3,radiusImageView);
        } else {
            ImageLoader.loadNetImage(this, bean.data.getBackground(), R.drawable.shape_black_3, R.drawable.shape_black_3, radiusImageView);
        }
    }

    /**
     * Fetches the profile again each time the screen returns, for example from the signature or
     * nickname edit screens.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        infoPresenter.getUserInfo(true);
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }
}
