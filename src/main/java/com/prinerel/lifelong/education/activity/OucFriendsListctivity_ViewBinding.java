/*
 * Binds OucFriendsListctivity's title bar, title text and friend list to its fields, and sends
 * back-button taps to the activity's onClick. unbind nulls those fields and removes the listener.
 * Calling it a second time throws.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucFriendsListctivity_ViewBinding implements Unbinder {
  private OucFriendsListctivity target;

  private View viewIvBack;

  /**
   * Uses the window's decor view as the root, so the activity's content view has to be set first.
   */
  public OucFriendsListctivity_ViewBinding(OucFriendsListctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OucFriendsListctivity_ViewBinding(final OucFriendsListctivity target, View source) {
    this.target = target;

    View view;
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView_friends = Utils.findRequiredViewAsType(source, R.id.recyclerView_friends, "field 'recyclerView_friends'", RecyclerView.class);
    // The back view is looked up only to attach the click handler. viewIvBack keeps it so unbind
    // can remove the listener.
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
    OucFriendsListctivity target = this.target;
    // After the first unbind, target is null, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_title = null;
    target.title = null;
    target.recyclerView_friends = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
