/*
 * Hosts the Unity game inside a native Android activity and wraps it with banner ads,
 * interstitials, rewarded video, analytics and a scheduled notification. onCreate builds the
 * UnityPlayer view, starts the ad and analytics libraries, overlays a full-screen FrameLayout
 * holding two hidden banners, and begins loading ads. Ad listener callbacks record which banner
 * source loaded in fbLoaded and adMobLoaded, and the banner commands read those flags to decide
 * what to show. The game drives the activity through string commands to PorukaOdUnity and through
 * SendFlurryStats and SendNotificationToUser, and gets answers through UnitySendMessage to its
 * AdManager and RewardVideoManager objects. Lifecycle and input overrides forward to the
 * UnityPlayer and to the ad and analytics libraries.
 */
package com.fennoto.HiddenObjectLivingRoom;

import android.app.NativeActivity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IUnityAdsListener so that UnityAds.init in onCreate can take this activity as its
 * callback target; onVideoCompleted and the other Unity Ads callbacks further down belong to that
 * interface.
 */
public class UnityPlayerNativeActivity extends NativeActivity implements IUnityAdsListener {
	
	protected UnityPlayer mUnityPlayer;
	/**
	 * Overlay container added above the Unity view with addContentView; both banners are its
	 * children and share the same top-aligned layout params.
	 */
	protected FrameLayout flUnityRender; 
	
	protected com.facebook.ads.AdView fbAdView; 
	protected com.facebook.ads.InterstitialAd fbInterstitial; 
	protected AdView adMobAdView;
	protected InterstitialAd adMobInterstitial; 
	protected AdRequest adRequest;  
	
	/**
	 * Banner state flags, written only by the banner listeners and read by LoadBanner, HideBanner
	 * and ShowBanner. They are never both true, because every assignment of true to one sets the
	 * other false in the same callback.
	 */
	protected boolean fbLoaded = false;
	protected boolean adMobLoaded = false; 
	/**
	 * Makes the AdMob banner request and its listener setup happen only on the first Facebook
	 * banner error; later Facebook errors just hide the Facebook view.
	 */
	protected boolean isAdMobStarted = false; 
	
	/**
	 * Set true by the Chartboost delegate in shouldDisplayInterstitial and back to false in
	 * didCloseInterstitial.
	 */
	private boolean shouldDisplay = false;
    
	/**
	 * Diagonal size from pixel counts and density: each side in inches is pixels divided by
	 * densityDpi, and the diagonal is the square root of the sum of squares. Example: 1080 x 1920
	 * at 480 dpi gives 2.25 and 4.0 inches, so sqrt(5.0625 + 16) = about 4.59. onCreate compares
	 * the result with 6 to choose the banner height.
	 */
	double getScreenSizeInInch()
	{
		WindowManager windowManager = (WindowManager) this.getSystemService(
	            Context.WINDOW_SERVICE);
	 
	    DisplayMetrics displayMetrics = new DisplayMetrics();
	    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
	 
	   
	    int widthPixels = displayMetrics.widthPixels;
	    int heightPixels = displayMetrics.heightPixels;
	 
	    int densityDpi = displayMetrics.densityDpi;
	    double wi = (double) widthPixels / (double) densityDpi;
	    double hi = (double) heightPixels / (double) densityDpi;
	    double x = Math.pow(wi, 2);
	    double y = Math.pow(hi, 2);
	    double screenInches = Math.sqrt(x + y);	    		   
		
		return screenInches; 
	}
	
