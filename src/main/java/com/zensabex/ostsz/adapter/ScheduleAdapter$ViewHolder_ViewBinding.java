/*
 * Connects the ten view fields of ScheduleAdapter.ViewHolder to views looked up by id in an item
 * layout and releases them on unbind. Utils.findRequiredViewAsType throws when an id is missing or
 * the view has another type. Sitting in the adapter package lets it assign orderName, which has
 * package access.
 */
package com.zensabex.ostsz.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;

public class ScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ScheduleAdapter.ViewHolder target;

  @UiThread
  public ScheduleAdapter$ViewHolder_ViewBinding(ScheduleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.ownerPhone, "field 'ownerPhone'", TextView.class);
    target.ownerAddress = Utils.findRequiredViewAsType(source, R.id.ownerAddress, "field 'ownerAddress'", TextView.class);
    target.ownerDetailAddress = Utils.findRequiredViewAsType(source, R.id.ownerDetailAddress, "field 'ownerDetailAddress'", TextView.class);
    target.dispatchTimeLab = Utils.findRequiredViewAsType(source, R.id.dispatch_time_lab, "field 'dispatchTimeLab'", TextView.class);
    target.dispatchTime = Utils.findRequiredViewAsType(source, R.id.dispatch_time, "field 'dispatchTime'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // rightPart is looked up as a RelativeLayout, every other field as a TextView.
    target.rightPart = Utils.findRequiredViewAsType(source, R.id.rightPart, "field 'rightPart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer references the item's views.
    target.orderName = null;
    target.ownerName = null;
    target.ownerPhone = null;
    target.ownerAddress = null;
    target.ownerDetailAddress = null;
    target.dispatchTimeLab = null;
    target.dispatchTime = null;
    target.reason = null;
    target.status = null;
    target.rightPart = null;
  }
}
