/*
 * Builds a profile screen with a header (avatar, name, interests), an eight-cell shortcut grid and
 * a two-column, paged list of the user's courses. The view is inflated and bound once, then cached
 * and reused on later onCreateView calls. Login state from OucUser decides the branch: when logged
 * in, the presenter is asked for user info, student data and page 1 of the course list, and its
 * callbacks fill the header and adapter; when logged out, logoutInitVIew restores the placeholder
 * state. The fields page and isLoadMore are shared by the first-load paths, the load-more listener
 * and the result callbacks, so every fresh load resets them before requesting.
 */
package com.prinerel.lifelong.education.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.OucAttentionTagsActivity;
import com.prinerel.lifelong.education.activity.OucCertificateListActivity;
import com.prinerel.lifelong.education.activity.OucFeedbackListActivity;
import com.prinerel.lifelong.education.activity.OucFriendsListctivity;
import com.prinerel.lifelong.education.activity.OucLikeActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.activity.OucMineBookActivity;
import com.prinerel.lifelong.education.activity.OucOrderListActivity;
import com.prinerel.lifelong.education.activity.OucSettingActivity;
import com.prinerel.lifelong.education.activity.OucStoreActivity;
import com.prinerel.lifelong.education.adapter.OucStoreCourseAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.OucCompletionBean;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucFriendListBean;
import com.prinerel.lifelong.education.bean.OucUserInfoBean;
import com.prinerel.lifelong.education.bean.UserPointsBean;
import com.prinerel.lifelong.education.event.OucLoginOutEvent;
import com.prinerel.lifelong.education.event.OucLoginSuccessEvent;
import com.prinerel.lifelong.education.mvp.mine.OucMinePresenter;
import com.prinerel.lifelong.education.mvp.mine.OucMineView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineHomeFragment extends MvpFragment<OucMinePresenter> implements OucMineView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_avator)
    ImageView iv_avator;
    @BindView(R.id.llay_login)
    TextView llay_login;
    @BindView(R.id.tv_interste)
    TextView tv_interste;
    @BindView(R.id.recyclerView_mine)
    RecyclerView recyclerView_study;
    @BindView(R.id.llay_content)
    LinearLayout llay_content;
    @BindView(R.id.gridview_button)
    GridView gridview_button;


    /**
     * Next 1-based page to request; it is advanced only after a successful page that is not the
     * last one.
     */
    private int page = 1;
    /**
     * Page size sent with each course-list request.
     */
    private int limit = 10;
    /**
     * True from a load-more request until a fresh load resets it. While true, results are appended
     * instead of replacing the list, an empty page leaves the list untouched, and failures go to
     * the adapter's load-more footer.
     */
    private boolean isLoadMore = false;

    OucStoreCourseAdapter courseAdapter;
    /**
     * Root view kept across onCreateView calls, so the bound widgets and loaded data survive the
     * fragment's view being detached and reattached.
     */
    private View view;


    /**
     * Backing rows for the shortcut grid; each map has the keys "image" and "text", matching the
     * from array in initView.
     */
    private List<Map<String, Object>> data_list;
    // 图片封装为一个数组
    private int[] icon = {R.mipmap.mine_n_store, R.mipmap.mine_n_interest, R.mipmap.mine_n_like,
            R.mipmap.mine_n_friends, R.mipmap.mine_n_order, R.mipmap.mine_n_cer,
            R.mipmap.mine_n_feecback, R.mipmap.mine_n_setting};
    /**
     * Index i here pairs with icon[i], and grid positions 0 to 7 in the click listener follow this
     * order.
     */
    private String[] iconName = {"收藏", "关注", "点赞", "好友", "订单", "证书", "图书", "设置"};
    private SimpleAdapter sim_adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected OucMinePresenter createPresenter() {
        return new OucMinePresenter(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View may have only one parent, so the cached root is detached from its previous
        // container before being returned. Binding, event registration and initView are skipped on
        // this path.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }

        view = inflater.inflate(R.layout.fragment_mine, container, false);

        // Registered once per cached view; MvpFragment.onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Binding must come before initView and initAdapter, which use the bound widgets.
        ButterKnife.bind(this, view);
        initView();

        initAdapter();
        return view;
    }

    private void initAdapter() {
        // Two columns of course cards.
        recyclerView_study.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        //设置item之间的间隔
        GridSpaceItemDecoration spaceItemDecoration = new GridSpaceItemDecoration(2,
                DensityUtil.dp2px(getActivity(), 0), DensityUtil.dp2px(getActivity(), 15));
        // The spacing values of 0dp and 15dp are converted to pixels for the screen density before
        // the decoration is added.
        recyclerView_study.addItemDecoration(spaceItemDecoration);

        courseAdapter = new OucStoreCourseAdapter(null, "");
        // The adapter starts with no data; getCourseList and getStoreCOurseList fill it later.
        recyclerView_study.setAdapter(courseAdapter);
        //加载更多的监听
        courseAdapter.setOnLoadMoreListener(this, recyclerView_study);

        // Items are OucCompletionBean because both setNewData and addData receive
        // getPageListInfos(). The course bean attached in getCourseList is the one that gets
        // opened.
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucCompletionBean bean = (OucCompletionBean) adapter.getData().get(position);
                OucCourseBean courseBean = bean.getCourseBean();
                OpenCourseUtil.openCourse(getActivity(), courseBean);
            }
        });
    }

    private void initView() {
        // Logged in: show the content area, disable the avatar so tapping it no longer opens the
        // login page, and start the three requests. The name label is filled later by getUserInfo.
        if (OucUser.getInstance().isLogin()) {
            llay_content.setVisibility(View.VISIBLE);
            iv_avator.setEnabled(false);
            mvpPresenter.getUserInfo();
            mvpPresenter.getStudent();
            // Reset paging so that the first result replaces the list rather than appending to it.
            page = 1;
            limit = 10;
            isLoadMore = false;
            mvpPresenter.getCourseList(page, limit);

        } else {
            // Logged out: the enabled avatar becomes the login entry point through onClick.
            iv_avator.setEnabled(true);
            llay_login.setText("请登录");
            llay_content.setVisibility(View.GONE);
            iv_avator.setImageResource(R.mipmap.user_default_icon);
        }

        /**
         * 新九宫格布局
         */
        data_list = new ArrayList<Map<String, Object>>();
        // A fresh list is created just before this call, so getData's appending yields exactly
        // eight rows per run of initView.
        getData();
        //新建适配器
        String[] from = {"image", "text"};
        int[] to = {R.id.image, R.id.text};
        // SimpleAdapter copies map["image"] into R.id.image and map["text"] into R.id.text for
        // each row.
        sim_adapter = new SimpleAdapter(getActivity(), data_list, R.layout.layout_mine_gridview_item, from, to);
        //配置适配器
        gridview_button.setAdapter(sim_adapter);

        gridview_button.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow iconName. Cells 0 to 5 open their page only when logged in and
                // otherwise send the user to the login page; cells 6 and 7 open without a login
                // check.
                switch (position) {
                    case 0:
                        if (OucUser.getInstance().isLogin()) {
                            //收藏
                            startActivity(OucStoreActivity.class);
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                        break;
                    case 1:
                        if (OucUser.getInstance().isLogin()) {
                            //关注
                            startActivity(OucAttentionTagsActivity.class);
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                        break;
                    case 2:
                        if (OucUser.getInstance().isLogin()) {
                            //点赞
                            startActivity(OucLikeActivity.class);
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                        break;
                    case 3:
                        //好友
                        if (OucUser.getInstance().isLogin()) {
                            startActivity(OucFriendsListctivity.class);
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                        break;
                    case 4:
                        //订单
                        if (OucUser.getInstance().isLogin()) {
                            startActivity(OucOrderListActivity.class);
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                        break;
                    case 5:
                        //证书
                        if (OucUser.getInstance().isLogin()) {
                            startActivity(OucCertificateListActivity.class);
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                        break;
                    case 6:
                        //图书
                        startActivity(OucMineBookActivity.class);
                        break;
                    case 7:
                        //编辑设置
                        startActivity(OucSettingActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String error) {
        // Only load-more failures are surfaced, so the footer can offer a retry. A failed first
        // load leaves the current UI as it is; the null check covers a failure arriving before
        // initAdapter has run.
        if (isLoadMore && courseAdapter != null) {
            courseAdapter.loadMoreFail();
        }
    }

    @OnClick({R.id.llay_like, R.id.llay_store, R.id.llay_friends, R.id.iv_setting, R.id.llay_feedback, R.id.iv_avator})
    public void onClick(View view) {
        // iv_avator delivers clicks only while enabled, which is the logged-out state, so it leads
        // to login. Settings opens without a check, and the other entries require login.
        switch (view.getId()) {
            case R.id.iv_avator:
                startActivity(OucLoginWebviewActivity.class);
                break;
            case R.id.iv_setting:
                startActivity(OucSettingActivity.class);
                break;
            case R.id.llay_feedback:
                if (OucUser.getInstance().isLogin()) {
                    startActivity(OucFeedbackListActivity.class);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;

            case R.id.llay_friends:
                if (OucUser.getInstance().isLogin()) {
                    startActivity(OucFriendsListctivity.class);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.llay_store:
                if (OucUser.getInstance().isLogin()) {
                    startActivity(OucStoreActivity.class);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.llay_like:
                if (OucUser.getInstance().isLogin()) {
                    startActivity(OucLikeActivity.class);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
        }
    }

    @Override
    public void getUserPointsSuccess(UserPointsBean userPointsBean) {

    }

    @Override
    public void isHavePersonalInfoState(boolean isHave) {

    }

    @Override
    public void getUserInfo(OucUserInfoBean bean) {
        // An empty avatar URL keeps whatever image is currently shown.
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            GlideUtil.loadRoundImage(getActivity(), bean.getAvatar(), iv_avator);
        }
        iv_avator.setEnabled(false);
        // Falls back to a label built from the id; for example, user id 42 gives "用户42".
        if (bean.getName() != null && !TextUtils.isEmpty(bean.getName())) {
            llay_login.setText(bean.getName());
        } else {
            llay_login.setText("用户" + bean.getUserId());
        }
        //保存用户信息
        OucUser.getInstance().saveUserInfo(bean);
    }

    @Override
    public void getStudent(OucUserInfoBean bean) {
        // An empty or missing interest shows a fixed placeholder text, the same one that
        // logoutInitVIew sets.
        if (!TextUtils.isEmpty(bean.getInterest())) {
            tv_interste.setText(bean.getInterest());
        } else {
            tv_interste.setText("这个人很懒～什么都没留下");
        }
    }

    @Override
    public void getStoreCOurseList(OucCompletionListBean completionListBean) {
        // Collects the dependent ids of this page's entries, skipping entries without a dependent.
        // It hands them, together with the page bean, to the presenter so course details can be
        // fetched for them.
        if (completionListBean.getPageListInfos() != null && completionListBean.getPageListInfos().size() > 0) {
            List<String> courseList = new ArrayList<>();
            for (OucCompletionBean bean : completionListBean.getPageListInfos()) {
                if (bean.getDependent() != null) {
                    courseList.add(bean.getDependent().getDependentId());
                }
            }
            mvpPresenter.getCourseDetailList(courseList, completionListBean);
        } else {
            // An empty first page clears the list and shows the empty layout; an empty page during
            // load-more changes nothing.
            if (!isLoadMore) {
                courseAdapter.setNewData(null);
                View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
                courseAdapter.setEmptyView(view);
            }
        }
    }

    @Override
    public void getCourseList(List<OucCourseBean> data,
                              OucCompletionListBean completionListBean) {
        //将课程信息与完成情况信息关联起来
        for (OucCompletionBean completionBean : completionListBean.getPageListInfos()) {
            // Joins each completion entry to the course whose id equals its dependent id by
            // scanning all courses. A page of 10 entries against 10 courses therefore costs 100
            // comparisons, and unmatched entries get no course bean from this pass.
            for (OucCourseBean bean : data) {
                if (completionBean.getDependent() != null
                        && completionBean.getDependent().getDependentId().equals(bean.getId())) {
                    completionBean.setCourseBean(bean);
                }
            }
        }
        // A fresh load replaces the adapter's data; a load-more appends to it.
        if (!isLoadMore) {
            courseAdapter.setNewData(completionListBean.getPageListInfos());
        } else {
            courseAdapter.addData(completionListBean.getPageListInfos());
        }
        // page is advanced here, not in onLoadMoreRequested. For example, pageNum 1 of pageCount 3
        // moves page to 2 and lets the adapter ask for more, while pageNum 3 of 3 ends loading
        // and, with true, hides the end footer.
        if (completionListBean.getPageNum() < completionListBean.getPageCount()) {
            page++;
            courseAdapter.loadMoreComplete();
        } else {
            courseAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getApplyForFriendsList(OucFriendListBean bean) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the request as load-more so the result is appended; page already points at the
        // next page.
        isLoadMore = true;
        mvpPresenter.getCourseList(page, limit);
    }

    /**
     * Runs on the main thread because it touches views. It repeats the logged-in branch of
     * initView and resets paging so the reloaded list replaces the old one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLoginSuccessEvent event) {
        llay_content.setVisibility(View.VISIBLE);
        mvpPresenter.getUserInfo();
        mvpPresenter.getStudent();
        page = 1;
        limit = 10;
        isLoadMore = false;
        mvpPresenter.getCourseList(page, limit);
    }

    /**
     * Returns the header and list to the logged-out state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLoginOutEvent event) {
        logoutInitVIew();
    }

    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        // Each time the fragment animates in, login state is checked again. A logged-in user's
        // token is refreshed, and the callback either reloads all data or, on failure, shows the
        // logged-out state.
        if (enter) {
            if (OucUser.getInstance().isLogin()) {
                OucUser.getInstance().doRefreshToken();
                OucUser.getInstance().setCallback(new OucUser.RefreshCallback() {
                    @Override
                    public void reshTokenStatus(boolean isOk) {
                        if (isOk) {
                            llay_content.setVisibility(View.VISIBLE);
                            iv_avator.setEnabled(false);
                            mvpPresenter.getUserInfo();
                            mvpPresenter.getStudent();
                            page = 1;
                            limit = 10;
                            isLoadMore = false;
                            mvpPresenter.getCourseList(page, limit);
                        } else {
                            logoutInitVIew();
                        }
                    }
                });
            } else {
                logoutInitVIew();
            }
        }
        // The animation itself is left to the default handling; this override only serves as an
        // entry hook.
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Restores every header widget and empties the list. courseAdapter is checked because it is
     * created only in initAdapter.
     */
    public void logoutInitVIew() {
        iv_avator.setEnabled(true);
        llay_login.setText("请登录");
        llay_content.setVisibility(View.GONE);
        tv_interste.setText("这个人很懒～什么都没留下");
        iv_avator.setImageResource(R.mipmap.user_default_icon);
//      设置数据
        if (courseAdapter != null) {
            courseAdapter.setNewData(null);
        }
    }

    public List<Map<String, Object>> getData() {
        //icon和iconName的长度是相同的，这里任选其一都可以
        for (int i = 0; i < icon.length; i++) {
            // Appends to data_list rather than replacing it, so the caller must supply a new list
            // first.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon[i]);
            map.put("text", iconName[i]);
            data_list.add(map);
        }
        return data_list;
    }
}
