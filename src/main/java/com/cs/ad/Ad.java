/*
 * Declares the three calls an overlay ad must answer: show, hide and its root view.
 */
package com.cs.ad;

import android.view.View;

/**
 * An ad shown over the camera controls; AdContainer shows and hides it with them.
 */
public interface Ad {
    void show();
    void hide();
    View getContainer();
}
