// Stand-in for the AdColony SDK: no ad server; remembers its zones and the game's V4VC listeners.
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AdColony {
    /** Set by tests only: no video is ready. */
    public static boolean noFill;
    static String[] zoneIds;
    static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<>();

    public static void configure(Activity activity, String clientOptions, String appId, String... zones) {
        Log.i("AdColony", "configure(" + appId + ")");
        zoneIds = zones;
    }

    public static void addV4VCListener(AdColonyV4VCListener listener) {
        v4vcListeners.add(listener);
    }

    public static void pause() {}

    public static void resume(Activity activity) {}
}
