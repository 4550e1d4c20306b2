/*
 * Lists the user's orders with status tabs, pull-to-refresh and load-more, and routes each order's
 * actions to other screens. Every load goes through loadData, which asks the presenter for the
 * current status filter and page with a page size of 3. getOrderList then replaces or appends data
 * according to isLoadMore, and uses the reply's page number and page count to end or continue
 * paging. Tab clicks, refresh, cancelOrder and an OucDoneOrderEvent from EventBus all reset to
 * page 1 before reloading. The invoice action asks the presenter for invoice details, and
 * getInvoiceDetail picks the next screen from the returned status.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucOrderAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.InvoiceDetailBean;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.bean.OucOrderListBean;
import com.prinerel.lifelong.education.dialog.CommonCancleDialog;
import com.prinerel.lifelong.education.event.OucDoneOrderEvent;
import com.prinerel.lifelong.education.mvp.orderlist.OucOrderListPresenter;
import com.prinerel.lifelong.education.mvp.orderlist.OucOrderListView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:订单列表
 */
public class OucOrderListActivity extends MvpActivity<OucOrderListPresenter> implements OucOrderListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView_order)
    RecyclerView recyclerView_order;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Created in initCourseAdapter with no data; it receives every list reply.
     */
    OucOrderAdapter oucOrderAdapter;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_waitPay)
    TextView tv_waitPay;
    @BindView(R.id.tv_finishPay)
    TextView tv_finishPay;
    @BindView(R.id.tv_order_cancle)
    TextView tv_cancel;
    @BindView(R.id.tv_order_return)
    TextView tv_return;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;


    /**
     * Tab indexes used only by initColor to choose the highlighted label; they are not the status
     * values sent with requests.
     */
    private static final int ALLORDER = 0;
    private static final int WAITPAYORDER = 1;
    private static final int FINISHPAYORDER = 2;
    private static final int CANCLEORDER = 3;
    private static final int RETURNORDER = 4;

    /**
     * Next page to request. It goes up after a reply that is not the last page, and every reload
     * resets it to 1.
     */
    private int page = 1;
    /**
     * Orders per request.
     */
    private int limit = 3;
    /**
     * Status filter sent with each request: -1 for the all tab, and 0 to 3 for the other four tabs
     * in onClick order.
     */
    private int status = -1;

    /**
     * False makes the next reply replace the list; true appends it.
     */
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_order_list);
        ButterKnife.bind(this);
        // Registered here so onEvent receives OucDoneOrderEvent while the activity exists.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();

    }

    private void initView() {
        title.setText("我的订单");
        // The adapter is built before the first load so the reply has somewhere to go. The all tab
        // is highlighted on API 23 and above, matching the default status of -1.
        initCourseAdapter();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            initColor(ALLORDER);
        }
        loadData();
    }

    private void initCourseAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_order.setLayoutManager(new LinearLayoutManager(this));
        oucOrderAdapter = new OucOrderAdapter(null);
        recyclerView_order.setAdapter(oucOrderAdapter);
        oucOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks the next reply as an append; page was already advanced by the previous
                // non-final reply.
                isLoadMore = true;
                loadData();

            }
        }, recyclerView_order);

        oucOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read through oucOrderAdapter's typed data, so no cast is needed, and the whole
                // order is passed to the detail screen.
                OucOrderDetailBean bean = oucOrderAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("OucOrderDetailBean", bean);
                startActivity(OrderDetailActivity.class, bundle);

            }
        });

        oucOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The order for the tapped row is read once and shared by every branch below.
                OucOrderDetailBean detailBean = oucOrderAdapter.getData().get(position);
                if (view.getId() == R.id.llay_cancleOrder) {
                    // The cancel request is sent only from the dialog's confirm callback;
                    // cancleOrder below reloads page 1.
                    CommonCancleDialog dialog = new CommonCancleDialog(OucOrderListActivity.this);
                    dialog.setCallBack(new CommonCancleDialog.CallBack() {
                        @Override
                        public void doSure() {
                            dialog.dismiss();
                            mvpPresenter.cancleOrder(detailBean.getId());
                        }
                    });
                    dialog.setPopupGravity(Gravity.CENTER);
                    dialog.showPopupWindow();
                } else if (view.getId() == R.id.llay_pay) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("OucOrderDetailBean", detailBean);
                    // Besides the order, OrderDetailActivity.ORDER_DETAIL is passed under
                    // OriginType.
                    bundle.putSerializable("OriginType", OrderDetailActivity.ORDER_DETAIL);
                    startActivity(OucConfirmOrderActivity.class, bundle);
                } else if (view.getId() == R.id.llay_fapiao) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("OucOrderDetailBean", detailBean);
                    startActivity(OrderRefundActivity.class, bundle);
                } else if(view.getId() == R.id.llay_apply_invoice){
                    // The presenter gets the whole order, and getInvoiceDetail receives an order
                    // bean together with the invoice, which it uses to build its bundles.
                    mvpPresenter.getInvoiceDetail(detailBean);
                }
            }
        });
    }

    @Override
    protected OucOrderListPresenter createPresenter() {
        return new OucOrderListPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String errorMsg) {
        // Ends whichever indicator is running and shows the error text; page is left as it was.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (oucOrderAdapter.isLoading()) {
            oucOrderAdapter.loadMoreFail();
        }
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getOrderList(OucOrderListBean bean) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (bean.getPageListInfos() != null) {
            if (!isLoadMore) {
                // A non-empty first page removes any empty-layout footer left by an earlier empty
                // reply. An empty first page clears the list and shows the empty layout as a
                // footer.
                if(bean.getPageListInfos().size() > 0){
                    oucOrderAdapter.removeAllFooterView();
                    oucOrderAdapter.setNewData(bean.getPageListInfos());
                }else{
                    oucOrderAdapter.setNewData(bean.getPageListInfos());
                    View view = getLayoutInflater().inflate(R.layout.layout_empty,null);
                    oucOrderAdapter.setFooterView(view);
                }
            } else {
                oucOrderAdapter.addData(bean.getPageListInfos());
            }
            // Example: pageNum 1 of pageCount 3 raises page to 2 and keeps load-more open; pageNum
            // 3 of 3, or any pageNum with a pageCount of 0, ends it.
            if (bean.getPageNum() >= bean.getPageCount()) {
                oucOrderAdapter.loadMoreEnd(true);
            } else {
                page++;
                oucOrderAdapter.loadMoreComplete();
            }
        } else {
            // With no list at all, the first page clears the list and shows an empty view. A
            // null reply during load-more ends loading.
            if (!isLoadMore) {
                oucOrderAdapter.setNewData(null);
                View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
                // Unlike the empty-list case above, this case uses the adapter's empty view rather
                // than a footer.
                oucOrderAdapter.setEmptyView(view);
            } else {
                oucOrderAdapter.loadMoreEnd(true);
            }
        }

    }

    @Override
    public void getInvoiceDetail(InvoiceDetailBean bean, OucOrderDetailBean orderBean) {
        // With no invoice yet, the application screen opens with only the order.
        if(bean ==null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("OucOrderDetailBean", orderBean);
            startActivity(OucInvoiceApplyActivity.class,bundle);
        }else if(bean.getStatus() == 20 || bean.getStatus() ==0 || bean.getStatus() == 1 || bean.getStatus() ==21){
            Bundle bundle = new Bundle();
            bundle.putSerializable("OucOrderDetailBean", orderBean);
            bundle.putSerializable("InvoiceDetailBean",bean);
            bundle.putString("InvoiceType","invoiceIng");
            startActivity(OucInvoiceDetailActivity.class,bundle);
        }else if(bean.getStatus() ==2){
            Bundle bundle = new Bundle();
            bundle.putSerializable("OucOrderDetailBean", orderBean);
            bundle.putSerializable("InvoiceDetailBean",bean);
            bundle.putString("InvoiceType","isOpenerInvoice");
            startActivity(OucInvoiceDetailActivity.class,bundle);
        }else if(bean.getStatus() ==22 || bean.getStatus() == 24){
            Bundle bundle = new Bundle();
            bundle.putSerializable("OucOrderDetailBean", orderBean);
            bundle.putSerializable("InvoiceDetailBean",bean);
            bundle.putString("InvoiceType","invoiceIng");
            bundle.putString("INvoiceStatus","fail");
            startActivity(OucInvoiceDetailActivity.class,bundle);
        }


    }

    @Override
    public void cancleOrder() {
        // The current filter is kept and page 1 is reloaded, so the changed order shows its new
        // state.
        isLoadMore = false;
        page = 1;
        loadData();
    }

    public void loadData() {
        // Sends the current filter; callers set page and isLoadMore before calling.
        mvpPresenter.getOrderList(status, page, limit);
    }


    public void initColor(int type) {
        // Resources.getColor with a theme argument needs API 23, so older devices keep their
        // layout colors.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // All five labels are reset to grey before the chosen one is set to blue, so exactly one
        // tab is highlighted for indexes 0 to 4; any other value leaves all five grey.
        tv_all.setTextColor(getResources().getColor(R.color.colorordergrey, null));
        tv_waitPay.setTextColor(getResources().getColor(R.color.colorordergrey, null));
        tv_finishPay.setTextColor(getResources().getColor(R.color.colorordergrey, null));
        tv_cancel.setTextColor(getResources().getColor(R.color.colorordergrey, null));
        tv_return.setTextColor(getResources().getColor(R.color.colorordergrey, null));
        switch (type) {
            case ALLORDER:
                tv_all.setTextColor(getResources().getColor(R.color.common_blue, null));
                break;
            case WAITPAYORDER:
                tv_waitPay.setTextColor(getResources().getColor(R.color.common_blue, null));
                break;
            case FINISHPAYORDER:
                tv_finishPay.setTextColor(getResources().getColor(R.color.common_blue, null));
                break;
            case CANCLEORDER:
                tv_cancel.setTextColor(getResources().getColor(R.color.common_blue, null));
                break;
            case RETURNORDER:
                tv_return.setTextColor(getResources().getColor(R.color.common_blue, null));
                break;

            default:
                break;
        }

    }


    @OnClick({R.id.iv_back, R.id.llay_all, R.id.llay_waitPay, R.id.llay_finishPay, R.id.llay_order_cancle, R.id.llay_order_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llay_all:
                // Each tab sets its highlight, resets to a fresh first page and sets status before
                // calling loadData.
                initColor(ALLORDER);
                isLoadMore = false;
                page = 1;
                status = -1;
                loadData();
                break;
            case R.id.llay_waitPay:
                initColor(WAITPAYORDER);
                isLoadMore = false;
                page = 1;
                status = 0;
                loadData();
                break;
            case R.id.llay_finishPay:
                initColor(FINISHPAYORDER);
                isLoadMore = false;
                page = 1;
                status = 1;
                loadData();
                break;
            case R.id.llay_order_cancle:
                initColor(CANCLEORDER);
                isLoadMore = false;
                page = 1;
                status = 2;
                loadData();
                break;
            case R.id.llay_order_return:
                initColor(RETURNORDER);
                isLoadMore = false;
                page = 1;
                status = 3;
                loadData();
                break;
            default:
                break;

        }
    }

    @Override
    public void onRefresh() {
        // A refresh keeps the current status filter and replaces the list with page 1.
        isLoadMore = false;
        page = 1;
        loadData();
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly; the event's contents
     * are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucDoneOrderEvent event) {
        isLoadMore = false;
        page = 1;
        loadData();
    }

}
