/*
 * start can be called from any Context because of FLAG_ACTIVITY_NEW_TASK. With
 * FLAG_ACTIVITY_CLEAR_TASK, the task's other activities are finished before this one starts, and
 * onCreate then finishes it at once, so no screen is left.
 */
package com.cs.csexit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Ends the app: it replaces every activity of the task and then finishes itself.
 */
public class ExitActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ExitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
