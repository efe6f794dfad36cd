/*
 * Wires ReportActivity's views by finding each by id under a source view and writing it into the
 * activity's field. Clicks from seven of those views are sent to onViewClicked. The four tick
 * images and the two panels are stored without listeners. The one-argument constructor searches
 * the window's decor view; unbind then clears fields and listeners and may run only once.
 */
package com.ixvera.nineWhales.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    /**
     * Raw references to each clicked view, held so unbind can detach listeners after the
     * activity's fields are gone.
     */
    private View viewImgBack;
    private View viewLlReportA;
    private View viewLlReportB;
    private View viewLlReportC;
    private View viewLlReportD;
    private View viewTvReportOk;
    private View viewTvReportSubmit;

    public ReportActivity_ViewBinding(ReportActivity target) {
        // Searches from the decor view, so it must run after the activity has set its content
        // view, or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order. The first missing or wrongly typed view throws
     * IllegalStateException, with a message built from the description argument, and every later
     * field is left unset.
     */
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        // Each listener captures the final target parameter. DebouncingOnClickListener drops a
        // click that arrives while an earlier one is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tick images only have their visibility changed by the activity, so they are looked
        // up by type and not kept as raw views.
        target.ivReportA = Utils.findRequiredViewAsType(source, R.id.iv_report_a, "field 'ivReportA'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_report_a, "field 'llReportA' and method 'onViewClicked'");
        target.llReportA = Utils.castView(view, R.id.ll_report_a, "field 'llReportA'", LinearLayout.class);
        viewLlReportA = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivReportB = Utils.findRequiredViewAsType(source, R.id.iv_report_b, "field 'ivReportB'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_report_b, "field 'llReportB' and method 'onViewClicked'");
        target.llReportB = Utils.castView(view, R.id.ll_report_b, "field 'llReportB'", LinearLayout.class);
        viewLlReportB = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivReportC = Utils.findRequiredViewAsType(source, R.id.iv_report_c, "field 'ivReportC'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_report_c, "field 'llReportC' and method 'onViewClicked'");
        target.llReportC = Utils.castView(view, R.id.ll_report_c, "field 'llReportC'", LinearLayout.class);
        viewLlReportC = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivReportD = Utils.findRequiredViewAsType(source, R.id.iv_report_d, "field 'ivReportD'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_report_d, "field 'llReportD' and method 'onViewClicked'");
        target.llReportD = Utils.castView(view, R.id.ll_report_d, "field 'llReportD'", LinearLayout.class);
        viewLlReportD = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The form and success panels are toggled by submitReport and take no clicks.
        target.llReportContent = Utils.findRequiredViewAsType(source, R.id.ll_report_content, "field 'llReportContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_report_ok, "field 'tvReportOk' and method 'onViewClicked'");
        target.tvReportOk = Utils.castView(view, R.id.tv_report_ok, "field 'tvReportOk'", TextView.class);
        viewTvReportOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llReportSuccess = Utils.findRequiredViewAsType(source, R.id.ll_report_success, "field 'llReportSuccess'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_report_submit, "field 'tvReportSubmit' and method 'onViewClicked'");
        target.tvReportSubmit = Utils.castView(view, R.id.tv_report_submit, "field 'tvReportSubmit'", TextView.class);
        viewTvReportSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        // A second call throws instead of silently nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirteen bound fields are cleared, so activity code that touches them after unbind
        // gets null.
        target.imgBack = null;
        target.ivReportA = null;
        target.llReportA = null;
        target.ivReportB = null;
        target.llReportB = null;
        target.ivReportC = null;
        target.llReportC = null;
        target.ivReportD = null;
        target.llReportD = null;
        target.llReportContent = null;
        target.tvReportOk = null;
        target.llReportSuccess = null;
        target.tvReportSubmit = null;

        // Listeners come off through the saved views. Each listener holds the activity through its
        // captured target, so leaving one attached would keep the activity reachable from the view
        // tree.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewLlReportA.setOnClickListener(null);
        viewLlReportA = null;
        viewLlReportB.setOnClickListener(null);
        viewLlReportB = null;
        viewLlReportC.setOnClickListener(null);
        viewLlReportC = null;
        viewLlReportD.setOnClickListener(null);
        viewLlReportD = null;
        viewTvReportOk.setOnClickListener(null);
        viewTvReportOk = null;
        viewTvReportSubmit.setOnClickListener(null);
        viewTvReportSubmit = null;
    }
}
