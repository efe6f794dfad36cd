/*
 * Connects the popup's three text views and its click handler to views in the given source view.
 * For each required view, the constructor finds it by id and casts it into the popup's field. It
 * also keeps its own reference and attaches a debouncing listener that forwards the click to
 * onViewClicked. unbind reverses this once: it clears the popup's fields, removes the listeners
 * and drops its own references. A second call throws IllegalStateException.
 */
package com.ixvera.nineWhales.video.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.nineWhales.video.R;

public class ReleaseBackPop_ViewBinding implements Unbinder {
    private ReleaseBackPop target;
    private View viewBackEdit;
    private View viewReleaseExit;
    private View viewPopClose;

    public ReleaseBackPop_ViewBinding(ReleaseBackPop target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field and method if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.tv_back_edit, "field 'tvBackEdit' and method 'onViewClicked'");
        target.tvBackEdit = Utils.castView(view, R.id.tv_back_edit, "field 'tvBackEdit'", TextView.class);
        viewBackEdit = view;
        // Suppresses rapid repeated clicks, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_release_exit, "field 'tvReleaseExit' and method 'onViewClicked'");
        target.tvReleaseExit = Utils.castView(view, R.id.tv_release_exit, "field 'tvReleaseExit'", TextView.class);
        viewReleaseExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pop_close, "field 'tvPopClose' and method 'onViewClicked'");
        target.tvPopClose = Utils.castView(view, R.id.tv_pop_close, "field 'tvPopClose'", TextView.class);
        viewPopClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    public void unbind() {
        ReleaseBackPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the rest makes any later unbind call hit the check above.
        this.target = null;

        target.tvBackEdit = null;
        target.tvReleaseExit = null;
        target.tvPopClose = null;

        viewBackEdit.setOnClickListener(null);
        viewBackEdit = null;
        viewReleaseExit.setOnClickListener(null);
        viewReleaseExit = null;
        viewPopClose.setOnClickListener(null);
        viewPopClose = null;
    }
}
