/*
 * Holds fixed integer Android resource ids, grouped by use, which AppRater and DialogBuilder hand
 * to resource lookups.
 */
package com.cs.rater;

public final class ResourceIds {
    /**
     * The first two are inflated as the dialog's content layout through DialogBuilder.Orientation.
     */
    public static final class StyleIds {
        public static final int dialog_standard = 2131296288;
        public static final int dialog_standard_vertical = 2131296289;
        public static final int view_color_area = 2131296319;
        public static final int view_title_and_message = 2131296320;
    }
    /**
     * Resolved with getString for the dialog's title, message and button texts.
     */
    public static final class StringIds {
        public static final int app_name = 2131492906;
        public static final int noremind = 2131492970;
        public static final int rate = 2131492977;
        public static final int rate_desc1 = 2131492978;
        public static final int remind = 2131492980;
    }
    /**
     * Looked up with findViewById inside the inflated content, so the chosen layout must contain
     * them for the views to be found.
     */
    public static final class LayoutIds {
        public static final int ld_btn_neutral = 2131165318;
        public static final int ld_btn_no = 2131165319;
        public static final int ld_btn_yes = 2131165320;
        public static final int ld_color_area = 2131165321;
        public static final int ld_icon = 2131165322;
        public static final int ld_message = 2131165323;
        public static final int ld_title = 2131165324;
        public static final int ld_top_title = 2131165325;
    }
    public static final class DrawableIds {
        public static final int ic_star = 2131099784;
    }
    /**
     * Passed through resolveColor, so each must name a color resource.
     */
    public static final class ButtonAndColorIds {
        public static final int btn_welcome_normal = 2130968618;
        public static final int gray_dark = 2130968644;
    }
}
