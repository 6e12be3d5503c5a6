// Stand-in for the Unity engine's player view: no engine runs; its calls are logged under "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "Unity";
    public static Activity currentActivity;
    private boolean running;

    public UnityPlayer(Context context) {
        super(context);
        if (context instanceof Activity) currentActivity = (Activity) context;
        Log.i(TAG, "UnityPlayer created");
    }

    /** The player's settings: empty, so the activity's defaults apply. */
    public Bundle getSettings() {
        return new Bundle();
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, "UnitySendMessage(" + gameObject + ", " + method + ", " + message + ")");
    }

    public void pause() {
        running = false;
        Log.i(TAG, "pause");
    }

    public void resume() {
        running = true;
        Log.i(TAG, "resume");
    }

    public void quit() {
        running = false;
        Log.i(TAG, "quit");
    }

    public void configurationChanged(Configuration config) {
        Log.i(TAG, "configurationChanged(" + config + ")");
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged(" + hasFocus + ")");
    }

    /** The engine takes input only while it runs. */
    public boolean injectEvent(InputEvent event) {
        if (running) Log.i(TAG, "injectEvent(" + event.getClass().getSimpleName() + ")");
        return running;
    }
}
