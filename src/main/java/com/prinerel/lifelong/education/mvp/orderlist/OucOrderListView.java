/*
 * Callbacks the order list presenter uses to deliver its results: a loaded list, confirmation of a
 * cancel, and invoice detail paired with the order it belongs to.
 */
package com.prinerel.lifelong.education.mvp.orderlist;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.InvoiceDetailBean;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.bean.OucOrderListBean;

public interface OucOrderListView extends BaseMvpView {

    void getOrderList(OucOrderListBean item);

    void cancleOrder();

    void getInvoiceDetail(InvoiceDetailBean invoiceDetailBean, OucOrderDetailBean oucOrderDetailBean);
}
