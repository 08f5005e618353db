/*
 * Slider listener that sets the title text to an empty string on each value change and the message
 * text to an empty string on each commit.
 */
package com.cs.layout;

import android.app.Activity;

import com.cs.ads2.SliderListener;

public class DialogTextHolder implements SliderListener{
	
	private Activity activity;
	
	private String titleText = null;
	private String messageText = null;
	
	public DialogTextHolder(Activity activity) {
		this.activity = activity;	
	}
	
	@Override
	public void onValueChanged(Integer value) {
		titleText = "";
	}
	
	@Override
	public void onValueCommitted(Integer value) {
		messageText = "";
	}

}
