/*
 * Plays one looping video from the "url" extra, either for editing or as a submission under
 * review. Without a "type" extra the screen shows an edit button that hands the path to
 * VideoCameraActivity. With one, it shows the review state, the text and the author instead. The
 * player is created in initViewsAndEvents and then paused, resumed and released along with the
 * activity.
 */
package com.ixvera.nineWhales.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.lib.tiktok.videoplayer.player.VideoView;
import com.ixvera.lib.tiktok.widget.TikTokController;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.video.VideoCameraActivity;

@Route(path = "/mine/video")
public class VideoActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.video_container)
    FrameLayout videoContainer;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    /**
     * Created in initViewsAndEvents; onPause, onResume and onDestroy use it.
     */
    private VideoView mVideoView;
    private TikTokController mController;
    /**
     * Address from the launch intent; it is also passed on when editing.
     */
    private String url;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video;
    }

    @Override
    protected void initViewsAndEvents() {
        rightTitle.setText("编辑");
        url = getIntent().getStringExtra("url");
        // A missing type extra reads as -1 and selects edit mode.
        if(getIntent().getIntExtra("type",-1)==-1){
            initTitle("视频编辑");
            llBottom.setVisibility(View.GONE);
            rightTitle.setVisibility(View.VISIBLE);
        }else{
            // state 2 gets the review-failed title; any other value, including a missing one read
            // as 0, gets the in-review title.
            if(getIntent().getIntExtra("state",0)==2){
                //这是审核失败
                initTitle("审核失败");
            }else{
                initTitle("审核中");
            }
            rightTitle.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            String content = getIntent().getStringExtra("content");
            // The author line is filled from the videoType extra.
            String author = getIntent().getStringExtra("videoType");
            tvContent.setText(content);
            tvAuthor.setText(author);
        }
        //创建VideoView实例
        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);
        //创建控制器
        mController = new TikTokController(this);
        videoContainer.addView(mVideoView);

        // When StringUtils.isEmpty reports the url empty, the player is added but never started.
        if (!StringUtils.isEmpty(url)) {
            if(url.startsWith("https")){
                mVideoView.setUrl(url.replace("https","http")); //设置视频地址
            }else{
                mVideoView.setUrl(url);
            }

            mVideoView.start();
        }

    }



    @Override
    protected void onPause() {
        super.onPause();
        // The player pauses while the screen is away and plays on when it comes back.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player stops with the screen.
        mVideoView.release();
    }

    @OnClick({R.id.rl_back, R.id.right_title})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.right_title) {
            Bundle bundle = new Bundle();
            bundle.putString("VideoPath",url);
            bundle.putInt("type",1);
            // Opens the camera screen with the path under VideoPath and type 1, then closes this
            // screen so it is not left behind.
            openActivity(VideoCameraActivity.class, bundle);
            finish();
        }
    }
}
