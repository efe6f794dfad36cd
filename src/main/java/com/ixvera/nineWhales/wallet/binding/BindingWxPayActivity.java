/*
 * Binds a WeChat withdrawal account. The form loads any existing type 1 account to prefill the
 * name and QR code, lets the user pick a new QR image from the gallery, requests an SMS code for
 * the stored phone, and submits. imgUrl is the shared state: a remote address from the prefill or
 * a local path from the picker, and submit uploads it first only when it does not start with http.
 * The final result comes back through this activity's own CommonBack, which closes the page on
 * success.
 */
package com.ixvera.nineWhales.wallet.binding;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.bean.ImageBean;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.base.utils.ImageUploadUtils;
import com.ixvera.nineWhales.wallet.R;
import com.ixvera.nineWhales.wallet.bean.BindingAccBean;
import com.ixvera.nineWhales.mine.bean.MineCodeResponse;
import com.ixvera.nineWhales.wallet.presenter.BindingAccPresenter;
import com.ixvera.nineWhales.mine.presenter.MineCodePresenter;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Arrays;
import java.util.List;

/**
 * 绑定微信（账号类型 1）：姓名、收款二维码、短信验证码，同支付宝绑定
 */
public class BindingWxPayActivity extends BaseActivity implements CommonBack<BaseResponse>, View.OnClickListener {

    private EditText etName;
    private ImageView ivAddImg;
    private EditText edtCode;
    private TextView tvCode;
    /**
     * Holds either a saved remote address or a local file path; the http prefix check in onClick
     * tells them apart.
     */
    private String imgUrl;
    private BindingAccPresenter mPresenter;
    private MineCodePresenter codePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_wx_pay;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定微信");
        etName = findViewById(R.id.et_name);
        ivAddImg = findViewById(R.id.iv_addImg);
        edtCode = findViewById(R.id.edt_code);
        tvCode = findViewById(R.id.tv_code);
        ((TextView) findViewById(R.id.tv_phone)).setText("绑定的用户手机" + AccountManger.getInstance().getPhone());
        ivAddImg.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        codePresenter = new MineCodePresenter(mActivity);
        mPresenter = new BindingAccPresenter(mActivity);
        mPresenter.bindingAcc(1, new CommonBack<BindingAccBean>() {
            @Override
            public void getSucc(BindingAccBean data) {
                // No existing binding leaves the form empty, and load errors are ignored.
                if (data != null) {
                    etName.setText(data.getTrue_name());
                    ImageLoader.loadNetImage(mActivity, data.getQrcode(), ivAddImg);
                    imgUrl = data.getQrcode();
                }
            }

            @Override
            public void getError(int code, String error) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_code) {
            codePresenter.codeRequest(AccountManger.getInstance().getPhone(), "8", new CommonBack<MineCodeResponse>() {
                @Override
                public void getSucc(MineCodeResponse data) {
                    if (data != null) {
                        showToast(data.msg);
                        // A code in the response is written straight into the input. The countdown
                        // starts whenever a non-null response arrives, even one without a code.
                        if (data.data != null) {
                            edtCode.setText(data.data.code + "");
                        }
                        new TimerUtil(tvCode).timers();
                    }
                }

                @Override
                public void getError(int code, String error) {
                    showToast(error);
                }
            });
        } else if (view.getId() == R.id.iv_addImg) {
            // Request code 100 ties this single-image gallery pick to onActivityResult; camera and
            // GIF are turned off.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(false)
                    .isGif(false)
                    .forResult(100);
        } else if (view.getId() == R.id.tv_confirm) {
            String name = etName.getText().toString().trim();
            String code = edtCode.getText().toString().trim();
            // Checks run name, then code, then image; an empty name shows the field's own hint
            // text as the toast.
            if (TextUtils.isEmpty(name)) {
                toast(etName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(code)) {
                toast("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(imgUrl)) {
                toast("请选择收款二维码");
                return;
            }
            // 已保存的二维码直接提交，本地图片先上传
            if (imgUrl.startsWith("http")) {
                mPresenter.getBindingAcc(1, name, imgUrl, code, AccountManger.getInstance().getPhone(), "", "", this);
                return;
            }
            // Only the first uploaded image is used, and its thumb address is what gets bound. An
            // upload error stops the submit with a toast.
            ImageUploadUtils.getInstance().imageUplad(mActivity, Arrays.asList(imgUrl), new CommonBack<List<ImageBean>>() {
                @Override
                public void getSucc(List<ImageBean> data) {
                    // BindingWxPayActivity.this is needed because inside the anonymous callback
                    // plain this refers to the callback.
                    mPresenter.getBindingAcc(1, name, data.get(0).getThumb(), code, AccountManger.getInstance().getPhone(), "", "", BindingWxPayActivity.this);
                }

                @Override
                public void getError(int code, String error) {
                    toast(error);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia != null && localMedia.size() > 0) {
                LocalMedia media = localMedia.get(0);
                // A compressed copy is preferred when present, otherwise the real path. The
                // preview is loaded from that local path.
                imgUrl = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
                ImageLoader.loadNetImage(this, imgUrl, ivAddImg);
            }
        }
    }

    @Override
    public void getSucc(BaseResponse data) {
        toast(data.msg);
        // The message is shown either way, but only a successful response closes the page.
        if (data.isSuss()) {
            finish();
        }
    }

    @Override
    public void getError(int code, String error) {
        // Errors only show a toast. The form and imgUrl stay as they were, so a retry with a local
        // image uploads it again.
        toast(error);
    }
}
