// Stand-in for Unity Ads 1.x's listener.
package com.unity3d.ads.android;

public interface IUnityAdsListener {
    void onHide();
    void onShow();
    void onVideoStarted();
    void onVideoCompleted(String itemKey, boolean skipped);
    void onFetchCompleted();
    void onFetchFailed();
}
