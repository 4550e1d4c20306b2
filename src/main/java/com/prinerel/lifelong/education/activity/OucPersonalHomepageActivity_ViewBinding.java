/*
 * Binds the personal-homepage screen: the title bar, the title text, the user's avatar and
 * nickname and the course list, and sends taps on the back button to onClick. unbind clears the
 * fields and the listener, once.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

/**
 * Implements Unbinder for the personal homepage and keeps target and the back button until unbind.
 */
public class OucPersonalHomepageActivity_ViewBinding implements Unbinder {
  private OucPersonalHomepageActivity target;

  /**
   * Kept only so unbind can remove the back button's listener; the activity has no field for it.
   */
  private View ivBackView;

  @UiThread
  public OucPersonalHomepageActivity_ViewBinding(OucPersonalHomepageActivity target) {
    // Looks views up from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OucPersonalHomepageActivity_ViewBinding(final OucPersonalHomepageActivity target, View source) {
    this.target = target;

    View view;
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field name iv_avator matches the layout id's spelling, so both must change together.
    target.iv_avator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.recyclerView_course = Utils.findRequiredViewAsType(source, R.id.recyclerView_course, "field 'recyclerView_course'", RecyclerView.class);
    // Found as a plain View, because it is only a click source; onClick then checks for this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops a tap that follows another at once, so finish is not requested
    // twice.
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
    OucPersonalHomepageActivity target = this.target;
    // The second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_title = null;
    target.title = null;
    target.iv_avator = null;
    target.tv_name = null;
    target.recyclerView_course = null;

    // Removes the listener before dropping the reference, so the button no longer holds a listener
    // that captures the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
