/*
 * Connects OucChooseTypeActivity's annotated fields and click handler to the views of its layout,
 * and detaches them again. The constructor looks up each required view under the given root and
 * stores it in the activity's field. It puts debouncing listeners on tv_all, llay_sure and
 * llay_reset that forward to the activity's onClick. unbind clears those fields and listeners and
 * may be called only once.
 */
package com.prinerel.lifelong.education.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucChooseTypeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private OucChooseTypeActivity target;

  /**
   * The click-bound views are kept so that unbind can remove their listeners.
   */
  private View tvAllView;

  private View llaySureView;

  private View llayResetView;

  public OucChooseTypeActivity_ViewBinding(OucChooseTypeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public OucChooseTypeActivity_ViewBinding(final OucChooseTypeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView_pindao = Utils.findRequiredViewAsType(source, R.id.recyclerView_pindao, "field 'recyclerView_pindao'", RecyclerView.class);
    target.recyclerView_zyk = Utils.findRequiredViewAsType(source, R.id.recyclerView_zyk, "field 'recyclerView_zyk'", RecyclerView.class);
    target.recyclerView_first = Utils.findRequiredViewAsType(source, R.id.recyclerView_first, "field 'recyclerView_first'", RecyclerView.class);
    target.recyclerView_second = Utils.findRequiredViewAsType(source, R.id.recyclerView_second, "field 'recyclerView_second'", RecyclerView.class);
    target.recyclerView_source = Utils.findRequiredViewAsType(source, R.id.recyclerView_source, "field 'recyclerView_source'", RecyclerView.class);
    // tv_all is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llay_first = Utils.findRequiredViewAsType(source, R.id.llay_first, "field 'llay_first'", LinearLayout.class);
    target.llay_second = Utils.findRequiredViewAsType(source, R.id.llay_second, "field 'llay_second'", LinearLayout.class);
    // llay_sure and llay_reset only trigger onClick and are not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.llay_sure, "method 'onClick'");
    llaySureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_reset, "method 'onClick'");
    llayResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OucChooseTypeActivity target = this.target;
    // A second call throws instead of doing nothing, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_pindao = null;
    target.recyclerView_zyk = null;
    target.recyclerView_first = null;
    target.recyclerView_second = null;
    target.recyclerView_source = null;
    target.tv_all = null;
    target.llay_first = null;
    target.llay_second = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;
    llaySureView.setOnClickListener(null);
    llaySureView = null;
    llayResetView.setOnClickListener(null);
    llayResetView = null;
  }
}
