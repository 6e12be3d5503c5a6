// Stand-in for Unity Ads 1.x: no ad server; a fetched video plays at once, answering on the main looper.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnityAds {
    /** Set by tests only: fetches find no video. */
    public static boolean noFill;
    private static IUnityAdsListener listener;
    private static boolean fetched;

    public static void init(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        Log.i("UnityAds", "init(" + gameId + ")");
        listener = unityAdsListener;
        fetched = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            fetched = !noFill;
            if (fetched) listener.onFetchCompleted(); else listener.onFetchFailed();
        });
    }

    public static boolean canShow() {
        return fetched;
    }

    public static boolean show() {
        if (!fetched) return false;
        fetched = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onShow();
            listener.onVideoStarted();
            listener.onVideoCompleted("rewardedVideoZone", false);
            listener.onHide();
        });
        return true;
    }
}
