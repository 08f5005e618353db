package com.cs.csgallery;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * callbacks for ad and advanced user settings
 *
 */
public interface GalleryCallback {

	/**
	 * Backpress callcack, the host can take care of back press option
	 * @param activity the activity
	 */
    void onCloseRequested(Activity activity);
	
	/**
	 * Ad initialized, the container is handed to the host
	 * @param container
	 */
	void onAdContainerReady(LinearLayout container);

	/**
	 * On every image shown
	 * @param url
	 */
    void onImageShown(String url);
    
    /**
	 * An ad is requested for the given layout
	 * @param caller
	 * @param dest
	 * @param layout
	 */
    void onAdRequested(Activity caller, Activity dest, RelativeLayout layout);
    
}
