/*
 * Looks up the row's name and phone TextViews and its RadioButton and stores them on the holder,
 * then nulls those same three fields on unbind. The target field is the only shared state: it is
 * set once here, and the first unbind clears it, so a second unbind fails.
 */
package com.zensabex.ostsz.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;

/**
 * Fills and clears the view fields of SearchSfAdapter.ViewHolder.
 */
public class SearchSfAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind; being null is what marks the bindings
   * as cleared.
   */
  private SearchSfAdapter.ViewHolder target;

  @UiThread
  public SearchSfAdapter$ViewHolder_ViewBinding(SearchSfAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the id is missing from item_search_sf or has another view type, naming the field.
    target.name = Utils.findRequiredViewAsType(source, R.id.sfName, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.sfPhone, "field 'phone'", TextView.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSfAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so any later unbind call fails the check above and throws.
    this.target = null;

    target.name = null;
    target.phone = null;
    target.radio = null;
  }
}
