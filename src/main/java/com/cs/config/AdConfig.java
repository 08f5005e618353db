/*
 * Serializable holder of public fields describing one ad entry: its text, link, priority, enabled
 * flag and timeout.
 */
package com.cs.config;

import java.io.Serializable;

public class AdConfig implements Serializable {
    public String title;
    public String description;
    public String url;
    public String subtitle;
    public Integer priority;
    public Boolean enabled;
    public Integer timeout;

    /**
     * Short form: title and description are empty, subtitle stays null, enabled is false and
     * timeout is 5.
     */
    public AdConfig(String url, Integer priority) {
        this.title = "";
        this.url = url;
        this.description = "";
        this.priority = priority;
        this.enabled = false;
        this.timeout = 5;
    }

    /**
     * Leaves subtitle null; every other field is taken as given, nulls included.
     */
    public AdConfig(String title, String url, String description, Integer priority, Boolean enabled, Integer timeout) {
        this.title = title;
        this.url = url;
        this.description = description;
        this.priority = priority;
        this.enabled = enabled;
        this.timeout = timeout;
    }

    /**
     * Argument order differs from the six-argument form: subtitle comes second and url third, so
     * positional mix-ups compile silently.
     */
    public AdConfig(String title, String subtitle, String url, String description, Integer priority, Boolean enabled, Integer timeout) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.description = description;
        this.priority = priority;
        this.enabled = enabled;
        this.timeout = timeout;
    }
}
