/*
 * Screen callbacks for login results; the social variant also returns the profile map its request
 * used.
 */
package com.ixvera.nineWhales.login.presenter;

import com.ixvera.nineWhales.login.bean.LoginResponse;

import java.util.Map;

public interface ILoginView {
    void getLoginResponse(LoginResponse response);
    void getWXLoginResponse(LoginResponse loginResponse,Map<String, String> stringStringMap);
}
