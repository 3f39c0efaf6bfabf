/*
 * Binds InstallPictureActivity's views the same way FlPictureActivity's binding does, plus one
 * more TextView, commont. Each lookup needs its id in the inflated layout and throws otherwise, so
 * the layout must be set before the binding is built. The back click is the only handler and
 * reaches the activity's no-argument onViewClicked.
 */
package com.zensabex.ostsz.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fynn.fluidlayout.FluidLayout;
import com.zensabex.ostsz.R;
import com.zhy.autolayout.AutoLinearLayout;

public class InstallPictureActivity_ViewBinding implements Unbinder {
  private InstallPictureActivity target;

  private View view2131296316;

  @UiThread
  public InstallPictureActivity_ViewBinding(InstallPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallPictureActivity_ViewBinding(final InstallPictureActivity target, View source) {
    this.target = target;

    View view;
    target.fluidlayout = Utils.findRequiredViewAsType(source, R.id.fluidlayout, "field 'fluidlayout'", FluidLayout.class);
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AutoLinearLayout.class);
    // The field is assigned by the name commont, so that name must match the field the activity
    // declares. Renaming only one side breaks the binding.
    target.commont = Utils.findRequiredViewAsType(source, R.id.commont, "field 'commont'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallPictureActivity target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fluidlayout = null;
    target.titileContent = null;
    target.background = null;
    // After this the activity's fields are null, so activity code that runs after unbind must not
    // touch them.
    target.commont = null;

    view2131296316.setOnClickListener(null);
    view2131296316 = null;
  }
}
