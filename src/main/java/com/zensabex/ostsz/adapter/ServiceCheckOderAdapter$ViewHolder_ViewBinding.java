/*
 * Connects the adapter's ViewHolder fields to the views in one item layout, and later releases
 * them. The constructor looks up each view by id and stores it in the matching holder field.
 * unbind sets every field and the stored target to null.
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

public class ServiceCheckOderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceCheckOderAdapter.ViewHolder target;

  @UiThread
  public ServiceCheckOderAdapter$ViewHolder_ViewBinding(ServiceCheckOderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.ownerPhone, "field 'ownerPhone'", TextView.class);
    target.ownerAddress = Utils.findRequiredViewAsType(source, R.id.ownerAddress, "field 'ownerAddress'", TextView.class);
    target.ownerDetailAddress = Utils.findRequiredViewAsType(source, R.id.ownerDetailAddress, "field 'ownerDetailAddress'", TextView.class);
    target.dispatchTimeLab = Utils.findRequiredViewAsType(source, R.id.dispatch_time_lab, "field 'dispatchTimeLab'", TextView.class);
    target.dispatchTime = Utils.findRequiredViewAsType(source, R.id.dispatch_time, "field 'dispatchTime'", TextView.class);
    target.sfstatus = Utils.findRequiredViewAsType(source, R.id.sfstatus, "field 'sfstatus'", TextView.class);
    target.csstatus = Utils.findRequiredViewAsType(source, R.id.csstatus, "field 'csstatus'", TextView.class);
    target.rightPart = Utils.findRequiredViewAsType(source, R.id.rightPart, "field 'rightPart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCheckOderAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this line with target already null and throws, because the
    // target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails here instead of nulling an
    // already-released holder.
    this.target = null;

    target.orderName = null;
    target.ownerName = null;
    target.ownerPhone = null;
    target.ownerAddress = null;
    target.ownerDetailAddress = null;
    target.dispatchTimeLab = null;
    target.dispatchTime = null;
    target.sfstatus = null;
    target.csstatus = null;
    target.rightPart = null;
  }
}
