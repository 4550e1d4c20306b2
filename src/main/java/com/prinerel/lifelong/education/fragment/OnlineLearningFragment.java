/*
 * Hosts the course tabs of the online-learning screen in a ViewPager with a sliding tab bar. It
 * first shows two fixed tabs, all courses and paid courses. When OucStudyPresenter returns the
 * organization list, these tabs are replaced by the same two plus one tab for each organization
 * marked as a group. The login check on each entering transition, or a login or logout event,
 * decides whether the course-visibility settings button is shown, and both outcomes request the
 * organization list again. The settings button opens a dialog whose choice is sent back to the
 * presenter.
 */
package com.prinerel.lifelong.education.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.ReportFragmentAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucNotesListBean;
import com.prinerel.lifelong.education.bean.OucOrganizationBean;
import com.prinerel.lifelong.education.bean.OucSpaceSettingBean;
import com.prinerel.lifelong.education.bean.OucVisiableBean;
import com.prinerel.lifelong.education.dialog.CommonDialog;
import com.prinerel.lifelong.education.event.OucLoginOutEvent;
import com.prinerel.lifelong.education.event.OucLoginSuccessEvent;
import com.prinerel.lifelong.education.fragment.onlinelearn.AllCourseFragment;
import com.prinerel.lifelong.education.fragment.onlinelearn.OrganizationCourseFragment;
import com.prinerel.lifelong.education.fragment.onlinelearn.PayCourseFragment;
import com.prinerel.lifelong.education.mvp.study.OucStudyPresenter;
import com.prinerel.lifelong.education.mvp.study.OucStudyView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlineLearningFragment extends MvpFragment<OucStudyPresenter> implements OucStudyView {


    private View view;
    @BindView(R.id.tablayout)
    SlidingTabLayout mtabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewPager;
    private Fragment[] mfragments;
    private ReportFragmentAdapter madapter;// 适配器
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.llay_setting)
    LinearLayout llay_setting;
    /**
     * Course-visibility value from the space settings answer: 0, 1 or 2 preselects the matching
     * dialog option, and any other value preselects none.
     */
    private int isibility=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OucStudyPresenter createPresenter() {
        return new OucStudyPresenter(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same cached-view reuse as the notes screen: a second call only detaches and returns
        // the view, so registration, binding and tab setup run once.
        if(view!=null){
            ViewGroup parent = (ViewGroup)view.getParent();
            if(parent!=null)
                parent.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.fragment_online_learning, container, false);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, llay_title);
        StatusBarUtil.setLightMode(getActivity());
        initView();
        return view;
    }

    private void initView() {
        showNoOr();
    }

    public void showNoOr(){
        // Default tabs until the organization list arrives; titles and fragments must be in the
        // same order because the adapter pairs them by index.
        String[] mTitles = {"全部课程", "付费课程"};
        mfragments = new Fragment[2];
        mfragments[0] = new AllCourseFragment();
        mfragments[1] = new PayCourseFragment();
        // Uses the activity's fragment manager to host the page fragments.
        madapter = new ReportFragmentAdapter(getActivity().getSupportFragmentManager(), mfragments, mTitles);
        viewPager.setAdapter(madapter);
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on each swipe.
        viewPager.setOffscreenPageLimit(2);
        mtabLayout.setViewPager(viewPager, mTitles);
        mtabLayout.setMsgMargin(1, 10f, 0);
    }

    @Override
    public void getSpaceSetting(OucSpaceSettingBean bean) {
        isibility=bean.getMyCourseVisibility();
    }

    @Override
    public void getOrigization(List<OucOrganizationBean> list) {
        // A null or empty list leaves the current tabs unchanged.
        if (list != null && list.size() > 0) {
            List<String> mTitles=new ArrayList<>();
            mTitles.add("全部课程");
            mTitles.add("付费课程");
            List<OucOrganizationBean> groupList=new ArrayList<>();
            for(OucOrganizationBean bean:list){
                // Only group organizations become tabs, and groupList keeps them in title order,
                // so index i+2 refers to the same organization in both arrays. Example: three
                // organizations where the first and third are groups give four tabs, with the
                // group fragments at indexes 2 and 3.
                if(bean.isGroup()){
                     mTitles.add(bean.getName());
                     groupList.add(bean);
                }
            }
            String[] mTitlesS=new String[mTitles.size()];
           for(int i=0;i<mTitles.size();i++){
               mTitlesS[i]= mTitles.get(i);
           }
            mfragments = new Fragment[mTitles.size()];
            mfragments[0] = new AllCourseFragment();
            mfragments[1] = new PayCourseFragment();
            for(int i=0;i<groupList.size();i++){
                mfragments[i+2] = new OrganizationCourseFragment(groupList.get(i).getId());
            }
            // Each answer builds a new adapter and rebinds the tab bar, replacing the previous set
            // of tabs.
            madapter = new ReportFragmentAdapter(getActivity().getSupportFragmentManager(), mfragments, mTitlesS);
            viewPager.setAdapter(madapter);
            viewPager.setOffscreenPageLimit(2);
            mtabLayout.setViewPager(viewPager, mTitlesS);
            mtabLayout.setMsgMargin(1, 10f, 0);
        }
    }

    @Override
    public void getNotesList(OucNotesListBean bean) {

    }

    @Override
    public void getCompletionList(OucCompletionListBean bean) {

    }

    @Override
    public void getCourseList(List<OucCourseBean> list, OucCompletionListBean oucFullBean) {

    }
    @Override
    public void getPayCourse(OucCompletionListBean bean) {

    }

    @Override
    public void getDataFail(String msg) {

    }

    @OnClick({R.id.llay_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_setting:
                // Builds the three options with ids 0, 1 and 2, marks the one matching isibility,
                // and shows them in a bottom dialog.
                List<OucVisiableBean> beanList = new ArrayList<>();
                OucVisiableBean bean1 = new OucVisiableBean("所有人可见我的课程", false,0);
                OucVisiableBean bean2 = new OucVisiableBean("仅好友可见我的课程", false,1);
                OucVisiableBean bean3 = new OucVisiableBean("所有人不可见我的课程", false,2);
                switch (isibility){
                    case 0:
                        bean1.setSelect(true);
                        break;
                    case 1:
                        bean2.setSelect(true);
                        break;
                    case 2:
                        bean3.setSelect(true);
                        break;
                    default:
                        break;
                }
                beanList.add(bean1);
                beanList.add(bean2);
                beanList.add(bean3);
                final CommonDialog dialog = new CommonDialog(getActivity(), beanList);
                dialog.setPopupGravity(Gravity.BOTTOM);//设置show的位置
                dialog.showPopupWindow();
                dialog.setCallBack(new CommonDialog.CallBack() {
                    @Override
                    public void doSure(OucVisiableBean bean) {
                        // The chosen option's id goes to the presenter and the dialog closes; a
                        // null choice leaves the dialog open.
                        if (bean != null) {
                            mvpPresenter.doSetSpace(bean.getId());
                            dialog.dismiss();
                        }
                    }
                });
                break;
        }
    }

    //登录成功界面刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLoginSuccessEvent event) {
        // Login and logout events arrive on the main thread and take the same paths as the token
        // check.
        loginSuccessView();
    }

    //退出登录界面刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLoginOutEvent event) {
        logoutInitView();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only the entering transition runs the login check.
        if (enter) {
            doLoginnCheck();
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    public void doLoginnCheck(){
        // A logged-in user's token is refreshed first, and the refresh result picks the logged-in
        // or logged-out view; a logged-out user gets the logged-out view at once.
        if (OucUser.getInstance().isLogin()) {
            OucUser.getInstance().doRefreshToken();
            OucUser.getInstance().setCallback(new OucUser.RefreshCallback() {
                @Override
                public void reshTokenStatus(boolean isFresh) {
                    if (isFresh) {
                        //刷新成功
                        loginSuccessView();
                    } else {
                        //刷新失败
                        logoutInitView();
                    }
                }
            });
        } else {
            logoutInitView();
        }
    }

    //设置未登录状态
    public void logoutInitView() {
        // Hides the settings button but still reloads the organization list, so the tabs are
        // rebuilt in both login states.
        llay_setting.setVisibility(View.GONE);
        mvpPresenter.getorganizationName();
    }

    //设置登录状态
    public void loginSuccessView() {
        // Shows the settings button and reloads the organization list.
        llay_setting.setVisibility(View.VISIBLE);
        mvpPresenter.getorganizationName();
    }
}
