/*
 * Binds a receiving account of type 2 from three inputs: a name, a QR image and an SMS code. On
 * start it loads any saved binding of that type and fills in the name and QR image. Picking a new
 * image replaces imgUrl with a local path and sets photoInfo. Confirm checks the inputs, uploads
 * whatever imgUrl holds, and sends the bind with the uploaded thumb addresses. If the upload
 * fails, photoInfo decides between stopping and sending the old address. The activity itself
 * receives the bind result.
 */
package com.ixvera.nineWhales.wallet.binding;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.bean.ImageBean;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.base.utils.ImageUploadUtils;
import com.ixvera.nineWhales.wallet.R;
import com.ixvera.nineWhales.wallet.R2;
import com.ixvera.nineWhales.wallet.bean.BindingAccBean;
import com.ixvera.nineWhales.mine.bean.MineCodeResponse;
import com.ixvera.nineWhales.wallet.presenter.BindingAccPresenter;
import com.ixvera.nineWhales.mine.presenter.MineCodePresenter;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class BindingAliPayActivity extends BaseActivity implements CommonBack<BaseResponse> {


    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.iv_addImg)
    ImageView ivAddImg;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.edt_code)
    EditText edtCode;
    @BindView(R2.id.tv_code)
    TextView tvCode;

    /**
     * Set only from the gallery result. Non-null means a new image was picked on this screen,
     * which the upload error path uses to stop the bind.
     */
    private UpdatePhotoInfo photoInfo;
    /**
     * Holds either the saved QR address loaded from the server or the local path of a newly picked
     * image. Whichever was set last is what confirm uploads.
     */
    private String imgUrl;
    private BindingAccPresenter mPresenter;
    private MineCodePresenter codePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_ali_pay;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定支付宝");
        // Shows a fixed label followed by the stored user's mobile number.
        if (tvPhone != null) {
            tvPhone.setText("绑定的用户手机" + AccountManger.getInstance().getUserInfo().getMobile());
        }
        codePresenter = new MineCodePresenter(mActivity);
        mPresenter = new BindingAccPresenter(mActivity);
        // Type 2 is used both for loading here and for saving in getBindingAcc(2, ...) on confirm,
        // so the prefilled data matches the form.
        mPresenter.bindingAcc(2, new CommonBack<BindingAccBean>() {
            @Override
            public void getSucc(BindingAccBean data) {
                // A null result leaves the form empty and imgUrl null, so confirm then asks the
                // user to choose a QR image.
                if (data != null) {
                    etName.setText(data.getTrue_name());
                    ImageLoader.loadNetImage(BindingAliPayActivity.this, data.getQrcode(), ivAddImg);
                    // Keeping the saved address lets confirm pass the image check without a new
                    // pick.
                    imgUrl = data.getQrcode();
                }
            }

            // A load failure is ignored, and the user fills the form from scratch.
            @Override
            public void getError(int code, String error) {

            }
        });
    }


    @OnClick({R2.id.iv_addImg, R2.id.tv_confirm, R2.id.tv_code})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_code) {
            // Requests a code for the stored phone number. The "8" argument is passed through as
            // given.
            codePresenter.codeRequest(AccountManger.getInstance().getPhone(), "8", new CommonBack<MineCodeResponse>() {
                @Override
                public void getSucc(MineCodeResponse data) {
                    if (data != null) {
                        showToast(data.msg);
                        // When the response carries a code, it is written into the input so the
                        // user need not type it. If data is null this is skipped, but the timer
                        // below still starts.
                        if (edtCode != null && data.data != null) {
                            edtCode.setText(data.data.code + "");
                        }
                        // Only a non-null response starts TimerUtil on tvCode; an error leaves
                        // tvCode as it was.
                        new TimerUtil(tvCode).timers();
                    }
                }

                @Override
                public void getError(int code, String error) {
                    showToast(error);
                }
            });
        } else if (view.getId() == R.id.iv_addImg) {
            //图像
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .isGif(false)
                    .minimumCompressSize(100)
                    .isPreviewEggs(true)
                    .isCamera(true)
                    .forResult(100);
        } else if (view.getId() == R.id.tv_confirm) {
            // The name is not trimmed while the code is, so a name of only spaces passes the empty
            // check.
            String name = etName.getText().toString();
            String code = edtCode.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                // The empty-name message reuses the field's hint text.
                toast(etName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(code)) {
                toast("请输入验证码");
                return;
            }

            // An image counts as present if one was picked or a saved address was loaded. Only
            // when both are missing does confirm stop here.
            if (photoInfo == null && TextUtils.isEmpty(imgUrl)) {
                toast("请选择收款二维码");
                return;
            }
            // Only imgUrl goes to the uploader; photoInfo marks a newly picked image.
            List<String> list = new ArrayList<>();
            list.add(imgUrl);
            // Uploads first and sends the bind from inside the success callback, so the bind sees
            // the uploaded addresses. The error callback handles the case where upload fails.
            ImageUploadUtils.getInstance().imageUplad(mActivity, list, new CommonBack<List<ImageBean>>() {
                @Override
                public void getSucc(List<ImageBean> data) {
                    // Joins the thumb of each uploaded item with commas. Thumbs t1 and t2 give
                    // "t1,t2" and a single item gives "t1". An empty list leaves "" and the bind
                    // is still sent.
                    String uploadImg = "";
                    for (int i = 0; i < data.size(); i++) {
                        if (i == 0) {
                            uploadImg = data.get(i).getThumb();
                        } else {
                            uploadImg += "," + data.get(i).getThumb();
                        }
                    }
                    // Arguments in order: type 2, name, image, code and phone. The sixth and
                    // seventh slots carry the opening bank and bank name in the bank-card form and
                    // are empty here. The result arrives in this activity's getSucc or getError.
                    mPresenter.getBindingAcc(2, name, uploadImg, code, AccountManger.getInstance().getPhone(), "", "", BindingAliPayActivity.this);
                }

                @Override
                public void getError(int errCode, String error) {
                    // A newly picked image that failed to upload stops the bind. A saved QR url
                    // cannot be uploaded again, so it is sent unchanged.
                    if (photoInfo != null) {
                        toast(error);
                        return;
                    }
                    mPresenter.getBindingAcc(2, name, imgUrl, code, AccountManger.getInstance().getPhone(), "", "", BindingAliPayActivity.this);
                }
            });
        }
    }

    /**
     * Acts only on request 100 with RESULT_OK. A cancelled pick or any other request leaves
     * photoInfo and imgUrl unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // Each item in the result overwrites photoInfo and imgUrl, so the last one wins.
                // Selection mode is single, so one item is the normal case.
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                if (localMedia == null) {
                    return;
                }
                if (localMedia.size() != 0) {
                    for (int i = 0; i < localMedia.size(); i++) {
                        LocalMedia media = localMedia.get(i);
                        UpdatePhotoInfo photoInfo = new UpdatePhotoInfo();
                        // Prefers the compressed file. Otherwise it takes the path readable on the
                        // running API level: the real path from R up; on Q, the Q copy path, or
                        // the real path when that is empty; and the plain path below Q.
                        if (media.isCompressed()) {
                            photoInfo.localPath = media.getCompressPath();
                        } else {
                            int version = Build.VERSION.SDK_INT;
                            if (version >= Build.VERSION_CODES.R) {
                                photoInfo.localPath = media.getRealPath();
                            } else if (version == Build.VERSION_CODES.Q) {
                                if (!StringUtils.isEmpty(media.getAndroidQToPath())) {
                                    photoInfo.localPath = media.getAndroidQToPath();
                                } else {
                                    photoInfo.localPath = media.getRealPath();
                                }
                            } else {
                                photoInfo.localPath = media.getPath();
                            }
                        }
                        // The byte size becomes whole KB by integer division: 900 bytes gives 0
                        // and 2048 gives 2.
                        long length = FileUtil.getInstance().getFileSizeL(mActivity, photoInfo.localPath);
                        photoInfo.photoSize = (int) (length / 1024);
                        // A result of 0 KB is reported as damaged and returns before the current
                        // image is replaced. Any file under 1024 bytes is therefore rejected as
                        // well.
                        if (photoInfo.photoSize == 0) {
                            ToastUtils.show(mActivity, "所选图片已损坏");
                            return;
                        }
                        // The local variable shadows the field. The field is set only after the
                        // size check has passed.
                        this.photoInfo = photoInfo;
                        // From here on imgUrl is a local path, which confirm passes to the
                        // uploader.
                        imgUrl = photoInfo.localPath;
                        ImageLoader.loadNetImage(this, photoInfo.localPath, ivAddImg);
                    }
                }
            }
        }
    }

    @Override
    public void getSucc(BaseResponse data) {
        // The screen closes only when the bind succeeds; a refusal or an error keeps the form open.
        if (data != null) {
            // The server message is shown for both success and refusal, so the user sees why the
            // form stayed open.
            toast(data.msg);
            if (data.isSuss()) {
                finish();
            }
        }
    }

    /**
     * Shows the error text and keeps the inputs so the user can try again.
     */
    @Override
    public void getError(int code, String error) {
        toast(error);
    }
}
