// Stand-in for Facebook Audience Network's banner: a blank view; no ad server, a request is answered on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        InterstitialAd.answer(() -> listener, this, () -> {});
    }
}
