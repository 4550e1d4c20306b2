/*
 * Binds the order-list screen: the order list, the refresh layout, the five status tab labels,
 * the title text and the title bar. Taps on the back button and on the five status tabs go to
 * onClick, which tells them apart by id. unbind clears the fields and all six listeners, once.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

/**
 * Implements Unbinder for the order-list activity. It holds target and the six clickable views
 * until unbind releases them.
 */
public class OucOrderListActivity_ViewBinding implements Unbinder {
  private OucOrderListActivity target;

  /**
   * Each of the six clickable views is kept here only so unbind can remove its listener. The
   * activity gets no reference to them.
   */
  private View ivBackView;

  private View llayAllView;

  private View llayWaitPayView;

  private View llayFinishPayView;

  private View llayOrderCancleView;

  private View llayOrderReturnView;

  @UiThread
  public OucOrderListActivity_ViewBinding(OucOrderListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OucOrderListActivity_ViewBinding(final OucOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView_order = Utils.findRequiredViewAsType(source, R.id.recyclerView_order, "field 'recyclerView_order'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_waitPay = Utils.findRequiredViewAsType(source, R.id.tv_waitPay, "field 'tv_waitPay'", TextView.class);
    target.tv_finishPay = Utils.findRequiredViewAsType(source, R.id.tv_finishPay, "field 'tv_finishPay'", TextView.class);
    // tv_cancel and tv_return are read from the ids tv_order_cancle and tv_order_return. Field
    // names and ids don't match, so renaming one side means checking the other.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_order_cancle, "field 'tv_cancel'", TextView.class);
    target.tv_return = Utils.findRequiredViewAsType(source, R.id.tv_order_return, "field 'tv_return'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    // All six listeners call the same target.onClick, which must branch on the clicked view's id
    // to tell back from the five status tabs.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The click goes to the container llay_all, not to the tv_all label bound above; the same
    // holds for the other four tabs.
    view = Utils.findRequiredView(source, R.id.llay_all, "method 'onClick'");
    llayAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_waitPay, "method 'onClick'");
    llayWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_finishPay, "method 'onClick'");
    llayFinishPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_order_cancle, "method 'onClick'");
    llayOrderCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_order_return, "method 'onClick'");
    llayOrderReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OucOrderListActivity target = this.target;
    // Throws on a second call, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so anything that runs after unbind must not
    // use them.
    target.recyclerView_order = null;
    target.refreshLayout = null;
    target.tv_all = null;
    target.tv_waitPay = null;
    target.tv_finishPay = null;
    target.tv_cancel = null;
    target.tv_return = null;
    target.title = null;
    target.llay_title = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous listener that captures target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llayAllView.setOnClickListener(null);
    llayAllView = null;
    llayWaitPayView.setOnClickListener(null);
    llayWaitPayView = null;
    llayFinishPayView.setOnClickListener(null);
    llayFinishPayView = null;
    llayOrderCancleView.setOnClickListener(null);
    llayOrderCancleView = null;
    llayOrderReturnView.setOnClickListener(null);
    llayOrderReturnView = null;
  }
}
