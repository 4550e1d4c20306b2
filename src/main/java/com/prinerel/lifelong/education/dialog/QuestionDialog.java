/*
 * Shows a feedback popup where the user picks options from a two-column grid and types free text,
 * then passes both to a registered callback as ContentBean entries. The options come from the
 * default value of the item at index 1 of the list given to the constructor. The free-text entry
 * takes its name from the item at index 5, so that list needs at least six items. Taps go through
 * the adapter's click listener, which flips the string selected flag on each bean, and confirm
 * later reads those flags back; confirm leaves the popup open.
 */
package com.prinerel.lifelong.education.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucFeedBackItemAdapter;
import com.prinerel.lifelong.education.bean.OucDefaultValueBean;
import com.prinerel.lifelong.education.bean.OucFeedBackContenBean;
import com.prinerel.lifelong.education.bean.OucFeedbackItemBean;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QuestionDialog extends BasePopupWindow {

    Activity ma;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_content)
    EditText tv_content;
    /**
     * The item list comes from the caller, and only indices 1 and 5 are read.
     */
    List<OucFeedbackItemBean> feedbackItemBeanList;
    OucFeedBackItemAdapter adapter;

    public QuestionDialog(Activity context, List<OucFeedbackItemBean> feedbackItemBeans) {
        super(context);
        this.ma = context;
        this.feedbackItemBeanList = feedbackItemBeans;
        setContentView(R.layout.dialog_question);
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getPopupWindow().setInputMethodMode(android.widget.PopupWindow.INPUT_METHOD_NEEDED);
        ButterKnife.bind(this, contentView);
        // Two columns, with 20 dp converted to pixels and passed for both spacings.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ma, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(ma, 20), DensityUtil.dp2px(ma, 20)));
        recyclerView.setNestedScrollingEnabled(false);
        OucFeedbackItemBean feedbackItemBean = feedbackItemBeanList.get(1);
        List<OucDefaultValueBean> list = new ArrayList<>();
        String vals = feedbackItemBean.getDefaultValue();
        // The default value is one string of JSON objects joined by commas; in brackets it reads
        // as one JSON array. For example "{a},{b}" is read as the array [{a},{b}].
        list.addAll(Arrays.asList(JsonTool.fromJson("[" + vals + "]", OucDefaultValueBean[].class)));
        // When no options are parsed, the adapter stays unset and no grid is shown.
        if (list.size() > 0) {
            adapter = new OucFeedBackItemAdapter(list);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OucDefaultValueBean feedbackBean = (OucDefaultValueBean) adapter.getData().get(position);
                    List<OucDefaultValueBean> mlist = adapter.getData();
                    // Selection is stored as the strings "true" and "false", so every bean needs a
                    // non-null selected value; in multi-select mode only the tapped item flips.
                    if (seletct) {
                        if (feedbackBean.getSelected().equals("true")) {
                            ((OucDefaultValueBean) adapter.getData().get(position)).setSelected("false");
                        } else {
                            ((OucDefaultValueBean) adapter.getData().get(position)).setSelected("true");
                        }
                    } else {
                        // For a single choice, each bean whose value differs from the tapped one
                        // is cleared and the tapped one flips. For example, tapping B in [A true,
                        // B false] gives [A false, B true], and tapping B again gives [A false, B
                        // false].
                        for (OucDefaultValueBean bean : mlist) {
                            if (bean.getValue().equals(feedbackBean.getValue())) {
                                if (feedbackBean.getSelected().equals("true")) {
                                    ((OucDefaultValueBean) adapter.getData().get(position)).setSelected("false");
                                } else {
                                    ((OucDefaultValueBean) adapter.getData().get(position)).setSelected("true");
                                }
                            } else {
                                bean.setSelected("false");
                            }
                        }
                    }
                    // The whole list is redrawn because one tap can change several items.
                    adapter.notifyDataSetChanged();
                }
            });
        }


    }

    /**
     * Nothing in this class changes it, so taps always act as a single choice.
     */
    private boolean seletct = false;//是否多选


    @OnClick({R.id.llay_select, R.id.llay_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_cancle:
                // Cancel dismisses this dialog.
                dismiss();
                break;
            case R.id.llay_select:
                if (callBack != null) {
                    // The text is read only when a callback is set, and an empty box still yields
                    // an entry with an empty key.
                    String content = tv_content.getText().toString().trim();

                    List<OucDefaultValueBean> list = adapter.getData();
                    List<OucFeedBackContenBean.ContentBean> models = new ArrayList<>();
                    // Each selected option becomes one entry named after item 1, with its text as
                    // key and its value as value; for example, two selected options plus the typed
                    // text give three entries.
                    for (OucDefaultValueBean bean : list) {
                        if (bean.getSelected().equals("true")) {
                            OucFeedBackContenBean.ContentBean model = new OucFeedBackContenBean.ContentBean();
                            model.setName(feedbackItemBeanList.get(1).getName());
                            model.setKey(bean.getText());
                            model.setValue(bean.getValue());
                            models.add(model);
                        }
                    }
                    // The free-text entry is always appended last, named after item 5, with the
                    // typed text as key and the fixed value "2".
                    OucFeedBackContenBean.ContentBean model = new OucFeedBackContenBean.ContentBean();
                    model.setName(feedbackItemBeanList.get(5).getName());
                    model.setKey(content);
                    model.setValue("2");
                    models.add(model);

                    if (models.size() > 0) {
                        callBack.doSure(models);
                    }
                }

                break;
            default:
                break;

        }
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void doSure(List<OucFeedBackContenBean.ContentBean> models);
    }
}
