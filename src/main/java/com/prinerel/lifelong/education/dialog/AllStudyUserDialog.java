/*
 * Shows a list of users in a three-column grid inside a popup and responds to two kinds of taps.
 * Tapping a cell opens that user's personal homepage when someone is logged in, or the login web
 * page otherwise. Tapping the add control inside a cell hands that user's bean to the registered
 * CallBack. The constructor's list is read in onViewCreated, where the grid and its adapter are
 * built.
 */
package com.prinerel.lifelong.education.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.activity.OucPersonalHomepageActivity;
import com.prinerel.lifelong.education.adapter.OucAddUserAdapter;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AllStudyUserDialog extends BasePopupWindow {
    Context activity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<OucFriendBean> beanList;
    OucAddUserAdapter adapter;
    /**
     * Receives the user whose add control was tapped. Add taps are ignored while this is null.
     */
    private CallBack callBack;

    public AllStudyUserDialog(Context activity,List<OucFriendBean> beanList) {
        super(activity);
        this.activity=activity;
        // Stored before the layout is set so that onViewCreated can read it when the content view
        // is created.
        this.beanList=beanList;
        setContentView(R.layout.dialog_all_study_user);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
        // Three columns, matching the column count given to GridSpaceItemDecoration on the next
        // line, so change both together.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // Both spacing values are 20 dp, converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dp2px(activity, 20),
                DensityUtil.dp2px(activity, 20)));
        adapter = new OucAddUserAdapter(beanList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (OucUser.getInstance().isLogin()) {
                    // The tapped user's id, avatar and nickname are copied into the target fields
                    // of a fresh bean, which travels under the extra key friendbean; the list item
                    // itself is not sent. For example, a cell with userId 42 yields a bean with
                    // targetUserId 42.
                    OucFriendBean bean = new OucFriendBean();
                    OucFriendBean oucFriendBean = (OucFriendBean) adapter.getData().get(position);
                    bean.setTargetUserId(oucFriendBean.getUserId());
                    bean.setTargetUserAvatar(oucFriendBean.getUserAvatar());
                    bean.setTargetUserNickName(oucFriendBean.getUserNickName());
                    Intent intent = new Intent(activity, OucPersonalHomepageActivity.class);
                    intent.putExtra("friendbean", bean);
                    activity.startActivity(intent);
                }else {
                    Intent intent = new Intent(activity, OucLoginWebviewActivity.class);
                    activity.startActivity(intent);
                }

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add control is handled. Taps on any other child view fall through the
                // switch.
                switch (view.getId()){
                    case R.id.llay_add:
                        if (callBack!=null){
                            // This is the adapter's item at the tapped position, so the callback
                            // receives the object the list shows.
                            OucFriendBean noticeBean=(OucFriendBean) adapter.getData().get(position);
                            callBack.doSure(noticeBean);
                        }
                        break;
                }
            }
        });
    }

    /**
     * The close icon only dismisses the popup and fires no callback.
     */
    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void doSure(OucFriendBean bean);
    }

}
