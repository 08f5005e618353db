/*
 * Wraps one Google Mobile Ads interstitial and passes its load, open and close events to an
 * AdCallback, along with the hosting activity. The constructor creates the interstitial, sets its
 * unit id and registers this object as its listener. Because of that order, loadRequest has to run
 * before showIfLoaded can show anything. A failed load and an opened ad both reach onAdDisplayed,
 * while a closed ad reaches onAdDismissed.
 */
package com.cs.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class InterstitialController extends AdListener {
	
	/**
	 * Set once in the constructor and only handed back through getAction.
	 */
	private AdAction action;
	private com.google.android.gms.ads.InterstitialAd interstitialAd;
	private AdCallback callback;
	
	// the activity that hosts the ad
	private Activity activity;
	
	/**
	 * The action is stored and returned unchanged; nothing in this class branches on it.
	 */
	public enum AdAction {
		
		GO_TO_APP,
		GO_TO_APP_FROM_MENU,
		BACK_TO_MENU;
		
	}
	
	/**
	 * The ad callback, help your application for the ad listener action
	 */
	public interface AdCallback {
		
		void onAdDisplayed (Activity activity, InterstitialController ads);
		
		void onAdDismissed (Activity activity, InterstitialController ads);
		
	}

	public InterstitialController( Activity activity, AdAction action, String adUnitId, AdCallback callback ) {
		
		super();
		this.action = action;
		this.callback = callback;
		this.activity = activity;
		
		this.interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
		this.interstitialAd.setAdUnitId( adUnitId );
		// Registering this object routes the interstitial's events into the overrides below;
		// without it none of the callbacks would ever fire.
		this.interstitialAd.setAdListener( this );
		
	}
	
	public AdAction getAction() {
		return action;
	}
	
	/**
	 * Callbacks receive this wrapper, so the host can read getAction().
	 */
	@Override
	public void onAdFailedToLoad ( int errorCode ) {
		
		// a failed load is reported like a displayed ad
		if ( callback != null ) 
			callback.onAdDisplayed(activity, this);
		
	}
	
	/**
	 * request the ad by Ad request,
	 * 
	 * @param adRequest
	 */
	public void loadRequest( AdRequest adRequest ) {
		
		// This only starts the load; whether it finished is checked later through isLoaded in
		// showIfLoaded.
		this.interstitialAd.loadAd(adRequest);
		
	}
		
	@Override
	public void onAdLeftApplication () {
		
		
		
	}
	
	/**
	 * If the ads was loaded, we can push it now
	 * @return true if the ad was shown
	 */
	public Boolean showIfLoaded() {
		
		// Returns false when interstitialAd is null or not ready, and nothing is shown then.
		Boolean showed = false;
		
		if ( this.interstitialAd!=null && this.interstitialAd.isLoaded() ) {
			
			this.interstitialAd.show();
			showed = true;
			
		}
		
		return showed;
		
	}
	

	/**
	 * When the interstitial was closed, notify the callback
	 */
	@Override
	public void onAdClosed () {
		
		// With no callback, the event is dropped.
		if ( callback != null )
			callback.onAdDismissed(activity, this);
		
	}

	/**
	 * When the interstitial was shown, match with callbacks
	 */
	@Override
	public void onAdOpened () {
		
		// Same callback as a failed load, so the host cannot tell the two apart by the method
		// called.
		if ( callback != null )
			callback.onAdDisplayed(activity, this);
		
	}
}
