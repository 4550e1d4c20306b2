/*
 * Binds each note entry to a list row showing its module name as subtitle, its course name, its
 * creation time prefixed with 更新于, and a selection marker. An adapter-wide delete-mode flag, set
 * from outside, decides whether the selection area shows, and each entry's own selected flag picks
 * the checked or unchecked icon. Taps on the selection area and on the note body go to the base
 * adapter's child-click listener.
 */
package com.prinerel.lifelong.education.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucNotesDetailBean;

import java.util.List;

public class OucNotesAdapter extends BaseQuickAdapter<OucNotesDetailBean, BaseViewHolder> {

    /**
     * setDoDelete does not notify the list, so rows already on screen keep their old look until
     * they are bound again.
     */
    private boolean doDelete = false;

    public OucNotesAdapter(List<OucNotesDetailBean> data) {
        super(R.layout.adapter_note_item, data);
    }

    public void setDoDelete(boolean doDelete) {
        this.doDelete = doDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, OucNotesDetailBean item) {

        LinearLayout llay_select = helper.getView(R.id.llay_select);
        LinearLayout llay_note = helper.getView(R.id.llay_note);
        helper.addOnClickListener(R.id.llay_select);
        helper.addOnClickListener(R.id.llay_note);

        helper.setText(R.id.tv_subtitle, item.getModuleName());
        if (item.getCourse() != null) {
            helper.setText(R.id.tv_name, item.getCourse().getName());
        }
        if (item.getCreateTime() != null) {
            helper.setText(R.id.tv_date, "更新于" + item.getCreateTime());
        }

        if (doDelete) {
            llay_select.setVisibility(View.VISIBLE);
        } else {
            llay_select.setVisibility(View.GONE);
        }

        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.select_true_icon);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.select_false_icon);
        }
    }

}
