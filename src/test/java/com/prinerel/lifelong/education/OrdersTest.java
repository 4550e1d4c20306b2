/*
 * Robolectric tests drive the order, payment, refund and invoice screens against StubServer, then
 * read the server's stored orders and invoices to check what the screens sent. Each test logs in
 * and starts an activity with an intent that carries a bean read from the server's own order JSON.
 * It waits for the asynchronous loads, then clicks through views with click, which runs the main
 * looper after each click. Popups are reached as the latest PopupWindow, and a screen that opens
 * another is checked through its next started intent. ShadowPaidPayTask replaces the Alipay call
 * only in the test that names it in @Config, so in the other tests the payment stays unfinished.
 */
package com.prinerel.lifelong.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.prinerel.lifelong.education.activity.OrderDetailActivity;
import com.prinerel.lifelong.education.activity.OrderRefundActivity;
import com.prinerel.lifelong.education.activity.OucConfirmOrderActivity;
import com.prinerel.lifelong.education.activity.OucInvoiceApplyActivity;
import com.prinerel.lifelong.education.activity.OucInvoiceDetailActivity;
import com.prinerel.lifelong.education.activity.OucOrderListActivity;
import com.prinerel.lifelong.education.activity.OucPaySuccessActivity;
import com.prinerel.lifelong.education.adapter.OucOrderAdapter;
import com.prinerel.lifelong.education.base.mvp.ApiClient;
import com.prinerel.lifelong.education.bean.InvoiceDetailBean;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.mvp.OucApiStores;
import com.prinerel.lifelong.education.utils.JsonTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import stub.server.StubServer;

/** Orders, payment and invoices. */
public class OrdersTest extends AppTestBase {

