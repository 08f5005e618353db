/*
 * Holds fixed integer identifiers, grouped into nested classes for views and strings; the values
 * are literals written here rather than computed.
 */
package com.cs.resources;

public final class ResourceIds {


    /**
     * View identifiers, used as plain int constants.
     */
    public static final class ViewIds {
        public static final int left_slider=2131165327;
        public static final int botton_slider=2131165235;
        public static final int adbaner_view=2131165222;
        public static final int camLayout=2131165250;
    }

    /**
     * String identifiers, likewise literal ints.
     */
    public static final class StringIds {
        public static final int app_name=2131492906;
        public static final int dialog_button=2131492937;
        public static final int error_file_saved=2131492941;
        public static final int file_saved=2131492945;
        public static final int exit=2131492943;
    }
}
