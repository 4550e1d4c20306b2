// Stand-in for the Alipay SDK's payment task: only the members this app calls. Billing is a plain
// stand-in: there is no Alipay app or cashier on the host, so payV2 never takes a payment and
// answers at once as a payer who left the cashier ("6001", user cancelled); the order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
