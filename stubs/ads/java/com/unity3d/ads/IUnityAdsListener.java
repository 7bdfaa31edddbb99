// Stand-in for com.unity3d.ads.IUnityAdsListener of the Unity Ads SDK (not served by any registry
// here): the callbacks UnityAds sends to its listeners.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
