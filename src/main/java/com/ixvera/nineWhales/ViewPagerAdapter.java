/*
 * Fills the base fragment adapter from a list, adding each fragment in list order.
 */
package com.ixvera.nineWhales;

import androidx.fragment.app.FragmentManager;

import com.ixvera.base.ui.BaseFragmentAdapter;
import com.ixvera.nineWhales.base.BaseFragment;

import java.util.List;

/**
 * 引导页适配器
 */
public class ViewPagerAdapter extends BaseFragmentAdapter {

    public ViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        for (BaseFragment fragment : fragments) {
            add(fragment);
        }
    }
}
