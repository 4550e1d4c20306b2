/*
 * Gives a CoursesFragment its views for as long as the binding lives. The constructor fills six
 * fields and attaches three click listeners, and unbind undoes both in that order. Fields stay
 * non-null from construction until unbind, so fragment code that may run after unbind has to
 * expect null views. Each required lookup throws when the layout lacks its id, so a layout that
 * drops one of these views fails at binding time rather than later.
 */
package com.prinerel.lifelong.education.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

/**
 * Binds the channel strip, the course and library grids, the refresh layout, the title bar and
 * the search text, and sends taps on iv_more, iv_search and llay_search to onClick.
 */
public class CoursesFragment_ViewBinding implements Unbinder {
  private CoursesFragment target;

  private View ivMoreView;

  private View ivSearchView;

  private View llaySearchView;

  public CoursesFragment_ViewBinding(final CoursesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView_channel = Utils.findRequiredViewAsType(source, R.id.recyclerView_channel, "field 'recyclerView_channel'", RecyclerView.class);
    target.recyclerView_course = Utils.findRequiredViewAsType(source, R.id.recyclerView_course, "field 'recyclerView_course'", RecyclerView.class);
    target.recyclerView_library = Utils.findRequiredViewAsType(source, R.id.recyclerView_library, "field 'recyclerView_library'", RecyclerView.class);
    // The field name and the layout id differ here, so this lookup goes by R.id.refresh_layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", LinearLayout.class);
    // et_search is typed as a TextView, so any TextView subclass, such as an EditText, passes the
    // cast.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = view;
    // All three click sources share one onClick, so the fragment tells iv_more, iv_search and
    // llay_search apart by the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_search, "method 'onClick'");
    llaySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoursesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_channel = null;
    target.recyclerView_course = null;
    target.recyclerView_library = null;
    target.refreshLayout = null;
    target.llay_title = null;
    target.et_search = null;

    // Clearing the listeners also releases the anonymous classes that keep the fragment reachable
    // from its views.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    llaySearchView.setOnClickListener(null);
    llaySearchView = null;
  }
}
