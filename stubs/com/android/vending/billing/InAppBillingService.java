package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for the store app's in-app billing service. It answers unpaid: a buy request comes
 * back cancelled, unless a test calls sell(true), after which it hands out a buy intent for the
 * requested product.
 */
public class InAppBillingService extends Service {

    private static final int BILLING_RESPONSE_RESULT_OK = 0;
    private static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    private boolean selling;

    private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {
        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                   String developerPayload) {
            Bundle bundle = new Bundle();
            if (!selling) {
                bundle.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_USER_CANCELED);
                return bundle;
            }
            Intent purchase = new Intent("com.android.vending.billing.PURCHASE");
            bundle.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(
                    InAppBillingService.this, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
            return bundle;
        }
    };

    public void sell(boolean selling) {
        this.selling = selling;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
