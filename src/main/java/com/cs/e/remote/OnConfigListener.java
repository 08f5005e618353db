/*
 * Reports whether a remote config load ended with parsed data (true) or failed (false).
 */
package com.cs.e.remote;

public interface OnConfigListener {
    void onConfigLoaded(boolean loaded);
}
