/*
 * Binds the search bar, banner container, banner, button row and title views of
 * OucChannelPageActivity by id, each lookup failing if the layout lacks that id or holds another
 * type there. Back-button taps are forwarded through a debounced listener to the activity's
 * onClick, and unbind reverses both the field and listener bindings.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;
import com.youth.banner.Banner;

public class OucChannelPageActivity_ViewBinding implements Unbinder {
  private OucChannelPageActivity target;

  private View viewIvBack;

  public OucChannelPageActivity_ViewBinding(OucChannelPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OucChannelPageActivity_ViewBinding(final OucChannelPageActivity target, View source) {
    this.target = target;

    View view;
    target.llay_searchBar = Utils.findRequiredViewAsType(source, R.id.llay_searchBar, "field 'llay_searchBar'", LinearLayout.class);
    target.relay_banner = Utils.findRequiredViewAsType(source, R.id.relay_banner, "field 'relay_banner'", RelativeLayout.class);
    // The banner is bound as the Banner widget class, so the layout's view with this id must be
    // that class for the cast to succeed.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llay_button = Utils.findRequiredViewAsType(source, R.id.llay_button, "field 'llay_button'", LinearLayout.class);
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
    OucChannelPageActivity target = this.target;
    // The first unbind nulls target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_searchBar = null;
    target.relay_banner = null;
    target.banner = null;
    target.llay_button = null;
    target.title = null;
    target.llay_title = null;

    // Only the back view carries a listener, so it is the only one that needs detaching.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
