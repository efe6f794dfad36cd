/*
 * Inspects each raw response body handed to the network layer and ends the session on two server
 * codes. The body is parsed into BaseResponse. A code of -201 logs the account out and runs
 * checkLogin against the top activity. A code of -202 logs out and shows a dismissible confirm
 * popup on the top activity saying the account is signed in on another device. Other codes, and
 * bodies that parse to null, pass untouched.
 */
package com.ixvera.nineWhales.intercept;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.NetworkInterceptor;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;

public class TokenInterceptor implements NetworkInterceptor {

    @Override
    public void interceptor(String responseData) {
        BaseResponse baseResponse = JSONUtils.parseObject(responseData, BaseResponse.class);
        if (baseResponse != null) {
            if (baseResponse.code == -201) {
                AccountManger.getInstance().logout();
                AccountManger.getInstance().checkLogin(ActivityUtils.getTopActivity());
            } else if (baseResponse.code == -202) {
                AccountManger.getInstance().logout();
                new XPopup.Builder(ActivityUtils.getTopActivity())
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asConfirm("提示",
                                "您的账号已在其它设备登录", "",
                                "重新登录", () -> {
                                }, null, true)
                        .show();
            }

        }
    }
}
