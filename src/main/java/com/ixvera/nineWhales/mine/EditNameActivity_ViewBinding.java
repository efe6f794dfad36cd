/*
 * Connects EditNameActivity's four annotated view fields and its shared click handler to views
 * found in a layout, and releases them in unbind. The back and save views are each looked up once
 * and cast into their fields. Each gets a listener that forwards the tapped view, so onViewClicked
 * can branch on its id. References to those two views are kept only to detach their listeners on
 * unbind.
 */
package com.ixvera.nineWhales.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditNameActivity_ViewBinding implements Unbinder {
    private EditNameActivity target;

    private View viewBack;
    private View viewRightTitle;

    @UiThread
    public EditNameActivity_ViewBinding(EditNameActivity target) {
        // With only the activity given, lookups run under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the rlBack field and the click binding; castView then checks
        // that the view is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        viewRightTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditNameActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.rightTitle = null;
        target.etInput = null;
        target.tvSize = null;

        // Listeners are removed as well as fields, so the views no longer hold the activity
        // through their click handlers.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRightTitle.setOnClickListener(null);
        viewRightTitle = null;
    }
}
