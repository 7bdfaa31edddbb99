// Stand-in for com.unity3d.services.banners.BannerErrorInfo of the Unity Ads SDK: why a banner failed.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
