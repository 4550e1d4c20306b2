/*
 * Part of the backend stand-in (see StubServer): the endpoints of the orders, payment (never paid) and invoices.
 * Data keys: "orders" (OrderForm objects: Id, CourseId, Title, Teacher, Amount, CreateTime, TypeOfPayment,
 * OrganizationCode, Status 0 to pay, 1 paid, 2 cancelled, 3 refund asked, 4 refund refused, 5 refunded),
 * "orderPaymentTypes" (organisation code → payment types), "orderForms" (form keycode → form),
 * "invoices" (Invoice objects with the OrderNo they belong to); a course's "BatchId", "OrganizationCode"
 * and "Extensions".
 * Payment is a plain stand-in: a payment sign is only a string, and syncing an order leaves its
 * status as it is (unpaid: nothing here takes a payment).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StubServer s) {
        s.onUser("GET", "/api/PaidCourse/{BatchId}/Order", r -> {
            JsonObject course = null;
            for (JsonElement c : s.array("courses")) {
                if (r.get("BatchId").equals(str(c.getAsJsonObject(), "BatchId"))) {
                    course = c.getAsJsonObject();
                }
            }
            if (course == null) {
                return StubServer.fail("课程批次不存在", 404);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("BatchId", r.get("BatchId"));
            for (JsonElement o : s.array("orders")) {
                if (o.getAsJsonObject().get("CourseId").getAsString().equals(str(course, "Id"))
                        && o.getAsJsonObject().get("Status").getAsInt() == 0) {
                    reply.add("OrderForm", o);
                    return StubServer.wrap(false, "您有该课程未支付的订单，请进行处理", 0, reply);
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("Id", "o" + (s.array("orders").size() + 1));
            order.addProperty("CourseId", str(course, "Id"));
            order.addProperty("Title", str(course, "Title"));
            order.addProperty("Teacher", str(course, "Teacher"));
            order.addProperty("Amount", course.get("CurrentPrice").getAsDouble());
            order.addProperty("CreateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            order.add("OrganizationCode", course.get("OrganizationCode"));
            order.addProperty("Status", 0);
            s.array("orders").add(order);
            reply.addProperty("Succeed", true);
            reply.add("OrderForm", order);
            reply.add("PaymentTypes", types(s, str(order, "OrganizationCode")));
            return StubServer.ok(reply);
        });
        s.onUser("GET", "/api/PaidCourse/OrderForm/{OrderFormId}", r -> {
            JsonObject order = order(s, r.get("OrderFormId"));
            return order == null ? StubServer.fail("订单不存在", 404) : StubServer.ok(order);
        });
        s.onUser("GET", "/api/PaidCourse/MyOrderFormPaging", r -> {
            int status = r.getInt("Status", -1);
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement o : s.array("orders")) {
                int st = o.getAsJsonObject().get("Status").getAsInt();
                // The refunds tab (3) lists every refund state.
                if (status == -1 || st == status || status == 3 && st > 3) {
                    items.add(o);
                }
            }
            return StubServer.ok(StubServer.page(items, r, "PageListInfos"));
        });
        s.onUser("GET", "/api/PaidCourse/CancelOrder", r -> {
            JsonObject order = order(s, r.get("OrderFormId"));
            if (order == null || order.get("Status").getAsInt() != 0) {
                return StubServer.fail("只能取消待支付的订单", 0);
            }
            order.addProperty("Status", 2);
            return StubServer.ok(null);
        });
        s.onUser("POST", "/api/PaidCourse/{OrderFormId}/ApplyOfDrawback", r -> {
            JsonObject order = order(s, r.get("OrderFormId"));
            if (order == null || order.get("Status").getAsInt() != 1) {
                return StubServer.fail("只能为已支付的订单申请退款", 0);
            }
            order.addProperty("Status", 3);
            order.addProperty("RefundMessage", r.get("Message"));
            return StubServer.ok(null);
        });
        s.onUser("PUT", "/api/PaidCourse/{OrderFormId}/SyncStatus", r -> {
            JsonObject order = order(s, r.get("OrderFormId"));
            return order == null ? StubServer.fail("订单不存在", 404) : StubServer.ok(order.get("Status").getAsInt() == 1);
        });
        s.onUser("PUT", "/api/PaidCourse/OrderForm", r -> {
            JsonObject order = order(s, r.get("EditId"));
            JsonObject body = r.body.getAsJsonObject();
            // Only the form and invoice fields that the app sends (never the status).
            for (String key : new String[]{"Expand", "CustomFormKeycode", "IsChooseInvoice", "InvoiceCategory",
                    "UnitName", "TaxNumber", "Email", "InvoiceRemark"}) {
                if (body.has(key) && !body.get(key).isJsonNull()) {
                    order.add(key, body.get(key));
                }
            }
            return StubServer.ok(null);
        });
        s.onUser("GET", "/api/PaidCourse/PaymentType/{OrganizationCode}/Support",
                r -> StubServer.ok(types(s, r.get("OrganizationCode"))));
        s.onUser("GET", "/api/PaidCourse/{OrderFormId}/{PaymentType}/PaymentSign", r -> {
            JsonObject order = order(s, r.get("OrderFormId"));
            if (order.get("Status").getAsInt() != 0) {
                return StubServer.fail("订单不是待支付状态", 0);
            }
            String type = r.get("PaymentType");
            order.addProperty("TypeOfPayment", type);
            JsonObject sign = new JsonObject();
            // These fields are fixed strings, and paySign is not computed from the other fields,
            // unlike the signed parameters a real payment provider returns.
            if (type.equals("Weixin")) {
                sign.addProperty("appid", "wx-stub");
                sign.addProperty("partnerid", "stub-partner");
                sign.addProperty("prepayid", "prepay-" + str(order, "Id"));
                sign.addProperty("noncestr", "stubnonce");
                sign.addProperty("timestamp", "1714536000");
                sign.addProperty("paySign", "stub-sign");
                return StubServer.ok(sign.toString());
            }
            if (type.equals("ICBC")) {
                sign.addProperty("app_id", "icbc-stub");
                sign.addProperty("msg_id", "msg-" + str(order, "Id"));
                sign.addProperty("format", "json");
                sign.addProperty("charset", "UTF-8");
                sign.addProperty("sign_type", "RSA");
                sign.addProperty("sign", "stub-sign");
                sign.addProperty("timestamp", "2024-05-01 12:00:00");
                sign.addProperty("biz_content", "{\"out_trade_no\":\"" + str(order, "Id") + "\"}");
                return StubServer.ok(sign.toString());
            }
            return StubServer.ok("app_id=alipay-stub&out_trade_no=" + str(order, "Id") + "&total_amount="
                    + order.get("Amount").getAsString() + "&sign=stub-sign");
        });
        s.onUser("GET", "/api/Course/{CourseId}/CourseExtensions", r -> {
            JsonObject course = s.course(r.get("CourseId"));
            return StubServer.ok(course != null && course.has("Extensions") ? course.get("Extensions") : new JsonArray());
        });
        s.onUser("GET", "/api/CustomForm/{Keycode}/ExpandForm",
                r -> StubServer.ok(s.data.getAsJsonObject("orderForms").get(r.get("Keycode"))));
        s.onUser("POST", "/api/Invoice", r -> {
            JsonObject order = order(s, r.get("OrderNo"));
            if (invoice(s, r.get("OrderNo")) != null) {
                return StubServer.fail("该订单已申请发票", 0);
            }
            JsonObject invoice = r.body.getAsJsonObject().deepCopy();
            invoice.addProperty("Id", "inv" + (s.array("invoices").size() + 1));
            invoice.addProperty("Status", 20);
            invoice.addProperty("CanEdit", false);
            invoice.addProperty("OrderAmount", order.get("Amount").getAsDouble());
            invoice.addProperty("CreateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            s.array("invoices").add(invoice);
            return StubServer.ok(invoice);
        });
        s.onUser("PUT", "/api/Invoice", r -> {
            JsonObject invoice = null;
            for (JsonElement i : s.array("invoices")) {
                if (str(i.getAsJsonObject(), "Id").equals(r.get("EditId"))) {
                    invoice = i.getAsJsonObject();
                }
            }
            if (invoice == null || !invoice.get("CanEdit").getAsBoolean()) {
                return StubServer.fail("该发票不能修改", 0);
            }
            for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet()) {
                if (!e.getKey().equals("EditId")) {
                    invoice.add(e.getKey(), e.getValue());
                }
            }
            invoice.addProperty("Status", 20);
            invoice.addProperty("CanEdit", false);
            invoice.remove("FailCause");
            return StubServer.ok(invoice);
        });
        s.onUser("GET", "/api/Invoice/{OrderId}/Single", r -> StubServer.ok(invoice(s, r.get("OrderId"))));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    private static JsonObject order(StubServer s, String id) {
        JsonElement order = StubServer.byKey(s.array("orders"), "Id").get(id);
        return order == null ? null : order.getAsJsonObject();
    }

    private static JsonObject invoice(StubServer s, String orderId) {
        for (JsonElement i : s.array("invoices")) {
            if (orderId.equals(str(i.getAsJsonObject(), "OrderNo"))) {
                return i.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray types(StubServer s, String organizationCode) {
        JsonElement types = s.data.getAsJsonObject("orderPaymentTypes").get(organizationCode);
        return types == null ? new JsonArray() : types.getAsJsonArray();
    }
}
