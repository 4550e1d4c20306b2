/*
 * Binds the source picker: the source list, the letter index, the toolbar and its title. The
 * activity sets its own listeners, so there is nothing to click here. unbind clears the fields,
 * once.
 */
package com.prinerel.lifelong.education.course;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.citylist.view.LetterListView;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * released.
 */
public class OucChooseCityActivity_ViewBinding implements Unbinder {
  private OucChooseCityActivity target;

  @UiThread
  public OucChooseCityActivity_ViewBinding(OucChooseCityActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OucChooseCityActivity_ViewBinding(final OucChooseCityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must define all four.
    target.city_container = Utils.findRequiredViewAsType(source, R.id.city_container, "field 'city_container'", ListView.class);
    target.letter_container = Utils.findRequiredViewAsType(source, R.id.letter_container, "field 'letter_container'", LetterListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OucChooseCityActivity target = this.target;
    // The target is copied to a local before it is cleared, so the four fields can still be nulled
    // after the released state is recorded. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_container = null;
    target.letter_container = null;
    target.toolbar = null;
    target.toolbar_title = null;
  }
}
