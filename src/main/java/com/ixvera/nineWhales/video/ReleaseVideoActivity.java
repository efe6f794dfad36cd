/*
 * Publishes a new short video or edits an existing one by collecting a title, cover image,
 * location and category and posting them to the server. The intent's "type" extra picks the mode:
 * -1 starts empty with a cover-picker slot, while any other value prefills the fields from intent
 * extras, and 1 routes the final call to the edit request. On publish, onViewClicked checks the
 * inputs and builds one parameter map. A local cover is uploaded first. A remote video URL then
 * goes straight to the publish or edit call. A local video file is uploaded through OssUploadUtils
 * and registered to obtain a file id before publishing. That map and the progress dialog are
 * shared across the chained asynchronous callbacks, and whichever callback ends the chain closes
 * the dialog.
 */
package com.ixvera.nineWhales.video;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.ScreenShootUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.VideoRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.GiveAwayActivity;
import com.ixvera.nineWhales.base.bean.VideoTypeBean;
import com.ixvera.nineWhales.base.dialog.ProgressUtils;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.base.utils.ossutils.ImageUploadUtils;
import com.ixvera.nineWhales.base.utils.ossutils.OssUploadUtils;
import com.ixvera.nineWhales.base.utils.ossutils.bean.ImageBean;
import com.ixvera.nineWhales.video.adapter.VideoTypeAdapter;
import com.ixvera.nineWhales.video.bean.VideoIdBean;
import com.ixvera.nineWhales.video.event.LocalVideoEvent;
import com.ixvera.nineWhales.video.pop.ReleaseBackPop;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registers the screen with ARouter under this path so it can be opened by route.
 */
