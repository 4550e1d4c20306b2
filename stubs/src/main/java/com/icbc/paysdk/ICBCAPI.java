// Stand-in for the ICBC pay SDK's entry point: only the members this app calls. Billing is a
// plain stand-in: there is no ICBC app or cashier on the host, so sendReq opens nothing and never
// reports a payment; the order stays unpaid.
package com.icbc.paysdk;

import android.app.Activity;

import com.icbc.paysdk.model.UnionPayReq;

public class ICBCAPI {
    private static final ICBCAPI INSTANCE = new ICBCAPI();

    public static ICBCAPI getInstance() {
        return INSTANCE;
    }

    public void sendReq(Activity activity, UnionPayReq req) {
    }
}
