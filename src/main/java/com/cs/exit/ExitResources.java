/*
 * Collects Android resource ids as int constants, with one nested class per resource type:
 * layouts, colours, drawables, strings and view ids. The classes have no methods, state or
 * run-time logic, so reading a field can't fail. An int from here means something only when it is
 * passed to an Android call that expects a resource id of the same type; the same entry number
 * under another type byte names a different resource. The nested classes are static, so a field is
 * reached as ExitResources.Strings.app without any instance.
 */
package com.cs.exit;

/**
 * Groups Android resource ids by resource type in nested classes; the outer class holds no fields
 * of its own. Every value is a compile-time constant, so javac copies it into each class that
 * reads it. An edit here only reaches those callers once they are recompiled as well.
 */
public final class ExitResources {

        /**
         * Each value must equal the id that the built package's resource table gives the layout of
         * the same name. The framework looks a resource up by this number alone, never by the
         * field name, so a value that drifts from the table resolves to a different resource or to
         * none.
         */
        public final static class Layouts {

        /**
         * Android ids pack package, type and entry into one int as 0xPPTTEEEE. For example,
         * 2131296293 is 0x7F090025: package 0x7F, type 0x09, entry 0x25. Every layout here shares
         * the 0x7F09 prefix, and the last one, 2131296312, is 0x7F090038.
         */
        public static final int layout_app_item = 2131296293;

        /**
         * The first three layouts take consecutive entries 0x25, 0x26 and 0x27; no field here
         * holds 0x28 or 0x29, so the notification layouts resume at 0x2A.
         */
        public static final int layout_apps_dialog = 2131296294;

        public static final int layout_exit_dialog = 2131296295;

        /**
         * From here to notification_template_part_time the values run without gaps from 2131296298
         * (0x7F09002A) to 2131296312, fifteen entries. Writing final static instead of static
         * final changes nothing in Java: each field is still a compile-time constant and can serve
         * as a switch case label.
         */
        public final static int notification_action = 2131296298;

        public final static int notification_action_tombstone = 2131296299;

        public final static int notification_media_action = 2131296300;

        public final static int notification_media_cancel_action = 2131296301;

        public final static int notification_template_big_media = 2131296302;

        public final static int notification_template_big_media_custom = 2131296303;

        public final static int notification_template_big_media_narrow = 2131296304;

        public final static int notification_template_big_media_narrow_custom = 2131296305;

        public final static int notification_template_custom_big = 2131296306;

        public final static int notification_template_icon_group = 2131296307;

        public final static int notification_template_lines_media = 2131296308;

        public final static int notification_template_media = 2131296309;

        public final static int notification_template_media_custom = 2131296310;

        public final static int notification_template_part_chronometer = 2131296311;

        public final static int notification_template_part_time = 2131296312;

    }

        /**
         * The same rule as for layouts applies: each value has to match the colour of that name in
         * the built resource table.
         */
        public final static class Colors {

        /**
         * 2130968602 is 0x7F04001A, so colour ids carry type 0x04 in their second byte. White, at
         * 2130968685, is 0x7F04006D.
         */
        public static final int all_play_apps_color = 2130968602;

        /**
         * background_color_pressed is 0x7F04001C, two above all_play_apps_color; entries between
         * fields, such as 0x1B, have no field in this class.
         */
        public static final int background_color_pressed = 2130968604;

        public static final int black_transparent_15 = 2130968610;

        public static final int boder_play = 2130968611;

        /**
         * gray_dark, at 0x7F040044, is the highest of the first five colours; the sign-in colours
         * that follow drop back to 0x30.
         */
        public static final int gray_dark = 2130968644;

        /**
         * These names also appear in DrawableIds with different values, and only the nested class
         * keeps them apart. A lookup has to take the id from the class that matches the resource
         * type it asks for. Since both are plain ints, the wrong one still compiles, and the
         * mix-up only shows when the lookup runs.
         */
        public final static int common_google_signin_btn_text_dark = 2130968624;

        public final static int common_google_signin_btn_text_dark_default = 2130968625;

        public final static int common_google_signin_btn_text_dark_disabled = 2130968626;

        public final static int common_google_signin_btn_text_dark_focused = 2130968627;

        public final static int common_google_signin_btn_text_dark_pressed = 2130968628;

        public final static int common_google_signin_btn_text_light = 2130968629;

        public final static int common_google_signin_btn_text_light_default = 2130968630;

        public final static int common_google_signin_btn_text_light_disabled = 2130968631;

        public final static int common_google_signin_btn_text_light_focused = 2130968632;

        public final static int common_google_signin_btn_text_light_pressed = 2130968633;

