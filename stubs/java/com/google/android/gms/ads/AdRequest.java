// Stand-in for the ads SDK's AdRequest (the ads service can't be had here): a request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
}
