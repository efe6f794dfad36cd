/*
 * Contract for requesting a verification code; CodePresenter implements it.
 */
package com.ixvera.nineWhales.login.presenter;

public interface ICodeImpl {
    void codeRequest(String phone,String stateCode,String auth_type);
}
