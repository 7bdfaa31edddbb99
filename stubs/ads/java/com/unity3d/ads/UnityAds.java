// Stand-in for com.unity3d.ads.UnityAds of the Unity Ads SDK. Static state: initialize with a non-empty
// game id makes it initialized; a non-empty placement is then ready; show() posts onUnityAdsStart and
// then onUnityAdsFinish(placement, COMPLETED) on the main thread to every listener added and not removed.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class UnityAds {
    public enum UnityAdsError {
        NOT_INITIALIZED,
        SHOW_ERROR
    }

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    private static final List<IUnityAdsListener> LISTENERS = new ArrayList<>();
    private static volatile boolean initialized;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        if (gameId != null && !gameId.isEmpty()) {
            initialized = true;
        }
    }

    public static void addListener(IUnityAdsListener listener) {
        synchronized (LISTENERS) {
            if (listener != null && !LISTENERS.contains(listener)) {
                LISTENERS.add(listener);
            }
        }
    }

    public static void removeListener(IUnityAdsListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.remove(listener);
        }
    }

    public static boolean isReady(String placementId) {
        return initialized && placementId != null && !placementId.isEmpty();
    }

    public static void show(Activity activity, final String placementId) {
        final List<IUnityAdsListener> targets;
        synchronized (LISTENERS) {
            targets = new ArrayList<>(LISTENERS);
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                for (IUnityAdsListener listener : targets) {
                    listener.onUnityAdsStart(placementId);
                }
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                for (IUnityAdsListener listener : targets) {
                    listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                }
            }
        });
    }
}
