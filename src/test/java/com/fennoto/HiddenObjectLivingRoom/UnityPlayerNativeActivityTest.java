package com.fennoto.HiddenObjectLivingRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.chartboost.sdk.Chartboost;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.android.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {
    private ActivityController<?> controller;

    @After
    public void fill() {
        AdError.noFill = AdRequest.noFill = Chartboost.noFill = UnityAds.noFill = false;
    }

    private UnityPlayerNativeActivity launch() throws Exception {
        // The controller is kept so the lifecycle test can pause, resume and destroy the same
        // activity.
        controller = Start.launcher();
        return (UnityPlayerNativeActivity) controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    /** The last message the activity sent the engine. */
    private static String sent() {
        // Keeps only the engine messages and returns the newest; it throws
        // IndexOutOfBoundsException if none was sent.
        List<String> sent = logs("Unity").stream().filter(msg -> msg.startsWith("UnitySendMessage")).toList();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void startShowsThePlayerAndLoadsTheFacebookBannerHidden() throws Exception {
        UnityPlayerNativeActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The launcher idles the looper, so the Facebook banner's posted answer has already
        // arrived; both banners stay GONE until the engine asks for one.
        assertTrue(activity.fbLoaded);
        assertEquals(View.GONE, activity.fbAdView.getVisibility());
        assertEquals(View.GONE, activity.adMobAdView.getVisibility());
    }

    @Test
    public void bannersAreShownAndHiddenOnTheEnginesWord() throws Exception {
        UnityPlayerNativeActivity activity = launch();
        activity.PorukaOdUnity("LoadBanner");
        assertEquals(View.VISIBLE, activity.fbAdView.getVisibility());
        // No idle is needed here: the banner loaded at launch, so it shows and the true reply goes
        // out at once.
        assertEquals("UnitySendMessage(AdManager, BannerLoadedMessageFromAndroid, true)", sent());
        activity.PorukaOdUnity("HideBanner");
        // Hiding uses INVISIBLE, not the GONE state set at launch.
        assertEquals(View.INVISIBLE, activity.fbAdView.getVisibility());
        assertEquals("UnitySendMessage(AdManager, BannerLoadedMessageFromAndroid, false)", sent());
        activity.PorukaOdUnity("ShowBanner");
        assertEquals(View.VISIBLE, activity.fbAdView.getVisibility());
        assertEquals("UnitySendMessage(AdManager, BannerLoadedMessageFromAndroid, true)", sent());
    }

    @Test
    public void aFailedFacebookBannerFallsBackToAdMob() throws Exception {
        // Set before launch, so the Facebook banner request made at start fails.
        AdError.noFill = true;
        UnityPlayerNativeActivity activity = launch();
        activity.PorukaOdUnity("LoadBanner");
        // Idling delivers the AdMob banner's answer, which the test expects to make that banner
        // visible.
        idle();
        assertEquals(View.VISIBLE, activity.adMobAdView.getVisibility());
        assertEquals(View.GONE, activity.fbAdView.getVisibility());
        assertEquals("UnitySendMessage(AdManager, BannerLoadedMessageFromAndroid, true)", sent());

        // AdError.noFill is still true, so both networks now fail for the new activity, and
        // LoadBanner must reply false at once.
        AdRequest.noFill = true;
        activity = launch();
        activity.PorukaOdUnity("LoadBanner");
        assertEquals("UnitySendMessage(AdManager, BannerLoadedMessageFromAndroid, false)", sent());
        // The count is taken before idling; afterwards exactly one more Facebook error must
        // appear, meaning one further Facebook request is answered.
        int failures = logs("fbAdError").size();
        idle();
        assertEquals(failures + 1, logs("fbAdError").size());
    }

    @Test
    public void interstitialsShowFacebooksThenAdMobs() throws Exception {
        UnityPlayerNativeActivity activity = launch();
        activity.PorukaOdUnity("ShowInterstitialFacebookAdMob");
        idle();
        assertTrue(logs("fbInterstitial").contains("onInterstitialDismissed()"));
        assertTrue(activity.fbInterstitial.isAdLoaded());

        AdError.noFill = true;
        activity = launch();
        activity.PorukaOdUnity("ShowInterstitialFacebookAdMob");
        idle();
        // With Facebook failing, AdMob's interstitial must open, and it must be loaded again after
        // it closes.
        assertTrue(logs("AdMobInterstitial").contains("onAdOpened()"));
        assertTrue(activity.adMobInterstitial.isLoaded());
    }

    @Test
    public void backClosesTheChartboostInterstitialBeforeTheGame() throws Exception {
        UnityPlayerNativeActivity activity = launch();
        activity.PorukaOdUnity("ShowInterstitialChartboostAdMob");
        idle();
        assertTrue(logs("Chartboost").contains("didDisplayInterstitial @location: Default"));
        // The first back closes the shown Chartboost interstitial and must not finish the
        // activity; the second, with nothing shown, finishes it.
        activity.onBackPressed();
        assertTrue(logs("Chartboost").contains("didCloseInterstitial @location: Default"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardVideosPlayUnityAdsThenAdColony() throws Exception {
        UnityPlayerNativeActivity activity = launch();
        activity.PorukaOdUnity("WatcUnityAdsVideoForCoins");
        idle();
        assertEquals("UnitySendMessage(RewardVideoManager, UnityAdsVideoCompleted, true)", sent());
        activity.PorukaOdUnity("WatcUnityAdsVideoForCoins");
        idle();
        assertEquals("UnitySendMessage(RewardVideoManager, AdColonyVideoShown, true)", sent());
    }

    /**
     * Reads the newest FlurryAgent line, which must be a Level_unlocked event whose parameter map
     * contains each given key=value text; the event itself is the failure message.
     */
    private static void assertLevelUnlocked(String... params) {
        List<String> events = logs("FlurryAgent");
        String event = events.get(events.size() - 1);
        assertTrue(event, event.startsWith("logEvent(Level_unlocked, {"));
        for (String param : params) assertTrue(event, event.contains(param));
    }

    @Test
    public void levelStatsNameTheWorldAndLevel() throws Exception {
        UnityPlayerNativeActivity activity = launch();
        activity.SendFlurryStats(new int[] {1, 2});
        assertLevelUnlocked("game=Hidden Object Living Room", "world=world_one", "level=level_two_unlocked");
        activity.SendFlurryStats(new int[] {2, 5});
        assertLevelUnlocked("world=world_two", "level=level_eight_unlocked");
        // A world of 3 is expected to give null for both names.
        activity.SendFlurryStats(new int[] {3, 2});
        assertLevelUnlocked("world=null", "level=null");
    }

    @Test
    public void lifecycleAndInputReachTheEngineAndFlurry() throws Exception {
        UnityPlayerNativeActivity activity = launch();
        assertTrue(logs("FlurryAgent").contains("onStartSession"));
        // A touch-down at (1, 1) with down and event time 0 and no meta state.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchTouchEvent(touch));
        controller.visible().windowFocusChanged(true);
        assertTrue(logs("Unity").contains("windowFocusChanged(true)"));
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertTrue(logs("Unity").stream().anyMatch(msg -> msg.startsWith("configurationChanged(")));

        controller.pause();
        // After pause the player refuses input, so the touch must go unconsumed until resume.
        assertFalse(activity.dispatchTouchEvent(touch));
        controller.resume();
        assertTrue(activity.dispatchTouchEvent(touch));
        // Destroying must both end the Flurry session and quit the player.
        controller.pause().stop().destroy();
        assertTrue(logs("FlurryAgent").contains("onEndSession"));
        assertTrue(logs("Unity").contains("quit"));
    }
}
