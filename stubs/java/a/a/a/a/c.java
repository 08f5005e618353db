// Stand-in for the kit starter of the crash-reporting SDK (the service can't be had here): it logs
// the kits it starts.
package a.a.a.a;

import android.content.Context;
import android.util.Log;

public class c {
    public static void a(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Fabric", "started " + kit.getClass().getSimpleName() + " for " + context.getPackageName());
        }
    }
}