    /** Test-only payment gateway: Alipay takes the payment, marks the order paid on the server and answers "9000". */
    @Implements(PayTask.class)
    public static class ShadowPaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            // The regex swallows the whole order string and keeps only the out_trade_no value; for
            // "a=1&out_trade_no=o1&b=2" it yields "o1". Setting Status to 1 on that order is what
            // the paid test later reads back from the server.
            order(orderInfo.replaceAll(".*out_trade_no=([^&]+).*", "$1")).addProperty("Status", 1);
            // The paid test expects this result to end in the success toast and the pay-success
            // screen.
            return Collections.singletonMap("resultStatus", "9000");
        }
    }

    /**
     * Without the shadow, Alipay does not complete here, so the test checks what was sent before
     * paying: the pay type, the form value in Expand, and a status still at 0.
     */
    @Test
    public void confirmOrderShowsOrderPayTypesFormAndInvoiceThenAlipayLeavesItUnpaid() {
        login();
        OucConfirmOrderActivity a = start(OucConfirmOrderActivity.class, "OucOrderDetailBean", bean("o1"));
        View form = a.findViewById(R.id.llay_information);
        // Pay types and form fields only appear once the server has answered, so both must be
        // present before anything is clicked.
        waitFor(() -> a.findViewById(R.id.rlay_zhifubao).getVisibility() == View.VISIBLE && form.findViewById(R.id.tv_content) != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlay_weixin).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rlay_yinlian).getVisibility());
        String shown = textOf(a.getWindow().getDecorView());
        // Passing shown as the message prints the whole screen text when the course title, paid
        // amount or form label is missing.
        assertTrue(shown, shown.contains("健康养生直播") && shown.contains("实付金额： ¥39.0") && shown.contains("姓名"));

        // Ticking the invoice option first lets llay_bill open the invoice popup, which is filled
        // in and confirmed with llay_select.
        click(a.findViewById(R.id.iv_do_bill));
        click(a.findViewById(R.id.llay_bill));
        View bill = popup().getContentView();
        ((EditText) bill.findViewById(R.id.et_email)).setText("student@example.com");
        ((EditText) bill.findViewById(R.id.et_billtt)).setText("学员一号");
        click(bill.findViewById(R.id.llay_select));
        // The popup's choice is written back into the page's invoice summary once it is confirmed.
        assertEquals("普票（个人）", ((TextView) a.findViewById(R.id.tv_billinfo)).getText().toString());

        ((EditText) form.findViewById(R.id.tv_content)).setText("张三");
        click(a.findViewById(R.id.iv_agree_ment));
        // Paying needs both the filled form and the agreement tick, which is set just before.
        click(a.findViewById(R.id.llay_pay));
        // The toast comes from the unfinished Alipay result, so its text marks the point where the
        // order has been sent.
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = order("o1");
        assertEquals("Alipay", order.get("TypeOfPayment").getAsString());
        assertEquals(0, order.get("Status").getAsInt());
        assertEquals("张三", order.getAsJsonArray("Expand").get(0).getAsJsonObject().get("Value").getAsString());
        // The order-form route takes the form and invoice only: a "Status" sent by another client is dropped.
        ApiClient.retrofit("https://api.example").create(OucApiStores.class).updateOrder("Bearer " + OucUser.getInstance().getAssesstoken(),
                RequestBody.create(MediaType.parse("application/json"), "{\"EditId\":\"o1\",\"Status\":1}")).toBlocking().first();
        // The status stays at 0 after the direct update, so it can only change through payment.
        assertEquals(0, order("o1").get("Status").getAsInt());
    }

    /**
     * Shows that a refused payment sends nothing, and that a second attempt sends the edited form
     * rather than the first one.
     */
    @Test
    public void payWithoutAgreementRecordsNoFormAndAnEditedFormIsSentAgain() {
        login();
        OucConfirmOrderActivity a = start(OucConfirmOrderActivity.class, "OucOrderDetailBean", bean("o1"));
        View form = a.findViewById(R.id.llay_information);
        waitFor(() -> a.findViewById(R.id.rlay_zhifubao).getVisibility() == View.VISIBLE && form.findViewById(R.id.tv_content) != null);
        ((EditText) form.findViewById(R.id.tv_content)).setText("张三");
        click(a.findViewById(R.id.llay_pay));
        assertEquals("请同意付费协议", ShadowToast.getTextOfLatestToast());
        // Gives queued work a turn before the check, so a form sent despite the refusal would
        // already be on the server.
        waitFor(() -> true);
        assertFalse(order("o1").has("Expand"));

        click(a.findViewById(R.id.iv_agree_ment));
        click(a.findViewById(R.id.llay_pay));
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.tv_content)).setText("李四");
        click(a.findViewById(R.id.llay_pay));
        // The condition is retried until the second payment's form, with the new name, has
        // replaced the first one on the server.
        waitFor(() -> order("o1").has("Expand") && "李四".equals(order("o1").getAsJsonArray("Expand").get(0).getAsJsonObject().get("Value").getAsString()));
    }

    /**
     * The checks run in the screen's own order: first the empty required item, then the agreement,
     * then the pay type.
     */
    @Test
    public void payRefusesAnEmptyRequiredItemOrNoAgreementWechatWithoutTheAppFailsAndIcbcIsRefused() {
        login();
        OucConfirmOrderActivity a = start(OucConfirmOrderActivity.class, "OucOrderDetailBean", bean("o1"));
        View form = a.findViewById(R.id.llay_information);
        waitFor(() -> a.findViewById(R.id.rlay_weixin).getVisibility() == View.VISIBLE && form.findViewById(R.id.tv_content) != null);
        click(a.findViewById(R.id.llay_pay));
        // No form value has been entered yet, so the required-item check refuses first.
        assertEquals("请补全信息再支付", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tv_content)).setText("张三");
        click(a.findViewById(R.id.llay_pay));
        assertEquals("请同意付费协议", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.rlay_weixin));
        click(a.findViewById(R.id.iv_agree_ment));
        click(a.findViewById(R.id.llay_pay));
        // With no WeChat app to take the payment, the screen reports failure. The order is still
        // updated with the chosen type, and its status stays unpaid.
        waitFor(() -> "支付失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Weixin", order("o1").get("TypeOfPayment").getAsString());
        assertEquals(0, order("o1").get("Status").getAsInt());

        // deepCopy keeps the server's stored order unchanged. Only this bean gets "org2", which
        // leaves rlay_yinlian as the one pay type offered.
        JsonObject icbcOnly = order("o1").deepCopy();
        icbcOnly.addProperty("OrganizationCode", "org2");
        OucConfirmOrderActivity b = start(OucConfirmOrderActivity.class, "OucOrderDetailBean",
                JsonTool.fromJson(icbcOnly.toString(), OucOrderDetailBean.class));
        waitFor(() -> b.findViewById(R.id.rlay_yinlian).getVisibility() == View.VISIBLE && b.findViewById(R.id.tv_content) != null);
        assertEquals(View.GONE, b.findViewById(R.id.rlay_zhifubao).getVisibility());
        ((EditText) b.findViewById(R.id.tv_content)).setText("张三");
        click(b.findViewById(R.id.iv_agree_ment));
        click(b.findViewById(R.id.llay_pay));
        // With rlay_yinlian selected, paying is refused at once with a toast, before any request
        // completes.
        assertEquals("暂不支持该课程支付，请到网页端完成!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Only this test installs ShadowPaidPayTask, so Alipay reports success and the server order is
     * marked paid.
     */
    @Test
    @Config(shadows = ShadowPaidPayTask.class)
    public void paidAlipaySyncsTheOrderAndOpensPaySuccess() {
        login();
        OucConfirmOrderActivity a = start(OucConfirmOrderActivity.class, "OucOrderDetailBean", bean("o1"));
        waitFor(() -> a.findViewById(R.id.rlay_zhifubao).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.llay_information).findViewById(R.id.tv_content) != null);
        ((EditText) a.findViewById(R.id.tv_content)).setText("张三");
        click(a.findViewById(R.id.iv_agree_ment));
        click(a.findViewById(R.id.llay_pay));
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The pay-success screen must get the order's course id, and the confirm screen finishes
        // so that back does not return to it.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OucPaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c4", next.getStringExtra("CourseId"));
        assertTrue(a.isFinishing());
        assertEquals(1, order("o1").get("Status").getAsInt());
    }

    /**
     * Covers the three exits of the pay-success screen: the QR popup, the order list and home.
     */
    @Test
    public void paySuccessShowsTheCourseQrCodeAndGoesToOrdersOrHome() {
        login();
        OucPaySuccessActivity a = start(OucPaySuccessActivity.class, "CourseId", "c4");
        // The QR row stays hidden until the course's data has loaded for c4.
        waitFor(() -> a.findViewById(R.id.llay_qr_code).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.llay_qr_code));
        assertTrue(textOf(popup().getContentView()).contains("扫码加入学习群"));

        click(a.findViewById(R.id.llay_goorderList));
        assertEquals(OucOrderListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A second screen is built because the first one has already started the order list.
        OucPaySuccessActivity b = start(OucPaySuccessActivity.class, "CourseId", "c2");
        click(b.findViewById(R.id.llay_back_home));
        Intent home = shadowOf(b).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Both flags together start home as a fresh task with the earlier screens cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    /**
     * The stored orders give three rows on the first page, and five once the list is scrolled to
     * its end.
     */
    @Test
    public void orderListPagesByTabAndOpensDetailPayInvoiceAndCancels() {
        login();
        OucOrderListActivity a = start(OucOrderListActivity.class, null, null);
        OucOrderAdapter adapter = (OucOrderAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView_order)).getAdapter();
        waitFor(() -> adapter.getData().size() == 3);
        ((RecyclerView) a.findViewById(R.id.recyclerView_order)).scrollToPosition(2);
        // Scrolling to the last loaded row triggers the next page, which brings the count from 3
        // to 5.
        waitFor(() -> adapter.getData().size() == 5);

        click(a.findViewById(R.id.llay_finishPay));
        // Switching tabs replaces the data with that tab's orders instead of adding to it.
        waitFor(() -> adapter.getData().size() == 3);
        // Row 0 has no invoice yet, so it opens the apply form; row 1 has a failed one, so it
        // opens the detail with status "fail".
        click(row(a, 0).findViewById(R.id.tv_more));
        click(row(a, 0).findViewById(R.id.llay_apply_invoice));
        // waitForStarted is used because this start follows a server lookup instead of happening
        // inside the click.
        Intent apply = waitForStarted(a);
        assertEquals(OucInvoiceApplyActivity.class.getName(), apply.getComponent().getClassName());
        click(row(a, 1).findViewById(R.id.tv_more));
        click(row(a, 1).findViewById(R.id.llay_apply_invoice));
        Intent invoice = waitForStarted(a);
        assertEquals(OucInvoiceDetailActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals("fail", invoice.getStringExtra("INvoiceStatus"));

        click(a.findViewById(R.id.llay_waitPay));
        waitFor(() -> adapter.getData().size() == 1);
        assertTrue(textOf(row(a, 0)).contains("待支付"));
        // A click on the row body opens the detail with the row's own bean, while llay_pay opens
        // the confirm screen marked as coming from the detail.
        click(row(a, 0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o1", ((OucOrderDetailBean) detail.getSerializableExtra("OucOrderDetailBean")).getId());
        click(row(a, 0).findViewById(R.id.llay_pay));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(OucConfirmOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(OrderDetailActivity.ORDER_DETAIL, pay.getStringExtra("OriginType"));

        // Cancelling asks for confirmation in a popup. The order then leaves the waiting-to-pay
        // tab and is stored with status 2.
        click(row(a, 0).findViewById(R.id.llay_cancleOrder));
        click(popup().getContentView().findViewById(R.id.llay_select));
        waitFor(() -> adapter.getData().isEmpty());
        assertEquals(2, order("o1").get("Status").getAsInt());
    }

    /**
     * The list started first stays open so the test can check that a cancel on the detail page
     * reloads it.
     */
    @Test
    public void orderDetailShowsItsStateCancelsReloadingTheListAndPays() {
        login();
        OucOrderListActivity list = start(OucOrderListActivity.class, null, null);
        OucOrderAdapter adapter = (OucOrderAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView_order)).getAdapter();
        waitFor(() -> adapter.getData().size() == 3);

        OrderDetailActivity pay = start(OrderDetailActivity.class, "OucOrderDetailBean", bean("o1"));
        waitFor(() -> pay.findViewById(R.id.llay_content_pay).getVisibility() == View.VISIBLE);
        // Paying from the detail opens the confirm screen and finishes the detail, so a second
        // detail is started for the cancel.
        click(pay.findViewById(R.id.llay_pay_order));
        Intent confirm = shadowOf(pay).getNextStartedActivity();
        assertEquals(OucConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(OrderDetailActivity.ORDER_DETAIL, confirm.getStringExtra("OriginType"));
        assertTrue(pay.isFinishing());

        OrderDetailActivity a = start(OrderDetailActivity.class, "OucOrderDetailBean", bean("o1"));
        waitFor(() -> a.findViewById(R.id.llay_content_pay).getVisibility() == View.VISIBLE);
        String shown = textOf(a.getWindow().getDecorView());
        // The text check covers the status, the teacher line and the "--" that the page shows.
        assertTrue(shown, shown.contains("待支付") && shown.contains("授课: 赵医生") && shown.contains("--"));
        click(a.findViewById(R.id.llay_cancle_order));
        click(popup().getContentView().findViewById(R.id.llay_select));
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_Paystatus)).getText().toString().equals("已取消"));
        assertEquals(View.GONE, a.findViewById(R.id.llay_content_pay).getVisibility());
        assertEquals(2, order("o1").get("Status").getAsInt());
        // The list already open picks up the cancel without any action in it, as its first row's
        // status becomes 2.
        waitFor(() -> adapter.getData().get(0).getStatus() == 2);
    }

    /**
     * The detail is opened first so the test can check that it reloads after the refund is sent.
     */
    @Test
    public void refundRefusesWithoutAgreementOrReasonElseRecordsItAndTheDetailReloads() {
        login();
        OrderDetailActivity detail = start(OrderDetailActivity.class, "OucOrderDetailBean", bean("o2"));
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_Paystatus)).getText().toString().equals("已支付"));
        OrderRefundActivity a = start(OrderRefundActivity.class, "OucOrderDetailBean", bean("o2"));
        assertTrue(textOf(a.getWindow().getDecorView()).contains("书法基础"));
        click(a.findViewById(R.id.llay_back_order));
        assertEquals("请先勾选退费协议", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.iv_agree));
        ((EditText) a.findViewById(R.id.et_reason)).setText("   ");
        click(a.findViewById(R.id.llay_back_order));
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_reason)).setText("时间冲突");
        click(a.findViewById(R.id.llay_back_order));
        // The refund is sent only after the popup is confirmed. The server then stores status 3
        // and the reason.
        click(popup().getContentView().findViewById(R.id.llay_select));
        waitFor(a::isFinishing);
        assertEquals(3, order("o2").get("Status").getAsInt());
        assertEquals("时间冲突", order("o2").get("RefundMessage").getAsString());
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_Paystatus)).getText().toString().equals("申请退款"));
    }

    /**
     * The form is checked in a fixed order: header, email format, tax number for a company, then
     * the bank account once that option is selected.
     */
    @Test
    public void invoiceApplyChecksTheFormThenCreatesACompanyInvoice() {
        login();
        OucInvoiceApplyActivity a = start(OucInvoiceApplyActivity.class, "OucOrderDetailBean", bean("o2"));
        assertTrue(textOf(a.getWindow().getDecorView()).contains("申请开票"));
        click(a.findViewById(R.id.llay_create_invoice));
        assertEquals("请填写开票抬头", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_buyerName)).setText("某某文化公司");
        ((EditText) a.findViewById(R.id.et_email)).setText("finance@");
        click(a.findViewById(R.id.llay_create_invoice));
        assertEquals("请填写正确的邮箱地址", ShadowToast.getTextOfLatestToast());

        // Choosing the company type makes the tax number required.
        click(a.findViewById(R.id.llay_bussiness_select));
        click(a.findViewById(R.id.llay_create_invoice));
        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_buyerNum)).setText("91110000456");
        // Selecting llay_need_select makes the bank fields required. The bank name alone is
        // refused, as the account number is still empty.
        click(a.findViewById(R.id.llay_need_select));
        ((EditText) a.findViewById(R.id.et_khyh)).setText("建设银行");
        click(a.findViewById(R.id.llay_create_invoice));
        assertEquals("请填写银行账号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_khyh_num)).setText("6217000012345678");
        ((EditText) a.findViewById(R.id.et_email)).setText("finance@example.com");
        click(a.findViewById(R.id.llay_create_invoice));
        waitFor(a::isFinishing);
        assertEquals("发票创建成功，等待审核", ShadowToast.getTextOfLatestToast());
        // The server already holds two invoices, so the new one sits at index 2.
        JsonObject invoice = server.array("invoices").get(2).getAsJsonObject();
        assertEquals("o2", invoice.get("OrderNo").getAsString());
        assertEquals(20, invoice.get("HeaderType").getAsInt());
        // HeaderType 20 is what the company type sends. The bank name and number are joined with
        // "&" into one field.
        assertEquals("建设银行&6217000012345678", invoice.get("BuyerAccount").getAsString());
        assertTrue(invoice.get("CreateTime").getAsString().startsWith(LocalDate.now().toString()));
    }

    /**
     * An issued invoice offers no edit. A failed one shows its cause and can be corrected and sent
     * again.
     */
    @Test
    public void invoiceDetailShowsIssuedOrFailedAndEditsAFailedOne() {
        login();
        OucInvoiceDetailActivity issued = startInvoice("o5", "inv2", "isOpenerInvoice", null);
        assertTrue(textOf(issued.getWindow().getDecorView()).contains("开票成功！"));
        assertEquals(View.GONE, issued.findViewById(R.id.update_invoice).getVisibility());

        OucInvoiceDetailActivity failed = startInvoice("o4", "inv1", "invoiceIng", "fail");
        String shown = textOf(failed.getWindow().getDecorView());
        assertTrue(shown, shown.contains("开票失败") && shown.contains("纳税人识别号有误"));
        click(failed.findViewById(R.id.update_invoice));
        click(popup().getContentView().findViewById(R.id.llay_select));
        // The edit intent is kept and used to build the apply screen, because Robolectric does not
        // start it on its own.
        Intent edit = shadowOf(failed).getNextStartedActivity();
        assertTrue(failed.isFinishing());

        OucInvoiceApplyActivity a = Robolectric.buildActivity(OucInvoiceApplyActivity.class, edit).setup().get();
        assertTrue(textOf(a.getWindow().getDecorView()).contains("修改发票"));
        // The form opens filled from the failed invoice, so only the tax number needs changing.
        assertEquals("6222000011112222", ((EditText) a.findViewById(R.id.et_khyh_num)).getText().toString());
        ((EditText) a.findViewById(R.id.et_buyerNum)).setText("91110000789");
        click(a.findViewById(R.id.llay_create_invoice));
        waitFor(a::isFinishing);
        assertEquals("发票修改成功，等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject invoice = server.array("invoices").get(0).getAsJsonObject();
        assertEquals("91110000789", invoice.get("BuyerTaxNum").getAsString());
        // The edit resets the invoice to status 20 and removes FailCause, and it updates the
        // existing entry instead of adding one.
        assertEquals(20, invoice.get("Status").getAsInt());
        assertFalse(invoice.has("FailCause"));
    }

    /**
     * Gives the server's own order entry; the payment shadow writes through it, and later reads
     * see that change.
     */
    private static JsonObject order(String id) {
        return StubServer.byKey(server.array("orders"), "Id").get(id).getAsJsonObject();
    }

    /** The order as the list and detail screens pass it: the server's order read into the bean. */
    private static OucOrderDetailBean bean(String id) {
        // Reading the JSON again gives each call a fresh bean, so no screen shares one with
        // another.
        return JsonTool.fromJson(order(id).toString(), OucOrderDetailBean.class);
    }

    /**
     * A null key starts the activity with no extra. setup() takes it through create, start and
     * resume before it is returned.
     */
    private static <T extends Activity> T start(Class<T> type, String key, Serializable extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (key != null) {
            intent.putExtra(key, extra);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * status may be null, as for an issued invoice; the other values come from the server's order
     * and invoice entries.
     */
    private static OucInvoiceDetailActivity startInvoice(String orderId, String invoiceId, String type, String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OucInvoiceDetailActivity.class)
                .putExtra("OucOrderDetailBean", bean(orderId))
                .putExtra("InvoiceDetailBean", JsonTool.fromJson(StubServer.byKey(server.array("invoices"), "Id")
                        .get(invoiceId).toString(), InvoiceDetailBean.class))
                .putExtra("InvoiceType", type)
                .putExtra("INvoiceStatus", status);
        return Robolectric.buildActivity(OucInvoiceDetailActivity.class, intent).setup().get();
    }

    private static View row(OucOrderListActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerView_order);
        // A row has a view holder only once it is laid out, so the list is scrolled to it and the
        // looper is run first.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // This fails with a NullPointerException if the position is still not bound after idling.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent waitForStarted(Activity a) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the array keeps the one seen when the
        // condition first holds.
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // An older popup that has since been dismissed would otherwise be returned without notice.
        assertTrue(popup.isShowing());
        return popup;
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a view left without a
        // listener fails the test here.
        assertTrue(view.performClick());
        // Running the main looper lets the work posted by the click, such as dialogs and adapter
        // updates, finish before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