        /**
         * common_google_signin_btn_tint is 0x7F04003A, directly after the ten sign-in text colours
         * at 0x30 through 0x39.
         */
        public static final int common_google_signin_btn_tint = 2130968634;

        /**
         * The three notification colours take 0x53, 0x54 and 0x55 in a row, and from here on the
         * values rise in field order up to white.
         */
        public final static int notification_action_color_filter = 2130968659;

        public final static int notification_icon_bg_color = 2130968660;

        public final static int notification_material_background_media_default_color = 2130968661;

        public final static int primary_text_default_material_dark = 2130968666;

        /**
         * red is 0x7F04005E. As a plain int it compiles wherever a colour value rather than a
         * colour id is expected, and would then be read as ARGB, so it has to go through a
         * resource lookup first.
         */
        public final static int red = 2130968670;

        public final static int ripple_material_light = 2130968672;

        public final static int secondary_text_default_material_dark = 2130968673;

        public final static int secondary_text_default_material_light = 2130968674;

        public final static int white = 2130968685;

    }

        /**
         * Drawable ids carry type 0x06 in their second byte, so every value in this class starts
         * with 0x7F06.
         */
        public final static class Drawables {

        /**
         * 2131099737 is 0x7F060059. Entries are not kept in numeric order: img_not_found
         * (0x7F06008B) sits above ic_play_google_on (0x7F060087). The position of a field here
         * says nothing about its place in the resource table.
         */
        public static final int common_full_open_on_phone = 2131099737;

        /**
         * The drawable_ fields run without gaps from 0x6E (button_selector_normal) to 0x75
         * (yes_no_background_selector), eight entries.
         */
        public static final int drawable_button_selector_normal = 2131099758;

        public static final int drawable_button_selector_pressed = 2131099759;

        public static final int drawable_dialog_in_stroke = 2131099760;

        public static final int drawable_main_layout = 2131099761;

        public static final int drawable_play_selector = 2131099762;

        public static final int drawable_shape_new_text = 2131099763;

        public static final int drawable_titlebar = 2131099764;

        public static final int drawable_yes_no_background_selector = 2131099765;

        /**
         * The ic_ icons start at 0x79 and leave gaps; for example, nothing here holds 0x7B or 0x7C
         * between ic_cancel (0x7A) and ic_five_star (0x7D).
         */
        public static final int ic_action_more = 2131099769;

        public static final int ic_cancel = 2131099770;

        public static final int ic_five_star = 2131099773;

        public static final int ic_four_starts = 2131099774;

        public static final int ic_info = 2131099775;

        public static final int ic_loading = 2131099779;

        public static final int ic_more = 2131099781;

        public static final int ic_play_google = 2131099782;

        public static final int img_not_found = 2131099787;

        public static final int ic_play_google_on = 2131099783;

        public static final int ic_three_starts = 2131099786;

        /**
         * The sign-in drawables continue right after common_full_open_on_phone (0x59): icon_dark
         * is 0x5A and text_light_normal_background is 0x6B, eighteen consecutive entries, although
         * the class lists them apart from it.
         */
        public final static int common_google_signin_btn_icon_dark = 2131099738;

        public final static int common_google_signin_btn_icon_dark_focused = 2131099739;

        public final static int common_google_signin_btn_icon_dark_normal = 2131099740;

        public final static int common_google_signin_btn_icon_dark_normal_background = 2131099741;

        public final static int common_google_signin_btn_icon_disabled = 2131099742;

        public final static int common_google_signin_btn_icon_light = 2131099743;

        public final static int common_google_signin_btn_icon_light_focused = 2131099744;

        public final static int common_google_signin_btn_icon_light_normal = 2131099745;

        public final static int common_google_signin_btn_icon_light_normal_background = 2131099746;

        /**
         * Here common_google_signin_btn_text_dark is 2131099747 (0x7F060063), while the colour of
         * the same name is 2130968624 (0x7F040030); both the type byte and the entry differ.
         */
        public final static int common_google_signin_btn_text_dark = 2131099747;

        public final static int common_google_signin_btn_text_dark_focused = 2131099748;

        public final static int common_google_signin_btn_text_dark_normal = 2131099749;

        public final static int common_google_signin_btn_text_dark_normal_background = 2131099750;

        public final static int common_google_signin_btn_text_disabled = 2131099751;

        public final static int common_google_signin_btn_text_light = 2131099752;

        public final static int common_google_signin_btn_text_light_focused = 2131099753;

        public final static int common_google_signin_btn_text_light_normal = 2131099754;

        public final static int common_google_signin_btn_text_light_normal_background = 2131099755;

        /**
         * The two googleg_ drawables take 0x77 and 0x78, between the drawable_ group and the ic_
         * icons, so sorting by prefix and sorting by value give different orders.
         */
        public final static int googleg_disabled_color_18 = 2131099767;

