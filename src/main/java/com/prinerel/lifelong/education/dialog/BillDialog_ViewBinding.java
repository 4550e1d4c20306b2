/*
 * Connects BillDialog's layout to its fields and its click handler, the way ButterKnife binding
 * classes do. Each required view is looked up by id and cast, and the four clickable views forward
 * taps to target.onClick through debouncing listeners. unbind reverses this by nulling the fields
 * and detaching the listeners. It may be called only once.
 */
package com.prinerel.lifelong.education.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class BillDialog_ViewBinding implements Unbinder {
    private BillDialog target;

    /**
     * The clickable views are held here so that unbind can detach their listeners after the
     * target's fields are cleared.
     */
    private View viewLlaySelect;
    private View viewIvPersonal;
    private View viewIvUnit;
    private View viewIvCancle;

    @UiThread
    public BillDialog_ViewBinding(BillDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and this description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_personal, "field 'iv_personal' and method 'onClick'");
        target.iv_personal = Utils.castView(view, R.id.iv_personal, "field 'iv_personal'", ImageView.class);
        viewIvPersonal = view;
        // DebouncingOnClickListener drops further clicks that arrive before the main thread has
        // handled the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_unit, "field 'iv_unit' and method 'onClick'");
        target.iv_unit = Utils.castView(view, R.id.iv_unit, "field 'iv_unit'", ImageView.class);
        viewIvUnit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views take no clicks, so each is found and cast in one step without a listener.
        target.llay_biiNum = Utils.findRequiredViewAsType(source, R.id.llay_biiNum, "field 'llay_biiNum'", LinearLayout.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.et_billtt = Utils.findRequiredViewAsType(source, R.id.et_billtt, "field 'et_billtt'", EditText.class);
        target.et_billNum = Utils.findRequiredViewAsType(source, R.id.et_billNum, "field 'et_billNum'", EditText.class);
        // llay_select and iv_cancle have no matching field and are kept only for their click
        // listeners.
        view = Utils.findRequiredView(source, R.id.llay_select, "method 'onClick'");
        viewLlaySelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancle, "method 'onClick'");
        viewIvCancle = view;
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
        BillDialog target = this.target;
        // A second call fails because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_personal = null;
        target.iv_unit = null;
        target.llay_biiNum = null;
        target.et_email = null;
        target.et_billtt = null;
        target.et_billNum = null;

        viewIvPersonal.setOnClickListener(null);
        viewIvPersonal = null;
        viewIvUnit.setOnClickListener(null);
        viewIvUnit = null;
        viewLlaySelect.setOnClickListener(null);
        viewLlaySelect = null;
        viewIvCancle.setOnClickListener(null);
        viewIvCancle = null;
    }
}
