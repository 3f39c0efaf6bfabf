package com.zensabex.ostsz.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;

/**
 * Fills and clears the view fields of ServerZoneAdapter.ViewHolder.
 */
public class ServerZoneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServerZoneAdapter.ViewHolder target;

  @UiThread
  public ServerZoneAdapter$ViewHolder_ViewBinding(ServerZoneAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the id is missing from item_server_zone or has another view type, naming the
    // field.
    target.name = Utils.findRequiredViewAsType(source, R.id.zoneName, "field 'name'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.zoneCheck, "field 'check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerZoneAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.check = null;
  }
}
