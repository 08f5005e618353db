/*
 * Asks the user to confirm leaving the app, shows two fixed promoted apps, and offers a button
 * that opens AppsDialog with a remotely loaded list. onCreate registers this dialog with the
 * RemoteConfigLoader singleton and starts loading the config named by sourceName. The more-apps
 * button stays disabled until onConfigLoaded(true) stores the ConfigData and recolours the button.
 * Every user choice goes to a single ExitListener; Yes dismisses first and then calls
 * onExitConfirmed.
 */
package com.cs.exit;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.config.AdConfig;
import com.cs.e.model.ConfigData;
import com.cs.e.model.ConfigEntry;
import com.cs.e.remote.OnConfigListener;
import com.cs.e.remote.RemoteConfigLoader;

public class ExitDialog extends Dialog implements OnConfigListener {

    private Activity activity;
    /**
     * Set once, through show(). onCreate reads the data of both entries, so neither may be null.
     */
    private ConfigEntry app1Info;
    private ConfigEntry app2Info;
    private String sourceName;
    /**
     * Null until a successful config load, and only set in onConfigLoaded.
     */
    private ConfigData moreAppsInfo;
    private ExitListener listener;

    private TextView moreAppsText;
    private LinearLayout otherButtonLayout;
    private ImageView otherIcon;


    private ExitDialog(Activity context, String configName, ConfigEntry info1, ConfigEntry info2) {
        super(context);
        activity = context;
        sourceName = configName;
        app1Info = info1;
        app2Info = info2;
    }

    /**
     * Builds a ConfigEntry around a new AdConfig made from the given values, in the form that
     * show() takes.
     */
    public static ConfigEntry createAppEntry(Integer position, String title, String pkgName, String smallUrl, String layer, Integer resource, Boolean show, Integer rating) {

        return new ConfigEntry(position, new AdConfig(title, smallUrl, pkgName, layer, resource, show, rating));
    }



    /**
     * Looks up a string resource by name in this app's package. getIdentifier returns 0 when no
     * such resource exists, so an unknown name such as "app_x" yields an empty string rather than
     * an exception.
     */
    public static String getStringByName(Activity activity, String name) {
        String packageName = activity.getPackageName();
        int resId = activity.getResources().getIdentifier(name, "string", packageName);
        if (resId > 0) {
            return activity.getString(resId);
        } else {
            return "";
        }
    }


    /**
     * Skips the dialog while the activity is finishing. The listener is set before show(), so it
     * is in place by the time onCreate wires the buttons.
     */
    public static void show(Activity context, String configName, ConfigEntry info1, ConfigEntry info2, ExitListener listener) {
        if (!context.isFinishing()) {
            ExitDialog dialog = new ExitDialog(context, configName, info1, info2);
            dialog.setListener(listener);
            dialog.show();
        }
    }


    /**
     * priority is used as a drawable resource id, title as a string resource name, and enabled
     * decides whether the badge shows.
     */
    private void bindApp(ImageView appView, TextView nameView, TextView badgeView, AdConfig appData) {
        appView.setImageResource(appData.priority);
        nameView.setText(getStringByName(activity, appData.title));
        badgeView.setVisibility(appData.enabled ? View.VISIBLE : View.INVISIBLE);
    }


    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    /**
     * The null check covers a call that arrives before onCreate has looked up the views. On
     * failure the button stays disabled and only its text turns grey.
     */
    @Override
    public void onConfigLoaded(boolean success) {
        if (otherButtonLayout != null) {
            otherButtonLayout.setEnabled(success);
            if (success) {
                // The ConfigData is read from the loader, because the callback carries only the
                // success flag.
                moreAppsInfo = RemoteConfigLoader.getInstance().getConfig();
                moreAppsText.setTextColor(activity.getResources().getColor(ExitResources.Colors.all_play_apps_color));
                otherIcon.setBackgroundResource(ExitResources.Drawables.ic_play_google_on);
            } else {
                moreAppsText.setTextColor(activity.getResources().getColor(ExitResources.Colors.gray_dark));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ExitResources.Layouts.layout_exit_dialog);

        moreAppsText = (TextView) findViewById(ExitResources.Ids.tvMoreApps);

        Button yesButton = (Button) findViewById(ExitResources.Ids.btnYes);
        Button noButton = (Button) findViewById(ExitResources.Ids.btnNo);
        ImageButton closeButton = (ImageButton) findViewById(ExitResources.Ids.ivBtnCancel);
        ImageButton infoButton = (ImageButton) findViewById(ExitResources.Ids.ivBtnInfo);
        otherButtonLayout = (LinearLayout) findViewById(ExitResources.Ids.lytBtnOther);

        otherIcon = (ImageView) findViewById(ExitResources.Ids.iconBtnOther);
        TextView questionText = (TextView) findViewById(ExitResources.Ids.tvQuestionTxt);

        // The listener is registered before loading starts, so the answer reaches this dialog.
        RemoteConfigLoader.getInstance().setListener(this);
        RemoteConfigLoader.getInstance().loadConfig(sourceName);
        otherButtonLayout.setEnabled(false);


        ImageView appView1 = (ImageView) findViewById(ExitResources.Ids.ivApp1);
        ImageView appView2 = (ImageView) findViewById(ExitResources.Ids.ivApp2);
        TextView newView1 = (TextView) findViewById(ExitResources.Ids.tvNew1);
        TextView name1 = (TextView) findViewById(ExitResources.Ids.tvApp1);
        TextView name2 = (TextView) findViewById(ExitResources.Ids.tvApp2);
        TextView newView2 = (TextView) findViewById(ExitResources.Ids.tvNew2);
        bindApp(appView1, name1, newView1, app1Info.data);
        bindApp(appView2, name2, newView2, app2Info.data);


        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying, so the dialog is already gone by the time the
                // listener acts on the exit.
                dismiss();

                if (listener != null) {
                    listener.onExitConfirmed();
                }
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onInfoClick();
                }
            }
        });

        otherButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes moreAppsInfo, which only a successful onConfigLoaded sets.
                AppsDialog.show(activity, moreAppsInfo, listener);
            }
        });

        appView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAppClick(app1Info.data);
                }
            }
        });
        appView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAppClick(app2Info.data);
                }
            }
        });


        otherIcon.setColorFilter(activity.getResources().getColor(ExitResources.Colors.all_play_apps_color));

        closeButton.setColorFilter(activity.getResources().getColor(ExitResources.Colors.gray_dark));
        infoButton.setColorFilter(activity.getResources().getColor(ExitResources.Colors.gray_dark));

        String text = activity.getString(ExitResources.Strings.txt_want_exit);
        // A question longer than 20 characters, e.g. 25, gets at least two lines; one of 20
        // characters or fewer keeps the layout's default.
        if (text.length() > 20) {
            questionText.setMinLines(2);
        }
    }

    /**
     * All user choices arrive here; the dialog itself only dismisses.
     */
    public interface ExitListener {
        void onAppClick(AdConfig app);

        void onInfoClick();

        void onExitConfirmed();
    }
}
