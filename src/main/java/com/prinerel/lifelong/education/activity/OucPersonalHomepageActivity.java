/*
 * Shows another user's profile and that user's courses in a two-column grid. onCreate binds the
 * views, then initView reads the friend bean and fills the header, and initAdapter builds an empty
 * grid adapter. Only after that does it ask the presenter for the course list by the target user
 * id. The presenter answers through getFriendCourseList, which replaces the adapter's data. The
 * other OucFriendCourseView callbacks do nothing here, so loading and failure show nothing on this
 * screen.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucFriendsCourseAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucFriendCourseListBean;
import com.prinerel.lifelong.education.mvp.friendcourse.OucFriendCoursePresenter;
import com.prinerel.lifelong.education.mvp.friendcourse.OucFriendCourseView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

import java.util.List;

/**
 * description:个人主页
 * Another user's page: the "friendbean" extra names the user in its target fields (avatar,
 * nickname, id), and that user's courses are listed; a course opens its detail screen.
 */
public class OucPersonalHomepageActivity extends MvpActivity<OucFriendCoursePresenter> implements OucFriendCourseView {
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_avator)
    ImageView iv_avator;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.recyclerView_course)
    RecyclerView recyclerView_course;

    /**
     * Created in initAdapter and filled by getFriendCourseList. A course tap reads its item from
     * here.
     */
    OucFriendsCourseAdapter courseAdapter;
    /**
     * Set from the intent in initView; null until then.
     */
    private OucFriendBean friendBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_personal_homepage);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
        initAdapter();
        // Must come after initView, which sets friendBean; run earlier, friendBean would still be
        // null.
        mvpPresenter.getFriendCourseList(friendBean.getTargetUserId());
    }

    private void initView() {
        title.setText("个人主页");
        // The extra is required: when it is absent, friendBean is null and the next line throws.
        friendBean = (OucFriendBean) getIntent().getSerializableExtra("friendbean");
        GlideUtil.loadRoundImage(this, friendBean.getTargetUserAvatar(), iv_avator);
        tv_name.setText(friendBean.getTargetUserNickName());
    }

    private void initAdapter() {
        recyclerView_course.setLayoutManager(new GridLayoutManager(this, 2));
        // Two columns, with a 20 dp gap in each direction, converted to pixels for this device.
        recyclerView_course.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(this, 20), DensityUtil.dp2px(this, 20)));
        // Starts with no data, because the list is filled only when the presenter calls
        // getFriendCourseList.
        courseAdapter = new OucFriendsCourseAdapter(null);
        recyclerView_course.setAdapter(courseAdapter);
        // Inflated with no parent and given to the adapter, so it shows while the list has no
        // items, also before the first response.
        View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
        courseAdapter.setEmptyView(view);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from courseAdapter rather than the adapter parameter; here both
                // are the same object.
                OucFriendCourseListBean.FriendCourseBean item = courseAdapter.getData().get(position);
                // A course with no summary is not opened, since OpenCourseUtil is passed the
                // summary.
                if (item.getCourseSummary() != null) {
                    OpenCourseUtil.openCourse(OucPersonalHomepageActivity.this, item.getCourseSummary());
                }
            }
        });
    }

    @Override
    protected OucFriendCoursePresenter createPresenter() {
        return new OucFriendCoursePresenter(this);
    }

    /**
     * Only the back button is bound; any other id falls to the empty default.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Left empty, so nothing shows while the list loads. On failure the empty view stays as it is.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String str) {

    }

    @Override
    public void getFriendCourseList(OucFriendCourseListBean oucFriendCourseListBean) {
        // Each response replaces the adapter's items. This screen requests once, from onCreate,
        // and has no load-more.
        courseAdapter.setNewData(oucFriendCourseListBean.getPageListInfos());
    }

    /**
     * Part of OucFriendCourseView but unused on this screen, like the two callbacks below.
     */
    @Override
    public void getStoreCourseList(OucCompletionListBean oucCompletionListBean) {

    }

    @Override
    public void getCourseDetailList(List<OucCourseBean> list, OucCompletionListBean oucCompletionListBean) {

    }

    @Override
    public void deleteFriends() {

    }
}
