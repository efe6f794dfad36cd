/*
 * Connects SearchTipAdapter.MyHolder's tvView and vBottom to views found in the item view, and
 * throws if either id is missing. unbind clears both fields and the target; a second call finds
 * the target null and throws.
 */
package com.ixvera.nineWhales.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.nineWhales.home.R;

public class SearchTipAdapter$MyHolder_ViewBinding implements Unbinder {
  private SearchTipAdapter.MyHolder target;

  @UiThread
  public SearchTipAdapter$MyHolder_ViewBinding(SearchTipAdapter.MyHolder target, View source) {
    this.target = target;

    // The quoted field description is used in the error message raised when the view is not found.
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTipAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvView = null;
    target.vBottom = null;
  }
}
