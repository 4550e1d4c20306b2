/*
 * Shows the introduction part of a course detail screen: course facts, a description that can
 * expand and collapse, tags, a price or study area, recommended courses, and content sections
 * built at runtime. Most data arrives through EventBus events handled on the main thread, which
 * carry the course bean, the purchase state and the page release JSON. The rest comes from
 * presenter callbacks on the OucCourseDetailView methods. The root view is inflated once and then
 * reused. The fields bean, courseId and isgetPayUrl are shared between the event handlers and the
 * click handler, so the pay, study and share actions depend on the course event having arrived
 * first. Store and like clicks call the presenter and then query the status again, and that answer
 * sets both the flags and the icons.
 */
package com.prinerel.lifelong.education.fragment.secondversion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.CommonExternalCourseWebActivity;
import com.prinerel.lifelong.education.activity.OrderDetailActivity;
import com.prinerel.lifelong.education.activity.OucAttentionCourseActivity;
import com.prinerel.lifelong.education.activity.OucConfirmOrderActivity;
import com.prinerel.lifelong.education.activity.OucLibraryCourseActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.adapter.OucHomeCourseAdapter;
import com.prinerel.lifelong.education.adapter.OucMoodleSectionAdapter;
import com.prinerel.lifelong.education.adapter.OucTagAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.CourseExtensionsBean;
import com.prinerel.lifelong.education.bean.ExpandItemsBean;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucColumnsBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucDamonListBean;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;
import com.prinerel.lifelong.education.bean.OucHotSaleBean;
import com.prinerel.lifelong.education.bean.OucItemBean;
import com.prinerel.lifelong.education.bean.OucItemsListBean;
import com.prinerel.lifelong.education.bean.OucOrderBatchDetailBean;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.bean.OucRowsBean;
import com.prinerel.lifelong.education.bean.OucRowsListBean;
import com.prinerel.lifelong.education.bean.OucVideoProgressBean;
import com.prinerel.lifelong.education.dialog.CommonOrderDialog;
import com.prinerel.lifelong.education.dialog.QrCodeDialog;
import com.prinerel.lifelong.education.event.CheckLenceEvent;
import com.prinerel.lifelong.education.event.LiveDesCriptionEvent;
import com.prinerel.lifelong.education.event.OucLiveClassEvent;
import com.prinerel.lifelong.education.mvp.detail.OucCourseDetailPresenter;
import com.prinerel.lifelong.education.mvp.detail.OucCourseDetailView;
import com.prinerel.lifelong.education.mvp.paybatch.OucPayBatchPresenter;
import com.prinerel.lifelong.education.mvp.paybatch.OucPayBatchView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.utils.OucShareUtil;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;
import com.prinerel.lifelong.education.widget.NoScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is the view for its own presenter: createPresenter passes this instance in, and the
 * presenter returns results through the view methods below, many of which are left empty here.
 */
public class MoodleCourseIntroFragment extends MvpFragment<OucCourseDetailPresenter> implements OucCourseDetailView {

