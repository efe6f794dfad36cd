/*
 * Receives RegisterPresenter's results: the registration response and, separately, the agreement
 * response as a BaseResponse.
 */
package com.ixvera.nineWhales.login.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.nineWhales.login.bean.RegisterResponse;

public interface IRegisterView {
    void getRegisterResponse(RegisterResponse response);

    void getRegisterAgreement(BaseResponse response);
}
