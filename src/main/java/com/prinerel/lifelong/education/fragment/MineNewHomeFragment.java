/*
 * Runs the "mine" page: a profile header, friend count, points row and a six-cell shortcut grid,
 * where most taps first check the OucUser login state and open the login web view when not logged
 * in. doLoadInitData sends four requests through the presenter, and the presenter returns results
 * through the OucMineView callbacks, which fill the views. A login-success event, or a successful
 * token refresh when the fragment animates in, reloads the data. A logout event, a failed refresh
 * or no login at all resets the views through logoutInitVIew. The inflated root is cached, so
 * binding, EventBus registration and initView happen only for the first inflation.
 */
package com.prinerel.lifelong.education.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.OucAttentionTagsActivity;
import com.prinerel.lifelong.education.activity.OucCompletionCertificateActivity;
import com.prinerel.lifelong.education.activity.OucFeedbackListActivity;
import com.prinerel.lifelong.education.activity.OucFriendsListctivity;
import com.prinerel.lifelong.education.activity.OucLikeActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.activity.OucMineBookActivity;
import com.prinerel.lifelong.education.activity.OucMinePortfolioActivity;
import com.prinerel.lifelong.education.activity.OucOrderListActivity;
import com.prinerel.lifelong.education.activity.OucSettingActivity;
import com.prinerel.lifelong.education.activity.OucStoreActivity;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucFriendListBean;
import com.prinerel.lifelong.education.bean.OucUserInfoBean;
import com.prinerel.lifelong.education.bean.UserPointsBean;
import com.prinerel.lifelong.education.event.OucLoginOutEvent;
import com.prinerel.lifelong.education.event.OucLoginSuccessEvent;
import com.prinerel.lifelong.education.mvp.mine.OucMinePresenter;
import com.prinerel.lifelong.education.mvp.mine.OucMineView;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.SharedPreferenceData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MineNewHomeFragment extends MvpFragment<OucMinePresenter> implements OucMineView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Cached root view; once it is set, onCreateView returns it instead of inflating again.
     */
    private View       view;

    @BindView(R.id.iv_user_icon)
    ImageView          iv_avator;
    @BindView(R.id.iv_header_right_icon)
    ImageView          iv_header_right_icon;
    @BindView(R.id.tv_name)
    TextView           tv_name;
    @BindView(R.id.gridview_button)
    GridView           gridview_button;
    @BindView(R.id.rlay_info)
    RelativeLayout     rlay_info;

    /**
     * Backing rows for the grid; each map holds "image" (a drawable id) and "text", the keys the
     * SimpleAdapter reads.
     */
    private List<Map<String, Object>> data_list;
    private SimpleAdapter sim_adapter;
    //图片封装为一个数组
    private int[]  icon     = {
            R.mipmap.new_mine_sckc_icon, R.mipmap.new_mine_dianzan_icon, R.mipmap.new_mine_wdts_icon,
            R.mipmap.new_mine_wddd_icon, R.mipmap.new_mine_wdzs_icon,    R.mipmap.new_mine_wdgz_icon
    };
    /**
     * Parallel to icon: index i gives the icon and label of grid cell i, and this order must match
     * the position cases in the grid click listener.
     */
    private String[] iconName = {"收藏课程", "我的点赞", "我的图书","我的订单", "我的证书", "我的关注"};

    @BindView(R.id.tv_friend_num)
    TextView tv_friend_num;
    @BindView(R.id.tv_points)
    AppCompatTextView tv_points;
    @BindView(R.id.llay_points)
    RelativeLayout llay_points;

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
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned; adding it to the new container while it still has a parent would
        // throw.
        if (view != null) {
            ViewGroup parent = (ViewGroup)view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }

        view = inflater.inflate(R.layout.fragment_new_mine, container, false);
        // Registered here on first inflation only, so the login and logout onEvent handlers below
        // receive events from then on.
        EventBus.getDefault().register(this);

        // Must run before initView, which reads the bound fields and would find them null
        // otherwise.
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        // Logged in: the header is filled later by the presenter callbacks. Logged out: default
        // placeholders are shown, and the header stays enabled so a tap on it opens login.
        if (OucUser.getInstance().isLogin()) {
            doLoadInitData();
        } else {
            tv_friend_num.setText("好友: 0人");
            tv_name.setText("请登录");
            iv_header_right_icon.setVisibility(View.VISIBLE);
            rlay_info.setEnabled(true);
            iv_avator.setImageResource(R.mipmap.user_default_icon);
        }

        //数据
        data_list = new ArrayList<>();
        getData();
        //适配器
        String[] from ={"image", "text"};
        int[] to = {R.id.image, R.id.text};
        // SimpleAdapter binds the "image" int to the R.id.image view and the "text" string to the
        // R.id.text view in each item layout.
        sim_adapter = new SimpleAdapter(getActivity(), data_list, R.layout.layout_mine_gridview_item, from, to);
        gridview_button.setAdapter(sim_adapter);
        gridview_button.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the icon/iconName order; position 2 opens its screen without a
                // login check, and every other case sends logged-out users to login.
                switch (position) {
                    case 0:
                        // Debug log only: prints whether a stored access token is present, with no
                        // effect on navigation.
                        Log.e("MineNewHomeFragment","tokenmine//////"+ !TextUtils.isEmpty(SharedPreferenceData.getStraightStringSp(getContext(),"LOGINAssessToken")));
                        if(OucUser.getInstance().isLogin()){
                            startActivity(OucStoreActivity.class);
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                        break;
                    case 1:
                        if(OucUser.getInstance().isLogin()){
                            startActivity(OucLikeActivity.class);
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                        break;
                    case 2:
                        startActivity(OucMineBookActivity.class);
                        break;
                    case 3:
                        if(OucUser.getInstance().isLogin()){
                            startActivity(OucOrderListActivity.class);
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                        break;
                    case 4:
                        if(OucUser.getInstance().isLogin()){
                            startActivity(OucCompletionCertificateActivity.class);
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                        break;
                    case 5:
                        if(OucUser.getInstance().isLogin()){
                            startActivity(OucAttentionTagsActivity.class);
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_user_icon, R.id.iv_setting, R.id.rrlay_fk, R.id.rlay_help, R.id.llay_friends, R.id.llay_zsxxda, R.id.rlay_info})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_setting: //设置
                startActivity(OucSettingActivity.class);
                break;
            case R.id.rrlay_fk: //问题反馈
                if(OucUser.getInstance().isLogin()){
                    startActivity(OucFeedbackListActivity.class);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.llay_friends: //好友列表
                if(OucUser.getInstance().isLogin()){
                    startActivity(OucFriendsListctivity.class);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.llay_zsxxda: //终身学习档案
                if(OucUser.getInstance().isLogin()){
                    // Does not navigate directly; the presenter answers through
                    // isHavePersonalInfoState, which picks the target screen.
                    mvpPresenter.isHavePersonalInfoState();
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.rlay_info: //头像信息
                // rlay_info is enabled only in the logged-out state (getUserInfo disables it), so
                // this tap leads to login.
                startActivity(OucLoginWebviewActivity.class);
                break;
        }
    }

    /**
     * 获取用户信息
     * @param bean 个人信息
     */
    @Override
    public void getUserInfo(OucUserInfoBean bean) {
        // Logged-in header: the right arrow is hidden and the header tap is turned off.
        iv_header_right_icon.setVisibility(View.GONE);
        rlay_info.setEnabled(false);
        // An empty avatar URL leaves the current image in place, which is the default icon after a
        // reset.
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            GlideUtil.loadRoundImage(getActivity(), bean.getAvatar(), iv_avator);
        }

        // Falls back to a label built from the user id, e.g. userId 42 gives "用户42".
        if (bean.getNickname() != null && !TextUtils.isEmpty(bean.getNickname())) {
            tv_name.setText(bean.getNickname());
        } else {
            tv_name.setText("用户"+bean.getUserId());
        }

        // Stores the profile in the OucUser singleton for use outside this fragment.
        OucUser.getInstance().saveUserInfo(bean);
    }

    @Override
    public void getCourseList(List<OucCourseBean> list, OucCompletionListBean completionListBean) {

    }

    @Override
    public void getStoreCOurseList(OucCompletionListBean completionListBean) {

    }

    @Override
    public void getStudent(OucUserInfoBean bean) {
        TextUtils.isEmpty(bean.getInterest());
    }

    @Override
    public void isHavePersonalInfoState(boolean isHavePersonalInfo) {
        // true opens the existing portfolio screen; false opens a web page where the portfolio can
        // be set up.
        if(isHavePersonalInfo){
            //跳转到我的档案
            startActivity(OucMinePortfolioActivity.class);
        } else  {
            //跳转到开通档案
            CommonWebActivity.startActivity(getActivity(), "终身学习档案", "https://portal.example/bankBrief");
        }
    }

    @Override
    public void getApplyForFriendsList(OucFriendListBean bean) {
        // A null bean or null list keeps the current text; otherwise the count is the list size,
        // e.g. 3 entries show "好友: 3人".
        if (bean == null || bean.getPageListInfos() == null || (bean.getPageListInfos().size() < 0)) {
            return;
        } else {
            tv_friend_num.setText("好友: "+ bean.getPageListInfos().size()+"人");
        }
    }

    /**
     * 获取我的点数
     * @param bean 积分信息
     */
    @Override
    public void getUserPointsSuccess(UserPointsBean bean) {
        if(bean != null){
            // Zero or negative points hide the row, and a value of 15 shows "15"; a null bean
            // leaves the row as it was.
            if(bean.getValidPoints() > 0){
                llay_points.setVisibility(View.VISIBLE);
                tv_points.setText(""+bean.getValidPoints());
            }  else {
                llay_points.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getDataFail(String desc) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Delivered on the main thread because the handler ends up updating views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLoginSuccessEvent bean) { //登录成功后
        doLoadInitData();
    }

    /**
     * 加载页面数据
     */
    public void doLoadInitData(){
        // Four separate requests; each result arrives later through its own OucMineView callback,
        // which fills its part of the page.
        mvpPresenter.getUserInfo();
        mvpPresenter.getStudent();
        mvpPresenter.getFriendList();
        mvpPresenter.getUserPoints();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLoginOutEvent bean) { //退出登录
        // Clears both stored tokens by overwriting them with empty strings, then resets the views
        // to the logged-out state.
        SharedPreferenceData.writeStringSp(getContext(),"LOGINAssessToken", "");
        SharedPreferenceData.writeStringSp(getContext(),"LOGINRefreshToken", "");
        SharedPreferenceData.getStraightStringSp(getContext(), "LOGINAssessToken");

        logoutInitVIew();
    }

    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        // Acts only on the enter transition, so each time the fragment animates in, the login
        // state is rechecked and the page is refreshed or reset.
        if(enter){
            if(OucUser.getInstance().isLogin()){
                OucUser.getInstance().doRefreshToken();
                // Outcome of the refresh: success reloads the page data, failure resets the views
                // as if logged out.
                OucUser.getInstance().setCallback(new OucUser.RefreshCallback() {
                    @Override
                    public void reshTokenStatus(boolean isTrue) {
                        if(isTrue){
                            doLoadInitData();
                        } else {
                            logoutInitVIew();
                        }
                    }
                });

            } else {
                logoutInitVIew();
            }
        }

        // The default animation is kept; this override only uses the enter moment as a trigger.
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * 重置为未登录状态
     */
    public void logoutInitVIew(){
        // Same placeholders as the logged-out branch of initView, plus clearing and hiding the
        // points row.
        tv_name.setText("请登录");
        tv_friend_num.setText("好友: 0人");
        iv_header_right_icon.setVisibility(View.VISIBLE);
        rlay_info.setEnabled(true);
        iv_avator.setImageResource(R.mipmap.user_default_icon);

        tv_points.setText("");
        llay_points.setVisibility(View.GONE);
    }

    /**
     * Appends to data_list without clearing it, so a second call would duplicate every cell; it
     * returns the same list instance.
     */
    public List<Map<String, Object>> getData(){
        for(int i=0;i<icon.length;i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", icon[i]);
            map.put("text", iconName[i]);
            data_list.add(map);
        }

        return data_list;
    }
}
