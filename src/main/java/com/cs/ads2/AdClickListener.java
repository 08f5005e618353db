/*
 * Marks click listeners the ad classes accept; it adds nothing to View.OnClickListener.
 */
package com.cs.ads2;

import android.view.View;

public interface AdClickListener extends View.OnClickListener  {
}
