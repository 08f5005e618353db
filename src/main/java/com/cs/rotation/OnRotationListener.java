/*
 * Callback for display rotation in degrees; RotationSensor passes 0, 90, 180 or 270.
 */
package com.cs.rotation;

public interface OnRotationListener {
    public void onRotationChanged(int newRotationDegrees);
}