    /**
     * Holds the full description and is shown only when the description is expanded. tv_introduce
     * holds the same text in collapsed form, and every handler that changes visibility shows
     * exactly one of the two.
     */
    @BindView(R.id.tv_introduce_max)
    TextView tv_introduce_max;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.iv_expand)
    ImageView iv_expand;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;//原价
    @BindView(R.id.recyclerView_tag)
    RecyclerView recyclerView_tag;
    @BindView(R.id.recyclerView_like)
    RecyclerView recyclerView_like;//你可能喜欢的课程
    @BindView(R.id.tv_jg_name)
    TextView tv_jg_name;//机构名字
    @BindView(R.id.llay_study_content)
    LinearLayout llay_study_content;//去学习区域
    @BindView(R.id.iv_store)
    ImageView iv_store;//收藏
    @BindView(R.id.iv_like)
    ImageView iv_like;//点赞
    @BindView(R.id.rlay_course_service)
    RelativeLayout rlay_course_service;//课程服务
    @BindView(R.id.llay_introduce)
    LinearLayout llay_introduce;

    /**
     * Set by the OucLiveClassEvent handler. The pay, study, share and publisher clicks read it,
     * and only the pay and publisher paths check it for null first.
     */
    protected OucCourseBean bean;

    /**
     * True while the full description is showing. It is reset to false when a new course event
     * brings a description that is longer than one line.
     */
    private boolean isExpand = false;
    private OucTagAdapter tagAdapter;
    private OucHomeCourseAdapter hotsaleCourseAdapter;
    /**
     * Cached root view, so that a re-created view hierarchy reuses the inflated layout without
     * binding, registering or initialising a second time.
     */
    private View view;
    @BindView(R.id.llay_price_content)
    LinearLayout llay_price_content;
    @BindView(R.id.tv_discount_price)
    TextView tv_discount_price;//折扣后价格
    @BindView(R.id.tv_course_num)
    TextView tv_course_num;//课时数量
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;//课程名字
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;//授课教师
    @BindView(R.id.llay_page_content)
    LinearLayout llay_page_content;

    private boolean isLogin = false;
    /**
     * Read from the host activity's intent in initView. It is the id used for the store and like
     * calls, the extensions lookup, the share link and the free study entry.
     */
    private String courseId = "";
    /**
     * store and like mirror the last status the presenter reported. Their clicks read them to
     * decide between a delete call and a create call.
     */
    private boolean store = false;
    private boolean like = false;
    /**
     * Kept in a field so that onDestroy can remove the same instance from OucUser. It stays null
     * when no user was logged in at start.
     */
    private OucUser.RefreshCallback refreshCallback;
    boolean isFreeCourse = false;
    /**
     * Decides which id the study click passes to the external course web activity: the batch id
     * when true, the course id when false.
     */
    boolean isgetPayUrl = false;
    /**
     * Starts as an empty bean so the QR dialog always gets a non-null value. It is replaced by the
     * first expand item of a PostPurchaseForm extension.
     */
    private ExpandItemsBean expandItemsBean = new ExpandItemsBean();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a re-create the cached view may still be attached to its old parent. It is detached
        // first, because a view that already has a parent cannot be added again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // attachToRoot is false because the fragment framework attaches the returned view
            // itself.
            view = inflater.inflate(R.layout.fragment_ouc_moodle_course, container, false);
            ButterKnife.bind(this, view);
            // Registration comes after ButterKnife.bind, so event handlers always find the bound
            // views set.
            EventBus.getDefault().register(this);
            initView();
        }

        return view;
    }

    private void initView() {
        // getStringExtra returns null when the intent has no courseId extra, and that null would
        // then flow into every call that uses courseId.
        courseId = getActivity().getIntent().getStringExtra("courseId");
        // Starts the request for recommended courses. The result arrives in getHotsale and fills
        // recyclerView_like.
        mvpPresenter.getHotSale(4);
        // For a logged-in user only: a token refresh is started and then the callback is
        // registered. On success the store and like status are requested; on failure both icons go
        // back to their unset images.
        if (OucUser.getInstance().isLogin()) {
            OucUser.getInstance().doRefreshToken();
            refreshCallback = new OucUser.RefreshCallback() {
                @Override
                public void reshTokenStatus(boolean isSuccess) {
                    if (isSuccess) {
                        isLogin = true;
                        // 判断是否收藏，是否点赞
                        mvpPresenter.getSotreStatus("Course", courseId);
                        mvpPresenter.getLikeStatus("Course", courseId);
                    } else {
                        isLogin = false;
                        iv_store.setImageResource(R.mipmap.sec_store_icon);
                        iv_like.setImageResource(R.mipmap.sec_dianzan_icon);
                    }

                }

            };
            OucUser.getInstance().setCallback(refreshCallback);

        }
        // Both adapters start with null data. Later events and presenter callbacks fill them
        // through setNewData.
        initTagadapter();
        initHotsaledapter();
        // The course service row stays hidden until a CheckLenceEvent reports that the course is
        // paid for or free.
        rlay_course_service.setVisibility(View.GONE);

    }

    @Override
    public void onDestroy() {
        // Removes the token callback registered in initView, before the base class tears down.
        OucUser.getInstance().removeCallback(refreshCallback);
        super.onDestroy();
    }

    private void initTagadapter() {
        // Horizontal tag row. Nested scrolling is turned off so the row does not take scroll
        // gestures from the enclosing page.
        recyclerView_tag.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView_tag.setNestedScrollingEnabled(false);
        tagAdapter = new OucTagAdapter(null);
        recyclerView_tag.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle args;
                // For a logged-in user, tapping a tag opens a course search with that tag as
                // Searchkey. Otherwise the login page opens.
                if (OucUser.getInstance().isLogin()) {
                    String tag = tagAdapter.getData().get(position);
                    args = new Bundle();
                    args.putString("Searchkey", tag);
                    startActivity(OucAttentionCourseActivity.class, args);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
            }
        });
    }

    private void initHotsaledapter() {
        // Two-column grid. The 5dp horizontal and vertical gaps are converted to pixels for the
        // current screen density.
        recyclerView_like.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_like.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(getActivity(), 5), DensityUtil.dp2px(getActivity(), 5)));
        hotsaleCourseAdapter = new OucHomeCourseAdapter(null);
        recyclerView_like.setAdapter(hotsaleCourseAdapter);
        hotsaleCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the chosen course and then finishes the host activity, so the new course
                // screen takes the place of the current one.
                OucCourseBean bean = hotsaleCourseAdapter.getData().get(position);
                OpenCourseUtil.openCourse(getActivity(), bean);
                getActivity().finish();
            }
        });
    }

    /**
     * Main entry for course data. It fills hours, name, publisher, teacher, description and tags,
     * then chooses the price label and whether the price area or the study area shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLiveClassEvent event) {
        if (event != null) {
            bean = event.getCourseBean();
            tv_course_num.setText("课时数量: " + bean.getHours());
            tv_course_name.setText(bean.getName());
            tv_jg_name.setText(bean.getCopyrightOwner());
            tv_teacher_name.setText(bean.getTeacher());

            // An empty or null description shows fixed placeholder text in both text views.
            if (!TextUtils.isEmpty(bean.getDescription())) {
                tv_introduce.setText(bean.getDescription());
                tv_introduce_max.setText(bean.getDescription());
            } else {
                tv_introduce.setText("暂无该课程介绍");
                tv_introduce_max.setText("暂无该课程介绍");
            }
            // More than one line shows the expand arrow and starts collapsed. A single line hides
            // the arrow, and isExpand keeps its previous value.
            if (tv_introduce.getLineCount() > 1) {
                tv_introduce.setVisibility(View.VISIBLE);
                tv_introduce_max.setVisibility(View.GONE);
                iv_expand.setVisibility(View.VISIBLE);
                isExpand = false;
            } else {
                tv_introduce.setVisibility(View.VISIBLE);
                tv_introduce_max.setVisibility(View.GONE);
                iv_expand.setVisibility(View.GONE);
            }
            if (bean.getTag() != null && !"".equals(bean.getTag())) {
                List<String> list = new ArrayList<>();
                String tag = bean.getTag();
                // Tags arrive as one comma-separated string: "math,physics" becomes two chips,
                // "math" and "physics", and "math" alone becomes one chip. A null or empty tag
                // leaves the adapter's previous data in place.
                if (tag.contains(",")) {
                    String[] strings = tag.split(",");
                    for (String string : strings) {
                        list.add(string);
                    }
                } else {
                    list.add(tag);
                }
                tagAdapter.setNewData(list);
            }
        }


        // When the current price equals the list price, only the sale price shows. When they
        // differ, for example current 80 and price 100, the label shows 80 and the original price
        // 100 appears beside it. A current price of zero or less leaves both labels unchanged.
        if (bean.getCurrentPrice() > 0) {
            if (bean.getCurrentPrice() == bean.getPrice()) {
                tv_discount_price.setText("售价: ¥" + bean.getCurrentPrice());
                tv_original_price.setVisibility(View.GONE);
            } else {
                tv_discount_price.setText("优惠后: ¥" + bean.getCurrentPrice());
                tv_original_price.setText("原价: ¥" + bean.getPrice());
                tv_original_price.setVisibility(View.VISIBLE);
            }
        }
        // A batch id together with a positive list price marks the course as paid: the price area
        // shows and isgetPayUrl is set. Any other case shows the study area and counts the course
        // as free. A later CheckLenceEvent can override this.
        if (bean.getBatchId() != null && bean.getPrice() > 0) {
            isgetPayUrl = true;
            isFreeCourse = false;
            llay_price_content.setVisibility(View.VISIBLE);
            llay_study_content.setVisibility(View.GONE);
        } else {
            isgetPayUrl = false;
            isFreeCourse = true;
            llay_price_content.setVisibility(View.GONE);
            llay_study_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for all bound clicks, chosen by view id.
     */
    @OnClick({R.id.iv_expand, R.id.llay_store, R.id.llay_like, R.id.llay_pay, R.id.llay_study, R.id.llay_qr_code, R.id.llay_share, R.id.rlay_bzjg})
    public void onClick(View v) {
        switch (v.getId()) {

            // Switches between the collapsed and the full description and swaps the arrow icon to
            // match.
            case R.id.iv_expand:
                if (isExpand) {
                    isExpand = false;
                    tv_introduce.setVisibility(View.VISIBLE);
                    tv_introduce_max.setVisibility(View.GONE);
                    iv_expand.setImageResource(R.mipmap.arrow_up_icon);
                } else {
                    isExpand = true;
                    tv_introduce.setVisibility(View.GONE);
                    tv_introduce_max.setVisibility(View.VISIBLE);
                    iv_expand.setImageResource(R.mipmap.arrow_down_icon);
                }
                break;
            // Sends the opposite of the cached store flag. The matching presenter callback then
            // queries the status again, which updates the flag and icon. A logged-out tap opens
            // login.
            case R.id.llay_store:
                if (OucUser.getInstance().isLogin()) {
                    if (store) {
                        // 已收藏，取消收藏
                        mvpPresenter.deleteSotreStatus("Course", courseId);
                    } else {
                        mvpPresenter.createSotreStatus("Course", courseId);
                    }
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            // Works the same way as the store toggle, but for likes.
            case R.id.llay_like:
                if (OucUser.getInstance().isLogin()) {
                    if (like) {
                        // 已点赞，取消点赞
                        mvpPresenter.deleteLikeStatus("Course", courseId);
                    } else {
                        mvpPresenter.createLikeStatus("Course", courseId);
                    }
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            // Buying needs a login. Two results are possible: payBacth means the batch can be
            // bought now, and payHasBacth means a pending order already exists. Both paths
            // navigate and then finish the host activity.
            case R.id.llay_pay:
                if (OucUser.getInstance().isLogin()) {
                    // A separate view and presenter are built for each pay tap. The loading and
                    // failure callbacks are empty, so a failed request shows nothing.
                    OucPayBatchView payView = new OucPayBatchView() {
                        @Override
                        public void getDataFail(String message) {

                        }

                        @Override
                        public void showLoading() {

                        }

                        @Override
                        public void hideLoading() {

                        }

                        @Override
                        public void payBacth(OucOrderBatchDetailBean bean) {
                            if (bean != null) {
                                // 可以直接购买
                                OucOrderDetailBean orderForm = bean.getOrderForm();
                                orderForm.setCourseId(courseId);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("OucOrderDetailBean", orderForm);
                                startActivity(OucConfirmOrderActivity.class, bundle);
                                getActivity().finish();

                            }
                        }

                        @Override
                        public void payHasBacth(OucOrderBatchDetailBean bean) {
                            // 不可直接购买，有待付款订单
                            CommonOrderDialog dialog = new CommonOrderDialog(getActivity());
                            dialog.setCallBack(new CommonOrderDialog.CallBack() {
                                @Override
                                public void doSure() {
                                    OucOrderDetailBean orderForm = bean.getOrderForm();
                                    orderForm.setCourseId(courseId);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("OucOrderDetailBean", orderForm);
                                    startActivity(OrderDetailActivity.class, bundle);
                                    getActivity().finish();
                                    dialog.dismiss();
                                }
                            });
                            dialog.setPopupGravity(Gravity.CENTER);
                            dialog.showPopupWindow();
                        }
                    };
                    OucPayBatchPresenter presenter = new OucPayBatchPresenter(payView);
                    // No request is sent until course data with a batch id has arrived.
                    if (bean != null && bean.getBatchId() != null) {
                        presenter.doPayBatch(bean.getBatchId());
                    }

                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.llay_study:
                // Only logged-in users can open the study page; a logged-out tap does nothing.
                // Paid courses open by batch id and free ones by course id, and the flag is passed
                // along as well.
                if (OucUser.getInstance().isLogin()) {
                    if (isgetPayUrl) {
                        CommonExternalCourseWebActivity.startActivity(getActivity(), bean.getBatchId(), "", isgetPayUrl);
                    } else {
                        CommonExternalCourseWebActivity.startActivity(getActivity(), courseId, "", isgetPayUrl);
                    }
                }
                break;
            case R.id.llay_qr_code:
                // Shows the expand item saved from the course extensions, or the initial empty
                // bean if none was found.
                QrCodeDialog qrDialog = new QrCodeDialog(getActivity(), expandItemsBean);
                qrDialog.setPopupGravity(Gravity.CENTER);
                qrDialog.showPopupWindow();
                break;
            case R.id.llay_share:
                // The share link is built from courseId, and the course bean is passed along with
                // it.
                String url = "https://learning.example/courseDetails/" + courseId;
                OucShareUtil.getInstance().shareShowUrl(getActivity(), url, bean);
                break;
            case R.id.rlay_bzjg:
                if (bean != null && !TextUtils.isEmpty(bean.getSourceId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("libraryId", bean.getSourceId());
                    if (TextUtils.isEmpty(bean.getCopyrightOwner())) {
                        bundle.putString("title", "");
                    } else {
                        bundle.putString("title", bean.getCopyrightOwner() + "");
                    }
                    startActivity(OucLibraryCourseActivity.class, bundle);
                }
                break;

        }
    }

    @Override
    protected OucCourseDetailPresenter createPresenter() {
        // Called by MvpFragment to supply mvpPresenter, with this fragment as the presenter's
        // view.
        return new OucCourseDetailPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String message) {

    }

    @Override
    public void getAllStudyUser(List<OucFriendBean> list) {

    }

    @Override
    public void getHotsale(OucHotSaleBean info) {
        // Replaces the recommended list. A null result or a null course list leaves the current
        // items in place.
        if (info != null && info.getCourses() != null) {
            hotsaleCourseAdapter.setNewData(info.getCourses());
        }
    }

    @Override
    public void getHomeData(OucHomeBean bean) {

    }

    @Override
    public void getCourseDetail(OucCourseBean bean) {

    }

    @Override
    public void createCertifition(String certifitionId) {

    }

    @Override
    public void getStatus(String status) {

    }

    @Override
    public void needLogin() {

    }

    @Override
    public void checklence(boolean haveLence) {

    }

    @Override
    public void getStoreStatus(Boolean bean) {
        // Unboxing the Boolean means a null status would throw. The flag set here decides whether
        // the next store click deletes or creates.
        if (bean) { //收藏
            store = true;
            iv_store.setImageResource(R.mipmap.sec_store_true);
        } else {
            store = false;
            iv_store.setImageResource(R.mipmap.sec_store_icon);

        }
    }

    @Override
    public void getLikeStatus(Boolean bean) {
        // Same rule as getStoreStatus, for the like flag and icon.
        if (bean) { //点赞
            like = true;
            iv_like.setImageResource(R.mipmap.sec_dianzan_true);
        } else {
            like = false;
            iv_like.setImageResource(R.mipmap.sec_dianzan_icon);
        }
    }

    @Override
    public void deleteStoreStatus(OucBaseBean bean) {
        //取消收藏成功  再次刷新收藏状态
        mvpPresenter.getSotreStatus("Course", courseId);
    }

    @Override
    public void deleteLikeStatus(OucBaseBean bean) {
        //取消点赞成功  再次刷新点赞状态
        mvpPresenter.getLikeStatus("Course", courseId);
    }

    @Override
    public void createStoreStatus(OucBaseBean bean) {
        // 收藏成功
        mvpPresenter.getSotreStatus("Course", courseId);
    }

    @Override
    public void createLikeStatus(OucBaseBean bean) {
        //点赞成功
        mvpPresenter.getLikeStatus("Course", courseId);
    }

    @Override
    public void getDamonList(OucDamonListBean damonListBean) {

    }

    @Override
    public void getSeesion(OucVideoProgressBean bean) {

    }

    @Override
    public void getProcessSeesion(OucVideoProgressBean bean) {

    }

    /**
     * Looks for extensions of type PostPurchaseForm and keeps the first expand item of each one
     * found; if several match, the last one scanned wins. A null or empty list hides the course
     * service row.
     */
    @Override
    public void getCourseExtensionsBean(List<CourseExtensionsBean> list) {
        if (list != null && list.size() > 0) {
            for (CourseExtensionsBean bean : list) {
                if (bean.getType().equals("PostPurchaseForm")) {
                    if (bean != null && bean.getExpandItems() != null && bean.getExpandItems().size() > 0) {
                        expandItemsBean = bean.getExpandItems().get(0);
                    }
                }
            }
        } else {
            rlay_course_service.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the purchase state. With isHavePay true, the study area and course service row show and
     * the extensions are requested. With false or a null event, the price area shows. It sets the
     * same views as the course event, so whichever event arrives last decides.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckLenceEvent event) {
        if (event != null) {
            isFreeCourse = event.isHavePay();
            if (isFreeCourse) {
                llay_price_content.setVisibility(View.GONE);
                llay_study_content.setVisibility(View.VISIBLE);
                // 获取课程服务
                rlay_course_service.setVisibility(View.VISIBLE);
                mvpPresenter.getCourseExtensions(courseId);
            } else {
                llay_price_content.setVisibility(View.VISIBLE);
                llay_study_content.setVisibility(View.GONE);
            }
        } else {
            llay_price_content.setVisibility(View.VISIBLE);
            llay_study_content.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveDesCriptionEvent event) {
        // Builds the page body from the release JSON. Each row not meant for PC is scanned, and
        // its TextList and ImageLink columns are appended to llay_page_content in order. Nothing
        // is cleared first, so each event adds more views.
        if (event != null && event.getOucHomeBean() != null && event.getOucHomeBean().getRelease() != null) {
            OucRowsListBean oucRowsListBean = JsonTool.fromJson(event.getOucHomeBean().getRelease(), OucRowsListBean.class);
            if (oucRowsListBean != null && oucRowsListBean.getRows() != null && oucRowsListBean.getRows().size() > 0) {
                for (OucRowsBean oucRowsBean : oucRowsListBean.getRows()) {
                    if (!"PC".equals(oucRowsBean.getClientDisplayMethod())) {
                        if (oucRowsBean.getColumns() != null) {
                            for (OucColumnsBean columnsBean : oucRowsBean.getColumns()) {
                                if (columnsBean != null) {
                                    if ("TextList".equals(columnsBean.getColumnType())) {
                                        // The column data is a JSON string, parsed into an item
                                        // list before its view is built.
                                        OucItemsListBean itemsListBean = JsonTool.fromJson(columnsBean.getData(), OucItemsListBean.class);
                                        addTextView(columnsBean,itemsListBean);
                                    } else if ("ImageLink".equals(columnsBean.getColumnType())) {
                                        OucItemsListBean itemsListBean = JsonTool.fromJson(columnsBean.getData(), OucItemsListBean.class);
                                        addImageView(columnsBean,itemsListBean);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // An empty row list, or missing release data, adds the empty-state layout instead.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
                llay_page_content.addView(view);
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
            llay_page_content.addView(view);
        }
    }

    /**
     * Parses the column data as a single item rather than using the item list passed in. The view
     * is added first, and the image then loads with fit scaling.
     */
    private void addImageView(OucColumnsBean columnsBean,final  OucItemsListBean itemsListBean) {
        if(columnsBean.getData()!=null){
            final OucItemBean itemBean = JsonTool.fromJson(columnsBean.getData(), OucItemBean.class);

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_live_image_link, null);
            ImageView iv_one = view.findViewById(R.id.iv_one);
            llay_page_content.addView(view);

            GlideUtil.loadImageFit(getActivity(), itemBean.getImageUrl(), iv_one);

            iv_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }



    }

    private void addTextView(OucColumnsBean columnsBean,final  OucItemsListBean itemsListBean) {
        // Exactly one item becomes a block with a title and its content. More than one item
        // becomes a titled vertical list driven by OucMoodleSectionAdapter. Null or empty items
        // add nothing, and the two size checks exclude each other, so each column adds at most one
        // view.
        if(itemsListBean!=null&&itemsListBean.getItems()!=null&&itemsListBean.getItems().size()==1){
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_live_text_link, null);
            TextView tv_content = view.findViewById(R.id.tv_content);
            TextView tv_title = view.findViewById(R.id.tv_title);
            llay_page_content.addView(view);
            tv_content.setText(itemsListBean.getItems().get(0).getContent());
            tv_title.setText(columnsBean.getTitle());
        }
        if(itemsListBean!=null&&itemsListBean.getItems()!=null&&itemsListBean.getItems().size()>1){
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_moodle_list, null);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            TextView tv_title = view.findViewById(R.id.tv_title);
            llay_page_content.addView(view);
            tv_title.setText(columnsBean.getTitle());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(new OucMoodleSectionAdapter(itemsListBean.getItems()));

        }
    }

}
