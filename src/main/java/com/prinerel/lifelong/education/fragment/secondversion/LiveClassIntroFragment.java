package com.prinerel.lifelong.education.fragment.secondversion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.OrderDetailActivity;
import com.prinerel.lifelong.education.activity.OucAttentionCourseActivity;
import com.prinerel.lifelong.education.activity.OucConfirmOrderActivity;
import com.prinerel.lifelong.education.activity.OucLibraryCourseActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.adapter.OucHomeCourseAdapter;
import com.prinerel.lifelong.education.adapter.OucTagAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.CourseExtensionsBean;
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

public class LiveClassIntroFragment extends MvpFragment<OucCourseDetailPresenter> implements OucCourseDetailView {

    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_jg_name)
    TextView tv_jg_name;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_course_num)
    TextView tv_course_num;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_introduce_max)
    TextView tv_introduce_max;
    @BindView(R.id.tv_discount_price)
    TextView tv_discount_price;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;

    @BindView(R.id.llay_introduce)
    LinearLayout llay_introduce;
    @BindView(R.id.llay_price_content)
    LinearLayout llay_price_content;
    @BindView(R.id.llay_page_content)
    LinearLayout llay_page_content;

    @BindView(R.id.iv_expand)
    ImageView iv_expand;
    @BindView(R.id.iv_store)
    ImageView iv_store;
    @BindView(R.id.iv_like)
    ImageView iv_like;

    @BindView(R.id.recyclerView_tag)
    RecyclerView recyclerView_tag;
    @BindView(R.id.recyclerView_like)
    RecyclerView recyclerView_like;


    /**
     * Tag chips; the adapter starts empty and is filled by each OucLiveClassEvent.
     */
    private OucTagAdapter tagAdapter;
    /**
     * Two-column hot-sale grid; filled by getHotsale after the request made in initView.
     */
    private OucHomeCourseAdapter hotsaleCourseAdapter;

    /**
     * True while the full description view is shown instead of the short one.
     */
    private boolean isExpand = false;
    private boolean isLogin = false;
    /**
     * Replaced in initView by the "courseId" intent extra, which is null when the extra is absent.
     */
    private String courseId = "";

    /**
     * Cached root view, so that onCreateView can hand back the same hierarchy when the fragment's
     * view is recreated.
     */
    private View view;
    /**
     * Mirror of the last store status the server reported; onClick reads it to decide whether to
     * create or delete.
     */
    private boolean store = false;
    /**
     * Mirror of the last like status the server reported; it is used the same way as store.
     */
    private boolean like = false;
    /**
     * Kept in a field so onDestroy can remove the exact instance registered with OucUser.
     */
    private OucUser.RefreshCallback refreshCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view is detached from its old parent before it is returned, because a view can
        // have only one parent.
        if (null != view) {
            ViewGroup group = (ViewGroup) view.getParent();
            if (null != group) group.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.fragment_live_class_intro, container, false);
        // Binding and EventBus registration happen only on the first creation; EventBus throws if
        // the same subscriber registers twice.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }


    private void initView() {
        // Needs the fragment to be attached, since it reads the host activity's intent.
        Intent intent = getActivity().getIntent();
        courseId = intent.getStringExtra("courseId");

        // Asks for 4 hot-sale courses; the result arrives in getHotsale.
        mvpPresenter.getHotSale(4);

        //判断是否已经收藏、点赞
        if (OucUser.getInstance().isLogin()) {

            // Store and like status are only queried after the token refresh reports back through
            // refreshCallback.
            OucUser.getInstance().doRefreshToken();
            refreshCallback = new OucUser.RefreshCallback() {
                @Override
                public void reshTokenStatus(boolean status) {
                    // On a successful refresh, both statuses are requested; getStoreStatus and
                    // getLikeStatus then set the flags and icons.
                    if (status) {
                        isLogin = true;

                        mvpPresenter.getSotreStatus("Course", courseId);
                        mvpPresenter.getLikeStatus("Course", courseId);

                    } else {
                        // On a failed refresh the icons fall back to the unmarked images; the
                        // store and like flags keep their current values.
                        isLogin = false;
                        //如果拿不到用户信息，奖没有收藏和点赞的状态
                        iv_store.setImageResource(R.mipmap.sec_store_icon);
                        iv_like.setImageResource(R.mipmap.sec_dianzan_icon);
                    }
                }
            };
            OucUser.getInstance().setCallback(refreshCallback);
        }
        //初始化标签适配器
        initTagadapter();
        //初始化精品推荐适配器
        initHotsaledapter();

    }

    @Override
    public void onDestroy() {
        OucUser.getInstance().removeCallback(refreshCallback);
        super.onDestroy();
    }


    /**
     * 初始化标签适配器
     */
    private void initTagadapter() {
        // Horizontal single row of tags, with nested scrolling off so it does not take scroll
        // gestures from the page.
        recyclerView_tag.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView_tag.setNestedScrollingEnabled(false);
        tagAdapter = new OucTagAdapter(null);
        recyclerView_tag.setAdapter(tagAdapter);

        //监听
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tag click opens OucAttentionCourseActivity searching by that tag, but only for
                // a logged-in user; otherwise it opens the login page.
                if (OucUser.getInstance().isLogin()) {

                    String Tag = tagAdapter.getData().get(position);
                    Bundle data = new Bundle();
                    data.putString("Searchkey", Tag);
                    startActivity(OucAttentionCourseActivity.class, data);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
            }
        });
    }

    /**
     * 初始化精品推荐适配器
     */
    private void initHotsaledapter() {
        // Two columns with 5 dp of spacing in both directions, converted to pixels by DensityUtil.
        recyclerView_like.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_like.addItemDecoration(new GridSpaceItemDecoration
                (2, DensityUtil.dp2px(getActivity(), 5), DensityUtil.dp2px(getActivity(), 5)));
        hotsaleCourseAdapter = new OucHomeCourseAdapter(null);
        recyclerView_like.setAdapter(hotsaleCourseAdapter);

        //监听
        hotsaleCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the chosen course and finishes the host activity, so the new course page
                // replaces this one instead of stacking on it.
                OucCourseBean courseBean = hotsaleCourseAdapter.getData().get(position);
                OpenCourseUtil.openCourse(getActivity(), courseBean);
                getActivity().finish();

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLiveClassEvent event) {
        if (null != event) {

            // Stored in the bean field, which the pay, share and publisher clicks read later.
            bean = event.getCourseBean();

            tv_course_name.setText(bean.getName());
            tv_jg_name.setText(bean.getCopyrightOwner());
            tv_teacher_name.setText(bean.getTeacher());
            if (null != bean.getGroupLiveSections()) {
                // Lesson count is the size of the group live section list; for example, 12
                // sections give "12" followed by the unit label. With a null list the text stays
                // unchanged.
                tv_course_num.setText(bean.getGroupLiveSections().size() + "节课");
            }
            // Both the short and the full view get the same text, and a null or empty description
            // gets a placeholder.
            if (TextUtils.isEmpty(bean.getDescription())) {
                tv_introduce.setText("暂无该课程介绍");
                tv_introduce_max.setText("暂无该课程介绍");
            } else {
                tv_introduce.setText(bean.getDescription());
                tv_introduce_max.setText(bean.getDescription());
            }

            // The expand arrow is shown only when the short view reports more than one line. Each
            // new event resets the tab to the collapsed state.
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

            // Tags come as one comma-separated string; "a,b" gives two chips and "a" gives one.
            // Java's split drops trailing empties, so "a,b," also gives two chips.
            if (null != bean.getTag() && !"".equals(bean.getTag())) {
                List<String> strings = new ArrayList<>();
                String tag = bean.getTag();
                if (tag.contains(",")) {
                    String[] split = tag.split(",");
                    for (String tagname : split) {
                        strings.add(tagname);
                    }
                } else {
                    strings.add(tag);
                }
                tagAdapter.setNewData(strings);
            }

        }

        //设置课程价格
        if (bean.getCurrentPrice() > 0) {
            // The prices are compared with ==. When they are equal, only the selling price is
            // shown. Otherwise the original price is shown too.
            if (bean.getCurrentPrice() == bean.getPrice()) {
                // For example, a current price of 99 with a price of 99 shows only this selling
                // line.
                tv_discount_price.setText("售价: \u00A5" + bean.getCurrentPrice());
                tv_original_price.setVisibility(View.GONE);
            } else {
                // For example, a current price of 79 with a price of 99 shows 79 here and 99 as
                // the original price. When the current price is 0 or less, neither text is
                // touched.
                tv_discount_price.setText("优惠后: \u00A5" + bean.getCurrentPrice());

                tv_original_price.setText("原价: \u00A5" + bean.getPrice());
                tv_original_price.setVisibility(View.VISIBLE);
            }
        }
        // A course counts as free when it has no batch id or its price is 0 or less, and then the
        // price bar is hidden. A later CheckLenceEvent can overwrite this.
        if (bean.getBatchId() == null || bean.getPrice() <= 0) {
            isFreeCourse = true;
            llay_price_content.setVisibility(View.GONE);
        } else {
            isFreeCourse = false;
            llay_price_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Course shown by the last OucLiveClassEvent; it stays null until the first event arrives.
     */
    protected OucCourseBean bean;
    /**
     * Decides whether llay_price_content is visible; it is written by OucLiveClassEvent and by
     * CheckLenceEvent, and the later event wins.
     */
    boolean isFreeCourse = false;

    /**
     * One handler for all clickable areas, dispatched on the view id.
     */
    @OnClick({R.id.iv_expand, R.id.llay_store, R.id.llay_pay, R.id.llay_like, R.id.llay_share, R.id.rlay_bzjg})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_expand) {
            // Flips between the short and the full description and swaps the arrow icon to match.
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
        } else if (view.getId() == R.id.llay_like) {//预约点播点赞
            // Liking requires login. The request depends on the current like flag, and the flag
            // changes only after the server's status is read again.
            if (OucUser.getInstance().isLogin()) {
                //判断是否点赞
                if (like) {
                    //点赞删除
                    mvpPresenter.deleteLikeStatus("Course", courseId);
                } else {
                    //点赞创建
                    mvpPresenter.createLikeStatus("Course", courseId);
                }
            } else {
                startActivity(OucLoginWebviewActivity.class);
            }

        } else if (view.getId() == R.id.llay_pay) {//直播点播购买详情
            if (OucUser.getInstance().isLogin()) {
                // Listener for the batch-payment request, built on each click; its loading and
                // failure callbacks do nothing.
                OucPayBatchView oucPayBatchView = new OucPayBatchView() {

                    @Override
                    public void getDataFail(String message) {

                    }

                    @Override
                    public void payBacth(OucOrderBatchDetailBean bean) {
                        // A new order goes to OucConfirmOrderActivity with courseId attached to
                        // the order form, and this page is finished.
                        if (null != bean) {
                            OucOrderDetailBean orderFormBean = bean.getOrderForm();
                            orderFormBean.setCourseId(courseId);
                            Bundle data = new Bundle();
                            data.putSerializable("OucOrderDetailBean", orderFormBean);
                            startActivity(OucConfirmOrderActivity.class, data);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void payHasBacth(OucOrderBatchDetailBean bean) {

                        // An existing order asks for confirmation first; on confirm,
                        // OrderDetailActivity opens with that order and both the page and the
                        // dialog close.
                        CommonOrderDialog dialog = new CommonOrderDialog(getActivity());
                        dialog.setCallBack(new CommonOrderDialog.CallBack() {
                            @Override
                            public void doSure() {
                                OucOrderDetailBean orderFormBean = bean.getOrderForm();
                                orderFormBean.setCourseId(courseId);
                                Bundle data = new Bundle();
                                data.putSerializable("OucOrderDetailBean", orderFormBean);
                                startActivity(OrderDetailActivity.class, data);
                                getActivity().finish();
                                dialog.dismiss();
                            }
                        });
                        dialog.setPopupGravity(Gravity.CENTER);
                        dialog.showPopupWindow();
                    }

                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }
                };
                // A payment request is sent only when a course has arrived and it has a batch id;
                // otherwise the click does nothing for a logged-in user.
                OucPayBatchPresenter oucPayBatchPresenter = new OucPayBatchPresenter(oucPayBatchView);
                if (null != bean) {
                    if (bean.getBatchId() != null) {
                        oucPayBatchPresenter.doPayBatch(bean.getBatchId());
                    }
                }
            } else {
                startActivity(OucLoginWebviewActivity.class);
            }
        } else if (view.getId() == R.id.llay_share) {//分享
            // The share link is built from courseId and passed together with the current bean,
            // which can still be null before the first course event.
            String url = "https://courses.example/courseDetails/" + courseId;
            OucShareUtil.getInstance().shareShowUrl(getActivity(), url, bean);
        } else if (view.getId() == R.id.llay_store) {//预约点播收藏s
            // Storing follows the same create-or-delete rule as liking, keyed on the store flag.
            if (OucUser.getInstance().isLogin()) {
                //判断是否收藏
                if (store) {
                    //收藏删除
                    mvpPresenter.deleteSotreStatus("Course", courseId);
                } else {
                    //收藏创建
                    mvpPresenter.createSotreStatus("Course", courseId);
                }
            } else {
                startActivity(OucLoginWebviewActivity.class);
            }
        } else if (view.getId() == R.id.rlay_bzjg) {
            if (null != bean && !TextUtils.isEmpty(bean.getSourceId())) {
                Bundle data = new Bundle();
                data.putString("libraryId", bean.getSourceId());
                if (TextUtils.isEmpty(bean.getCopyrightOwner())) {
                    data.putString("title", "");
                } else {
                    data.putString("title", bean.getCopyrightOwner());
                }
                startActivity(OucLibraryCourseActivity.class, data);
            }

        }
    }

    @Override
    protected OucCourseDetailPresenter createPresenter() {
        // Presenter used by initView, the store and like clicks, and the status callbacks; this
        // fragment is its view.
        return new OucCourseDetailPresenter(this);
    }


    @Override
    public void getHotsale(OucHotSaleBean bean) {
        // Replaces the grid's data with the returned courses; a null bean or null list leaves the
        // grid unchanged.
        if (null != bean) {
            if (null != bean.getCourses()) {
                //绑定热销课程的适配器
                hotsaleCourseAdapter.setNewData(bean.getCourses());
            }
        }
    }

    @Override
    public void getStoreStatus(Boolean status) {
        // Server answer for the store status; it sets the flag that the next store click reads and
        // updates the icon to match.
        if (status) {
            store = true;
            iv_store.setImageResource(R.mipmap.sec_store_true);
        } else {
            store = false;
            iv_store.setImageResource(R.mipmap.sec_store_icon);
        }
    }

    @Override
    public void getLikeStatus(Boolean status) {
        // Server answer for the like status; it is handled in the same way as the store status.
        if (status) {
            like = true;
            iv_like.setImageResource(R.mipmap.sec_dianzan_true);
        } else {
            like = false;
            iv_like.setImageResource(R.mipmap.sec_dianzan_icon);
        }
    }

    /**
     * After a delete or create call, the status is read again, so the flags and icons follow what
     * the server holds rather than an optimistic local toggle.
     */
    @Override
    public void deleteStoreStatus(OucBaseBean status) {
        //收藏删除
        mvpPresenter.getSotreStatus("Course", courseId);
    }

    @Override
    public void deleteLikeStatus(OucBaseBean status) {
        //点赞删除
        mvpPresenter.getLikeStatus("Course", courseId);
    }

    @Override
    public void createStoreStatus(OucBaseBean status) {
        //收藏创建
        mvpPresenter.getSotreStatus("Course", courseId);
    }

    @Override
    public void createLikeStatus(OucBaseBean status) {
        //点赞创建
        mvpPresenter.getLikeStatus("Course", courseId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckLenceEvent event) {
        if (null != event) {
            //课程是否有授权
            isFreeCourse = event.isHavePay();
            if (isFreeCourse) {
                llay_price_content.setVisibility(View.GONE);
            } else {
                llay_price_content.setVisibility(View.VISIBLE);
            }
        } else {
            // A null event shows the price bar.
            llay_price_content.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The remaining OucCourseDetailView callbacks are empty, so any results or failures routed to
     * them change nothing on this screen.
     */
    @Override
    public void createCertifition(String status) {

    }

    @Override
    public void getStatus(String type) {

    }

    @Override
    public void getDamonList(OucDamonListBean oucDamonListBean) {

    }

    @Override
    public void getSeesion(OucVideoProgressBean oucVideoProgressBean) {

    }

    @Override
    public void getProcessSeesion(OucVideoProgressBean oucVideoProgressBean) {

    }

    @Override
    public void getAllStudyUser(List<OucFriendBean> friendBeanList) {

    }

    @Override
    public void checklence(boolean status) {

    }

    @Override
    public void getCourseExtensionsBean(List<CourseExtensionsBean> courseExtensionsBeans) {

    }

    @Override
    public void needLogin() {

    }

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
    public void getCourseDetail(OucCourseBean courcebean) {

    }

    @Override
    public void getHomeData(OucHomeBean homeBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveDesCriptionEvent event) {
        if (null != event) {
            if (null != event.getOucHomeBean()) {
                // The home bean's release field is a JSON string of rows, and each row holds
                // columns that become extra blocks under the introduction.
                OucRowsListBean oucRowsListBean = JsonTool.fromJson(event.getOucHomeBean().getRelease(), OucRowsListBean.class);
                if (null != oucRowsListBean) {
                    List<OucRowsBean> rows = oucRowsListBean.getRows();
                    // Rows meant for the PC display method are skipped, as are rows without
                    // columns; every other row is scanned column by column.
                    for (OucRowsBean bean : rows) {
                        if (!TextUtils.isEmpty(bean.getClientDisplayMethod())) {
                            if ("PC".equals(bean.getClientDisplayMethod())) {
                                continue;
                            }
                        }
                        if (null == bean.getColumns()) {
                            continue;
                        }
                        List<OucColumnsBean> columns = bean.getColumns();
                        for (OucColumnsBean oucColumnsBean : columns) {
                            if (null == oucColumnsBean) {
                                continue;
                            }
                            // TextList columns become text blocks and ImageLink columns become
                            // image blocks; other column types are ignored.
                            if ("TextList".equals(oucColumnsBean.getColumnType())) {
                                OucItemsListBean oucItemsListBean = JsonTool.fromJson(oucColumnsBean.getData(), OucItemsListBean.class);
                                // Blocks are appended to llay_page_content in row and column
                                // order, and children added earlier are kept.
                                addTextView(oucColumnsBean, oucItemsListBean);
                            } else if ("ImageLink".equals(oucColumnsBean.getColumnType())) {
                                OucItemsListBean oucItemsListBean = JsonTool.fromJson(oucColumnsBean.getData(), OucItemsListBean.class);
                                addImageView(oucColumnsBean, oucItemsListBean);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs only the column's raw data; the parsed list passed in is not read here.
     */
    private void addImageView(OucColumnsBean oucColumnsBean, OucItemsListBean oucItemsListBean) {
        if (null == oucColumnsBean.getData()) {
            return;
        }
        // Parses the column data as a single item, whose image URL is loaded into the inflated
        // view.
        OucItemBean itemsBean = JsonTool.fromJson(oucColumnsBean.getData(), OucItemBean.class);
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.view_live_image_link, null);
        ImageView iv_one = view1.findViewById(R.id.iv_one);
        // Added to the page before the image loads, so the block holds its place while Glide
        // fetches the picture.
        llay_page_content.addView(view1);
        GlideUtil.loadImageFit(getActivity(), itemsBean.getImageUrl(), iv_one);
        iv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Returns without adding anything when the list, its items or the item count is missing or
     * zero.
     */
    private void addTextView(OucColumnsBean oucColumnsBean, OucItemsListBean oucItemsListBean) {
        if (null == oucItemsListBean) {
            return;
        }
        if (null == oucItemsListBean.getItems()) {
            return;
        }
        if (oucItemsListBean.getItems().size() <= 0) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_live_text_link, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        llay_page_content.addView(view);
        // Only the first item's content is shown; for example, a list of three items yields one
        // text block with the first item's content.
        OucItemBean oucItemBean = oucItemsListBean.getItems().get(0);
        tv_title.setText(oucItemBean.getContent());
    }


}
