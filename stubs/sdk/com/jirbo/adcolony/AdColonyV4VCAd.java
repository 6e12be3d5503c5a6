// Stand-in for AdColony's V4VC video: played at once, rewarding on the main looper.
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;

public class AdColonyV4VCAd {
    public boolean isReady() {
        return AdColony.zoneIds != null && !AdColony.noFill;
    }

    public void show() {
        if (!isReady()) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AdColonyV4VCListener listener : AdColony.v4vcListeners) {
                listener.onAdColonyV4VCReward(new AdColonyV4VCReward(true, 1));
            }
        });
    }
}