        public final static int googleg_standard_color_18 = 2131099768;

        /**
         * The notification drawables run without gaps from 0x8D to
         * notify_panel_notification_icon_bg at 0x98, the highest drawable id in the class.
         */
        public final static int notification_action_background = 2131099789;

        public final static int notification_bg = 2131099790;

        public final static int notification_bg_low = 2131099791;

        public final static int notification_bg_low_normal = 2131099792;

        public final static int notification_bg_low_pressed = 2131099793;

        public final static int notification_bg_normal = 2131099794;

        public final static int notification_bg_normal_pressed = 2131099795;

        public final static int notification_icon_background = 2131099796;

        public final static int notification_template_icon_bg = 2131099797;

        public final static int notification_template_icon_low_bg = 2131099798;

        public final static int notification_tile_bg = 2131099799;

        public final static int notify_panel_notification_icon_bg = 2131099800;

    }

        /**
         * String ids carry type 0x0C; for example, 2131492905 is 0x7F0C0029. Each value must match
         * the string of the same name in the built resource table, or the lookup returns another
         * string or fails.
         */
        public final static class Strings {

        public static final int app = 2131492905;

        public static final int app_name = 2131492906;

        /**
         * bowscope (0x31) and childrenscreenlocker (0x32) sit just below the Google Play services
         * strings, which start at 0x34; drunkcamera then jumps past them to 0x4C.
         */
        public static final int bowscope = 2131492913;

        public static final int childrenscreenlocker = 2131492914;

        public static final int drunkcamera = 2131492940;

        public static final int fieldglassesxx = 2131492944;

        public static final int infraredcamera = 2131492954;

        public static final int lupa = 2131492961;

        public static final int moaspottingscopefree = 2131492964;

        public static final int nightvision = 2131492969;

        public static final int puntomira = 2131492976;

        public static final int relaxingsounds = 2131492979;

        public static final int spyglass = 2131492984;

        /**
         * By value, status_bar_notification_info_overflow (0x79) falls between spyglass (0x78) and
         * telescopesxx (0x7B).
         */
        public static final int status_bar_notification_info_overflow = 2131492985;

        public static final int telescopesxx = 2131492987;

        /**
         * The txt_ strings take nine consecutive entries, 0x80 through 0x88, and zoommax follows
         * at 0x89, the highest string id here.
         */
        public static final int txt_apps = 2131492992;

        public static final int txt_button_exit = 2131492993;

        public static final int txt_button_stay = 2131492994;

        public static final int txt_close = 2131492995;

        public static final int txt_install = 2131492996;

        public static final int txt_new = 2131492997;

        public static final int txt_recomended = 2131492998;

        public static final int txt_retry = 2131492999;

        public static final int txt_want_exit = 2131493000;

        public static final int zoommax = 2131493001;

        /**
         * The Google Play services strings, together with the three common_ strings after them,
         * fill 0x34 through 0x45 with no gaps, eighteen entries in all.
         */
        public final static int common_google_play_services_enable_button = 2131492916;

        public final static int common_google_play_services_enable_text = 2131492917;

        public final static int common_google_play_services_enable_title = 2131492918;

        public final static int common_google_play_services_install_button = 2131492919;

        public final static int common_google_play_services_install_text = 2131492920;

        public final static int common_google_play_services_install_title = 2131492921;

        public final static int common_google_play_services_notification_channel_name = 2131492922;

        public final static int common_google_play_services_notification_ticker = 2131492923;

        public final static int common_google_play_services_unknown_issue = 2131492924;

        public final static int common_google_play_services_unsupported_text = 2131492925;

        public final static int common_google_play_services_update_button = 2131492926;

        public final static int common_google_play_services_update_text = 2131492927;

        public final static int common_google_play_services_update_title = 2131492928;

        public final static int common_google_play_services_updating_text = 2131492929;

        public final static int common_google_play_services_wear_update_text = 2131492930;

        public final static int common_open_on_phone = 2131492931;

        public final static int common_signin_button_text = 2131492932;

        public final static int common_signin_button_text_long = 2131492933;

    }

        /**
         * View ids carry type 0x07; for example, tvProgramName at 2131165425 is 0x7F0700F1. Ids
         * used only as tags share this range with ids of real views, and nothing in the value
         * tells the two apart.
         */
        public final static class Ids {

        /**
         * ivApp1 and ivApp2 hold 0x78 and 0x79. findViewById returns null when the inflated layout
         * has no view with the given id, so a wrong value shows up as a null view, not as a lookup
         * error.
         */
        public static final int ivApp1 = 2131165304;

        public static final int ivApp2 = 2131165305;

