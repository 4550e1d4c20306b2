/*
 * Shows the detail page of a course. On creation it binds the views and sets up three lists: tags,
 * recommended courses and viewing users. It then asks the presenter for the course detail,
 * hot-sale courses and viewers, and, when the user is logged in, refreshes the token before
 * querying favourite and like status. The presenter answers through the view callbacks, which fill
 * the views and set the flags isgetPayUrl, isPriceCourse, store and like. Those flags decide what
 * onClick does: the study button either starts payment through a separate pay-batch presenter or
 * opens a web course page, while the favourite and like buttons send create or delete requests and
 * then re-read the status.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucHotsaleCourseAdapter;
import com.prinerel.lifelong.education.adapter.OucTagAdapter;
import com.prinerel.lifelong.education.adapter.OucUserIconAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.CourseExtensionsBean;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucDamonListBean;
import com.prinerel.lifelong.education.bean.OucFeedbackItemBean;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;
import com.prinerel.lifelong.education.bean.OucHotSaleBean;
import com.prinerel.lifelong.education.bean.OucOrderBatchDetailBean;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.bean.OucVideoProgressBean;
import com.prinerel.lifelong.education.dialog.AllStudyUserDialog;
import com.prinerel.lifelong.education.dialog.CommonOrderDialog;
import com.prinerel.lifelong.education.mvp.detail.OucCourseDetailPresenter;
import com.prinerel.lifelong.education.mvp.detail.OucCourseDetailView;
import com.prinerel.lifelong.education.mvp.paybatch.OucPayBatchPresenter;
import com.prinerel.lifelong.education.mvp.paybatch.OucPayBatchView;
import com.prinerel.lifelong.education.utils.ConstUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.utils.OucShareUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.NoScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OucCourseDetailView so the presenter built in createPresenter can push results back;
 * ten of those callbacks have empty bodies and ignore what they receive.
 */
