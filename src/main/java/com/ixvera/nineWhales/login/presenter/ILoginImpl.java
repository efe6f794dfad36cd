/*
 * Login operations LoginPresenter offers: password login, code login, and social login carrying a
 * third-party profile map.
 */
package com.ixvera.nineWhales.login.presenter;

import java.util.Map;

public interface ILoginImpl {
    void loginRequest(String phone, String password);

    void codeLoginRequest(String phone, String code);

    void socialLoginRequest(String mobile, String code, String password, String inviteCode, String type
            , Map<String, String> stringStringMap);
}
