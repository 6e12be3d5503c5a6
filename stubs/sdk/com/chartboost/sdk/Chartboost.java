// Stand-in for the Chartboost SDK: no ad server; an interstitial is shown until the back button closes it.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {
    /** Set by tests only: requests find no interstitial. */
    public static boolean noFill;
    private static ChartboostDelegate delegate;
    private static String shownLocation;

    /**
     * This stub only logs, and the lifecycle hooks below are empty, whereas the real SDK starts
     * with this ID and the signature and follows the activity through those hooks.
     */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.i("Chartboost", "startWithAppId(" + appId + ")");
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {}
    public static void onStart(Activity activity) {}
    public static void onResume(Activity activity) {}
    public static void onPause(Activity activity) {}
    public static void onStop(Activity activity) {}
    public static void onDestroy(Activity activity) {}

    public static void showInterstitial(String location) {
        if (!delegate.shouldRequestInterstitial(location)) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
                return;
            }
            delegate.didCacheInterstitial(location);
            if (delegate.shouldDisplayInterstitial(location)) {
                shownLocation = location;
                delegate.didDisplayInterstitial(location);
            }
        });
    }

    /** Closes a shown interstitial; false when none is shown. */
    public static boolean onBackPressed() {
        String location = shownLocation;
        if (location == null) return false;
        shownLocation = null;
        delegate.didDismissInterstitial(location);
        delegate.didCloseInterstitial(location);
        return true;
    }
}