public class OucCourseDetailMoodleActivity extends MvpActivity<OucCourseDetailPresenter> implements OucCourseDetailView {
    @BindView(R.id.iv_expand)
    ImageView iv_expand;
    @BindView(R.id.iv_store)
    ImageView iv_store;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_jg_name)
    TextView tv_jg_name;
    @BindView(R.id.llay_teacher)
    LinearLayout llay_teacher;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.recyclerView_tag)
    RecyclerView recyclerView_tag;
    @BindView(R.id.recyclerView_like)
    RecyclerView recyclerView_like;
    @BindView(R.id.tv_goStudy)
    TextView tv_goStudy;
    @BindView(R.id.llay_note)
    LinearLayout llay_note;
    @BindView(R.id.llay_introduce)
    LinearLayout llay_introduce;
    @BindView(R.id.llay_study)
    LinearLayout llay_study;
    @BindView(R.id.recyclerView_user)
    RecyclerView recyclerView_user;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.llay_nrfk)
    LinearLayout llay_nrfk;
    @BindView(R.id.polyv_video_view)
    ImageView polyv_video_view;
    @BindView(R.id.relay_user)
    RelativeLayout relay_user;
    @BindView(R.id.relay_top)
    RelativeLayout relay_top;
    @BindView(R.id.llay_price)
    LinearLayout llay_pricel;
    @BindView(R.id.tv_price_show)
    TextView tv_price_show;

    /**
     * Full viewer list from the last non-empty getAllStudyUser result; tapping the viewer count
     * hands it to AllStudyUserDialog, and it stays null until such a result arrives.
     */
    List<OucFriendBean> mfriendBeanList;
    /**
     * Course from getCourseDetail, later read for sharing and for the batch id used by payment and
     * study; null until that callback has run.
     */
    OucCourseBean shareShowbean;
    /**
     * store and like mirror the status last read from the server and change only in getStoreStatus
     * and getLikeStatus, so a tap always sends the request opposite to that last known state.
     */
    private boolean store = false;
    private boolean like = false;
    private String courseId = "";
    private boolean isExpand = false;
    /**
     * True means the study button starts payment; set together with isgetPayUrl for a course with
     * a batch id and a price above zero, and cleared by checklence when the user already holds a
     * licence.
     */
    boolean isPriceCourse = false;
    /**
     * Stays true for any batched course with a positive price, even after a licence clears
     * isPriceCourse; it makes the study button open the web course by batch id instead of course
     * id.
     */
    boolean isgetPayUrl = false;

    /**
     * Read from the "BatchId" extra; when non-empty the paid detail is requested by this id
     * instead of by course id.
     */
    private String batchId = "";
    private String fromType = "";

    private boolean isLogin = false;

    private OucTagAdapter tagAdapter;
    private OucHotsaleCourseAdapter hotsaleCourseAdapter;
    private OucUserIconAdapter oucUserIconAdapter;

    private List<OucFeedbackItemBean> feedbackItemBeanList;
    /**
     * Kept in a field so onDestroy can unregister this exact instance from the OucUser singleton;
     * it stays null when the user was not logged in at load time.
     */
    private OucUser.RefreshCallback refreshCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail_moodle);

        // ButterKnife.bind runs before the status bar setup, so relay_top is bound when it is
        // passed to this helper.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, relay_top);
        StatusBarUtil.setLightMode(this);

        // Both sections start hidden, matching isExpand being false; the expand arrow is what
        // later reveals the introduction.
        llay_introduce.setVisibility(View.GONE);
        llay_note.setVisibility(View.GONE);

        fromType = getIntent().getStringExtra("fromType");

        // The adapters are created before loadData, so they already exist when presenter callbacks
        // call setNewData on them.
        initTagadapter();
        initHotsaledapter();
        initUserAdapter();
        loadData();
    }

    private void initUserAdapter() {
        // Viewer icons sit in one horizontal row; the adapter starts with no data and is filled by
        // getAllStudyUser.
        recyclerView_user.setLayoutManager(new NoScrollLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        oucUserIconAdapter = new OucUserIconAdapter(null);
        recyclerView_user.setAdapter(oucUserIconAdapter);
    }

    private void initHotsaledapter() {
        recyclerView_like.setLayoutManager(new NoScrollLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so this list does not take part in nested scrolling with
        // its parent.
        recyclerView_like.setNestedScrollingEnabled(false);
        hotsaleCourseAdapter = new OucHotsaleCourseAdapter(null);
        recyclerView_like.setAdapter(hotsaleCourseAdapter);
        hotsaleCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped course is taken from the adapter data by position and opened through
                // OpenCourseUtil; this screen then finishes, so going back from the new course
                // skips it.
                OucCourseBean oucCourseExtensionsBean = hotsaleCourseAdapter.getData().get(position);
                OpenCourseUtil.openCourse(OucCourseDetailMoodleActivity.this, oucCourseExtensionsBean);
                finish();
            }
        });
    }

    private void initTagadapter() {
        recyclerView_tag.setLayoutManager(new NoScrollLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_tag.setNestedScrollingEnabled(false);
        tagAdapter = new OucTagAdapter(null);
        recyclerView_tag.setAdapter(tagAdapter);

        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tag is a plain string and is passed as the "Searchkey" extra to
                // OucAttentionCourseActivity.
                String oucTagBean = tagAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("Searchkey", oucTagBean);
                startActivity(OucAttentionCourseActivity.class, bundle);
            }
        });
    }

    private void loadData() {
        // courseId is also used for the viewer, favourite and like queries, for sharing and for
        // feedback, so it must be set before those calls below.
        courseId = getIntent().getStringExtra("courseId");
        batchId = getIntent().getStringExtra("BatchId");
        // A missing or empty BatchId means the free lookup by course id; otherwise the paid detail
        // is requested by batch id.
        if (TextUtils.isEmpty(batchId)) {
            mvpPresenter.getMoodCourseDetail(courseId);
        } else {
            mvpPresenter.getPaidMoodCourseDetail(batchId);
        }

        mvpPresenter.getHotSale(4);

        // The favourite icon is reset to not-stored until a status arrives; the like icon is not
        // reset here.
        iv_store.setImageResource(R.mipmap.un_store_icon);
        mvpPresenter.getAllStudyUser(courseId);
        // Favourite and like status are queried only after the token refresh reports success
        // through the callback; on failure the favourite icon stays not-stored and no query is
        // sent.
        if (OucUser.getInstance().isLogin()) {
            OucUser.getInstance().doRefreshToken();
            refreshCallback = new OucUser.RefreshCallback() {
                @Override
                public void reshTokenStatus(boolean isLogin) {
                    if (isLogin) {
                        OucCourseDetailMoodleActivity.this.isLogin = true;
                        mvpPresenter.getSotreStatus("Course", courseId);
                        mvpPresenter.getLikeStatus("Course", courseId);
                    } else {
                        OucCourseDetailMoodleActivity.this.isLogin = false;
                        iv_store.setImageResource(R.mipmap.un_store_icon);
                    }
                }
            };
            OucUser.getInstance().setCallback(refreshCallback);
        }


    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps the OucUser singleton from holding a callback into this destroyed
        // activity.
        OucUser.getInstance().removeCallback(refreshCallback);
        super.onDestroy();
    }

    @Override
    protected OucCourseDetailPresenter createPresenter() {
        return new OucCourseDetailPresenter(this);
    }

    @Override
    public void getCourseDetail(OucCourseBean oucCourseBean) {
        // Stored first so the share and payment handlers can use the course once it has arrived.
        shareShowbean = oucCourseBean;
        GlideUtil.loadImageFit(this, oucCourseBean.getCover(), polyv_video_view);
        tv_course_name.setText(oucCourseBean.getName());
        tv_jg_name.setText(oucCourseBean.getCopyrightOwner());

        if (TextUtils.isEmpty(oucCourseBean.getTeacher())) {
            llay_teacher.setVisibility(View.GONE);
        } else {
            llay_teacher.setVisibility(View.VISIBLE);
            tv_teacher_name.setText(oucCourseBean.getTeacher());
        }
        // A missing description shows a fixed placeholder text instead.
        if (TextUtils.isEmpty(oucCourseBean.getDescription()))
            tv_introduce.setText("暂无该课程介绍");
        else
            tv_introduce.setText(oucCourseBean.getDescription());
        // The tag string is split on commas, so "a,b,c" gives three tags and a string without a
        // comma gives one; a null or empty tag leaves the tag list unchanged.
        if (oucCourseBean.getTag() != null && !"".equals(oucCourseBean.getTag())) {
            List<String> strings = new ArrayList<>();
            String tag = oucCourseBean.getTag();
            if (tag.contains(",")) {
                String tagA[] = tag.split(",");
                for (String s : tagA) {
                    strings.add(s);
                }
            } else {
                strings.add(tag);
            }
            tagAdapter.setNewData(strings);
        }

        // The paid layout needs both a batch id and a price above zero. With price 99 and current
        // price 79 the label shows 79 followed by the original 99 in parentheses; when the current
        // price equals the price, or is zero or less, only the price is shown. checkLicence then
        // asks whether the user already owns the course, and the answer arrives in checklence.
        if (!TextUtils.isEmpty(oucCourseBean.getBatchId()) && oucCourseBean.getPrice() > 0) {
            isgetPayUrl = true;
            llay_pricel.setVisibility(View.VISIBLE);
            if (oucCourseBean.getCurrentPrice() > 0) {
                if (oucCourseBean.getCurrentPrice() == oucCourseBean.getPrice()) {
                    tv_price_show.setText(oucCourseBean.getPrice() + "");
                } else {
                    tv_price_show.setText(oucCourseBean.getCurrentPrice() + "(原价：¥" + oucCourseBean.getPrice() + ")");
                }
            } else {
                tv_price_show.setText(oucCourseBean.getPrice() + "");
            }
            isPriceCourse = true;
            tv_goStudy.setText("立即支付");
            llay_study.setBackgroundResource(R.drawable.common_conner_red);
            mvpPresenter.checkLicence(oucCourseBean.getBatchId());
        } else {
            isgetPayUrl = false;
            llay_pricel.setVisibility(View.GONE);
            isPriceCourse = false;
            tv_goStudy.setText("立即学习");
            llay_study.setBackgroundResource(R.drawable.common_conner_blue);
        }
    }

    @Override
    public void getProcessSeesion(OucVideoProgressBean oucVideoProgressBean) {

    }

    @Override
    public void getHotsale(OucHotSaleBean oucHotSaleBean) {
        // A null result or a null course list leaves the previously shown recommendations in
        // place.
        if (oucHotSaleBean != null && oucHotSaleBean.getCourses() != null) {
            hotsaleCourseAdapter.setNewData(oucHotSaleBean.getCourses());
        }
    }


    @Override
    public void getStoreStatus(Boolean storeStatus) {
        if (storeStatus) {
            store = true;
            iv_store.setImageResource(R.mipmap.is_store_icon);
        } else {
            store = false;
            iv_store.setImageResource(R.mipmap.un_store_icon);
        }
    }


    @Override
    public void getLikeStatus(Boolean like_status) {
        if (like_status) {
            like = true;
            iv_like.setImageResource(R.mipmap.is_like_icon);
        } else {
            like = false;
            iv_like.setImageResource(R.mipmap.un_like_icon);
        }
    }

    @Override
    public void deleteStoreStatus(OucBaseBean oucBaseBean) {
        // After a delete or create the status is read again rather than flipped locally, so the
        // icon follows what the server reports.
        mvpPresenter.getSotreStatus("Course", courseId);
    }

    @Override
    public void deleteLikeStatus(OucBaseBean oucBaseBean) {
        mvpPresenter.getLikeStatus("Course", courseId);
    }

    @Override
    public void createStoreStatus(OucBaseBean oucBaseBean) {
        mvpPresenter.getSotreStatus("Course", courseId);

    }

    @Override
    public void getDamonList(OucDamonListBean oucDamonListBean) {

    }

    @Override
    public void createLikeStatus(OucBaseBean oucBaseBean) {
        mvpPresenter.getLikeStatus("Course", courseId);

    }

    @Override
    public void getAllStudyUser(List<OucFriendBean> bfriendBeanList) {
        if (bfriendBeanList != null && bfriendBeanList.size() > 0) {
            tv_num.setText(bfriendBeanList.size() + "人正在观看");
            relay_user.setVisibility(View.VISIBLE);
            mfriendBeanList = new ArrayList<>();
            mfriendBeanList = bfriendBeanList;
            // This marker entry carries only ConstUtil.MORE_USER_ID and is added only when the
            // list is cut.
            OucFriendBean oucFriendBean = new OucFriendBean();
            oucFriendBean.setUserId(ConstUtil.MORE_USER_ID);
            List<OucFriendBean> mfriendBeanshow = new ArrayList<>();
            // Show at most six users followed by a "more" entry
            if (bfriendBeanList.size() > 6) {
                // The sublist is copied into a new list so adding the marker does not change the
                // caller's list. For example, 10 viewers give 6 icons plus the marker, 7 in all,
                // while tv_num still shows 10.
                mfriendBeanshow = new ArrayList<>(bfriendBeanList.subList(0, 6));
                mfriendBeanshow.add(oucFriendBean);
            } else {
                // With six or fewer viewers the received list is shown as is, with no marker.
                mfriendBeanshow = bfriendBeanList;
            }
            oucUserIconAdapter.setNewData(mfriendBeanshow);
        } else {
            relay_user.setVisibility(View.GONE);
        }
    }

    @Override
    public void needLogin() {
        startActivity(OucLoginWebviewActivity.class);
    }

    @Override
    public void checklence(boolean licence) {
        // With a licence the button switches to the study look and isPriceCourse is cleared;
        // isgetPayUrl stays true, so study opens by batch id. A false answer leaves the payment
        // state unchanged.
        if (licence) {
            isPriceCourse = false;
            tv_goStudy.setText("立即学习");
            llay_study.setBackgroundResource(R.drawable.common_conner_blue);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_expand, R.id.iv_store, R.id.iv_like, R.id.llay_nrfk, R.id.llay_share, R.id.llay_study, R.id.tv_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_expand:
                // Expanding plays the slide-in animation and then shows the introduction;
                // collapsing hides it at once with no animation.
                if (isExpand) {
                    isExpand = false;
                    llay_introduce.setVisibility(View.GONE);
                    iv_expand.setImageResource(R.mipmap.arrow_up_icon);

                } else {
                    isExpand = true;
                    animationForVisiableY(llay_introduce);
                    llay_introduce.setVisibility(View.VISIBLE);
                    iv_expand.setImageResource(R.mipmap.arrow_down_icon);
                }
                break;
            case R.id.iv_like:
                // Like, favourite and feedback all require login; without it the login page opens
                // instead.
                if (OucUser.getInstance().isLogin()) {
                    // The opposite request is sent based on the cached flag; the flag and icon
                    // update only when the re-read status comes back.
                    if (like) {
                        mvpPresenter.deleteLikeStatus("Course", courseId);
                    } else {
                        mvpPresenter.createLikeStatus("Course", courseId);
                    }
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.iv_store:
                if (OucUser.getInstance().isLogin()) {
                    if (store) {
                        mvpPresenter.deleteSotreStatus("Course", courseId);
                    } else {
                        mvpPresenter.createSotreStatus("Course", courseId);
                    }
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.llay_nrfk:
                if (OucUser.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CourseId", courseId);
                    startActivity(OucFeedBackActivity.class, bundle);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.llay_share:
                String urlShare = "";
                // shareShowbean is set only in getCourseDetail. Tapping share before the detail
                // arrives does nothing.
                if (shareShowbean == null) {
                    break;
                }
                // Course type "Moodle" selects the education path and any other type selects the
                // external path; both URLs end with courseId.
                if ("Moodle".equals(shareShowbean.getCourseType())) {
                    urlShare = "https://course-site.example/educationCourseDetails/" + courseId;
                } else {
                    urlShare = "https://course-site.example/externalCourseDetails/" + courseId;
                }
                OucShareUtil.getInstance().shareShowUrl(OucCourseDetailMoodleActivity.this, urlShare, shareShowbean);
                break;
            case R.id.llay_study:
                // Not logged in opens login. isPriceCourse starts payment. A paid course with a
                // licence opens the web course with the batch id. Otherwise it opens with
                // courseId, and isgetPayUrl is passed along in both cases.
                if (OucUser.getInstance().isLogin()) {
                    if (isPriceCourse) {
                        doPayCourse();
                    } else {
                        if (isgetPayUrl) {
                            CommonExternalCourseWebActivity.startActivity(OucCourseDetailMoodleActivity.this, shareShowbean.getBatchId(), "", isgetPayUrl);
                        } else {
                            CommonExternalCourseWebActivity.startActivity(OucCourseDetailMoodleActivity.this, courseId, "", isgetPayUrl);
                        }
                    }
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.tv_num:
                // The dialog gets the full viewer list, not the shortened one shown in the row;
                // choosing a user opens the add-friend page, or login when logged out.
                AllStudyUserDialog allStudyUserDialog = new AllStudyUserDialog(OucCourseDetailMoodleActivity.this, mfriendBeanList);
                allStudyUserDialog.setPopupGravity(Gravity.BOTTOM);
                allStudyUserDialog.showPopupWindow();
                allStudyUserDialog.setCallBack(new AllStudyUserDialog.CallBack() {
                    @Override
                    public void doSure(OucFriendBean oucFriendBean) {
                        if (OucUser.getInstance().isLogin()) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(ConstUtil.ADD_FRIEND_MEMBER, oucFriendBean);
                            startActivity(OucAddFriendActivity.class, bundle);
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                    }
                });
                break;
        }
    }


    /**
     * Each tap builds its own view and OucPayBatchPresenter, so payment results go to these
     * handlers and not through this activity's presenter.
     */
    private void doPayCourse() {
        OucPayBatchView oucPayBatchView = new OucPayBatchView() {
            @Override
            public void payBacth(OucOrderBatchDetailBean oucOrderBatchDetailBean) {
                // A new order: its order form is tagged with courseId and sent to the confirm
                // page, and this screen finishes; a null result is ignored.
                if (oucOrderBatchDetailBean != null) {
                    OucOrderDetailBean oucOrderDetailBean = oucOrderBatchDetailBean.getOrderForm();
                    oucOrderDetailBean.setCourseId(courseId);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("OucOrderDetailBean", oucOrderDetailBean);
                    startActivity(OucConfirmOrderActivity.class, bundle);
                    finish();
                }
            }

            @Override
            public void payHasBacth(OucOrderBatchDetailBean oucOrderBatchDetailBean) {
                CommonOrderDialog commonOrderDialog = new CommonOrderDialog(OucCourseDetailMoodleActivity.this);
                commonOrderDialog.setCallBack(new CommonOrderDialog.CallBack() {
                    @Override
                    public void doSure() {
                        OucOrderDetailBean oucOrderDetailBean = oucOrderBatchDetailBean.getOrderForm();
                        oucOrderDetailBean.setCourseId(courseId);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("OucOrderDetailBean", oucOrderDetailBean);
                        startActivity(OrderDetailActivity.class, bundle);
                        finish();
                        commonOrderDialog.dismiss();
                    }
                });
                commonOrderDialog.setPopupGravity(Gravity.CENTER);
                commonOrderDialog.showPopupWindow();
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
        };

        OucPayBatchPresenter payBatchPresenter = new OucPayBatchPresenter(oucPayBatchView);
        // The request is sent only once the detail has loaded with a non-null batch id; before
        // that a tap does nothing.
        if (shareShowbean != null && shareShowbean.getBatchId() != null) {
            payBatchPresenter.doPayBatch(shareShowbean.getBatchId());
        }
    }

    public void animationForVisiableY(View view) {
        // The view starts offset down by its own full height and slides up to its final place over
        // 500 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f, -1, 0.0f);
        mHiddenAction.setDuration(500);
        view.startAnimation(mHiddenAction);
    }

    @Override
    public void getStatus(String status) {

    }

    @Override
    public void getSeesion(OucVideoProgressBean oucVideoProgressBean) {

    }


    @Override
    public void getDataFail(String message) {

    }


    @Override
    public void createCertifition(String orderId) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getHomeData(OucHomeBean oucHomeBean) {

    }

    @Override
    public void getCourseExtensionsBean(List<CourseExtensionsBean> courseExtensionsBeans) {

    }


}
