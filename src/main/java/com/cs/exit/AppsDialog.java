/*
 * Shows a remotely loaded list of apps in a dialog built around a RecyclerView, created only
 * through show(). An item click maps the position back to the same ConfigData.items list the
 * adapter displays and passes that entry's AdConfig to the ExitListener. The info button forwards
 * to onInfoClick, and both the close and the cancel buttons dismiss the dialog.
 */
package com.cs.exit;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import com.cs.e.model.ConfigData;
import com.cs.e.model.ConfigEntry;

public class AppsDialog extends Dialog implements AppListAdapter.AppClickListener {

    private Activity activity;
    private ConfigData appList;

    private ExitDialog.ExitListener listener;

    private RecyclerView recyclerView;
    private AppListAdapter adapter;


    private AppsDialog(Activity context, ConfigData list, ExitDialog.ExitListener listener) {
        super(context);
        activity = context;
        appList = list;
        this.listener = listener;
    }

    /**
     * Does nothing while the activity is finishing, because adding a dialog window to a finishing
     * activity can fail.
     */
    public static void show(Activity context, ConfigData list, ExitDialog.ExitListener listener) {
        if (!context.isFinishing()) {
            AppsDialog dialog = new AppsDialog(context, list, listener);
            dialog.show();
        }
    }


    @Override
    public void onItemClick(int position) {
        // The adapter was given appList.items, so this position indexes the same list.
        ConfigEntry entry = appList.items.get(position);
        // With a null listener, item clicks do nothing.
        if (listener != null) {
            listener.onAppClick(entry.data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ExitResources.Layouts.layout_apps_dialog);

        recyclerView = (RecyclerView) findViewById(ExitResources.Ids.rvProgram);
        // The dialog keeps the Activity it was created with, because the adapter's string lookup
        // and image loading take an Activity rather than a plain Context.
        adapter = new AppListAdapter(activity, appList.items, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        ImageButton closeButton = (ImageButton) findViewById(ExitResources.Ids.ivBtnCancel);
        ImageButton infoButton = (ImageButton) findViewById(ExitResources.Ids.ivBtnInfo);
        Button cancelButton = (Button) findViewById(ExitResources.Ids.btnClose);

        closeButton.setColorFilter(activity.getResources().getColor(ExitResources.Colors.gray_dark));
        infoButton.setColorFilter(activity.getResources().getColor(ExitResources.Colors.gray_dark));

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

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
}
