/*
 * Receives the password-reset result that ForgetPresenter gets back from the server.
 */
package com.ixvera.nineWhales.login.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;

public interface IForgetView {
    void getForgetResponse(BaseResponse forgetResponse);
}