@Route(path = "/video/release_video")
public class ReleaseVideoActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;//返回
    @BindView(R.id.iv_release_thumb)
    RadiusImageView ivReleaseThumb;//封面图
    @BindView(R.id.ed_release_content)
    EditText edReleaseContent;//发布内容
    @BindView(R.id.tv_release_apply)
    TextView tvReleaseApply;//发布
    @BindView(R.id.ll_upload_loading)
    LinearLayout llUploadLoading;//上传中

    /**
     * Cover image, either a remote URL (starts with "http") used as is, or a local path that must
     * be uploaded before publishing.
     */
    private String mImgPath;
    private String file_id;//视频id
    /**
     * Video duration; sent as video_duration only when greater than 0.
     */
    private int videoTime;
    /**
     * Location fields come from intent extras in prefilled mode or from the location picker
     * result; addr is only displayed.
     */
    private String pro_name, city_name, area_name, addr, lat, lng;//地址

    private ReleaseBackPop backPop;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private VideoTypeAdapter adapter;
    /**
     * -1 means no category chosen, and publish is refused until getVideoType or a tap sets it.
     */
    private int typeId = -1;
    /**
     * Category title passed in for prefilling; getVideoType selects the category whose title
     * equals it.
     */
    private String cate_title;//分类
    /**
     * A value starting with "http" means the video is already on the server; anything else is
     * treated as a local file to upload.
     */
    private String mVideoPath;
    /**
     * -1 is a new release; other values prefill the form from extras; 1 also makes a remote video
     * go through editVideo.
     */
    private int type = -1;
    /**
     * Sent only by editVideo to identify the video being changed.
     */
    private String video_id;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_release_image)
    RadiusImageView ivReleaseImage;

    /**
     * Reads the video path, mode and duration handed over by the previous screen.
     */
    @Override
    protected void getIntentData(Intent intent) {
        if (intent.getExtras() != null) {
            mVideoPath = intent.getStringExtra("VideoPath");
            // If the intent has no extras at all, type keeps its field default -1 (new release).
            type = intent.getIntExtra("type", -1);
            videoTime = getIntent().getIntExtra("VideoTime", 0);
        }
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_video;
    }

    /**
     * Binds the annotated view fields and the click handler to this activity's layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("发布");
        // New release hides the existing-video section.
        if (type == -1) {
            rl_video.setVisibility(View.GONE);
        } else {
            rl_video.setVisibility(View.VISIBLE);
            // Prefilled mode: the cover starts as the server image URL, so publish skips the image
            // upload unless a new cover is picked.
            file_id = getIntent().getStringExtra("file_id");
            String file_name = getIntent().getStringExtra("file_name");
            video_id = getIntent().getStringExtra("video_id");
            String image_url = getIntent().getStringExtra("image_url");
            pro_name = getIntent().getStringExtra("pro_name");
            city_name = getIntent().getStringExtra("city_name");
            area_name = getIntent().getStringExtra("area_name");
            lat = getIntent().getStringExtra("lat");
            lng = getIntent().getStringExtra("lng");
            cate_title = getIntent().getStringExtra("cate_title");
            tvCity.setText(pro_name + city_name + area_name);
            mImgPath = image_url;
            Glide.with(this).load(image_url).into(ivReleaseThumb);
            edReleaseContent.setText(file_name);
        }
        getOss();
        // Option 0 returns to the camera screen with the current video path; option 1 just closes
        // this screen.
        backPop = new ReleaseBackPop(this);
        backPop.setOnClickItemListener(position -> {
            switch (position) {
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putString("VideoPath", mVideoPath);
                    openActivity(VideoCameraActivity.class, bundle);
                    finish();
                    break;
                case 1:
                    finish();
                    break;
            }
        });
        // Categories are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new VideoTypeAdapter();
        recyclerView.setAdapter(adapter);
        getVideoType();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VideoTypeBean model = ReleaseVideoActivity.this.adapter.getData().get(position);
                // Id 0 is the "选择分类：" label that getVideoType puts first, so tapping it changes
                // nothing; any other tap clears every selection and marks only this one.
                if (model.getId() != 0) {
                    for (int i = 0; i < ReleaseVideoActivity.this.adapter.getData().size(); i++) {
                        ReleaseVideoActivity.this.adapter.getData().get(i).setSelect(false);
                    }
                    typeId = model.getId();
                    model.setSelect(true);
                    ReleaseVideoActivity.this.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_release_apply, R.id.iv_release_thumb, R.id.ll_address,R.id.iv_release_image})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {//返回
            backPop.show();
        } else if (id == R.id.iv_release_image) {
            selectImage();
        } else if (id == R.id.tv_release_apply) {//发布
            // Checks run in order (title, cover, location, category), and the first failure shows
            // a toast and returns before any dialog opens.
            if (TextUtils.isEmpty(edReleaseContent.getText().toString().trim())) {
                showToast("请填写标题内容");
                return;
            }
            if (StringUtils.isEmpty(mImgPath)) {
                toast("请选择封面");
                return;
            }
            if (StringUtils.isEmpty(tvCity.getText().toString())) {
                toast("请选择位置");
                return;
            }
            if (typeId == -1) {
                toast("请选择分类");
                return;
            }
            // From here on, every asynchronous branch must close this dialog.
            ProgressUtils.showDialog(this, "正在上传...");
            Map<String, Object> map = new HashMap<>();
            map.put("cate_id", typeId);
            map.put("file_name", edReleaseContent.getText().toString().trim());
            map.put("pro_name", pro_name);
            map.put("city_name", city_name);
            map.put("area_name", area_name);
            // A default duration of 0 leaves the key out of the request.
            if (videoTime > 0) {
                map.put("video_duration", videoTime);
            }
            map.put("lat", lat);
            map.put("lng", lng);
            // A remote cover goes into the map directly; a local one is uploaded first and the
            // returned path is used, after which both branches route the video the same way.
            if (mImgPath.startsWith("http")) {
                map.put("image_url", mImgPath);

                // Remote video with type 1 goes to editVideo; a remote video with any other type
                // goes to upLoadVideo; a local file goes to upVideo, which always ends in the
                // publish call.
                if (mVideoPath.startsWith("http")) {
                    map.put("file_id", file_id);
                    map.put("video_url", mVideoPath);
                    if (type == 1) {
                        editVideo(map);
                    } else {
                        upLoadVideo(map);
                    }
                } else {
                    upVideo(map);
                }

            } else {
                // Uploads just the one cover path, so only the first result is read.
                ImageUploadUtils.getInstance().imageUplad(this, Arrays.asList(mImgPath), new CommonBack<List<ImageBean>>() {
                    @Override
                    public void getSucc(List<ImageBean> result) {
                        map.put("image_url", result.get(0).getPath());

                        if (mVideoPath.startsWith("http")) {
                            map.put("file_id", file_id);
                            map.put("video_url", mVideoPath);
                            if (type == 1) {
                                editVideo(map);
                            } else {
                                upLoadVideo(map);
                            }
                        } else {
                            upVideo(map);
                        }
                    }

                    @Override
                    public void getError(int code, String msg) {
                        // The image upload failed, so no publish request is sent.
                        toast("上传失败,请重新上传");
                        ProgressUtils.dissDialog();
                    }
                });
            }

        } else if (id == R.id.ll_address) {
            // Both location permissions are requested, and the picker opens only when they are
            // granted; its request code 100 is handled in onActivityResult.
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                ChatLocationActivity.startActivity(ReleaseVideoActivity.this, 100);
                            }
                        }
                    });

        } else if (id == R.id.iv_release_thumb) {//封面
            // Tapping the thumbnail opens the "/mine/video" route with the video path under "url".
            Bundle bundle = new Bundle();
            bundle.putString("url", mVideoPath);
            routeActivity("/mine/video", bundle);
        }
    }

    /**
     * Runs a three-step chain for a local video file. The first POST returns upload credentials,
     * which are passed to uploadOss. The uploaded URL is stored as video_url, and a second POST
     * registers the file to get a file id. Finally upLoadVideo publishes. Any failure along the
     * way closes the dialog without a toast.
     */
    private void upVideo(Map<String, Object> map) {
        ProRequest.get(this).setUrl(VideoRequestApi.getUrl("/api/v1/628d8f1ed4548")).build()
                .postAsync(new ICallback<MyBaseResponse<OssUploadUtils.OSSUploadDocumentsBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<OssUploadUtils.OSSUploadDocumentsBean> data) {
                        if (data.isSucc()) {
                            List<String> list = new ArrayList<>();
                            list.add(mVideoPath);
                            OssUploadUtils.getInstance().uploadOss(ReleaseVideoActivity.this,
                                    list, new ArrayList<>(), true, data.data, new OssUploadUtils.OssCallBack() {
                                        @Override
                                        public void onSuccess(List<String> documents) {
                                            if (!documents.isEmpty()) {
                                                String url = documents.get(0);
                                                map.put("video_url", url);
                                                // The size is sent in whole kilobytes: 5,242,880
                                                // bytes gives 5120. tmp_name is the file name up to
                                                // its first dot, so "clip.v1.mp4" gives "clip".
                                                File file = new File(mVideoPath);
                                                String name = file.getName();
                                                String tmp_name = name.substring(0, name.indexOf("."));
                                                long size = file.length();
                                                ProRequest.get(ReleaseVideoActivity.this).setUrl(VideoRequestApi.getUrl("/api/v1/628d92f6ed8f2")).addParam("name", name)
                                                        .addParam("url", url)
                                                        .addParam("size", size / 1024)
                                                        .addParam("tmp_name", tmp_name).build().postAsync(new ICallback<MyBaseResponse<VideoIdBean>>() {
                                                            @Override
                                                            public void onSuccess(MyBaseResponse<VideoIdBean> data) {
                                                                if (data.isSucc()) {
                                                                    //调用发布
                                                                    map.put("file_id", data.data.getFileId());
                                                                    // The map now holds both video_url and file_id, just
                                                                    // as in the remote-video path.
                                                                    upLoadVideo(map);


                                                                } else {
                                                                    ProgressUtils.dissDialog();
                                                                }
                                                            }

                                                            @Override
                                                            public void onFail(int code, String msg) {
                                                                ProgressUtils.dissDialog();
                                                            }
                                                        });


                                            } else {
                                                ProgressUtils.dissDialog();
                                            }
                                        }
                                    });
                        } else {
                            ProgressUtils.dissDialog();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ProgressUtils.dissDialog();
                    }
                });
    }


    /**
     * 发布视频
     */
    private void upLoadVideo(Map<String, Object> map) {
        // On success, opens GiveAwayActivity with type 1 and finishes; otherwise shows the server
        // message. The dialog is closed in every case.
        ProRequest.get(this).setUrl(VideoRequestApi.getUrl("/api/v1/626c930b4d2d1")).addParams(map).build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            openActivity(GiveAwayActivity.class, bundle);
                            finish();
                        } else {
                            toast(data.msg);
                        }
                        ProgressUtils.dissDialog();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                        ProgressUtils.dissDialog();
                    }
                });
    }

    /**
     * Adds video_id to the shared map, then posts it to the edit request; results are handled the
     * same way as in upLoadVideo.
     */
    private void editVideo(Map<String, Object> map) {
        map.put("video_id", video_id);
        ProRequest.get(this).setUrl(VideoRequestApi.getUrl("/api/v1/626cac2117494")).addParams(map).build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            openActivity(GiveAwayActivity.class, bundle);
                            finish();
                        } else {
                            toast(data.msg);
                        }
                        ProgressUtils.dissDialog();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                        ProgressUtils.dissDialog();
                    }
                });
    }

    /**
     * Opens the gallery for a single still image (no camera, no GIFs), with square cropping
     * settings; the result comes back with request code 1110.
     */
    private void selectImage() {
        PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .isZoomAnim(true)
                .isGif(false)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .isDragFrame(false)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .isPreviewEggs(true)
                .forResult(1110);
    }

    /**
     * System back goes to the camera screen with the path and duration, unlike the on-screen back
     * button, which shows the popup.
     */
    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putString("VideoPath", mVideoPath);
        bundle.putInt("VideoTime", videoTime);
        openActivity(VideoCameraActivity.class, bundle);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: only the first selected item is used.
        if (resultCode == RESULT_OK && requestCode == 1110) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.size() > 0) {
                // A cropped, uncompressed image uses its real path; any other uncompressed image
                // uses its original path; a compressed image uses the compressed path, whether
                // cropped or not.
                if (list.get(0).isCut() && !list.get(0).isCompressed()) {
                    //裁切
                    mImgPath = list.get(0).getRealPath();
                } else if (!list.get(0).isCompressed() && !(list.get(0).isCut() && list.get(0).isCompressed())) {
                    //原图
                    mImgPath = list.get(0).getPath();
                } else {
                    //压缩
                    mImgPath = list.get(0).getCompressPath();
                }
                // On Android 10 and above, the path is converted through
                // ScreenShootUtil.getRealFilePath before it is stored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mImgPath = ScreenShootUtil.getRealFilePath(this, Uri.parse(mImgPath));
                }
                // A new release shows the cover in the add-image slot and hides its add icon and
                // label; prefilled mode replaces the thumbnail instead.
                if (type == -1) {
                    Glide.with(this).load(mImgPath).into(ivReleaseImage);
                    ivAdd.setVisibility(View.GONE);
                    tvAdd.setVisibility(View.GONE);
                }else {
                    Glide.with(this).load(this.mImgPath).into(ivReleaseThumb);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            if (data != null) {
                pro_name = data.getStringExtra("pro_name");
                city_name = data.getStringExtra("city_name");
                area_name = data.getStringExtra("area_name");
                lat = data.getStringExtra("lat");
                lng = data.getStringExtra("lng");
                addr = data.getStringExtra("addr");
                tvCity.setText(addr);
            }
        }
    }

    /**
     * Replaces the video path and duration that publish and back navigation later use.
     */
    @Subscribe
    public void localVideoEvent(LocalVideoEvent event) {
        mVideoPath = event.path;
        videoTime = event.time;
    }

    private void getOss() {

    }

    /**
     * Returns true so the base class knows this activity takes part in EventBus, which
     * localVideoEvent needs.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Loads the categories and puts a label item with id 0 first. It preselects the category whose
     * title matches cate_title, or else the first real category.
     */
    private void getVideoType() {

        ProRequest.get(this).setUrl(VideoRequestApi.getUrl("/api/v1/5eb2810d0d9d8")).build()
                .getAsync(new ICallback<MyBaseResponse<List<VideoTypeBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<VideoTypeBean>> data) {
                        if (data.isSucc()) {
                            List<VideoTypeBean> list = data.data;
                            VideoTypeBean typeBean = new VideoTypeBean();
                            typeBean.setId(0);
                            typeBean.setTitle("选择分类：");
                            typeBean.setSelect(false);
                            // With no categories only the label shows, so typeId keeps its value,
                            // and on a new screen publish keeps asking for a category.
                            if (list == null || list.isEmpty()) {
                                List<VideoTypeBean> placeholderList = new ArrayList<>();
                                placeholderList.add(typeBean);
                                adapter.setList(placeholderList);
                            } else {
                                list.add(0, typeBean);
                                if (!StringUtils.isEmpty(cate_title)) {
                                    // Every title match is marked selected, and the last match
                                    // decides typeId.
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getTitle().equals(cate_title)) {
                                            typeId = list.get(i).getId();
                                            list.get(i).setSelect(true);
                                        }
                                    }
                                } else {
                                    // Index 1 is the first server category, because index 0 is the
                                    // label.
                                    list.get(1).setSelect(true);
                                    typeId = list.get(1).getId();
                                }
                                adapter.setList(list);
                            }

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure only a toast is shown, and the grid stays empty.
                        toast(msg);
                    }
                });

    }

}
