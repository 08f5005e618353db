// Stand-in for Fabric, the kit starter of the crash-reporting SDK (the service can't be had here): it logs
// the kits it starts.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            // Only logs; Fabric starts each kit.
            Log.i("Fabric", "started " + kit.getClass().getSimpleName() + " for " + context.getPackageName());
        }
    }
}
