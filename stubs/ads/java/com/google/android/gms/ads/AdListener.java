// Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK (not served by any
// registry here): the callbacks the app overrides, all empty.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }
}
