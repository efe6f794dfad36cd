/*
 * Keeps the current account in one shared instance and mirrors it into SPUtils storage. It stores
 * the token, user info, phone, language choice and first-video flag. setUserInfo and
 * updateUserInfo write user info to memory and storage together. The id and name setters change
 * only the in-memory copy. checkLogin and isLogin report login state from the in-memory UserInfo,
 * and logout clears storage before resetting memory and headers. getAppStatus asks the server for
 * version and shelf state to set the open flag that getOpenStatus returns.
 */
package com.ixvera.nineWhales.base.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.base.app.BaseApplication;
import com.ixvera.nineWhales.base.app.BaseRequestApi;
import com.ixvera.nineWhales.base.bean.AppStatusData;
import com.ixvera.nineWhales.base.bean.UserInfo;
import com.ixvera.nineWhales.base.dialog.LongRestrictDialog;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.utils.CommonConfig;

public class AccountManger {

    private String mToken;
    private UserInfo mUserInfo;

    private static AccountManger instance;

    /**
     * Double-checked lazy creation; the first caller triggers loading the cached user from
     * storage.
     */
    public static AccountManger getInstance() {
        if (instance == null) {
            synchronized (AccountManger.class) {
                if (instance == null) {
                    instance = new AccountManger();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the saved user so getters reflect the last stored account right after the instance is
     * created.
     */
    public AccountManger() {
        getSpUserInfo();
    }

    public void setUserInfo(UserInfo userInfo) {
        // Keeps the current token when the incoming info has none, so a profile refresh without a
        // token does not log the user out.
        if (TextUtils.isEmpty(userInfo.getUser_token())) {
            userInfo.user_token = getUserToken();
        }
        updateUserInfo(userInfo);
    }

    /**
     * 获取sp缓存用户信息
     */
    public void getSpUserInfo() {
        // The getters below replace a null mUserInfo with an empty UserInfo, so callers never
        // receive null from them.
        mUserInfo = SPUtils.getInstance().readObject(BaseApplication.mContext, "user_info", UserInfo.class);
    }

    public UserInfo getUserInfo() {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo;
    }

    public String getUserToken() {
        // An empty cached token is re-read from storage on every call; a non-empty one is served
        // from memory.
        if (TextUtils.isEmpty(mToken)) {
            //获取用户唯一标识
            return mToken = (String) SPUtils.getInstance().get(BaseApplication.mContext, "demo_user_token", "");
        } else {
            return mToken;
        }
    }

    public void setUserToken(String mToken) {
        // Updates memory and storage together so later getUserToken calls agree with the stored
        // value.
        this.mToken = mToken;
        SPUtils.getInstance().put(BaseApplication.mContext, "demo_user_token", mToken);
    }

    public void setPhone(String phone) {
        SPUtils.getInstance().put(BaseApplication.mContext, "demo_phone", phone);
    }

    public String getPhone() {
        // Returns "-1" when no phone has been stored.
        return String.valueOf(SPUtils.getInstance().get(BaseApplication.mContext, "demo_phone", "-1"));
    }

    /**
     * 语言偏好
     */
    public void setLanguageLike(String languageLike) {
        SPUtils.getInstance().put(BaseApplication.mContext, "language_like", languageLike);
    }

    public String getLanguageLike() {
        return (String) SPUtils.getInstance().get(BaseApplication.mContext, "language_like", "zh");
    }

    /**
     * 语言偏好名称
     */
    public void setLanguageLikeName(String languageLike) {
        SPUtils.getInstance().put(BaseApplication.mContext, "language_like_name", languageLike);
    }

    public String getLanguageLikeName() {
        return (String) SPUtils.getInstance().get(BaseApplication.mContext, "language_like_name", "中文");
    }


    //是否是第一次进入视频页面
    public int isFirstLoadVideo() {
        // Defaults to 1 when never set, so the first query reports a first load.
        return (int) SPUtils.getInstance().get(BaseApplication.mContext, "demo_FirstLoadVideo", 1);
    }

    public void setFirstLoadVideo(int isFirst) {
        SPUtils.getInstance().put(BaseApplication.mContext, "demo_FirstLoadVideo", isFirst);
    }

    public String getUserId() {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo.id;
    }

    /**
     * Changes only the in-memory copy; use setUserInfo to persist it.
     */
    public void setUserId(String userId) {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        mUserInfo.id = userId;
    }

    public String getUserName() {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo.user_nickname;
    }

    public void setUserName(String nickname) {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        mUserInfo.user_nickname = nickname;
    }

    private void updateUserInfo(UserInfo userInfo) {
        // An empty token is not written, so the previously stored token stays in storage.
        if (!TextUtils.isEmpty(userInfo.user_token)) {
            setUserToken(userInfo.user_token);
        }
        SPUtils.getInstance().saveObject(BaseApplication.mContext, "user_info", userInfo);
        this.mUserInfo = userInfo;
    }

    /**
     * Reads only the in-memory user; context must be an Activity because of the cast. When not
     * logged in, it shows the dialog and returns false at once, and navigation to login happens
     * only if the user taps the confirm button.
     */
    public boolean checkLogin(Context context) {
        UserInfo userInfo = this.mUserInfo;
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUser_token())) {
            new LongRestrictDialog((Activity) context, "提示",
                    "您还没有登录，是否去登录", "取消", "登录",
                    new LongRestrictDialog.setOnclick() {
                        @Override
                        public void setonclick() {
                            ARouter.getInstance().build("/login/login").navigation();
                        }
                    }).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the user id rather than the token, so it can differ from checkLogin, e.g. when info has
     * an id but an empty token.
     */
    public boolean isLogin() {
        if (mUserInfo == null) return false;
        if (TextUtils.isEmpty(mUserInfo.id)) return false;
        return true;
    }

    public void clearUserInfo() {
        // Clears the in-memory token before the key is removed; mUserInfo itself is left for
        // logout to reset.
        setUserToken("");
        SPUtils.getInstance().remove(BaseApplication.mContext, "user_info");
        SPUtils.getInstance().remove(BaseApplication.mContext, "demo_user_token");
        SPUtils.getInstance().remove(BaseApplication.mContext, "demo_phone");
    }

    public void logout() {
        clearUserInfo();
        logoutTim();
        mUserInfo = null;
        // Runs last, after storage and memory have been cleared.
        CommonConfig.setHeaders();
    }


    /**
     * Stays false until getAppStatus gets a response with data; failures leave it unchanged.
     */
    private boolean isOpen;

    public boolean getOpenStatus() {
        return isOpen;
    }


    /**
     * Asynchronous: getOpenStatus returns the old value until the callback runs. Example: local
     * version code 12, server version "12" and shelf_status "1" give false, while shelf_status "0"
     * or server version "13" gives true.
     */
    public void getAppStatus(Activity activity) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/5d67b2acdd34d"))
                .build().postAsync(new ICallback<MyBaseResponse<AppStatusData>>() {
            @Override
            public void onSuccess(MyBaseResponse<AppStatusData> data) {
                if (data != null && data.data != null) {
                    // 版本号与服务端不一致或未处于上架状态时视为开放
                    isOpen = !TextUtils.equals(CommonUtil.getVersionCode(activity) + "",
                            data.data.version) || !TextUtils.equals("1", data.data.shelf_status);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 登录IM
     */
    public void loginTim() {
    }


    /**
     * 登出IM
     */
    public void logoutTim() {
    }

    /**
     * 更新自己的个人信息
     */
    public void getSelfInfo(final String userID, final String userSig, final String userIcon, int gender) {
    }
}
