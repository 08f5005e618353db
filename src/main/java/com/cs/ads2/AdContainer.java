/*
 * Implements AdController around an optional RelativeLayout and one Ad that every instance shares
 * through a static field. show and hide pass through to that shared Ad when it is set. show then
 * brings the container to the front, and hide removes all of the container's child views.
 */
package com.cs.ads2;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.cs.ad.Ad;

import java.util.List;
import java.util.Vector;

public class AdContainer implements AdController {
    /**
     * Stays null unless a subclass or same-package code assigns it; show and hide skip it while it
     * is null.
     */
    protected RelativeLayout container = null;
    protected Activity activity = null;
    /**
     * Static, so assigning it through any instance changes what every container shows, hides and
     * returns from getAd.
     */
    public static Ad ad = null;
    private List<View> views = null;
    protected AdClickListener listener;

    public AdContainer(Activity context) {
        this.activity = context;
        views = new Vector<>();
    }

    public void setListener(AdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void prepare() {

    }

    @Override
    public void show() {
    	if(AdContainer.ad!=null) {
    		AdContainer.ad.show();
    	}

        if(container!=null) {
            container.bringToFront();
        }
    }

    @Override
    public void hide() {
    	if(AdContainer.ad!=null) {
    		AdContainer.ad.hide();
    	}
    	if(this.container != null) {
    		this.container.removeAllViews();
    	}
    }

	@Override
	public RelativeLayout getContainer() {
		return container;
	}

	@Override
	public Ad getAd() {
		return ad;
	}
}
