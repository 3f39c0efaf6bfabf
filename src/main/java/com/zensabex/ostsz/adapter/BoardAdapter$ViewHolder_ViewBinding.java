package com.zensabex.ostsz.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;

/**
 * Fills and clears the view fields of BoardAdapter.ViewHolder.
 */
public class BoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoardAdapter.ViewHolder target;

  @UiThread
  public BoardAdapter$ViewHolder_ViewBinding(BoardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the id is missing from item_board or has another view type, naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.boardTitle, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.boardContent, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.boardTime, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.time = null;
  }
}
