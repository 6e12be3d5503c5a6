// Stand-in for Facebook Audience Network's interstitial: no ad server; a shown ad is closed at once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Supplier;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener interstitialAdListener) {
        listener = interstitialAdListener;
    }

    public void loadAd() {
        answer(() -> listener, this, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }

    /** Answers a request later on the main looper, to the listener set by then. */
    static void answer(Supplier<? extends AdListener> listener, Ad ad, Runnable onFill) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("FacebookAds", ad.getClass().getSimpleName() + (AdError.noFill ? ": no fill" : " loaded"));
            if (!AdError.noFill) onFill.run();
            if (listener.get() == null) return;
            if (AdError.noFill) listener.get().onError(ad, new AdError("No fill"));
            else listener.get().onAdLoaded(ad);
        });
    }
}
