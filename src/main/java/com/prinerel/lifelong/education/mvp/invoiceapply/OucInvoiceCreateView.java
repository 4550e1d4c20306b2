/*
 * The invoice presenter hands the view a created or updated invoice detail through this callback.
 */
package com.prinerel.lifelong.education.mvp.invoiceapply;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.InvoiceDetailBean;

public interface OucInvoiceCreateView extends BaseMvpView {

    void createInvoice(InvoiceDetailBean invoiceBean);
}
