/*
 * Only stores the given Activity; it has no other behaviour.
 */
package com.ixvera.nineWhales.mine.presenter;

import android.app.Activity;

public class MinePresenter {


    private Activity mActivity;

    public MinePresenter(Activity mActivity) {
        this.mActivity = mActivity;

    }

}
