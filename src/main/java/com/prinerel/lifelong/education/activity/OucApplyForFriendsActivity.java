/*
 * Shows incoming friend requests in two lists split by request time, and lets the user accept a
 * request or open the requester's profile. initView asks the presenter for the request list and
 * the friend list. getApplyForFriendsList splits the requests around the date returned by
 * DateUtil.getDateBefore(new Date(), 2), putting later ones in the recent list and the rest in the
 * older list. It then replaces each adapter's data. Accepting a request calls the presenter, and
 * the doSureAgree callback fetches the requests again, so both lists are rebuilt.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucApplyFoyAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucFriendListBean;
import com.prinerel.lifelong.education.mvp.applyfor.OucApplyForFriendPresenter;
import com.prinerel.lifelong.education.mvp.applyfor.OucApplyForFriendView;
import com.prinerel.lifelong.education.utils.DateUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.NoScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 申请好友列表页面
 */
public class OucApplyForFriendsActivity extends MvpActivity<OucApplyForFriendPresenter> implements OucApplyForFriendView {
    @BindView(R.id.recyclerView_now)
    RecyclerView recyclerView_now;
    @BindView(R.id.recyclerView_ago)
    RecyclerView recyclerView_ago;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    /**
     * Both groups use the same adapter type. nowAdapter holds requests created after the cutoff
     * and agoAdapter holds the rest.
     */
    OucApplyFoyAdapter nowAdapter;
    OucApplyFoyAdapter agoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_apply_for_friends);
        ButterKnife.bind(this);
        //设置沉浸状态栏
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        //修改输入法和状态栏的颜色一致
        StatusBarUtil.setLightMode(this);
        initView();
        initNowAdapter();
        initAgoAdapter();
    }

    private void initAgoAdapter() {
        recyclerView_ago.setLayoutManager(new NoScrollLinearLayoutManager(this));
        // Turns off nested scrolling, so this list does not take part in a parent's nested
        // scrolling.
        recyclerView_ago.setNestedScrollingEnabled(false);
        // Starts with no data. getApplyForFriendsList supplies it later through setNewData.
        agoAdapter = new OucApplyFoyAdapter(null);
        recyclerView_ago.setAdapter(agoAdapter);
        agoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's current data at the tapped position, so it
                // reflects the latest setNewData.
                OucFriendBean friendBean = (OucFriendBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.llay_agree:
                        // Accept action for one request. The list refresh follows later through
                        // doSureAgree.
                        mvpPresenter.doSureAgreeFrients(friendBean.getId());
                        break;
                }
            }
        });

        agoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the requester's profile and passes the whole bean under "friendbean".
                OucFriendBean friendBean = (OucFriendBean) adapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putSerializable("friendbean",friendBean);
                startActivity(OucPersonalHomepageActivity.class,bundle);
            }
        });
    }

    /**
     * Same setup as initAgoAdapter but for recent requests. Both lists handle clicks the same way.
     */
    private void initNowAdapter() {
        recyclerView_now.setLayoutManager(new NoScrollLinearLayoutManager(this));
        recyclerView_now.setNestedScrollingEnabled(false);
        nowAdapter = new OucApplyFoyAdapter(null);
        recyclerView_now.setAdapter(nowAdapter);
        nowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OucFriendBean friendBean = (OucFriendBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.llay_agree:
                        mvpPresenter.doSureAgreeFrients(friendBean.getId());
                        break;
                }
            }
        });

        nowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucFriendBean friendBean = (OucFriendBean) adapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putSerializable("friendbean",friendBean);
                startActivity(OucPersonalHomepageActivity.class,bundle);
            }
        });

    }

    @Override
    protected OucApplyForFriendPresenter createPresenter() {
        return new OucApplyForFriendPresenter(this);
    }

    private void initView() {
        title.setText("新的朋友");
        //获取申请加好友的列表
        mvpPresenter.getApplyForFriends();
        //获取所有好友列表
        mvpPresenter.getFriendList();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String code) {

    }

    @Override
    public void getApplyForFriendsList(OucFriendListBean listBean) {

        Date yesDate = DateUtil.getDateBefore(new Date(), 2);//前天
        OucFriendListBean nowBean = new OucFriendListBean();
        List<OucFriendBean> allList = new ArrayList<>();
        OucFriendListBean agoBean = new OucFriendListBean();
        List<OucFriendBean> agoList = new ArrayList<>();
        // A record goes to allList when its parsed createTime is strictly after yesDate, and to
        // agoList otherwise. Because before() is strict, a record stamped exactly at yesDate
        // counts as older. For example, two records created after the cutoff and one before it
        // give two rows in the recent list and one in the older list.
        for (OucFriendBean bean : listBean.getPageListInfos()) {

            if (yesDate.before(DateUtil.StringToDate(bean.getCreateTime()))) {
                allList.add(bean);
            } else {
                agoList.add(bean);
            }
        }

        // Both lists are always freshly built and never null, so each adapter's data is replaced
        // on every call.
        nowBean.setPageListInfos(allList);
        agoBean.setPageListInfos(agoList);
        // An empty group also replaces its adapter data, so a list that becomes empty after a
        // reload shows no old items.
        if (nowBean.getPageListInfos()!=null){
            nowAdapter.setNewData(nowBean.getPageListInfos());
        }
        if (agoBean.getPageListInfos()!=null){
            agoAdapter.setNewData(agoBean.getPageListInfos());
        }

    }

    @Override
    public void doSureAgree(OucBaseBean baseBean) {
        // Only the request list is fetched again. getApplyForFriendsList then rebuilds both groups
        // from the new data.
        mvpPresenter.getApplyForFriends();
    }
}
