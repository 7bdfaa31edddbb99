package core;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * Google ads helpers: a banner put in a layout, and a loaded interstitial.
 */
public class AdsHelper {

    /** Adds a banner of the given size and unit to the frame and loads it. */
    public static void loadBanner(Context context, RelativeLayout frame, String unitId, AdSize size) {
        AdView adView = new AdView(context);
        adView.setAdSize(size);
        adView.setAdUnitId(unitId);
        frame.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Creates an interstitial for the unit and starts loading it. */
    public static PublisherInterstitialAd createInterstitial(Context context, String unitId) {
        PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(context);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
        return interstitialAd;
    }
}
