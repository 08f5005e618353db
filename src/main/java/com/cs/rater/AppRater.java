/*
 * Decides when to ask the user to rate the app, and shows that prompt. showIfDue keeps a launch
 * count and a first-launch time in the private "apprater" preferences, and calls showDialog with
 * its still-pending editor once both limits are met. showDialog builds a DialogBuilder with rate,
 * remind and never-remind buttons, each of which notifies the optional RaterListener and closes
 * the dialog. Never-remind stores "dontshowagain", and showIfDue then returns at once on every
 * later call.
 */
package com.cs.rater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.cs.rater.dialog.DialogBuilder;
import com.cs.rater.dialog.DialogBuilder.Orientation;
import com.cs.rater.dialog.DialogRegistry;

public class AppRater {
	/**
	 * onShow fires before the dialog is built, and the other callbacks fire from the matching
	 * button; any of them may be skipped by passing a null listener.
	 */
	public static interface RaterListener {
		void onShow();
		void onRate();
		void onNeverRemind();
		void onRemind();
	}
	
	public static void showDialog(final Activity activity, final SharedPreferences.Editor editor, final RaterListener listener) {
		String appName = activity.getString(ResourceIds.StringIds.app_name);
		final String package_name = activity.getPackageName();

        if (listener != null) {
            listener.onShow();
        }
		
		final DialogBuilder dialog = new DialogBuilder(activity, Orientation.HORIZONTAL);
		dialog.setColorAreaRes(ResourceIds.ButtonAndColorIds.gray_dark);
		dialog.setButtonTextColorRes(ResourceIds.ButtonAndColorIds.btn_welcome_normal);
		dialog.setIcon(ResourceIds.DrawableIds.ic_star);
		dialog.setTitle(ResourceIds.StringIds.rate);
		// Registers under a fixed token in a new registry that holds the builder only weakly.
		dialog.registerWith(54785, new DialogRegistry());
		// A null bundle means restoreState reads nothing.
		dialog.restoreState(null);
		dialog.setMessage(ResourceIds.StringIds.rate_desc1);

        dialog.setPositiveButton(ResourceIds.StringIds.rate, new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRate();
                }

                // The store page comes from the package name, e.g. package "com.example.app" gives
                // "...details?id=com.example.app".
                String uri = "http://play.google.com/store/apps/details?id=" + package_name;
                Uri marketUri = Uri.parse(uri);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                activity.startActivity(marketIntent);

                // The wrapper added by setPositiveButton also dismisses after this listener
                // returns.
                dialog.dismiss();
            }
        });
        dialog.setNeutralButton(ResourceIds.StringIds.remind, new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRemind();
                }
                dialog.dismiss();
            }
        });
		dialog.setNegativeButton(ResourceIds.StringIds.noremind, new OnClickListener() {
			@Override
			public void onClick(View view) {
                if (listener != null) {
                    listener.onNeverRemind();
                }

                // This is the editor from showIfDue, so commit also writes the launch count and
                // first-launch time staged there.
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }

                dialog.dismiss();
			}
		});
		dialog.show();
	}

	//show the rate dialog if the criteria is satisfied
	public static void showIfDue(final Activity activity, RaterListener listener) {
		// Stops here for good once never-remind has been chosen.
		final SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false))
			return;

		final SharedPreferences.Editor editor = prefs.edit();

		// Counts every call that gets past the opt-out, e.g. a stored 29 becomes 30 and meets the
		// launch limit.
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Zero means no first launch is recorded yet, so the first call stores the current time.
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			// With a first launch at time T, the dialog shows only once the count reaches 30 and T
			// plus three days has passed. From then on it shows on every call until never-remind
			// is chosen, because remind stores nothing.
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		//launched at least 30 times and installed for at least 3 days
		if (launch_count >= 30)
			if (System.currentTimeMillis() >= date_firstLaunch + (3 * DateUtils.DAY_IN_MILLIS))
				showDialog(activity, editor, listener);

		// apply runs after show returns without waiting for a button, so the count and date
		// persist even if the dialog is left open.
		editor.apply();
	}

}
