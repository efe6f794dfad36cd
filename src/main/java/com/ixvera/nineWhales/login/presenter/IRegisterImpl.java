/*
 * Registration operations: creating an account and fetching the registration agreement.
 */
package com.ixvera.nineWhales.login.presenter;

public interface IRegisterImpl {
    void registerRequest(String phone, String password, String code, String nikeName);

    void registerAgreementRequest();
}
