package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucApplyForFriendsActivity_ViewBinding implements Unbinder {
  private OucApplyForFriendsActivity target;

  private View viewIvBack;

  public OucApplyForFriendsActivity_ViewBinding(OucApplyForFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OucApplyForFriendsActivity_ViewBinding(final OucApplyForFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView_now = Utils.findRequiredViewAsType(source, R.id.recyclerView_now, "field 'recyclerView_now'", RecyclerView.class);
    target.recyclerView_ago = Utils.findRequiredViewAsType(source, R.id.recyclerView_ago, "field 'recyclerView_ago'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OucApplyForFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_now = null;
    target.recyclerView_ago = null;
    target.title = null;
    target.llay_title = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
