/*
 * Binds MainActivity's bottom bar, toolbar and three text views, and routes clicks on the credit
 * text view to onChangeFragmentCreditClicked. It also copies the isTablet boolean resource into
 * the activity at bind time. unbind() clears the view fields and the click listener, then the base
 * binding.
 */
package com.aldato.activities;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  private View view2131820897;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.change_fragment_credit, "field 'changeFragmentCredit' and method 'onChangeFragmentCreditClicked'");
    target.changeFragmentCredit = Utils.castView(view, R.id.change_fragment_credit, "field 'changeFragmentCredit'", TextView.class);
    // Kept so unbind can detach the listener after the field is nulled.
    view2131820897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFragmentCreditClicked();
      }
    });
    // buttonDv and buttonSpm are bound as fields only; no click listener is attached to them here.
    target.buttonDv = Utils.findRequiredViewAsType(source, R.id.button_dv, "field 'buttonDv'", TextView.class);
    target.buttonSpm = Utils.findRequiredViewAsType(source, R.id.button_spm, "field 'buttonSpm'", TextView.class);

    Context context = source.getContext();
    // Resolved from resources when binding, so the value follows the resource qualifiers of the
    // configuration in effect then. unbind does not reset it.
    target.isTablet = context.getResources().getBoolean(R.bool.isTablet);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against unbinding twice, as in the login binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.toolbar = null;
    target.changeFragmentCredit = null;
    target.buttonDv = null;
    target.buttonSpm = null;

    view2131820897.setOnClickListener(null);
    view2131820897 = null;

    super.unbind();
  }
}
