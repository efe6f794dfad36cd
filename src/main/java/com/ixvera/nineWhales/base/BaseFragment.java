/*
 * Template fragment that inflates a layout, binds its views with ButterKnife and can register with
 * the default EventBus, then hands off to subclass setup. onDestroyView undoes the binding and the
 * registration. The toast, navigation, refresh and dialog helpers all forward to the hosting
 * activity cast to BaseActivity, so the fragment must be attached to one.
 */
package com.ixvera.nineWhales.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixvera.base.ui.QuickActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Template of every fragment: layout, ButterKnife binding, initViewsAndEvents, then lazyInit.
 * Helpers hand on to the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach and null before it, so host() and every helper work only once the fragment
     * is attached.
     */
    protected Activity mActivity;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so bound fields are ready when initViewsAndEvents and lazyInit run;
        // the Unbinder is replaced for each new view.
        mUnbinder = ButterKnife.bind(this, view);
        if (isUseEventBus()) {
            // EventBus throws on register when the class has no @Subscribe methods, so only
            // subclasses that declare such methods should return true.
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents(view, savedInstanceState);
        // Runs straight after initViewsAndEvents each time a view is created, not when the
        // fragment first becomes visible.
        lazyInit(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isUseEventBus must give the same answer here as in onViewCreated so each registration is
        // matched by one unregister.
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Clears the ButterKnife-bound fields and relies on onViewCreated having set mUnbinder for
        // this view.
        mUnbinder.unbind();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View view, Bundle savedInstanceState);

    public abstract void lazyInit(View view, Bundle savedInstanceState);

    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * Throws ClassCastException if the activity is not a BaseActivity, and NullPointerException
     * before onAttach.
     */
    private BaseActivity host() {
        return (BaseActivity) mActivity;
    }

    public void toast(String msg) {
        host().toast(msg);
    }

    public void openActivity(Class<?> clazz) {
        host().openActivity(clazz);
    }

    public void openActivity(Class<?> clazz, Bundle extras) {
        host().openActivity(clazz, extras);
    }

    public void routeActivity(String path) {
        host().routeActivity(path);
    }

    public void routeActivity(String path, Bundle extras) {
        host().routeActivity(path, extras);
    }

    public void finishRefreshLayout(SmartRefreshLayout refreshLayout) {
        host().finishRefreshLayout(refreshLayout);
    }

    public void showTwoBtnDialog(String content, String left, String right, QuickActivity.IDialogListener listener) {
        host().showTwoBtnDialog(content, left, right, listener);
    }

    public void showTwoBtnDialog(String title, String content, String left, String right, int leftColorRes,
                                 int rightColorRes, int leftBgRes, int rightBgRes, int titleColorRes,
                                 int contentColorRes, boolean cancelable, QuickActivity.IDialogListener listener,
                                 View.OnClickListener contentClick) {
        host().showTwoBtnDialog(title, content, left, right, leftColorRes, rightColorRes, leftBgRes, rightBgRes,
                titleColorRes, contentColorRes, cancelable, listener, contentClick);
    }
}
