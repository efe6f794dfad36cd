/*
 * Shows the about page with the installed app's version name after a "v". If the package lookup
 * throws, the error is printed and the version text stays as the layout set it.
 */
package com.ixvera.nineWhales.settings;

import android.widget.TextView;

import com.ixvera.nineWhales.base.BaseActivity;

/**
 * 关于我们：应用名和当前版本。
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("关于我们");
        TextView tvVersion = findViewById(R.id.tv_version);
        try {
            tvVersion.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
