/*
 * Callbacks for a slider value, reported while it changes and again when it is committed.
 */
package com.cs.ads2;

public interface SliderListener {
    void onValueChanged(Integer value);
    void onValueCommitted(Integer value);
}
