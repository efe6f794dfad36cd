/*
 * Callback for TreatyPresenter.getConfig; it receives null on failure.
 */
package com.ixvera.nineWhales.presenter;

import com.ixvera.nineWhales.bean.TreatyBean;

public interface IAgreementView {
    void agreementCallBack(TreatyBean bean);
}