        public static final int ivBtnCancel = 2131165307;

        public static final int ivBtnInfo = 2131165308;

        public static final int ivProgramImg = 2131165310;

        public static final int ivStars = 2131165311;

        /**
         * iconBtnOther is 0x7F07006D, below the iv fields declared before it, so this first block
         * is not ordered by value either.
         */
        public static final int iconBtnOther = 2131165293;

        public static final int layoutItem = 2131165314;

        public static final int rvProgram = 2131165363;

        /**
         * tvApp1 through tvNew2 are six consecutive entries, 0xE9 to 0xEE. tvOpenInstall, declared
         * further down, fills 0xEF between tvNew2 and tvProgramDesc at 0xF0.
         */
        public static final int tvApp1 = 2131165417;

        public static final int tvApp2 = 2131165418;

        public static final int tvMoreApps = 2131165419;

        public static final int tvNew = 2131165420;

        public static final int tvNew1 = 2131165421;

        public static final int tvNew2 = 2131165422;

        public static final int tvProgramDesc = 2131165424;

        public static final int tvProgramName = 2131165425;

        public static final int tvQuestionTxt = 2131165426;

        /**
         * This block runs from 0x7F070003 (LinearLayout2) up to 0x7F0700FB (wide), with gaps
         * between entries. The fields above it sit higher in the range, so the class as a whole is
         * not sorted by value.
         */
        public final static int LinearLayout2 = 2131165187;

        public final static int action0 = 2131165191;

        public final static int action_container = 2131165199;

        public final static int action_divider = 2131165201;

        public final static int action_image = 2131165202;

        public final static int action_text = 2131165208;

        public final static int actions = 2131165209;

        public final static int adjust_height = 2131165224;

        public final static int adjust_width = 2131165225;

        public final static int async = 2131165229;

        public final static int auto = 2131165230;

        public final static int blocking = 2131165233;

        public final static int bottom = 2131165234;

        /**
         * btnClose, btnNo and btnYes take 0x37, 0x39 and 0x3B, every other entry.
         */
        public static final int btnClose = 2131165239;

        public static final int btnNo = 2131165241;

        public static final int btnYes = 2131165243;

        public final static int cancel_action = 2131165251;

        public final static int chronometer = 2131165257;

        public final static int dark = 2131165266;

        public final static int end = 2131165273;

        public final static int end_padder = 2131165274;

        public final static int forever = 2131165284;

        /**
         * View.setTag(int, Object) accepts only a resource id as its key, and every value in this
         * class is one. glide_custom_view_target_tag is 0x65, and the tag_ fields take 0xD5 to
         * 0xD7.
         */
        public final static int glide_custom_view_target_tag = 2131165285;

        public final static int icon = 2131165292;

        public final static int icon_group = 2131165294;

        public final static int icon_only = 2131165295;

        public final static int info = 2131165300;

        public final static int italic = 2131165302;

        public final static int item_touch_helper_previous_elevation = 2131165303;

        public final static int left = 2131165326;

        public final static int light = 2131165328;

        public final static int line1 = 2131165329;

        public final static int line3 = 2131165330;

        /**
         * lytBtnOther is 0x97, and the two lytProg fields and lytProgsPanel follow at 0x98 to
         * 0x9A.
         */
        public static final int lytBtnOther = 2131165335;

        public final static int lytProg1MAHAdsExtDlg = 2131165336;

        public final static int lytProg2MAHAdsExtDlg = 2131165337;

        public final static int lytProgsPanel = 2131165338;

        public final static int mah_ads_dlg_scroll = 2131165339;

        public final static int media_actions = 2131165340;

        public final static int none = 2131165345;

        public final static int normal = 2131165346;

        public final static int notification_background = 2131165347;

        public final static int notification_main_column = 2131165348;

        public final static int notification_main_column_container = 2131165349;

        public final static int right = 2131165359;

        public final static int right_icon = 2131165360;

        public final static int right_side = 2131165361;

        public final static int standard = 2131165391;

        public final static int start = 2131165392;

        public final static int status_bar_latest_event_content = 2131165393;

        public final static int tag_transition_group = 2131165397;

        public final static int tag_unhandled_key_event_manager = 2131165398;

        public final static int tag_unhandled_key_listeners = 2131165399;

        public final static int text = 2131165400;

        public final static int text2 = 2131165401;

        public final static int time = 2131165406;

        public final static int title = 2131165407;

        public final static int top = 2131165415;

        public static final int tvOpenInstall = 2131165423;

        /**
         * tvTitle, at 0xF3, directly follows tvQuestionTxt (0xF2) by value, although the two are
         * declared in different blocks.
         */
        public static final int tvTitle = 2131165427;

        public final static int wide = 2131165435;

    }

}
