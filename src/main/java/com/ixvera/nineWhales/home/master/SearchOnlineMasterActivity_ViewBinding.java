/*
 * Connects SearchOnlineMasterActivity's annotated fields to the views in its layout and sends taps
 * on the back area and the search icon to setClick through debouncing listeners. The constructor
 * finds each view by id and casts it to the field's type; unbind sets every bound field to null,
 * removes both listeners and throws if it is called a second time.
 */
package com.ixvera.nineWhales.home.master;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.nineWhales.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchOnlineMasterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SearchOnlineMasterActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View rlSearchBackView;

  private View tvSearchView;

  public SearchOnlineMasterActivity_ViewBinding(SearchOnlineMasterActivity target) {
    // Searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchOnlineMasterActivity_ViewBinding(final SearchOnlineMasterActivity target,
      View source) {
    this.target = target;

    View view;
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    // Here the back area is both a field and a click target, so the one lookup is stored on target
    // and also gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_search_back, "field 'rlSearchBack' and method 'setClick'");
    target.rlSearchBack = Utils.castView(view, R.id.rl_search_back, "field 'rlSearchBack'", RelativeLayout.class);
    rlSearchBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has
    // finished, so a quick double tap calls setClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'setClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // The remaining views only fill fields; no click handling is attached to them, and the tab
    // list and grid clicks are set up by the activity through its adapters.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchOnlineMasterActivity target = this.target;
    // A second unbind throws here, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llView = null;
    target.rlSearchBack = null;
    target.editSearch = null;
    target.tvSearch = null;
    target.rvContent = null;
    target.srlRefresh = null;
    target.recycler = null;
    target.ivDown = null;
    target.llTitle = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    rlSearchBackView.setOnClickListener(null);
    rlSearchBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
