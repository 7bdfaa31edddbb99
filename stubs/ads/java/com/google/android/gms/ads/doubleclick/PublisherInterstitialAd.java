// Stand-in for com.google.android.gms.ads.doubleclick.PublisherInterstitialAd of the Google Mobile Ads
// SDK. With a non-empty unit id, loadAd makes it loaded; without one, loadAd posts
// onAdFailedToLoad(0) to the listener set at that time. show() on a loaded ad unloads it and posts
// onAdClosed to the listener set when the post runs (the app calls show() before setAdListener).
// Callbacks run on the main thread.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {
    private String adUnitId;
    private boolean loaded;
    private AdListener listener;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(PublisherAdRequest request) {
        if (adUnitId != null && !adUnitId.isEmpty()) {
            loaded = true;
            return;
        }
        final AdListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    current.onAdFailedToLoad(0);
                }
            });
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Read the field now, so a listener set right after show() gets the call.
                AdListener current = listener;
                if (current != null) {
                    current.onAdClosed();
                }
            }
        });
    }
}
