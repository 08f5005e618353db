/*
 * Serializable list of ConfigEntry items that starts empty; RemoteConfigLoader fills it from JSON
 * through Gson.
 */
package com.cs.e.model;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class ConfigData implements Serializable {
    public List<ConfigEntry> items;

    public ConfigData() {
        items = new Vector<>();
    }
}