	@Override 
    protected void onCreate (Bundle savedInstanceState)
    {
		// Window features must be requested before any content is set on the window, so this runs
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		super.onCreate(savedInstanceState); 
		// NativeActivity's own onCreate claims the window surface; passing null releases it so the
		// UnityPlayer view set below can draw to the window.
		getWindow().takeSurface(null);
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		getWindow().setFormat(PixelFormat.RGBX_8888);

		mUnityPlayer = new UnityPlayer(this); 
		// Unity's player setting decides fullscreen; when the key is absent, the default of true
		// hides the status bar.
		if (mUnityPlayer.getSettings ().getBoolean ("hide_status_bar", true))
			getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The UnityPlayer becomes the root content; the overlay added later with addContentView is
		// stacked above it, so banners draw over the game.
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus(); 
		
		// iskljucujemo logovanje Flurry SDK-a
		FlurryAgent.setLogEnabled(false); 
		// inicijalizacija Flurry-ja
		FlurryAgent.init(this, "YOUR_FLURRY_API_KEY"); 
		
		
		// The delegate is installed before Chartboost.onCreate, so the display decisions in
		// chartboostDelegate are in place before any interstitial is requested.
		Chartboost.startWithAppId(this,"YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
		Chartboost.setDelegate(chartboostDelegate);
	    
	 
	 
	    // Notify the beginning of the active period of your app
	    Chartboost.onCreate(this);
	    
	 	
		UnityAds.init(this, "YOUR_UNITY_ADS_GAME_ID", this);
		
		// Reward callback for AdColony video: only a successful reward is reported to the game, as
		// RewardVideoManager.AdColonyVideoShown with "true"; failed rewards send nothing.
		AdColonyV4VCListener listener = new AdColonyV4VCListener() {
			@Override public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
		   
			if (reward.success()) { 
		       reward.amount();
		       Log.e("onAdColonyV4VCReward", "onAdColonyV4VCReward, adColonyV4VCReward.amount(): " +reward.amount());
		       UnityPlayer.UnitySendMessage("RewardVideoManager", "AdColonyVideoShown", "true"); 
		   }
		}}; 

		// The reward listener is registered right after configure, so rewards from any later
		// AdColony video reach it.
		AdColony.configure( this, "version:1.0,store:google", "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID" );
		AdColony.addV4VCListener(listener); 
		
		flUnityRender = new FrameLayout(UnityPlayer.currentActivity); 
	    // The overlay fills the screen, while the banner params take the full width, wrap the
	    // height and pin to the top.
	    FrameLayout.LayoutParams fllpUnityRender = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT); 
	    FrameLayout.LayoutParams fllpBanner = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT); 
	    fllpBanner.gravity = Gravity.TOP; 
	    UnityPlayer.currentActivity.addContentView(flUnityRender,fllpUnityRender);  
		
		// Screens of 6 inches or more get the 90-pixel-high banner; smaller ones get the 50-pixel
		// banner.
		fbAdView = new com.facebook.ads.AdView(UnityPlayer.currentActivity, "YOUR_FB_BANNER_PLACEMENT_ID", getScreenSizeInInch() >= 6? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
		flUnityRender.addView(fbAdView.getRootView(), fllpBanner);
		// Loading starts at once but the view stays GONE; it appears only when LoadBanner or
		// ShowBanner sees fbLoaded.
		fbAdView.loadAd();
		fbAdView.setVisibility(View.GONE); 
		
		// The AdMob banner is created and attached but not loaded here; its first load happens
		// only from the Facebook banner error path below.
		adMobAdView = new AdView(UnityPlayer.currentActivity); 
		adMobAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
		
		adMobAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
		flUnityRender.addView(adMobAdView.getRootView(), fllpBanner); 
		adMobAdView.setVisibility(View.GONE); 
		
		fbAdView.setAdListener(new AdListener() {
			
			@Override
			public void onAdLoaded(Ad ad) {
				// A successful Facebook banner load makes it the active source by clearing the
				// AdMob flag.
				fbLoaded = true; 
				adMobLoaded = false; 
			}
			
			@Override
			public void onAdClicked(Ad ad) {
				
			}
			
			@Override
			public void onError(Ad ad, AdError e) {
				Log.e("fbAdError", "fb banner nije ucitan e = " + e.getErrorMessage()); 
				fbLoaded = false;				
				fbAdView.setVisibility(View.GONE);
				
				// Fallback to AdMob runs once: the request is built, the load starts, and the
				// listener is attached, all guarded by isAdMobStarted.
				if (!isAdMobStarted){
					Log.e("adMobAdStarted", "admob banner started"); 
					isAdMobStarted = true; 
					adRequest = new AdRequest.Builder().build(); 
					adMobAdView.loadAd(adRequest);
					
					adMobAdView.setAdListener(new com.google.android.gms.ads.AdListener(){

						@Override
						public void onAdClosed() {
							super.onAdClosed();
							adMobAdView.loadAd(adRequest);
						}

						@Override
						public void onAdFailedToLoad(int errorCode) {
							super.onAdFailedToLoad(errorCode);
							adMobLoaded = false;
							Log.e("adMobAdError", "admob banner nije ucitan errorCode" +errorCode); 
						}

						@Override
						public void onAdLoaded() {
							super.onAdLoaded();
							// A successful AdMob load makes it the active source by clearing the
							// Facebook flag.
							fbLoaded = false; 
							adMobLoaded = true; 
							Log.e("adMobAdLoaded", "admob banner je ucitan adMobLoaded = " +adMobLoaded); 
						}
						
					});
				}
				
			}
		}); 
		
		// A fresh request is shared by the AdMob interstitial here and by later reloads of both
		// the AdMob banner and the AdMob interstitial.
		adRequest = new AdRequest.Builder().build(); 
		
		// This AdMob interstitial loads up front with no listener; ShowInterstitialFacebookAdMob
		// falls back to it when no Facebook interstitial is loaded.
		adMobInterstitial = new InterstitialAd(UnityPlayer.currentActivity); 
		adMobInterstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id)); 
		adMobInterstitial.loadAd(adRequest);
		 
		fbInterstitial = new com.facebook.ads.InterstitialAd(UnityPlayer.currentActivity, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID"); 
		fbInterstitial.setAdListener(new InterstitialAdListener() {
			
			@Override
			public void onAdLoaded(Ad ad) {
				
			}
			
			@Override
			public void onAdClicked(Ad ad) {
				
			}
			
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				Log.e("fbInterstitial", "onInterstitialDisplayed()");
			}
			
			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Reloading on dismiss keeps a Facebook interstitial ready for the next show
				// command.
				fbInterstitial.loadAd();
				Log.e("fbInterstitial", "onInterstitialDismissed()");
			}
			
			@Override
			public void onError(Ad ad, AdError error) {
				Log.e("fbInterstitialError", "fb interstitial nije ucitan error = " +error.getErrorMessage()); 
				
				// Each Facebook interstitial error replaces adMobInterstitial with a new instance,
				// so an AdMob ad already loaded in the old instance is dropped. The new instance
				// reloads itself after every close.
				adMobInterstitial = new InterstitialAd(UnityPlayer.currentActivity); 
				adMobInterstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id)); 
				adMobInterstitial.loadAd(adRequest);
				adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener(){

					@Override
					public void onAdClosed() {
						super.onAdClosed();
						adMobInterstitial.loadAd(adRequest);
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {
						super.onAdFailedToLoad(errorCode);
						Log.e("adMobInterstitialError", "adMob int nije ucitan error = " +errorCode);
					}

					@Override
					public void onAdOpened() {
						super.onAdOpened();
						Log.e("AdMobInterstitial","onAdOpened()");
					}
					
				}); 
				
			}
		}); 
		// Loading starts only after the listener is attached, so an early error still reaches the
		// AdMob fallback.
		fbInterstitial.loadAd();
		
		
		
      }
	/**
	 * Entry point for string commands from the game. Names match ignoring case, so "loadbanner"
	 * also triggers LoadBanner; an unmatched string does nothing, and a null string throws on
	 * equalsIgnoreCase.
	 */
	void PorukaOdUnity (String poruka)
	{
		if (poruka.equalsIgnoreCase("ShowInterstitialFacebookAdMob")){
			 ShowInterstitialFacebookAdMob(); 
		 } else if (poruka.equalsIgnoreCase("ShowInterstitialChartboostAdMob")){
			 ShowInterstitialChartboostAdMob(); 
		 } else if (poruka.equalsIgnoreCase("LoadBanner")){
			 LoadBanner(); 
		 } else if (poruka.equalsIgnoreCase("HideBanner")){
			 HideBanner(); 
		 } else if (poruka.equalsIgnoreCase("ShowBanner")){
			 ShowBanner(); 
		 } else if (poruka.equalsIgnoreCase("WatcUnityAdsVideoForCoins")){
			 WatcUnityAdsVideoForCoins();
		 } 
	} 
	
	/**
	 * Shows whichever banner source has loaded and answers AdManager with "true". When neither has
	 * loaded, it retries the Facebook load and answers "false"; the banner then appears only on a
	 * later LoadBanner or ShowBanner call.
	 */
	private void LoadBanner(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() { 
			@Override
			public void run() {
				if (fbLoaded && !adMobLoaded){
					fbAdView.setVisibility(View.VISIBLE);  fbAdView.invalidate();
					mUnityPlayer.invalidate();
					UnityPlayer.UnitySendMessage("AdManager", "BannerLoadedMessageFromAndroid", "true"); 
					Log.e("fbAdLoaded", "fb ad ucitan"); 
				}  else if (!fbLoaded && adMobLoaded) {
					adMobAdView.setVisibility(View.VISIBLE); adMobAdView.invalidate(); 
					mUnityPlayer.invalidate();
					UnityPlayer.UnitySendMessage("AdManager", "BannerLoadedMessageFromAndroid", "true"); 
					Log.e("adMobAdLoaded", "ad mob banner je ucitan"); 
				} else if (!fbLoaded && !adMobLoaded){
					//ako nijedan banner nije ucitan poziva listener i pokusava da ucita fb banner
					fbAdView.loadAd(); 
					UnityPlayer.UnitySendMessage("AdManager", "BannerLoadedMessageFromAndroid", "false"); 
					Log.e("fbAdError i adMobLoaded", "nijedan banner nije ucitan"); 
				}
			}
			
		});
				
	}
	
	/**
	 * The Facebook banner is made INVISIBLE, which keeps its layout space, while the AdMob banner
	 * is made GONE. AdManager gets "false" only when a visible banner was hidden; if nothing
	 * matching was visible, no message is sent.
	 */
	private void HideBanner(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if (fbLoaded){
					if (fbAdView.getVisibility() == View.VISIBLE){
						fbAdView.setVisibility(View.INVISIBLE); fbAdView.invalidate();
						if(adMobAdView.getVisibility()==View.VISIBLE){
							adMobAdView.setVisibility(View.GONE); adMobAdView.invalidate(); 
						}
						mUnityPlayer.invalidate(); 
						UnityPlayer.UnitySendMessage("AdManager", "BannerLoadedMessageFromAndroid", "false"); 
						Log.e("fbAdLoaded", "fb banner je skriven"); 
					} 
				} else if(!fbLoaded && (adMobAdView.getVisibility() == View.VISIBLE)){
					if (fbAdView.getVisibility() == View.VISIBLE) {
						fbAdView.setVisibility(View.GONE); fbAdView.invalidate();
					} 
					adMobAdView.setVisibility(View.GONE); adMobAdView.invalidate(); 
					mUnityPlayer.invalidate();
					UnityPlayer.UnitySendMessage("AdManager", "BannerLoadedMessageFromAndroid", "false"); 
					Log.e("adMobAdLoaded", "ad mob banner je skriven, visibility: " +adMobAdView.getVisibility()); 
				}
			}
			
		});
		
	}
	
	/**
	 * Acts only when exactly one flag is set and that source's view is hidden, first hiding the
	 * other view. If the banner is already visible or nothing has loaded, no message goes to the
	 * game.
	 */
	private void ShowBanner(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if (fbLoaded && !adMobLoaded){
					if ((fbAdView.getVisibility() == View.INVISIBLE) || (fbAdView.getVisibility() == View.GONE)) {
						if (adMobAdView.getVisibility() == View.VISIBLE) {
							adMobAdView.setVisibility(View.GONE); adMobAdView.invalidate(); 
						}						
						fbAdView.setVisibility(View.VISIBLE); fbAdView.invalidate(); 
						mUnityPlayer.invalidate(); 
						UnityPlayer.UnitySendMessage("AdManager", "BannerLoadedMessageFromAndroid", "true"); 
						Log.e("fbAdLoaded", "fb banner je prikazan"); 
					}
				} else if (!fbLoaded && adMobLoaded) {
					if ((adMobAdView.getVisibility() == View.INVISIBLE) || (adMobAdView.getVisibility() == View.GONE)){
						if (fbAdView.getVisibility() == View.VISIBLE) {
							fbAdView.setVisibility(View.GONE); fbAdView.invalidate(); 
						}												
						// The AdMob visibility change is posted to the view's queue, so it takes
						// effect on a later UI loop pass, after the invalidate calls and after the
						// "true" message below has been sent.
						adMobAdView.post(new Runnable(){

							@Override
							public void run() {
								adMobAdView.setVisibility(View.VISIBLE); 								
							}
							
						});
						
						adMobAdView.invalidate(); 
						mUnityPlayer.invalidate(); 
						UnityPlayer.UnitySendMessage("AdManager", "BannerLoadedMessageFromAndroid", "true"); 
						Log.e("adMobAdLoaded", "ad mob banner je prikazan"); 
					}
				}
			}
			
		});
		
	}	
		
	 /**
	  * Prefers a loaded Facebook interstitial, falls back to a loaded AdMob one, and otherwise
	  * only logs; the game gets no reply either way.
	  */
	 private void ShowInterstitialFacebookAdMob(){
		 UnityPlayer.currentActivity.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				if (fbInterstitial.isAdLoaded()){
				    fbInterstitial.show();
				    Log.e("interstitals", "fb int je ucitan i prikazan");
				} else if (adMobInterstitial.isLoaded()){ 
					adMobInterstitial.show();
					Log.e("interstitals", "adMob int je ucitan i prikazan");
				} else {
					Log.e("interstitals", "nijedan interstitial nije prikazan");
				}
			}
			 
		});
	}
	
	private void ShowInterstitialChartboostAdMob(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Shows at the "Default" location; whether it is requested and displayed is
				// decided by chartboostDelegate, which returns true for both.
				Chartboost.showInterstitial("Default");
			 	
			}
		}); 
		}
	
	/**
	 * Expects at least two entries, world then level code; a shorter array throws in the log call.
	 * Example: [1, 4] logs world "world_one" with level "level_three_unlocked", and [2, 10] logs
	 * "world_two" with "level_ten_TA_unlocked". Any world other than 1 or 2, or a code missing
	 * from the switch, leaves null in the map.
	 */
	void SendFlurryStats (int []unitysParam){
		
		Log.e("poruka od unity", "stigla poruka od unity: SendFlurryStats, world: " +unitysParam[0] +
				", level: " +unitysParam[1]);
		
		String world = null; 
		String level = null; 
		String game = getString(R.string.app_name); 
		
    	Map<String, String> articleParams = new HashMap<String, String>();
    	if (unitysParam[0]==1){
    		world ="world_one";
			switch(unitysParam[1]){
    		case 2:
    			level="level_two_unlocked"; break;
    		case 3:
    			level="level_two_TA_unlocked"; break;
    		case 4:
    			level="level_three_unlocked"; break; 
    			
    		case 5:
    			level="level_three_TA_unlocked"; break;
    		
    		case 6:
    			level="level_four_unlocked"; break;
    			
    		case 7:
    			level="level_four_TA_unlocked"; break;	
    			
    		case 8:
    			level="level_five_unlocked"; break;
    			
    		case 9:
    			level="level_five_TA_unlocked"; break;
    			
    		}  		
    	} else if (unitysParam[0]==2){
    		world = "world_two";
    		switch(unitysParam[1]){
    		
    		case 2:
    			level="level_six_TA_unlocked"; break; 
    		case 3:
    			level="level_seven_unlocked"; break;
    		case 4:
    			level="level_seven_TA_unlocked"; break;
    			
    		case 5:
    			level="level_eight_unlocked"; break;
    		case 6:
    			level="level_eight_TA_unlocked"; break;
    		case 7:
    			level="level_nine_unlocked"; break;
    		case 8:
    			level="level_nine_TA_unlocked"; break; 
    		case 9:
    			level="level_ten_unlocked"; break;
    		case 10:
    			level="level_ten_TA_unlocked"; break;
    		}
    	} 
    	
    	
    	articleParams.put("game", game);
    	articleParams.put("world", world);
    	articleParams.put("level", level);
    	
    	
    	// Every call logs one "Level_unlocked" event, with the app name read from resources as the
    	// game value.
    	FlurryAgent.logEvent("Level_unlocked", articleParams);     
    	
	}
	void SendNotificationToUser(int numberOfStarts) {
		
		Log.e("poruka od unity", "primljena poruka u SendNotificationToUser, numberOfStarts:" +numberOfStarts);
		
		// Uses the application context rather than the activity for the alarm helper, and passes
		// the game's start count on unchanged.
		AlarmService alarmService = new AlarmService(getApplicationContext()); 
		alarmService.startAlarm(numberOfStarts);
		
	}
	
	 @Override
     protected void onStart()
     {
         super.onStart();
         Chartboost.onStart(this);
         // The Flurry session starts and ends with the activity's start and stop, together with
         // the matching Chartboost calls.
         FlurryAgent.onStartSession(UnityPlayer.currentActivity);
         
     }
	 @Override
    protected void onStop()
    {
        super.onStop();
        Chartboost.onStop(this);    
        FlurryAgent.onEndSession(UnityPlayer.currentActivity);
    }
    
    @Override
    protected void onDestroy() 
    { 
        // Unity is shut down before the platform destroy runs, and Chartboost is told last.
        mUnityPlayer.quit();        
        super.onDestroy(); 
        Chartboost.onDestroy(this);
        
    }
    
	@Override
    protected void onPause() {
        super.onPause();
        // Pauses the game and the ad libraries together with the activity; onResume resumes them
        // in the same order.
        mUnityPlayer.pause();
        AdColony.pause();
        Chartboost.onPause(this);
        
    }
	
    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        AdColony.resume(this);
        Chartboost.onResume(this);
        
    }
    
    @Override
    public void onBackPressed() {
        // If a Chartboost view exists, close it and return
        if(Chartboost.onBackPressed())
            return;
        else
            super.onBackPressed();
    }
	  
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }
 
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
	
	@Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only ACTION_MULTIPLE key events go straight to Unity here. Down and up events take the
        // normal dispatch path, which ends in the onKeyDown and onKeyUp overrides below, and those
        // also forward to Unity.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
	
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {         
		// The result returned to the platform is whatever the UnityPlayer reports for the injected
		// event.
		return mUnityPlayer.injectEvent(event);      
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);    
	}
	
	@Override    
	public boolean onTouchEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);    
	}
	
	@Override    
	public boolean onGenericMotionEvent(MotionEvent event) {         
		return mUnityPlayer.injectEvent(event);   
		
	}
	
	@Override
	public void onHide() {
		 
		
	}
	@Override
	public void onShow() {
		
		
	}
	@Override
	public void onVideoCompleted(String placementId, boolean skipped) { 
		// Only an unskipped Unity Ads video grants the reward, through
		// RewardVideoManager.UnityAdsVideoCompleted; a skipped video is only logged.
		if (!skipped){
			UnityPlayer.UnitySendMessage("RewardVideoManager", "UnityAdsVideoCompleted", "true");
		} else Log.e("UnityAds", "onVideoCompleted metoda, videoSkipped: " +skipped);
		
		
	}
	@Override
	public void onVideoStarted() {
		Log.e("UnityAds", "onVideoStarted metoda");
	}
	@Override
	public void onFetchCompleted() {
		Log.e("UnityAds", "onFetchCompleted metoda" +", ima reklama: " );
		
	}
	@Override
	public void onFetchFailed() {
		Log.e("UnityAds", "onFetchFailed metoda" +", nema reklama: ");
		
	}
	/**
	 * Allows every interstitial request and display at any location; the remaining callbacks only
	 * log, apart from tracking shouldDisplay.
	 */
	private ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {

		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.e("Chartboost", "shouldRequestInterstitial @location: "+location);
			return true;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.e("Chartboost", "shouldDisplayInterstitial @location: "+location);
			
			shouldDisplay=true;
			return shouldDisplay;
		}

		@Override
		public void didDisplayInterstitial(String location) {
			Log.e("Chartboost", "didDisplayInterstitial @location: "+location);
		}

		@Override
		public void didCacheInterstitial(String location) {
			Log.e("Chartboost", "didCacheInterstitial @location: "+location);
		}

		@Override
		public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
			Log.e("Chartboost", "didFailToLoadInterstitial @location: "+location);
		}

		@Override
		public void didDismissInterstitial(String location) {
			Log.e("Chartboost", "didDismissInterstitial @location: "+location);
		}

		@Override
		public void didCloseInterstitial(String location) {
			Log.e("Chartboost", "didCloseInterstitial @location: "+location);
			shouldDisplay=false;
		}

		@Override
		public void didClickInterstitial(String location) {
			Log.e("Chartboost", "didClickInterstitial @location: "+location);
		}
	};
	
	/**
	 * Tries Unity Ads first and falls back to an AdColony video only when Unity Ads cannot show.
	 * The reward reaches the game later through onVideoCompleted or the AdColony reward listener,
	 * not from this method.
	 */
	private void WatcUnityAdsVideoForCoins(){
		if (UnityAds.canShow()){
			Log.e("UnityAdsShow", "UnityAds.canShow()"); 
			UnityAds.show();
		 } else {
			 AdColonyV4VCAd ad = new AdColonyV4VCAd( );
	         if (ad.isReady( ) ){
	             Log.e("AdColonyShow", "AdColonyShow ad.isReady()");
	             ad.show( );
	         } else Log.e("AdColonyShow", "AdColonyShow !ad.isReady()"); 
			}
	}
	
}
