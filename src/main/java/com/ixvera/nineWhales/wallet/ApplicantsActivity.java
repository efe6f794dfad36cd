/*
 * Runs the "apply to become a talent" form: it loads any earlier application from the server,
 * fills the name, phone and ID-card fields and both ID photos, then locks or unlocks editing by
 * review status. Front and back ID photos are picked with PictureSelector under request codes 1110
 * and 1120, and onActivityResult stores the local path in imageHead or imagebg. On save the fields
 * are checked, then each image whose path does not start with "http" is uploaded, front before
 * back. The returned ids go into the request parameters and save posts the form. The shared `data`
 * field stays null until loading succeeds, and while it is null every control behaves as for a new
 * application.
 */
package com.ixvera.nineWhales.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.MyBaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.WalletRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.GiveAwayActivity;
import com.ixvera.nineWhales.base.dialog.ProgressUtils;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.base.utils.ossutils.ImageUploadUtils;
import com.ixvera.nineWhales.base.utils.ossutils.bean.ImageBean;
import com.ixvera.nineWhales.wallet.bean.TalentBean;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reachable through the ARouter path below; the layout comes from getContentViewLayoutID and the
 * views are bound in onCreate.
 */
@Route(path = "/wallet/applicants")
public class ApplicantsActivity extends BaseActivity {
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.et_pwd)
    EditText etPwd;
    @BindView(R2.id.et_card)
    EditText etCard;
    @BindView(R2.id.ll_add_image_top)
    LinearLayout llAddImageTop;
    @BindView(R2.id.iv_image_top)
    ImageView ivImageTop;
    @BindView(R2.id.ll_image_top)
    LinearLayout llImageTop;
    @BindView(R2.id.ll_add_image_down)
    LinearLayout llAddImageDown;
    @BindView(R2.id.iv_image_down)
    ImageView ivImageDown;
    @BindView(R2.id.ll_image_down)
    LinearLayout llImageDown;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    /**
     * Last picker result for the front photo; only its first entry is read.
     */
    private List<LocalMedia> mSelectImg;
    /**
     * Front photo location: either the server URL copied from the loaded record or a local path
     * from the picker. An "http" prefix tells the save click that no upload is needed.
     */
    private String imageHead;
    /**
     * Back photo location, with the same URL-or-local-path rule as imageHead.
     */
    private String imagebg;
    private List<LocalMedia> mSelectbg;
    /**
     * Application loaded from the server; null until loadData succeeds, and the click handlers
     * treat null as an editable new application.
     */
    private TalentBean data;
    /**
     * Server id of the stored front photo, sent unchanged when imageHead still holds the server
     * URL.
     */
    private String idcard_front;
    /**
     * Server id of the stored back photo, sent unchanged when imagebg still holds the server URL.
     */
    private String idcard_reverse;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_applicants;
    }

    /**
     * Sets the title and starts the asynchronous load; the fields are written later, inside the
     * request callback.
     */
    @Override
    protected void initViewsAndEvents() {
        initTitle("申请成为达人");
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Posts without parameters. Only a successful response changes the screen; otherwise the
        // blank, editable form stays.
        ProRequest.get(this).setUrl(WalletRequestApi.getUrl("/api/v1/6278b5b725407")).build().postAsync(new ICallback<MyBaseResponse<TalentBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TalentBean> response) {
                if (response.isSuss()) {
                    data = response.data;
                    // Appending "" passes a String to setText whatever type the getter returns, so
                    // the value is never read as a resource id.
                    etCard.setText(data.getIdcard_no() + "");
                    etName.setText(data.getName());
                    etPhone.setText(data.getMobile() + "");
                    // Swaps both "add" placeholders for the image previews, which assumes the
                    // loaded record has both photos.
                    llAddImageTop.setVisibility(View.GONE);
                    llAddImageDown.setVisibility(View.GONE);
                    llImageDown.setVisibility(View.VISIBLE);
                    llImageTop.setVisibility(View.VISIBLE);

                    // Keeping the server URLs here makes a later save see the "http" prefix and
                    // reuse idcard_front / idcard_reverse instead of uploading again.
                    imageHead = data.getIdcard_front_img();
                    idcard_front = data.getIdcard_front();
                    idcard_reverse = data.getIdcard_reverse();
                    imagebg = data.getIdcard_reverse_img();
                    ImageLoader.loadNetImage(mActivity, data.getIdcard_front_img(), ivImageTop);
                    ImageLoader.loadNetImage(mActivity, data.getIdcard_reverse_img(), ivImageDown);
                    //0为审核中，1审核通过，2为不通过
                    switch (data.getStatus()) {
                        // Under review: the button is relabelled and the three text fields lose
                        // focusability so they cannot be edited; the click handler also refuses
                        // image picks and saves in this state.
                        case 0:
                            tvSave.setText("审核中");
                            tvSave.setBackgroundResource(R.drawable.shape_blu_22);
                            tvTips.setVisibility(View.GONE);
                            etPhone.setFocusable(false);
                            etPhone.setFocusableInTouchMode(false);
                            etName.setFocusable(false);
                            etName.setFocusableInTouchMode(false);
                            etCard.setFocusable(false);
                            etCard.setFocusableInTouchMode(false);
                            break;
                        // Approved: the save button is hidden and the text fields are locked;
                        // image clicks are refused as well.
                        case 1:
                            tvSave.setVisibility(View.GONE);
                            etPhone.setFocusable(false);
                            etPhone.setFocusableInTouchMode(false);
                            etName.setFocusable(false);
                            etName.setFocusableInTouchMode(false);
                            etCard.setFocusable(false);
                            etCard.setFocusableInTouchMode(false);
                            break;
                        // Rejected: the server's reason is shown and the button becomes
                        // "resubmit". Fields and images stay editable. Any other status value
                        // leaves the screen unchanged.
                        case 2:
                            tvTips.setText("审核失败 " + data.getReason());
                            tvTips.setVisibility(View.VISIBLE);
                            tvSave.setText("再次提交");
                            tvSave.setBackgroundResource(R.drawable.shape_black_22);
                            break;
                    }
                }
            }

            // On failure nothing changes and `data` stays null, so the form acts as a new
            // application.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for all six clickable views, chosen by view id.
     */
    @OnClick({R2.id.rl_back, R2.id.add_top, R2.id.iv_image_top, R2.id.add_down, R2.id.iv_image_down, R2.id.tv_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {//返回
            finish();
        } else if (id == R.id.add_top || id == R.id.iv_image_top) {//身份证正面
            // Picking is refused while the application is under review (0) or approved (1). With
            // no loaded record, or a rejected one, the gallery opens.
            if (data != null && (data.getStatus() == 0 || data.getStatus() == 1)) {
                return;
            }
            // Single image from the gallery, with no camera and no crop; the choice comes back to
            // onActivityResult under request code 1110.
            PictureSelector.create(mActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .isCamera(false)// 是否显示拍照按钮
                    .isZoomAnim(true)
                    .isGif(false)// 是否显示gif图片
                    .isEnableCrop(false)
                    .withAspectRatio(1, 1)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .circleDimmedLayer(true)
                    .isDragFrame(false)
                    .scaleEnabled(true)
                    .rotateEnabled(false)
                    .isPreviewEggs(true)
                    .forResult(1110);
        } else if (id == R.id.add_down || id == R.id.iv_image_down) {//身份证反面
            // The same lock as for the front photo.
            if (data != null && (data.getStatus() == 0 || data.getStatus() == 1)) {
                return;
            }
            // The same picker as the front photo, but it returns under request code 1120 so
            // onActivityResult fills the back-photo fields.
            PictureSelector.create(mActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .isCamera(false)// 是否显示拍照按钮
                    .isZoomAnim(true)
                    .isGif(false)// 是否显示gif图片
                    .isEnableCrop(false)
                    .withAspectRatio(1, 1)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .circleDimmedLayer(true)
                    .isDragFrame(false)
                    .scaleEnabled(true)
                    .rotateEnabled(false)
                    .isPreviewEggs(true)
                    .forResult(1120);
        } else if (id == R.id.tv_save) {
            // Only an application under review blocks resubmission; a rejected one or none at all
            // continues.
            if (data != null && data.getStatus() == 0) {
                return;
            }
            // Checks run in a fixed order: name, card, phone, phone format, front photo, back
            // photo. The first failure shows a toast and stops; empty-field messages reuse each
            // EditText's hint.
            String name = etName.getText().toString().trim();
            String card = etCard.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            if (StringUtils.isEmpty(name)) {
                toast(etName.getHint().toString());
                return;
            }
            if (StringUtils.isEmpty(card)) {
                toast(etCard.getHint().toString());
                return;
            }
            if (StringUtils.isEmpty(phone)) {
                toast(etPhone.getHint().toString());
                return;
            }
            if (!StringUtils.isMobileNO(phone)) {
                toast("电话号码格式不正确");
                return;
            }

            if (StringUtils.isEmpty(imageHead)) {
                toast("请上传身份证正面");
                return;
            }
            if (StringUtils.isEmpty(imagebg)) {
                toast("请上传身份证反面");
                return;
            }
            // Text parameters are set now. The two photo ids are added later, possibly inside
            // upload callbacks that capture this map.
            Map<String, Object> map = new HashMap<>();
            map.put("name", name);
            map.put("mobile", phone);
            map.put("idcard_no", card);
            // Shown once before any upload. Each failure branch below dismisses it and shows a
            // toast.
            ProgressUtils.showDialog(this, "");
            // Four cases, chosen by the "http" prefix. If both photos are on the server, the
            // stored ids are posted at once. If only the front is, just the back is uploaded.
            // Otherwise the front is uploaded first, then the back if needed. Example:
            // resubmitting a rejected application after replacing only the back photo leaves
            // imageHead as a URL and imagebg as a local path, so one upload runs and its id
            // replaces idcard_reverse.
            if (imageHead.startsWith("http")) {
                map.put("idcard_front", idcard_front);
                if (imagebg.startsWith("http")) {
                    map.put("idcard_reverse", idcard_reverse);
                    save(map);
                } else {
                    // A single path is uploaded, so only the first returned ImageBean's id is
                    // used; an empty or null list counts as failure.
                    ImageUploadUtils.getInstance().imageUplad(this, Arrays.asList(imagebg), new CommonBack<List<ImageBean>>() {
                        @Override
                        public void getSucc(List<ImageBean> data) {
                            if (data != null && !data.isEmpty()) {
                                map.put("idcard_reverse", data.get(0).getId());
                                save(map);
                            } else {
                                ProgressUtils.dissDialog();
                                toast("上传失败");
                            }

                        }

                        @Override
                        public void getError(int code, String errmsg) {
                            ProgressUtils.dissDialog();
                            toast(errmsg);
                        }
                    });
                }
            } else {
                // The back upload is nested in the front upload's success callback. The two
                // uploads run one after the other, and save runs only once both ids are in the
                // map.
                ImageUploadUtils.getInstance().imageUplad(this, Arrays.asList(imageHead), new CommonBack<List<ImageBean>>() {
                    @Override
                    public void getSucc(List<ImageBean> data) {
                        if (data != null && !data.isEmpty()) {
                            map.put("idcard_front", data.get(0).getId());
                            if (imagebg.startsWith("http")) {
                                map.put("idcard_reverse", idcard_reverse);
                                save(map);
                            } else {
                                // ApplicantsActivity.this is needed because `this` here is the
                                // anonymous callback.
                                ImageUploadUtils.getInstance().imageUplad(ApplicantsActivity.this, Arrays.asList(imagebg), new CommonBack<List<ImageBean>>() {
                                    @Override
                                    public void getSucc(List<ImageBean> data) {
                                        if (data != null && !data.isEmpty()) {
                                            map.put("idcard_reverse", data.get(0).getId());
                                            save(map);
                                        } else {
                                            ProgressUtils.dissDialog();
                                            toast("上传失败");
                                        }

                                    }

                                    @Override
                                    public void getError(int code, String errmsg) {
                                        ProgressUtils.dissDialog();
                                        toast(errmsg);
                                    }
                                });
                            }
                        } else {
                            ProgressUtils.dissDialog();
                            toast("上传失败");
                        }


                    }

                    @Override
                    public void getError(int code, String errmsg) {
                        ProgressUtils.dissDialog();
                        toast(errmsg);
                    }
                });
            }
        }
    }

    /**
     * 提交
     *
     * @param map
     */
    private void save(Map<String, Object> map) {
        // Posts the collected name, mobile, card number and both photo ids.
        ProRequest.get(this).setUrl(WalletRequestApi.getUrl("/api/v1/6278b3c376a58")).addParams(map).build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse response) {
                // On success it opens GiveAwayActivity with type 2 and closes this screen. A
                // refused submission shows the server message and dismisses the dialog so the user
                // can try again.
                if (response.isSuss()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    openActivity(GiveAwayActivity.class, bundle);
                    finish();
                } else {
                    toast(response.msg);
                    ProgressUtils.dissDialog();
                }

            }

            @Override
            public void onFail(int code, String msg) {
                ProgressUtils.dissDialog();
                toast(msg);
            }
        });
    }

    /**
     * Results with other request codes, or without RESULT_OK such as a cancelled pick, are ignored
     * and the previous photo stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Front photo. A new local path replaces any server URL, so the next save uploads this
        // image.
        if (resultCode == Activity.RESULT_OK && requestCode == 1110) {//身份证正面
            mSelectImg = PictureSelector.obtainMultipleResult(data);
            if (mSelectImg.size() > 0) {
                // Path choice: a cropped but uncompressed image uses the crop path, a compressed
                // one uses the compress path, and anything else uses the original path.
                if (mSelectImg.get(0).isCut() && !mSelectImg.get(0).isCompressed()) {
                    imageHead = mSelectImg.get(0).getCutPath();
                } else if (mSelectImg.get(0).isCompressed() || (mSelectImg.get(0).isCut() && mSelectImg.get(0).isCompressed())) {
                    imageHead = mSelectImg.get(0).getCompressPath();
                } else {
                    imageHead = mSelectImg.get(0).getPath();
                }
                // On API 29 and above getRealPath replaces whichever path the branch above chose.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //Android 10
                    imageHead = mSelectImg.get(0).getRealPath();
                }
                // The same loader shows local paths as well as server URLs; the placeholder is
                // then swapped for the preview.
                ImageLoader.loadNetImage(mActivity, imageHead, ivImageTop);
                llAddImageTop.setVisibility(View.GONE);
                llImageTop.setVisibility(View.VISIBLE);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1120) {//身份证反面
            mSelectbg = PictureSelector.obtainMultipleResult(data);
            if (mSelectbg.size() > 0) {
                if (mSelectbg.get(0).isCut() && !mSelectbg.get(0).isCompressed()) {
                    imagebg = mSelectbg.get(0).getCutPath();
                } else if (mSelectbg.get(0).isCompressed() || (mSelectbg.get(0).isCut() && mSelectbg.get(0).isCompressed())) {
                    imagebg = mSelectbg.get(0).getCompressPath();
                } else {
                    imagebg = mSelectbg.get(0).getPath();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //Android 10
                    imagebg = mSelectbg.get(0).getRealPath();
                }
                ImageLoader.loadNetImage(mActivity, imagebg, ivImageDown);
                llAddImageDown.setVisibility(View.GONE);
                llImageDown.setVisibility(View.VISIBLE);
            }
        }
    }
}
