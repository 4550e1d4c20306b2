/*
 * Holds a NotesFragment's view references between construction and unbind. The constructor writes
 * seven fields, one of which, llay_setting, is also a click source. It keeps the two click views
 * in fields of its own so unbind can detach them after nulling the fragment's fields. Any lookup
 * that finds no view with its id, or a view of another type, throws during construction.
 */
package com.prinerel.lifelong.education.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

/**
 * Binds the notes list, the title bar and the delete-mode views, and sends taps on llay_delete
 * and llay_setting to onClick. unbind clears the fields and the listeners.
 */
public class NotesFragment_ViewBinding implements Unbinder {
  private NotesFragment target;

  private View llayDeleteView;

  private View llaySettingView;

  public NotesFragment_ViewBinding(final NotesFragment target, View source) {
    this.target = target;

    View view;
    // The field is refreshLayout but its id is freshlayout_study, so this lookup depends on that
    // id staying in the layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.freshlayout_study, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView_study = Utils.findRequiredViewAsType(source, R.id.recyclerView_study, "field 'recyclerView_study'", RecyclerView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.llay_delete_content = Utils.findRequiredViewAsType(source, R.id.llay_delete_content, "field 'llay_delete_content'", LinearLayout.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    // llay_setting is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.llay_setting, "field 'llay_setting' and method 'onClick'");
    // castView only checks and casts the view already found above, and throws with the field named
    // if it is not a LinearLayout.
    target.llay_setting = Utils.castView(view, R.id.llay_setting, "field 'llay_setting'", LinearLayout.class);
    // The same view is kept here as well as in the fragment, so unbind can still detach its
    // listener after the fragment's field has been nulled.
    llaySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_delete, "method 'onClick'");
    llayDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotesFragment target = this.target;
    // A repeated unbind throws here rather than touching views released by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView_study = null;
    target.iv_delete = null;
    target.tv_delete = null;
    target.llay_delete_content = null;
    target.llay_title = null;
    target.llay_setting = null;

    llaySettingView.setOnClickListener(null);
    llaySettingView = null;
    llayDeleteView.setOnClickListener(null);
    llayDeleteView = null;
  }
}
