/*
 * Lets the user pick one option from a list in a popup and returns it through the CallBack on
 * confirm. The starting choice is the bean marked selected in the given list. Each row tap moves
 * the mark to that row by updating every bean's flag, then redraws the list. Confirm passes the
 * current choice but does not dismiss.
 */
package com.prinerel.lifelong.education.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.BaseApplication;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucDialogVisialeAdapter;
import com.prinerel.lifelong.education.bean.OucVisiableBean;
import com.prinerel.lifelong.education.widget.GridItemDecoration;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CommonDialog extends BasePopupWindow {
    Context activity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<OucVisiableBean> beanList;
    OucDialogVisialeAdapter adapter;
    private CallBack callBack;
    /**
     * Stays null until a bean marked selected is found or a row is tapped, so doSure can receive
     * null.
     */
    OucVisiableBean selectBean;
    public CommonDialog(Context activity,List<OucVisiableBean> beanList) {
        super(activity);
        this.activity=activity;
        this.beanList=beanList;
        setContentView(R.layout.dialog_setting_visiable);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
        // If several beans are marked selected, the loop keeps the last one.
        for (OucVisiableBean bean:beanList){
            if (bean.isSelect()){
                selectBean=bean;
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.getContext()));
        GridItemDecoration mDecoration = new GridItemDecoration(activity, 1);
        mDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.driver));
        recyclerView.addItemDecoration(mDecoration);
        adapter = new OucDialogVisialeAdapter(beanList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectBean= (OucVisiableBean) adapter.getData().get(position);
                List<OucVisiableBean> data = adapter.getData();
                for (OucVisiableBean dataBean:data){
                    // Comparison is by reference, so only the tapped object is selected even if
                    // two beans hold equal data; the flags change on the bean objects themselves.
                    // For example, tapping the third of three rows leaves the flags false, false,
                    // true.
                    if (dataBean== data.get(position)){
                        dataBean.setSelect(true);
                    }else {
                        dataBean.setSelect(false);
                    }
                }
                // A full refresh is needed because the row of the previous selection also changed.
                adapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.llay_select})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.llay_select:
                if (callBack!=null){
                    // Passes null if nothing was marked selected and no row has been tapped.
                    callBack.doSure(selectBean);
                }
                break;
        }
    }


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void doSure(OucVisiableBean selectBean);
    }


}
