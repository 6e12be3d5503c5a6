// Stand-in for Flurry Analytics: no server; what would be reported is logged under "FlurryAgent".
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * This stub only logs, and only when logging is enabled; the real init starts Flurry with this
     * key.
     */
    public static void init(Context context, String apiKey) {
        if (logEnabled) Log.d(TAG, "init(" + apiKey + ")");
    }

    public static void onStartSession(Context context) {
        Log.i(TAG, "onStartSession");
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "onEndSession");
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, "logEvent(" + eventId + ", " + parameters + ")");
    }
}
