/*
 * Binds the phone-code screen: title, title bar, a message line, phone-number and code inputs, and
 * two action rows, send and bind. Clicks on send, bind and back go to the activity's onClick,
 * which tells them apart by view id. The send and bind rows are both activity fields and click
 * sources, so each is found once as a View, cast for the field and stored here for listener
 * removal. Back is held only by this binding. unbind clears the seven fields and the three
 * listeners, and throws if called again.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucSendPhoneCodeActivity_ViewBinding implements Unbinder {
  private OucSendPhoneCodeActivity target;

  private View llaySendView;
  private View llayBindView;
  private View ivBackView;

  @UiThread
  public OucSendPhoneCodeActivity_ViewBinding(OucSendPhoneCodeActivity target) {
    // The decor view is the root, so the lookups need the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OucSendPhoneCodeActivity_ViewBinding(final OucSendPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    // The first argument to Utils becomes part of the error message if this id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.llay_send, "field 'llay_send' and method 'onClick'");
    target.llay_send = Utils.castView(view, R.id.llay_send, "field 'llay_send'", LinearLayout.class);
    // Kept in addition to target.llay_send because unbind nulls the field before it detaches the
    // listener.
    llaySendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    // The phone and code inputs are read by the activity. The binding only stores them.
    target.et_phoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'et_phoneNum'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llay_bind, "field 'llay_bind' and method 'onClick'");
    target.llay_bind = Utils.castView(view, R.id.llay_bind, "field 'llay_bind'", LinearLayout.class);
    llayBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Back has no field on the activity, so this binding's reference is the only one used to
    // unhook it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    OucSendPhoneCodeActivity target = this.target;
    // Clearing this.target first means any later unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llay_title = null;
    target.llay_send = null;
    target.tv_message = null;
    target.et_phoneNum = null;
    target.et_code = null;
    target.llay_bind = null;

    llaySendView.setOnClickListener(null);
    llaySendView = null;
    llayBindView.setOnClickListener(null);
    llayBindView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
