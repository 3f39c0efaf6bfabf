/*
 * Fills the three view fields of a DatingInstallActivty.ViewHolder from a root view and clears
 * them again. The constructor keeps the holder and looks up each view by id and type; unbind takes
 * the holder back, nulls the stored reference, then each field.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensabex.ostsz.R;

/**
 * Fills and clears the view fields of DatingInstallActivty.ViewHolder.
 */
public class DatingInstallActivty$ViewHolder_ViewBinding implements Unbinder {
  private DatingInstallActivty.ViewHolder target;

  @UiThread
  public DatingInstallActivty$ViewHolder_ViewBinding(DatingInstallActivty.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time when source lacks the id or the view has another type, and
    // the quoted field name is used in that failure's message.
    target.reasons = Utils.findRequiredViewAsType(source, R.id.reasons, "field 'reasons'", RadioGroup.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatingInstallActivty.ViewHolder target = this.target;
    // Because the reference is nulled below, a second unbind call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasons = null;
    target.other = null;
    target.commit = null;
  }
}
