/*
 * Callback through which CodePresenter delivers the verification-code response to its screen.
 */
package com.ixvera.nineWhales.login.presenter;

import com.ixvera.nineWhales.login.bean.CodeResponse;

public interface ICodeView {
    void getCodeResponse(CodeResponse response);
}
