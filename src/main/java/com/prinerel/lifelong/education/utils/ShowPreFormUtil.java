/*
 * Adds input controls to a given LinearLayout, one per item of a form described by data, and keeps
 * each item's current answer in the item itself. Single-choice and multi-choice items become a
 * caption row above a list of options parsed from the item's default value, while the two text
 * types inflate an edit layout. Each control's listener writes into the item's send value list
 * whenever the user taps or types, so the caller reads the answers from the same list it passed in
 * and got back. Items of any other type add no view.
 */
package com.prinerel.lifelong.education.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucFeedBackItemAdapter;
import com.prinerel.lifelong.education.bean.OucDefaultValueBean;
import com.prinerel.lifelong.education.bean.OucFeedbackItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only a static builder and keeps no state between calls.
 */
public class ShowPreFormUtil {
    /**
     * Appends views to linearLayout in the list's order and returns the same list object, whose
     * items the listeners update later. An empty list adds nothing.
     */
    public static List<OucFeedbackItemBean> getSelectValue(Context context, LinearLayout linearLayout, List<OucFeedbackItemBean> dataList) {
        for (OucFeedbackItemBean itembean:dataList) {
            // The default value holds JSON objects joined by commas; in brackets it reads as one
            // JSON array.
            if ("SingleListBox".equals(itembean.getType())){
                //单选框
                String defaultdata = itembean.getDefaultValue();
                // The parsed beans become the adapter's data, so selection flags are changed on
                // these same objects.
                List<OucDefaultValueBean> defaultValueBeans = new ArrayList<>();
                // For example, {"a":1},{"a":2} is read as the array [{"a":1},{"a":2}].
                //数据处理
                defaultValueBeans.addAll(Arrays.asList(JsonTool.fromJson("[" + defaultdata + "]", OucDefaultValueBean[].class)));
                RecyclerView recyclerView = new RecyclerView(context);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(linearLayoutManager);
                OucFeedBackItemAdapter singleListBoxAdapter = new OucFeedBackItemAdapter(defaultValueBeans);
                recyclerView.setAdapter(singleListBoxAdapter);
                // Single choice: the tapped option is flipped and every option with a different
                // value is cleared. For options A (selected) and B, tapping B leaves only B
                // selected; tapping B again leaves none selected.
                singleListBoxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        OucDefaultValueBean oucDefaultValueBean  = (OucDefaultValueBean) adapter.getData().get(position);
                        List<OucDefaultValueBean> alldata = adapter.getData();
                        for (OucDefaultValueBean onebean:alldata) {
                            if (onebean.getValue().equals(oucDefaultValueBean.getValue())){
                                if (oucDefaultValueBean.getSelected().equals("true")){
                                    oucDefaultValueBean.setSelected("false");
                                }else{
                                    oucDefaultValueBean.setSelected("true");
                                }
                            }else{
                                onebean.setSelected("false");
                            }
                        }
                        //adapter 刷新
                        adapter.notifyDataSetChanged();
                        //获取选择的数据
                        List<OucDefaultValueBean> listchoice = new ArrayList<>();
                        // After a tap this holds the chosen option bean, or nothing when the tap
                        // deselected it.
                        for (OucDefaultValueBean onebean:alldata) {
                            if (onebean.getSelected().equals("true")){
                                listchoice.add(onebean);
                            }
                        }
                        // Replaces the item's previous answer.
                        itembean.setSendValueList(listchoice);
                    }
                });
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                );
                // 12 dp above and 10 dp to the left, converted to pixels for the screen density.
                layoutParams.topMargin = DensityUtil.dp2px(context,12);
                layoutParams.leftMargin = DensityUtil.dp2px(context,10);
                recyclerView.setLayoutParams(layoutParams);
                //设置选项名称
                LinearLayout linearLayoutname = new LinearLayout(context);
                linearLayoutname.setPadding(0, DensityUtil.dp2px(context,15),0,0);
                linearLayoutname.setOrientation(LinearLayout.HORIZONTAL);
                // The asterisk is INVISIBLE rather than GONE when the item isn't required, so it
                // still takes its space and captions line up across items.
                TextView must = new TextView(context);
                ViewGroup.LayoutParams mustparam = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // This padding is 5 raw pixels, not dp.
                must.setPadding(0,0,5,0);
                must.setLayoutParams(mustparam);
                must.setText("*");
                must.setTextColor(context.getColor(R.color.colorRed));
                if (itembean.isMust()){
                    must.setVisibility(View.VISIBLE);
                }else{
                    must.setVisibility(View.INVISIBLE);
                }
                TextView text = new TextView(context);
                text.setTextColor(context.getResources().getColor(R.color.black_color_3,null));
                // Text size here is in sp.
                text.setTextSize(16);
                text.setText(itembean.getName());
                linearLayoutname.addView(must);
                linearLayoutname.addView(text);
                // The caption is added before the list so it appears above it.
                linearLayout.addView(linearLayoutname);
                linearLayout.addView(recyclerView);
            }else if ("MultilListBox".equals(itembean.getType())){
                //复选框
                String defaultdata = itembean.getDefaultValue();
                // Parsed and laid out the same way as the single-choice branch; only the click
                // handler differs.
                List<OucDefaultValueBean> defaultValueBeans = new ArrayList<>();
                //数据处理
                defaultValueBeans.addAll(Arrays.asList(JsonTool.fromJson("[" + defaultdata + "]", OucDefaultValueBean[].class)));
                RecyclerView recyclerView = new RecyclerView(context);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(linearLayoutManager);
                OucFeedBackItemAdapter singleListBoxAdapter = new OucFeedBackItemAdapter(defaultValueBeans);
                recyclerView.setAdapter(singleListBoxAdapter);
                singleListBoxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        OucDefaultValueBean oucDefaultValueBean  = (OucDefaultValueBean) adapter.getData().get(position);
                        List<OucDefaultValueBean> alldata = adapter.getData();
                        // Only the tapped option flips and the others keep their state, so any
                        // number can be selected.
                        if (oucDefaultValueBean.getSelected().equals("true")){
                            oucDefaultValueBean.setSelected("false");
                        }else{
                            oucDefaultValueBean.setSelected("true");
                        }
                        //adapter 刷新
                        adapter.notifyDataSetChanged();
                        //获取选择的数据
                        List<OucDefaultValueBean> listchoice = new ArrayList<>();
                        String selectdata = "";
                        // Joins the texts of the selected options in list order, each followed by
                        // a comma; selecting the first and third of A, B, C gives "A,C," before
                        // the trim.
                        for (int i = 0; i < alldata.size(); i++) {
                            OucDefaultValueBean tempbean = alldata.get(i);
                            if (tempbean.getSelected().equals("true")){
                                selectdata += tempbean.getText()+",";
                            }
                        }
                        //去除最后一个","
                        if (!TextUtils.isEmpty(selectdata)){
                            // Drops the trailing comma; when nothing is selected the string stays
                            // empty.
                            selectdata = selectdata.substring(0,selectdata.length()-1);
                        }
                        //设置选择内容
                        OucDefaultValueBean sendData = new OucDefaultValueBean();
                        // Unlike single choice, the answer is one new bean holding only the joined
                        // text, not the selected option beans, and with nothing selected its text
                        // is empty.
                        sendData.setText(selectdata);
                        listchoice.add(sendData);
                        itembean.setSendValueList(listchoice);
                    }
                });
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                );
                layoutParams.topMargin = DensityUtil.dp2px(context,12);
                layoutParams.leftMargin = DensityUtil.dp2px(context,10);
                recyclerView.setLayoutParams(layoutParams);
                //设置选项名称
                LinearLayout linearLayoutname = new LinearLayout(context);
                linearLayoutname.setPadding(0, DensityUtil.dp2px(context,15),0,0);
                linearLayoutname.setOrientation(LinearLayout.HORIZONTAL);
                TextView must = new TextView(context);
                ViewGroup.LayoutParams mustparam = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                must.setPadding(0,0,5,0);
                must.setLayoutParams(mustparam);
                must.setText("*");
                must.setTextColor(context.getColor(R.color.colorRed));
                if (itembean.isMust()){
                    must.setVisibility(View.VISIBLE);
                }else{
                    must.setVisibility(View.INVISIBLE);
                }
                TextView text = new TextView(context);
                text.setTextColor(context.getResources().getColor(R.color.black_color_3,null));
                text.setTextSize(16);
                text.setText(itembean.getName());
                linearLayoutname.addView(must);
                linearLayoutname.addView(text);
                linearLayout.addView(linearLayoutname);
                linearLayout.addView(recyclerView);
            }else if ("MultilineText".equals(itembean.getType())){
                //多行文本框
                View itemview = LayoutInflater.from(context).inflate(R.layout.layout_editext,null,false);
                // Inflated without a parent, so the root's own layout attributes aren't applied
                // when it is added to linearLayout.
                final TextView must = itemview.findViewById(R.id.tv_must);
                TextView text = itemview.findViewById(R.id.tv_title);
                final EditText editText = itemview.findViewById(R.id.tv_content);
                text.setText(itembean.getName());
                if (itembean.isMust()){
                    must.setVisibility(View.VISIBLE);
                }else{
                    must.setVisibility(View.INVISIBLE);
                }
                // Only afterTextChanged does anything; the other two methods are required by
                // TextWatcher.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit replaces the answer with a one-bean list holding the full
                        // current text, so clearing the field stores an empty text rather than
                        // removing the answer.
                        String sendData = editText.getText().toString();
                        List<OucDefaultValueBean> listchoice = new ArrayList<>();
                        OucDefaultValueBean sendBean = new OucDefaultValueBean();
                        sendBean.setText(sendData);
                        listchoice.add(sendBean);
                        itembean.setSendValueList(listchoice);
                    }
                });
                linearLayout.addView(itemview);
           }else if ("SingleText".equals(itembean.getType())){
                //单行文本框
                View itemview = LayoutInflater.from(context).inflate(R.layout.layout_single_editext,null,false);
                itemview.setTop(200);
                final TextView must = itemview.findViewById(R.id.tv_must);
                TextView text = itemview.findViewById(R.id.tv_title);
                final EditText editText = itemview.findViewById(R.id.tv_content);
                if (itembean.isMust()){
                    must.setVisibility(View.VISIBLE);
                }else{
                    must.setVisibility(View.INVISIBLE);
                }
                text.setText(itembean.getName());
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same answer format as the multiline branch.
                        String sendData = editText.getText().toString();
                        List<OucDefaultValueBean> listchoice = new ArrayList<>();
                        OucDefaultValueBean sendBean = new OucDefaultValueBean();
                        sendBean.setText(sendData);
                        listchoice.add(sendBean);
                        itembean.setSendValueList(listchoice);
                    }
                });
                linearLayout.addView(itemview);
            }
        }
        // The same list the caller passed in; answers fill in later as the user interacts.
        return dataList;
    }
}
