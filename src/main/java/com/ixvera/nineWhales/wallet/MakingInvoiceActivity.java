/*
 * Attaches an invoice image and a remark to one withdrawal and sends them to the wallet API. The
 * intent may bring an already stored image URL with its id and an earlier remark, which prefill
 * the form. Picking a gallery image replaces the current one. On submit, an image whose path
 * starts with "http" is sent by its stored id, while a local path is first uploaded through
 * ImageUploadUtils and the returned id is sent. A progress dialog stays up for the whole submit
 * and is dismissed on every success and failure path.
 */
package com.ixvera.nineWhales.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.MyBaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.WalletRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.dialog.ProgressUtils;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.base.utils.ossutils.ImageUploadUtils;
import com.ixvera.nineWhales.base.utils.ossutils.bean.ImageBean;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Arrays;
import java.util.List;

public class MakingInvoiceActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_image_delete)
    ImageView ivImageDelete;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.et_input)
    EditText etInput;
    private String withdrawId;
    private List<LocalMedia> mSelectbg;
    /**
     * Path of the image to submit: the prefilled URL, a local file chosen in the gallery, or null
     * after deletion. Its "http" prefix decides in upData whether an upload is needed.
     */
    private String imagebg;
    private String imagebgnet;
    /**
     * Server id of the prefilled image; it is sent as invoice_id only while imagebg still holds a
     * URL.
     */
    private String imageId;
    private String desc;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_making_invoice;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("上传发票");
        initRightTextTitle("提交");
        withdrawId = getIntent().getStringExtra("id");
        imagebgnet = getIntent().getStringExtra("image");
        imageId = getIntent().getStringExtra("imageId");
        desc = getIntent().getStringExtra("desc");
        // With no prefilled URL the preview area is hidden and imagebg stays null, so submit asks
        // for an image first.
        if (StringUtils.isEmpty(imagebgnet)) {
            rlImage.setVisibility(View.GONE);
        } else {
            imagebg = imagebgnet;
            rlImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(imagebgnet)
                    .into(ivImage);
        }
        if (!StringUtils.isEmpty(desc)) {
            etInput.setText(desc);
            // Puts the cursor after the prefilled remark.
            etInput.setSelection(desc.length());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.right_title, R.id.iv_add, R.id.iv_image, R.id.iv_image_delete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.right_title) {
            upData();
        } else if (id == R.id.iv_add) {
            // Opens a single-choice gallery for still images, without camera or GIFs. The result
            // arrives in onActivityResult under request code 1120, which must match the code
            // checked there.
            PictureSelector.create(mActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .isGif(false)

                    .circleDimmedLayer(true)
                    .isDragFrame(false)
                    .scaleEnabled(true)
                    .rotateEnabled(false)
                    .isPreviewEggs(true)
                    .forResult(1120);
        } else if (id == R.id.iv_image) {
        } else if (id == R.id.iv_image_delete) {
            // Clearing imagebg makes the next submit show the prompt instead of sending.
            rlImage.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
            imagebg = null;
        }
    }

    private void upData() {
        // Nothing is sent without an image. The dialog only informs the user, and neither button
        // does anything further.
        if (StringUtils.isEmpty(imagebg)) {
            showTwoBtnDialog("请上传发票抬头图片","取消", "确定", new QuickActivity.IDialogListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {

                }
            });
        } else {
            ProgressUtils.showDialog(this, "");
            // A URL means the stored image is unchanged, so its known imageId is reused and no
            // upload happens.
            if (imagebg.startsWith("http")) {
                ProRequest.get(this)
                        .setUrl(WalletRequestApi.getUrl("/api/v1/627684865f469"))
                        .addParam("withdraw_id",withdrawId)
                        .addParam("invoice_id",imageId)
                        .addParam("invoice_remark",etInput.getText().toString().trim())
                        .build().postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        ProgressUtils.dissDialog();
                        if (data.isSuss()) {
                            toast("上传成功");
                            finish();
                        } else {
                            toast(data.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ProgressUtils.dissDialog();
                        toast(msg);
                    }
                });
            } else {
                // For a local file, the upload runs first and then the id of the first returned
                // image is sent. Both the upload error and the request error dismiss the progress
                // dialog.
                List<String> imagePath = Arrays.asList(imagebg);
                ImageUploadUtils.getInstance().imageUplad(this, imagePath, new CommonBack<List<ImageBean>>() {
                    @Override
                    public void getSucc(List<ImageBean> data) {
                        // Runs only after the upload succeeded; data.get(0) expects the upload to
                        // return at least one image for the single path given.
                        ProRequest.get(MakingInvoiceActivity.this)
                                .setUrl(WalletRequestApi.getUrl("/api/v1/627684865f469"))
                                .addParam("withdraw_id",withdrawId)
                                .addParam("invoice_id",data.get(0).getId())
                                .addParam("invoice_remark",etInput.getText().toString().trim())
                                .build().postAsync(new ICallback<MyBaseResponse>() {
                            @Override
                            public void onSuccess(MyBaseResponse data) {
                                ProgressUtils.dissDialog();
                                if (data.isSuss()) {
                                    toast("上传成功");
                                    finish();
                                } else {
                                    toast(data.msg);
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                toast(msg);
                                ProgressUtils.dissDialog();
                            }
                        });
                    }

                    @Override
                    public void getError(int code, String msg) {
                        toast(msg);
                        ProgressUtils.dissDialog();
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1120 is the code given to forResult in onViewClicked.
            if (requestCode == 1120) {
                mSelectbg = PictureSelector.obtainMultipleResult(data);
                if (mSelectbg.size() > 0) {
                    // Picks one path per result. A cut but uncompressed image gives the cut path,
                    // any other uncompressed image gives the original path, and a compressed image
                    // gives the compressed path. For example, isCut false with isCompressed true
                    // falls through to getCompressPath.
                    if (mSelectbg.get(0).isCut() && !mSelectbg.get(0).isCompressed()) {
                        imagebg = mSelectbg.get(0).getCutPath();
                    } else if (!mSelectbg.get(0).isCompressed() && (!mSelectbg.get(0).isCut() || !mSelectbg.get(0).isCompressed())) {
                        imagebg = mSelectbg.get(0).getPath();
                    } else {
                        imagebg = mSelectbg.get(0).getCompressPath();
                    }
                    // On Android Q and later the real path overrides whichever path was chosen
                    // above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        imagebg = mSelectbg.get(0).getRealPath();
                    }
                    // Shows the pick and swaps the add button for the preview. imagebg now holds a
                    // local path, so submit will upload it.
                    ImageLoader.display(mActivity, ivImage, imagebg, R.mipmap.ava_default);
                    ivAdd.setVisibility(View.GONE);
                    rlImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
