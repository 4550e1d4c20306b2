/*
 * Shows a list of friend entries from OucFriendListPresenter and opens a personal homepage for the
 * tapped row. onCreate sets the layout, binds the views and styles the status bar. It then builds
 * the adapter, and only after that asks the presenter for the list. The presenter answers through
 * getApplyForFriendsList, which swaps the adapter's whole data set. FriendAdapter renders each row
 * from an OucFriendBean, with fallbacks for a missing avatar or nickname.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucFriendListBean;
import com.prinerel.lifelong.education.mvp.friendlist.OucFriendListPresenter;
import com.prinerel.lifelong.education.mvp.friendlist.OucFriendListView;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

/**
 * 我的好友: the user's friends; a friend opens their home page.
 */
public class OucFriendsListctivity extends MvpActivity<OucFriendListPresenter> implements OucFriendListView {
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView_friends)
    RecyclerView recyclerView_friends;
    FriendAdapter friendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_friends_list);
        // bind has to follow setContentView because it looks the ids up in the content just set.
        // The status-bar call on the next line uses llay_title, so it must come after bind.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        title.setText("我的好友");
        // The adapter exists before the request goes out, so getApplyForFriendsList never meets a
        // null friendAdapter.
        initAdapter();
        mvpPresenter.getFriendList();
    }

    @Override
    protected OucFriendListPresenter createPresenter() {
        // The presenter receives this activity as its OucFriendListView, which is how results come
        // back to getApplyForFriendsList and getDataFail.
        return new OucFriendListPresenter(this);
    }

    private void initAdapter() {
        recyclerView_friends.setLayoutManager(new LinearLayoutManager(this));
        friendAdapter = new FriendAdapter();
        recyclerView_friends.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped bean is passed under the key "friendbean", and the homepage activity
                // must read that same key. The cast holds because FriendAdapter only ever holds
                // OucFriendBean items.
                bundle.putSerializable("friendbean", (OucFriendBean) adapter.getData().get(position));
                startActivity(OucPersonalHomepageActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // iv_back is the only id bound to this method, so any other id falls through and nothing
        // happens.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getApplyForFriendsList(OucFriendListBean oucFriendListBean) {
        // setNewData replaces the rows instead of appending to them, so the screen shows only the
        // list carried by the latest response.
        friendAdapter.setNewData(oucFriendListBean.getPageListInfos());
    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * One row per friend: the friend's avatar and nickname (or "用户:" + id without a nickname).
     */
    class FriendAdapter extends BaseQuickAdapter<OucFriendBean, BaseViewHolder> {
        FriendAdapter() {
            // With null as the data, the list starts empty until the first response arrives.
            super(R.layout.item_friend_list, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, OucFriendBean item) {
            // The avatar falls back on a null or an empty string. The nickname below falls back
            // only on null, so an empty nickname shows a blank name.
            if (!TextUtils.isEmpty(item.getTargetUserAvatar())) {
                GlideUtil.loadRoundImage(mContext, item.getTargetUserAvatar(), holder.getView(R.id.iv_avator));
            } else {
                holder.setImageResource(R.id.iv_avator, R.mipmap.user_default_icon);
            }
            if (item.getTargetUserNickName() != null) {
                holder.setText(R.id.tv_name, item.getTargetUserNickName());
            } else {
                // For example, a null nickname with target user id 1024 shows "用户:1024".
                holder.setText(R.id.tv_name, "用户:" + item.getTargetUserId());
            }
        }
    }
}
