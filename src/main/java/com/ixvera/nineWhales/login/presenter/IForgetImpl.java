/*
 * Contract for the password-reset request that ForgetPresenter sends to the server.
 */
package com.ixvera.nineWhales.login.presenter;

public interface IForgetImpl {
    void forgetRequest(String account,String code,String password);
}
