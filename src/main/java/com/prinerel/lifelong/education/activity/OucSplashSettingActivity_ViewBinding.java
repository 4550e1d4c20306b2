/*
 * Connects OucSplashSettingActivity's @BindView fields and its @OnClick handler to views looked up
 * under a root view, and clears them again in unbind. Each of the four clickable views is kept in
 * its own field so unbind can remove its listener. Every click is forwarded to target.onClick
 * through a DebouncingOnClickListener.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucSplashSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value afterwards marks the bindings as
     * cleared.
     */
    private OucSplashSettingActivity target;

    private View viewLlaySave;
    private View viewIvBack;
    private View viewRelaySelectStyle;
    private View viewRelayDefaultStyle;

    public OucSplashSettingActivity_ViewBinding(OucSplashSettingActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must already have
        // run, as it does before ButterKnife.bind in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public OucSplashSettingActivity_ViewBinding(final OucSplashSettingActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
        target.recyclerView_splash = Utils.findRequiredViewAsType(source, R.id.recyclerView_splash, "field 'recyclerView_splash'", RecyclerView.class);
        // llay_save is both a bound field and a click source. It is found once as a plain View,
        // cast for the field, and kept in viewLlaySave so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.llay_save, "field 'llay_save' and method 'onClick'");
        target.llay_save = Utils.castView(view, R.id.llay_save, "field 'llay_save'", LinearLayout.class);
        viewLlaySave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_default = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'iv_default'", ImageView.class);
        target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
        // iv_back, relay_select_style and relay_default_style only take clicks and have no field
        // in the activity, so only a listener is attached to each.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relay_select_style, "method 'onClick'");
        viewRelaySelectStyle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relay_default_style, "method 'onClick'");
        viewRelayDefaultStyle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OucSplashSettingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.llay_title = null;
        target.recyclerView_splash = null;
        target.llay_save = null;
        target.iv_default = null;
        target.iv_select = null;

        // Removing each listener drops its reference to the activity before the view fields are
        // nulled.
        viewLlaySave.setOnClickListener(null);
        viewLlaySave = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRelaySelectStyle.setOnClickListener(null);
        viewRelaySelectStyle = null;
        viewRelayDefaultStyle.setOnClickListener(null);
        viewRelayDefaultStyle = null;
    }
}
