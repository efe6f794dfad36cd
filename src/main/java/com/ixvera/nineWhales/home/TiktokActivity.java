/*
 * Opens a full-screen video feed. getIntentData reads the feed type, start position, page, owner
 * flag, user id and a JSON list of video items, and parses the list with Gson. initViewsAndEvents
 * hands all of it to one TiktokFragment placed in fl_change, and the back control only finishes
 * the activity.
 */
package com.ixvera.nineWhales.home;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.lib.tiktok.bean.VideoItemBean;
import com.ixvera.nineWhales.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

@Route(path = "/home/user_works")
public class TiktokActivity extends BaseActivity {

    private int mType = 1;
    private int position = 0;
    private int page;
    private int mine;
    private String videoListJson;
    private List<VideoItemBean> videoList;
    private String mUserId;

    @Override
    protected void getIntentData(Intent intent) {
        // Here -1 marks a missing IS_MINE extra. Page defaults to 1 while position defaults to 0.
        mine = intent.getIntExtra("IS_MINE", -1);
        mType = intent.getIntExtra("TIKTOK_TYPE", 1);
        position = intent.getIntExtra("Video_Position", 0);
        page = intent.getIntExtra("Video_Page", 1);
        videoListJson = intent.getStringExtra("Video_Json");
        mUserId = intent.getStringExtra("Video_UserID");

        Gson gs = new Gson();
        // Gson returns null for a null JSON string, so a missing Video_Json extra reaches the
        // fragment as a null list.
        videoList = gs.fromJson(videoListJson, new TypeToken<List<VideoItemBean>>() {
        }.getType());
    }

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);

    }

    @Override
    protected void initViewsAndEvents() {
        //关闭沉浸式状态栏
        initStatusBar(false);
        // The fragment receives its data through the constructor, not through arguments, so a new
        // one is built here on each call.
        TiktokFragment fragment = new TiktokFragment(mType, videoList, position, mUserId, page, mine);

        // Added and then shown in two transactions. Both allow state loss, so a commit after the
        // state is saved does not throw.
        this.getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_change, fragment)
                .commitAllowingStateLoss();
        this.getSupportFragmentManager().beginTransaction().show(fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tiktok;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved state is not handed on: the feed it would restore comes back through the
        // empty constructor, without this list, beside the one initViewsAndEvents adds.
        super.onCreate(null);
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.rl_back)
    public void onClick() {
        finish();
    }
}
