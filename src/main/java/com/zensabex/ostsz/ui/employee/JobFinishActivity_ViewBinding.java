/*
 * Binds a JobFinishActivity layout to the activity. Header icons, a title, a code EditText, a
 * WebView and a commit Button become activity fields. Five views send debounced clicks to
 * onViewClicked(View). commit is both a field and a click source, while back and finish are click
 * sources only. The constructor records each click source in this binding, so unbind, which may
 * run only once, can take its listener off after the fields are cleared.
 */
package com.zensabex.ostsz.ui.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zensabex.ostsz.R;

public class JobFinishActivity_ViewBinding implements Unbinder {
  private JobFinishActivity target;

  /**
   * The lift_icon view, held so unbind can remove its listener; the next four fields do this for
   * right_icon, commit, back and finish.
   */
  private View view2131296644;

  private View view2131296780;

  private View view2131296410;

  private View view2131296316;

  private View view2131296391;

  @UiThread
  public JobFinishActivity_ViewBinding(JobFinishActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobFinishActivity_ViewBinding(final JobFinishActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if lift_icon is absent or, in castView, if it is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.lift_icon, "field 'liftIcon' and method 'onViewClicked'");
    target.liftIcon = Utils.castView(view, R.id.lift_icon, "field 'liftIcon'", ImageView.class);
    view2131296644 = view;
    // Repeat taps are ignored until the debounce flag, shared by all such listeners, resets on the
    // next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileContent = Utils.findRequiredViewAsType(source, R.id.titileContent, "field 'titileContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id code fills the field codeInput; a rename on either side needs the matching change in
    // the layout or the activity.
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeInput'", EditText.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // commit is cast to Button, so the layout must place a Button at this id or castView throws.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back and finish have no activity field and rely on this binding for listener removal.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobFinishActivity target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftIcon = null;
    target.titileContent = null;
    target.rightIcon = null;
    target.codeInput = null;
    target.web = null;
    target.commit = null;

    // Each listener held the activity; setting it to null removes that reference before the view
    // field is cleared.
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
