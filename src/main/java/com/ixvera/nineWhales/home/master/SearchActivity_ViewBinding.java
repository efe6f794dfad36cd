/*
 * Connects SearchActivity's annotated fields to the views in its layout and sends taps on the
 * search icon, the clear icon and the back area to SearchActivity.setClick. The constructor looks
 * each view up by id, casts it to the field's type and installs click listeners; unbind undoes all
 * of this and can run only once.
 */
package com.ixvera.nineWhales.home.master;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.nineWhales.home.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View tvSearchView;

  private View ivSearchDeleteView;

  private View rlSearchBackView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, so a missing or mistyped view reports which field it
    // was meant for.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'setClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has
    // finished, so a quick double tap calls setClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete' and method 'setClick'");
    target.ivSearchDelete = Utils.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
    ivSearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.rlvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rlv_search_history, "field 'rlvSearchHistory'", RecyclerView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    // The back area has no field in SearchActivity, only the click method, so it is looked up for
    // the listener but never stored on target.
    view = Utils.findRequiredView(source, R.id.rl_search_back, "method 'setClick'");
    rlSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of working on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.tvSearch = null;
    target.ivSearchDelete = null;
    target.rlvSearchHistory = null;
    target.llView = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivSearchDeleteView.setOnClickListener(null);
    ivSearchDeleteView = null;
    rlSearchBackView.setOnClickListener(null);
    rlSearchBackView = null;
  }
}
