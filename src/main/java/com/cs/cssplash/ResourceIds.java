/*
 * Holds fixed integer identifiers for layouts, strings and view ids, which ScreenActivity passes
 * to setContentView, getString and findViewById. Each nested class groups one kind of resource, so
 * a name may repeat across classes with a different value, as txtLoading does. The values have to
 * match the resource table packaged with the app. A layout or string id that doesn't match makes
 * the lookup throw, and a view id that doesn't match makes findViewById return null.
 */
package com.cs.cssplash;

/**
 * Final, and holding only static nested classes, so it serves purely as a namespace for the
 * constants. Nothing in it is instance state.
 */
public final class ResourceIds {

    /**
     * Layout ids, for setContentView or for inflation.
     */
    public static final class LayoutIds {
        public static final int notification_action = 2131296298;
        public static final int notification_action_tombstone = 2131296299;
        public static final int notification_media_action = 2131296300;
        public static final int notification_media_cancel_action = 2131296301;
        public static final int notification_template_big_media = 2131296302;
        public static final int notification_template_big_media_custom = 2131296303;
        public static final int notification_template_big_media_narrow = 2131296304;
        public static final int notification_template_big_media_narrow_custom = 2131296305;
        public static final int notification_template_custom_big = 2131296306;
        public static final int notification_template_icon_group = 2131296307;
        public static final int notification_template_lines_media = 2131296308;
        public static final int notification_template_media = 2131296309;
        public static final int notification_template_media_custom = 2131296310;
        public static final int notification_template_part_chronometer = 2131296311;
        public static final int notification_template_part_time = 2131296312;
        /**
         * The splash layout that ScreenActivity.onCreate passes to setContentView. It must contain
         * views with the ids IdIds.txtview and IdIds.txtLoading, because onCreate casts both to
         * TextView.
         */
        public static final int cs_activity_main = 2131296286;

    }

    /**
     * String resource ids, read with getString. An id that isn't present throws
     * Resources.NotFoundException.
     */
    public static final class StringIds
    {
        public static final int common_google_play_services_enable_button = 2131492916;
        public static final int common_google_play_services_enable_text = 2131492917;
        public static final int common_google_play_services_enable_title = 2131492918;
        public static final int common_google_play_services_install_button = 2131492919;
        public static final int common_google_play_services_install_text = 2131492920;
        public static final int common_google_play_services_install_title = 2131492921;
        public static final int common_google_play_services_notification_channel_name = 2131492922;
        public static final int common_google_play_services_notification_ticker = 2131492923;
        public static final int common_google_play_services_unknown_issue = 2131492924;
        public static final int common_google_play_services_unsupported_text = 2131492925;
        public static final int common_google_play_services_update_button = 2131492926;
        public static final int common_google_play_services_update_text = 2131492927;
        public static final int common_google_play_services_update_title = 2131492928;
        public static final int common_google_play_services_updating_text = 2131492929;
        public static final int common_google_play_services_wear_update_text = 2131492930;
        public static final int common_open_on_phone = 2131492931;
        public static final int common_signin_button_text = 2131492932;
        public static final int common_signin_button_text_long = 2131492933;
        public static final int dialog_button = 2131492937;
        public static final int exit = 2131492943;
        public static final int status_bar_notification_info_overflow = 2131492985;
        /**
         * Read in onCreate and shown as the large title text.
         */
        public static final int app_name = 2131492906;
        /**
         * The text of the loading label. Its value differs from IdIds.txtLoading, which names the
         * view that shows this text.
         */
        public static final int txtLoading = 2131492990;

    }
    /**
     * View ids, looked up with findViewById inside the layouts above.
     */
    public static final class IdIds
    {
        public static final int action0 = 2131165191;
        public static final int action_container = 2131165199;
        public static final int action_divider = 2131165201;
        public static final int action_image = 2131165202;
        public static final int action_text = 2131165208;
        public static final int actions = 2131165209;
        public static final int adjust_height = 2131165224;
        public static final int adjust_width = 2131165225;
        public static final int async = 2131165229;
        public static final int auto = 2131165230;
        public static final int blocking = 2131165233;
        public static final int cancel_action = 2131165251;
        public static final int chronometer = 2131165257;
        public static final int dark = 2131165266;
        public static final int end_padder = 2131165274;
        public static final int forever = 2131165284;
        public static final int icon = 2131165292;
        public static final int icon_group = 2131165294;
        public static final int icon_only = 2131165295;
        public static final int info = 2131165300;
        public static final int italic = 2131165302;
        public static final int light = 2131165328;
        public static final int line1 = 2131165329;
        public static final int line3 = 2131165330;
        public static final int media_actions = 2131165340;
        public static final int none = 2131165345;
        public static final int normal = 2131165346;
        public static final int notification_background = 2131165347;
        public static final int notification_main_column = 2131165348;
        public static final int notification_main_column_container = 2131165349;
        public static final int right_icon = 2131165360;
        public static final int right_side = 2131165361;
        public static final int rootLayout = 2131165362;
        public static final int standard = 2131165391;
        public static final int status_bar_latest_event_content = 2131165393;
        public static final int text = 2131165400;
        public static final int text2 = 2131165401;
        public static final int time = 2131165406;
        public static final int title = 2131165407;
        public static final int wide = 2131165435;
        /**
         * The TextView that shows StringIds.txtLoading. onCreate sets its typeface at once, so a
         * missing view throws a NullPointerException there, and onCreate's catch block then
         * reports onFailure.
         */
        public static final int txtLoading = 2131165429;
        /**
         * The TextView for the app name, whose size onCreate scales by the screen's aspect ratio.
         */
        public static final int txtview = 2131165431;


    }
}
