// Stand-in for Google Mobile Ads' ad request.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Supplier;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    /** Set by tests only: AdMob answers every request with no fill. */
    public static boolean noFill;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Answers this request later on the main looper, to the listener set by then. */
    void answer(Supplier<AdListener> listener, Runnable onFill) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("AdMob", noFill ? "no fill" : "ad loaded");
            if (!noFill) onFill.run();
            if (listener.get() == null) return;
            if (noFill) listener.get().onAdFailedToLoad(ERROR_CODE_NO_FILL);
            else listener.get().onAdLoaded();
        });
    }
}
