/*
 * Connects ModifySuggestActivity to its views: right_title fills rightTitle and its clicks call
 * the activity's no-argument onClick(), while et_suggest fills etSuggest. unbind() clears both
 * fields and the listener and may run only once.
 */
package com.ixvera.nineWhales.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifySuggestActivity_ViewBinding implements Unbinder {
  private ModifySuggestActivity target;

  private View rightTitleView;

  public ModifySuggestActivity_ViewBinding(ModifySuggestActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public ModifySuggestActivity_ViewBinding(final ModifySuggestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments because right_title is the only view bound to it.
        target.onClick();
      }
    });
    target.etSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'etSuggest'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifySuggestActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.etSuggest = null;

    // Removes the listener, which captures the activity, so the view no longer reaches it after
    // unbinding.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
