/*
 * Shows a live course's section directory with a price bar, a pay button and a QR-code entry, and
 * it is driven by EventBus events. An OucLiveClassEvent supplies the course: it fills the price
 * labels, expands only the first section group and decides whether the course counts as free. A
 * CheckLenceEvent then overrides that flag with the purchase state and may fetch course
 * extensions. Section taps go through the adapter callback to the live-URL presenter, whose
 * callbacks open the stream or the login screen.
 */
package com.prinerel.lifelong.education.fragment.secondversion;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.OrderDetailActivity;
import com.prinerel.lifelong.education.activity.OucConfirmOrderActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.adapter.OucFirstLevelAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.CourseExtensionsBean;
import com.prinerel.lifelong.education.bean.ExpandItemsBean;
import com.prinerel.lifelong.education.bean.GroupLiveSectionsBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucLiveSectionBean;
import com.prinerel.lifelong.education.bean.OucOrderBatchDetailBean;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.dialog.CommonOrderDialog;
import com.prinerel.lifelong.education.dialog.QrCodeDialog;
import com.prinerel.lifelong.education.event.CheckLenceEvent;
import com.prinerel.lifelong.education.event.OucLiveClassEvent;
import com.prinerel.lifelong.education.mvp.liveurl.OucLiveUrlPresenter;
import com.prinerel.lifelong.education.mvp.liveurl.OucLiveUrlView;
import com.prinerel.lifelong.education.mvp.paybatch.OucPayBatchPresenter;
import com.prinerel.lifelong.education.mvp.paybatch.OucPayBatchView;
import com.prinerel.lifelong.education.utils.ToastTool;
import com.prinerel.lifelong.education.widget.NoScrollLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveClassDirectoryFragment extends MvpFragment<OucLiveUrlPresenter> implements OucLiveUrlView {
    @BindView(R.id.recyclerView_directory)
    RecyclerView recyclerView_directory;

    @BindView(R.id.llay_price_content)
    LinearLayout llay_price_content;
    @BindView(R.id.tv_discount_price)
    TextView tv_discount_price;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;

    @BindView(R.id.llay_qr_code)
    LinearLayout llay_qr_code;

    @BindView(R.id.rlay_course_service)
    RelativeLayout rlay_course_service;

    /**
     * Inflated once and cached, so the bound fields, the adapter and the EventBus registration
     * survive when onCreateView runs again.
     */
    private View view;

    OucFirstLevelAdapter adapter;

    private boolean isLogin = false;

    /**
     * Read from the host activity's intent and stamped onto order forms. It becomes null if the
     * extra is missing, replacing the empty default.
     */
    private String courseId = "";

    /**
     * Course from the last OucLiveClassEvent. It stays null until one arrives, and while it is
     * null the pay button does nothing.
     */
    protected OucCourseBean bean;
    /**
     * True when no payment is needed, or after a CheckLenceEvent when the user has paid. It gates
     * section playback and the price bar, and it is pushed into the adapter every time it changes.
     */
    boolean isFreeCourse = false;
    /**
     * Starts as an empty instance, so the QR dialog always receives an object even before any
     * extensions arrive.
     */
    private ExpandItemsBean expandItemsBean = new ExpandItemsBean();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so on a repeat call the cached view is detached from
        // its old container before it is returned.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Binding, EventBus registration and initView run only on this first inflation, so the
            // fragment is never registered twice.
            view = inflater.inflate(R.layout.fragment_live_class_directory, container, false);
            ButterKnife.bind(this, view);
            EventBus.getDefault().register(this);
            initView();
        }
        return view;
    }


    private void initView() {
        courseId = getActivity().getIntent().getStringExtra("courseId");

        // Stays hidden until a CheckLenceEvent reports the course as paid for or free.
        rlay_course_service.setVisibility(View.GONE);
        initDirectoryAdapter();
    }

    private void initDirectoryAdapter() {
        recyclerView_directory.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView_directory.setNestedScrollingEnabled(false);
        // Starts empty; the section groups arrive later through OucLiveClassEvent.
        adapter = new OucFirstLevelAdapter(null);
        adapter.setFreeCourse(isFreeCourse);
        recyclerView_directory.setAdapter(adapter);
        adapter.setLiveDirectoryCallBack(new OucFirstLevelAdapter.LiveDirectoryCallBack() {
            @Override
            public void livePosition(OucLiveSectionBean bean) {
                if (bean != null) {
                    if (OucUser.getInstance().isLogin()) {
                        if (isFreeCourse) {
                            mvpPresenter.getUrl(bean.getId());
                        } else {
                            if (bean.isTrialClass()) {
                                mvpPresenter.getUrl(bean.getId());
                            } else {
                                ToastTool.showToast("该课程需要付费报名", Toast.LENGTH_SHORT);
                            }
                        }
                    } else {
                        startActivity(OucLoginWebviewActivity.class);
                    }
                }
            }
        });
    }

    @Override
    protected OucLiveUrlPresenter createPresenter() {
        return new OucLiveUrlPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void getLiveUrl(String url) {
        CommonWebActivity.startActivity(getActivity(), "", url);
    }

    @Override
    public void needLogin() {
        startActivity(OucLoginWebviewActivity.class);
    }

    @Override
    public void getCourseExtensionsBean(List<CourseExtensionsBean> list) {
        if (list != null && list.size() > 0) {
            for (CourseExtensionsBean bean : list) {
                if (bean.getType().equals("PostPurchaseForm")) {
                    if (bean != null && bean.getExpandItems() != null && bean.getExpandItems().size()>0) {
                        expandItemsBean = bean.getExpandItems().get(0);
                    }
                }
            }
        }
    }

    @OnClick({R.id.llay_pay, R.id.llay_qr_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_pay:
                if (OucUser.getInstance().isLogin()) {
                    // Built fresh on each tap for a one-off batch presenter. Only the two result
                    // callbacks act; loading and failure are ignored.
                    OucPayBatchView payView = new OucPayBatchView() {
                        @Override
                        public void showLoading() {

                        }

                        @Override
                        public void hideLoading() {

                        }

                        @Override
                        public void getDataFail(String msg) {
                        }

                        @Override
                        public void payBacth(OucOrderBatchDetailBean bean) {
                            if (bean != null) {
                                OucOrderDetailBean detailBean = bean.getOrderForm();
                                detailBean.setCourseId(courseId);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("OucOrderDetailBean", detailBean);
                                startActivity(OucConfirmOrderActivity.class, bundle);
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void payHasBacth(OucOrderBatchDetailBean bean) {
                            CommonOrderDialog orderDialog = new CommonOrderDialog(getActivity());
                            orderDialog.setCallBack(new CommonOrderDialog.CallBack() {

                                @Override
                                public void doSure() {
                                    OucOrderDetailBean detailBean = bean.getOrderForm();
                                    detailBean.setCourseId(courseId);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("OucOrderDetailBean", detailBean);
                                    startActivity(OrderDetailActivity.class, bundle);
                                    getActivity().finish();
                                    orderDialog.dismiss();
                                }
                            });
                            orderDialog.setPopupGravity(Gravity.CENTER);
                            orderDialog.showPopupWindow();
                        }
                    };
                    OucPayBatchPresenter payPresenter = new OucPayBatchPresenter(payView);
                    // Sent only after an OucLiveClassEvent has supplied a course with a batch id.
                    if (bean != null && bean.getBatchId() != null) {
                        payPresenter.doPayBatch(bean.getBatchId());
                    }
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.llay_qr_code:
                QrCodeDialog qrCodeDialog = new QrCodeDialog(getActivity(), expandItemsBean);
                qrCodeDialog.setPopupGravity(Gravity.CENTER);
                qrCodeDialog.showPopupWindow();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLiveClassEvent event) {
        if (event != null) {
            bean = event.getCourseBean();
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

            // Only the first group is expanded
            if (bean != null) {
                if (bean.getGroupLiveSections() != null && bean.getGroupLiveSections().size() > 0) {
                    for (int i = 0; i < bean.getGroupLiveSections().size(); i++) {
                        if (i == 0) {
                            bean.getGroupLiveSections().get(0).setShowExpand(true);
                        } else {
                            bean.getGroupLiveSections().get(i).setShowExpand(false);
                        }
                    }
                }

            }


            // A course counts as free when it has no batch id or a price of 0 or less. For
            // example, a set batch id with price 99 shows the price bar, while price 0 hides it.
            if (bean.getBatchId() != null && bean.getPrice() > 0) {
                isFreeCourse = false;
                llay_price_content.setVisibility(View.VISIBLE);
            } else {
                isFreeCourse = true;
                llay_price_content.setVisibility(View.GONE);
            }
            // The groups arrive with their expand flags already set. The flag is pushed again
            // because the adapter was built before it was known.
            adapter.setNewData(bean.getGroupLiveSections());
            adapter.setFreeCourse(isFreeCourse);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckLenceEvent event) {
        if (event != null) {
            isFreeCourse = event.isHavePay();
            adapter.setFreeCourse(isFreeCourse);
            adapter.notifyDataSetChanged();
            if (isFreeCourse) {
                llay_price_content.setVisibility(View.GONE);
            } else {
                llay_price_content.setVisibility(View.VISIBLE);
            }
            if (isFreeCourse == true) {
                rlay_course_service.setVisibility(View.VISIBLE);
                mvpPresenter.getCourseExtensions(courseId);
            }
        } else {
            // With no event, the current flag is kept, but the price bar is shown anyway.
            adapter.setFreeCourse(isFreeCourse);
            adapter.notifyDataSetChanged();
            llay_price_content.setVisibility(View.VISIBLE);
        }
    }
}
