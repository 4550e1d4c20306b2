/*
 * Binds the search screen. It fills the activity's history list, search input and title bar, and
 * sends clicks on the back and delete icons to the activity's onClick. The two icons are stored
 * only in this binding, which unbind needs to detach their listeners. Each lookup is required, so
 * building the binding fails if the layout lacks any of these ids.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucSearchActivity_ViewBinding implements Unbinder {
  private OucSearchActivity target;

  private View ivBackView;
  private View ivDeleteView;

  @UiThread
  public OucSearchActivity_ViewBinding(OucSearchActivity target) {
    // The one-argument form takes the decor view of the activity's window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OucSearchActivity_ViewBinding(final OucSearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView_history = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerView_history'", RecyclerView.class);
    // Typed here as EditText, so the activity's field must accept that type.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The delete icon has no field on the activity. It shares the same onClick, which has to check
    // the view id to act on it.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OucSearchActivity target = this.target;
    // Guards against a double unbind. Only the first call finds a target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_history = null;
    target.et_search = null;
    target.llay_title = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Dropping the listener releases the captured target, and nulling the field releases the view.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
