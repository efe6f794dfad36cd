/*
 * Connects MakingInvoiceActivity to its layout. It looks up nine views by id under the given root
 * and stores them in the activity's fields. Five of them get a debouncing click listener that
 * calls onViewClicked with the tapped view, which the activity tells apart by id. The clickable
 * views are also kept here so unbind can remove their listeners; unbind clears every field and
 * throws if called a second time.
 */
package com.ixvera.nineWhales.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MakingInvoiceActivity_ViewBinding implements Unbinder {
    private MakingInvoiceActivity target;

    /**
     * Each of these holds a view that got a click listener, so unbind can detach it.
     */
    private View viewRlBack;
    private View viewRightTitle;
    private View viewIvAdd;
    private View viewIvImage;
    private View viewIvImageDelete;

    public MakingInvoiceActivity_ViewBinding(MakingInvoiceActivity target) {
        // Binds against the window's decor view, so the ids are searched in the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public MakingInvoiceActivity_ViewBinding(final MakingInvoiceActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        View view;
        // A view that is both a field and a click target is found once, cast for the field, and
        // kept for its listener. The message names both, and it appears in the error thrown when
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        viewRlBack = view;
        // Passing p0, the clicked view, lets onViewClicked switch on its id. The debouncing base
        // class drops repeated taps that arrive together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        viewRightTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        viewIvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
        target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
        viewIvImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_image_delete, "field 'ivImageDelete' and method 'onViewClicked'");
        target.ivImageDelete = Utils.castView(view, R.id.iv_image_delete, "field 'ivImageDelete'", ImageView.class);
        viewIvImageDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    }

    @Override
    public void unbind() {
        MakingInvoiceActivity target = this.target;
        // Guards against a second unbind: target is cleared just below, so the next call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.ivAdd = null;
        target.ivImage = null;
        target.ivImageDelete = null;
        target.rlImage = null;
        target.etInput = null;

        // Removing the listeners breaks the link from the views back to the activity through the
        // inner listener classes.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewRightTitle.setOnClickListener(null);
        viewRightTitle = null;
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
        viewIvImage.setOnClickListener(null);
        viewIvImage = null;
        viewIvImageDelete.setOnClickListener(null);
        viewIvImageDelete = null;
    }
}
