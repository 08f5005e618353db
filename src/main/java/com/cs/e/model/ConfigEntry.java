/*
 * Pairs an AdConfig with its position; the int argument is boxed into the Integer field.
 */
package com.cs.e.model;

import com.cs.config.AdConfig;

public class ConfigEntry {
    public Integer position;
    public AdConfig data;

    public ConfigEntry(int position, AdConfig data) {
        this.position = position;
        this.data = data;
    }
}
