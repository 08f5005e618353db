/*
 * Holds the program's integer resource identifiers as named constants, grouped into three nested
 * holder classes for strings, view ids and drawables, so callers write a qualified name such as
 * AppResources.StringRes.rate instead of a bare number. No method runs here. The only code with
 * behaviour is the static initializer in each nested class, which assigns the few fields declared
 * without an initializer. Fields given a literal are compile-time constants that the Java compiler
 * copies into every class that reads them. The blank finals, by contrast, are read from their
 * nested class at run time and make that class initialize on first access. The three groups' value
 * ranges do not overlap: every DrawableRes value is below every ViewIds value, which is below
 * every StringRes value.
 */
package com.cs.home;

/**
 * Final outer holder with no fields or methods of its own, so it acts only as a namespace. Its
 * nested classes are static, so each one initializes on its own first active use. Initializing one
 * of them initializes neither the outer class nor its siblings.
 */
public final class AppResources {

	/**
	 * Identifiers for text entries, spanning 2131492865 to 2131493001. Names are listed in
	 * case-sensitive character order, and the values rise in that same order with gaps. For
	 * example, 2131492915 is absent between childrenscreenlocker and
	 * common_google_play_services_enable_button. Nothing here checks that a value is unique or in
	 * range, so a duplicated number would compile silently.
	 */
	public static final class StringRes {
		/**
		 * Each literal-initialized int is a constant variable. A caller that reads
		 * abc_action_bar_home_description gets 2131492865 copied into its own class file, so
		 * changing the number here has no effect on that caller until it is recompiled as well.
		 */
		public static final int abc_action_bar_home_description = 2131492865;
		public static final int abc_action_bar_up_description = 2131492866;
		public static final int abc_action_menu_overflow_description = 2131492867;
		public static final int abc_action_mode_done = 2131492868;
		public static final int abc_activity_chooser_view_see_all = 2131492869;
		public static final int abc_activitychooserview_choose_application = 2131492870;
		public static final int abc_capital_off = 2131492871;
		public static final int abc_capital_on = 2131492872;
		public static final int abc_font_family_body_1_material = 2131492873;
		public static final int abc_font_family_body_2_material = 2131492874;
		public static final int abc_font_family_button_material = 2131492875;
		public static final int abc_font_family_caption_material = 2131492876;
		public static final int abc_font_family_display_1_material = 2131492877;
		public static final int abc_font_family_display_2_material = 2131492878;
		public static final int abc_font_family_display_3_material = 2131492879;
		public static final int abc_font_family_display_4_material = 2131492880;
		public static final int abc_font_family_headline_material = 2131492881;
		public static final int abc_font_family_menu_material = 2131492882;
		public static final int abc_font_family_subhead_material = 2131492883;
		public static final int abc_font_family_title_material = 2131492884;
		public static final int abc_menu_alt_shortcut_label = 2131492885;
		public static final int abc_menu_ctrl_shortcut_label = 2131492886;
		public static final int abc_menu_delete_shortcut_label = 2131492887;
		public static final int abc_menu_enter_shortcut_label = 2131492888;
		public static final int abc_menu_function_shortcut_label = 2131492889;
		public static final int abc_menu_meta_shortcut_label = 2131492890;
		public static final int abc_menu_shift_shortcut_label = 2131492891;
		public static final int abc_menu_space_shortcut_label = 2131492892;
		public static final int abc_menu_sym_shortcut_label = 2131492893;
		public static final int abc_prepend_shortcut_label = 2131492894;
		public static final int abc_search_hint = 2131492895;
		public static final int abc_searchview_description_clear = 2131492896;
		public static final int abc_searchview_description_query = 2131492897;
		public static final int abc_searchview_description_search = 2131492898;
		public static final int abc_searchview_description_submit = 2131492899;
		public static final int abc_searchview_description_voice = 2131492900;
		public static final int abc_shareactionprovider_share_with = 2131492901;
		public static final int abc_shareactionprovider_share_with_application = 2131492902;
		public static final int abc_toolbar_collapse_description = 2131492903;
		/**
		 * ad_attribution, at 2131492904, is the last entry before the unbroken abc_ run ends and
		 * the app entries begin at 2131492905.
		 */
		public static final int ad_attribution = 2131492904;
		public static final int app = 2131492905;
		/**
		 * Declared without an initializer and set to 2131492906 in the static block below, which
		 * slots it between app (2131492905) and appbar_scrolling (2131492907). Because it is not a
		 * constant expression, it cannot be a switch case label or an annotation element value.
		 * Every read goes through StringRes and triggers that class's initialization.
		 */
		public static final int app_name;
		public static final int appbar_scrolling = 2131492907;
		/**
		 * Blank final, like the two banner_ fields after it. The static block gives the three the
		 * consecutive values 2131492910, 2131492911 and 2131492912, which sit below bowscope
		 * (2131492913). That leaves 2131492908 and 2131492909 unused in this group.
		 */
		public static final int banner_gallery_grid;
		public static final int banner_gallery_single;
		public static final int banner_menu;
		public static final int bowscope = 2131492913;
		public static final int childrenscreenlocker = 2131492914;
		/**
		 * The common_ group occupies the unbroken run 2131492916 to 2131492933. The next entry,
		 * dialog_button, jumps to 2131492937.
		 */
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
		public static final int drunkcamera = 2131492940;
		public static final int eulalink = 2131492942;
		public static final int exit = 2131492943;
		public static final int fieldglassesxx = 2131492944;
		/**
		 * The name image also exists in ViewIds with the different value 2131165297. Code that
		 * static-imports both nested classes cannot use the bare name and must write
		 * StringRes.image or ViewIds.image.
		 */
		public static final int image = 2131492953;
		public static final int infraredcamera = 2131492954;
		/**
		 * inter_slplash and the next two inter_ fields are blank finals assigned in the static
		 * block, so none of the three can appear in a switch case label. Reading any of them
		 * forces StringRes to initialize.
		 */
		public static final int inter_slplash;
		public static final int inter_to_app;
		public static final int inter_to_menu;
		public static final int lupa = 2131492961;
		public static final int moaspottingscopefree = 2131492964;
		public static final int more_apps = 2131492965;
		/**
		 * nativeNo and nativeYes come before native_exit because uppercase letters order before
		 * the underscore. Their values follow the same order: 2131492966, 2131492967, 2131492968.
		 */
		public static final int nativeNo = 2131492966;
		public static final int nativeYes = 2131492967;
		public static final int native_exit = 2131492968;
		public static final int nightvision = 2131492969;
		public static final int noremind = 2131492970;
		/**
		 * Blank final set to 2131492974 in the static block. Its neighbours noremind (2131492970)
		 * and puntomira (2131492976) leave the numbers on either side of it unused in this group.
		 */
		public static final int policy1;
		public static final int puntomira = 2131492976;
		public static final int rate = 2131492977;
		public static final int rate_desc1 = 2131492978;
		public static final int relaxingsounds = 2131492979;
		public static final int remind = 2131492980;
		public static final int search_menu_title = 2131492981;
		public static final int spyglass = 2131492984;
		public static final int status_bar_notification_info_overflow = 2131492985;
		public static final int telescopesxx = 2131492987;
		/**
		 * Shares its name with ViewIds.txtLoading (2131165429), but the two are unrelated ints in
		 * separate groups. Both are plain int, so passing one where the other is meant compiles
		 * without complaint, and the compiler cannot catch the mix-up.
		 */
		public static final int txtLoading = 2131492990;
		public static final int txtShare = 2131492991;
		public static final int txt_apps = 2131492992;
		public static final int txt_button_exit = 2131492993;
		public static final int txt_button_stay = 2131492994;
		public static final int txt_close = 2131492995;
		public static final int txt_install = 2131492996;
		public static final int txt_new = 2131492997;
		public static final int txt_recomended = 2131492998;
		public static final int txt_retry = 2131492999;
		public static final int txt_want_exit = 2131493000;
		/**
		 * At 2131493001 this is the largest identifier in StringRes. No ViewIds or DrawableRes
		 * value reaches even the smallest StringRes value, 2131492865.
		 */
		public static final int zoommax = 2131493001;

		// Assigned at class initialization, so these are not compile-time constants
		static {
			// Runs once, on the first active use of StringRes, under the JVM's
			// class-initialization lock, so every thread sees the assigned values. Java requires
			// each blank final above to be assigned exactly once on this path, so dropping a line
			// or assigning a field twice is a compile error.
			app_name = 2131492906;
			banner_gallery_grid = 2131492910;
			banner_gallery_single = 2131492911;
			banner_menu = 2131492912;
			// inter_slplash, inter_to_app and inter_to_menu get the consecutive values 2131492958
			// to 2131492960. These sit above infraredcamera (2131492954) and directly below lupa
			// (2131492961), matching the names' place in the listing order.
			inter_slplash = 2131492958;
			inter_to_app = 2131492959;
			inter_to_menu = 2131492960;
			// Last assignment in the block. Callers always read policy1 from StringRes at run
			// time, so changing this number reaches them without recompiling, unlike a change to a
			// literal field.
			policy1 = 2131492974;
		}
	}

	/**
	 * Identifiers for views, spanning 2131165187 (LinearLayout2) to 2131165438 (wrap_content),
	 * listed in the same case-sensitive name order as StringRes with rising values. Only adLayout
	 * is a blank final; every other field is a constant that callers inline. Names that differ by
	 * one character are separate ids, such as fl_adplaceholder, fl_adplaceholder1 and
	 * fl_adplaceholder2, or tvTitle and tvTittle, so a typo can still compile against a real
	 * field.
	 */
	public static final class ViewIds {
		/**
		 * Its uppercase initial orders before every lowercase name, which is why it leads the list
		 * with the group's lowest value.
		 */
		public static final int LinearLayout2 = 2131165187;
		public static final int action0 = 2131165191;
		public static final int action_bar = 2131165192;
		public static final int action_bar_activity_content = 2131165193;
		public static final int action_bar_container = 2131165194;
		public static final int action_bar_root = 2131165195;
		public static final int action_bar_spinner = 2131165196;
		public static final int action_bar_subtitle = 2131165197;
		public static final int action_bar_title = 2131165198;
		public static final int action_container = 2131165199;
		public static final int action_context_bar = 2131165200;
		public static final int action_divider = 2131165201;
		public static final int action_image = 2131165202;
		public static final int action_menu_divider = 2131165203;
		public static final int action_menu_presenter = 2131165204;
		public static final int action_mode_bar = 2131165205;
		public static final int action_mode_bar_stub = 2131165206;
		public static final int action_mode_close_button = 2131165207;
		public static final int action_text = 2131165208;
		public static final int actions = 2131165209;
		public static final int activity_chooser_view_content = 2131165210;
		public static final int activity_gallery = 2131165211;
		/**
		 * Blank final assigned 2131165212 in the static block below, between activity_gallery
		 * (2131165211) and ad_advertiser (2131165213). As a non-constant it cannot serve as a
		 * switch case label, unlike its neighbours, and reading it initializes ViewIds.
		 */
		public static final int adLayout;
		/**
		 * The ad_ entries form the consecutive run 2131165213 to 2131165221, and 2131165222 is
		 * skipped before add.
		 */
		public static final int ad_advertiser = 2131165213;
		public static final int ad_app_icon = 2131165214;
		public static final int ad_body = 2131165215;
		public static final int ad_call_to_action = 2131165216;
		public static final int ad_headline = 2131165217;
		public static final int ad_media = 2131165218;
		public static final int ad_price = 2131165219;
		public static final int ad_stars = 2131165220;
		public static final int ad_store = 2131165221;
		public static final int add = 2131165223;
		public static final int adjust_height = 2131165224;
		public static final int adjust_width = 2131165225;
		public static final int alertTitle = 2131165226;
		public static final int async = 2131165229;
		public static final int auto = 2131165230;
		public static final int blocking = 2131165233;
		public static final int bottom = 2131165234;
		public static final int btExit = 2131165236;
		public static final int btRate = 2131165237;
		public static final int btStart = 2131165238;
		public static final int btnClose = 2131165239;
		public static final int btnDelete = 2131165240;
		public static final int btnNo = 2131165241;
		public static final int btnShare = 2131165242;
		public static final int btnYes = 2131165243;
		public static final int btshare = 2131165244;
		public static final int button = 2131165245;
		public static final int buttonCenter = 2131165246;
		public static final int buttonLeft = 2131165247;
		public static final int buttonPanel = 2131165248;
		public static final int buttonRight = 2131165249;
		public static final int cancel_action = 2131165251;
		public static final int checkbox = 2131165256;
		public static final int chronometer = 2131165257;
		public static final int content = 2131165261;
		public static final int contentPanel = 2131165262;
		public static final int crash_reporting_present = 2131165263;
		public static final int custom = 2131165264;
		public static final int customPanel = 2131165265;
		public static final int dark = 2131165266;
		public static final int decor_content_parent = 2131165267;
		public static final int default_activity_button = 2131165268;
		public static final int edit_query = 2131165272;
		public static final int end = 2131165273;
		public static final int end_padder = 2131165274;
		public static final int expand_activities_button = 2131165276;
		public static final int expanded_menu = 2131165277;
		public static final int fl_adplaceholder = 2131165281;
		public static final int fl_adplaceholder1 = 2131165282;
		public static final int fl_adplaceholder2 = 2131165283;
		public static final int forever = 2131165284;
		public static final int glide_custom_view_target_tag = 2131165285;
		public static final int gone = 2131165286;
		public static final int grid = 2131165287;
		public static final int group_divider = 2131165288;
		public static final int home = 2131165290;
		public static final int icon = 2131165292;
		public static final int iconBtnOther = 2131165293;
		public static final int icon_group = 2131165294;
		public static final int icon_only = 2131165295;
		/**
		 * Same name as StringRes.image but with the value 2131165297. Qualify it with the nested
		 * class name wherever both groups are imported.
		 */
		public static final int image = 2131165297;
		public static final int imageView = 2131165298;
		public static final int image_back = 2131165299;
		public static final int info = 2131165300;
		public static final int invisible = 2131165301;
		public static final int italic = 2131165302;
		public static final int item_touch_helper_previous_elevation = 2131165303;
		/**
		 * ivApp1 to ivApp3 are consecutive (2131165304 to 2131165306). The matching text fields
		 * are not: tvApp1 and tvApp2 sit far later, at 2131165417 and 2131165418, because
		 * placement follows the name order.
		 */
		public static final int ivApp1 = 2131165304;
		public static final int ivApp2 = 2131165305;
		public static final int ivApp3 = 2131165306;
		public static final int ivBtnCancel = 2131165307;
		public static final int ivBtnInfo = 2131165308;
		public static final int ivIcon = 2131165309;
		public static final int ivProgramImg = 2131165310;
		public static final int ivStars = 2131165311;
		public static final int layoutBar = 2131165312;
		public static final int layoutCenterBar = 2131165313;
		public static final int layoutItem = 2131165314;
		public static final int layoutItemAdview = 2131165315;
		public static final int layoutTittle = 2131165316;
		public static final int layutApps = 2131165317;
		/**
		 * The ld_ fields form the unbroken run 2131165318 to 2131165325, so their order here
		 * matches their numeric order.
		 */
		public static final int ld_btn_neutral = 2131165318;
		public static final int ld_btn_no = 2131165319;
		public static final int ld_btn_yes = 2131165320;
		public static final int ld_color_area = 2131165321;
		public static final int ld_icon = 2131165322;
		public static final int ld_message = 2131165323;
		public static final int ld_title = 2131165324;
		public static final int ld_top_title = 2131165325;
		public static final int left = 2131165326;
		public static final int light = 2131165328;
		public static final int line1 = 2131165329;
		public static final int line3 = 2131165330;
		public static final int linkEula = 2131165331;
		public static final int listMode = 2131165332;
		public static final int list_item = 2131165333;
		public static final int loading = 2131165334;
		public static final int lytBtnOther = 2131165335;
		public static final int lytProg1MAHAdsExtDlg = 2131165336;
		public static final int lytProg2MAHAdsExtDlg = 2131165337;
		public static final int lytProgsPanel = 2131165338;
		public static final int mah_ads_dlg_scroll = 2131165339;
		public static final int media_actions = 2131165340;
		public static final int message = 2131165341;
		public static final int multiply = 2131165343;
		public static final int none = 2131165345;
		public static final int normal = 2131165346;
		public static final int notification_background = 2131165347;
		public static final int notification_main_column = 2131165348;
		public static final int notification_main_column_container = 2131165349;
		public static final int packed = 2131165350;
		public static final int pager = 2131165351;
		public static final int parent = 2131165352;
		public static final int parentPanel = 2131165353;
		public static final int percent = 2131165354;
		public static final int progress = 2131165355;
		public static final int progress_circular = 2131165356;
		public static final int progress_horizontal = 2131165357;
		public static final int radio = 2131165358;
		public static final int right = 2131165359;
		public static final int right_icon = 2131165360;
		public static final int right_side = 2131165361;
		public static final int rootLayout = 2131165362;
		public static final int rvProgram = 2131165363;
		public static final int screen = 2131165364;
		public static final int scrollIndicatorDown = 2131165365;
		public static final int scrollIndicatorUp = 2131165366;
		public static final int scrollView = 2131165367;
		public static final int search_badge = 2131165368;
		public static final int search_bar = 2131165369;
		public static final int search_button = 2131165370;
		public static final int search_close_btn = 2131165371;
		public static final int search_edit_frame = 2131165372;
		public static final int search_go_btn = 2131165373;
		public static final int search_mag_icon = 2131165374;
		public static final int search_plate = 2131165375;
		public static final int search_src_text = 2131165376;
		public static final int search_voice_btn = 2131165377;
		public static final int select_dialog_listview = 2131165378;
		public static final int shortcut = 2131165379;
		public static final int spacer = 2131165383;
		public static final int split_action_bar = 2131165384;
		public static final int splitter = 2131165385;
		public static final int spread = 2131165386;
		public static final int spread_inside = 2131165387;
		public static final int src_atop = 2131165388;
		public static final int src_in = 2131165389;
		public static final int src_over = 2131165390;
		public static final int standard = 2131165391;
		public static final int start = 2131165392;
		public static final int status_bar_latest_event_content = 2131165393;
		public static final int submenuarrow = 2131165394;
		public static final int submit_area = 2131165395;
		public static final int tabMode = 2131165396;
		public static final int tag_transition_group = 2131165397;
		public static final int tag_unhandled_key_event_manager = 2131165398;
		public static final int tag_unhandled_key_listeners = 2131165399;
		public static final int text = 2131165400;
		public static final int text2 = 2131165401;
		public static final int textBody = 2131165402;
		public static final int textMoreApps = 2131165403;
		public static final int textSpacerNoButtons = 2131165404;
		public static final int textSpacerNoTitle = 2131165405;
		public static final int time = 2131165406;
		public static final int title = 2131165407;
		public static final int titleDividerNoCustom = 2131165408;
		public static final int title_back_btn = 2131165409;
		public static final int title_right_btn = 2131165410;
		public static final int title_template = 2131165411;
		public static final int title_text_title = 2131165412;
		public static final int title_view_main = 2131165413;
		/**
		 * tittle (2131165414) and title (2131165407) are distinct ids. Picking the wrong spelling
		 * still compiles and yields the other view's id.
		 */
		public static final int tittle = 2131165414;
		public static final int top = 2131165415;
		public static final int topPanel = 2131165416;
		public static final int tvApp1 = 2131165417;
		public static final int tvApp2 = 2131165418;
		public static final int tvMoreApps = 2131165419;
		public static final int tvNew = 2131165420;
		public static final int tvNew1 = 2131165421;
		public static final int tvNew2 = 2131165422;
		public static final int tvOpenInstall = 2131165423;
		public static final int tvProgramDesc = 2131165424;
		public static final int tvProgramName = 2131165425;
		public static final int tvQuestionTxt = 2131165426;
		/**
		 * tvTitle (2131165427) and tvTittle (2131165428) are adjacent but separate ids. They are
		 * easy to confuse because both names exist and both are plain int.
		 */
		public static final int tvTitle = 2131165427;
		public static final int tvTittle = 2131165428;
		/**
		 * Distinct from StringRes.txtLoading (2131492990). Handing this view id to code that
		 * expects a text id compiles, because both are bare ints.
		 */
		public static final int txtLoading = 2131165429;
		public static final int txt_dia = 2131165430;
		public static final int txtview = 2131165431;
		public static final int uniform = 2131165432;
		public static final int up = 2131165433;
		public static final int wide = 2131165435;
		public static final int wrap = 2131165437;
		/**
		 * Largest ViewIds value, 2131165438. The gaps just before it (2131165434 and 2131165436)
		 * are unused in this group.
		 */
		public static final int wrap_content = 2131165438;

		static {
			// Runs on the first active use of ViewIds. Reading any of the literal-initialized
			// fields never triggers it, because the compiler replaces those reads with the
			// constant itself.
			adLayout = 2131165212;
		}
	}

	/**
	 * Identifiers for drawables, spanning 2131099649 to 2131099807, the lowest of the three
	 * groups. As in the other groups, the values rise in the listed order with gaps; for example,
	 * 2131099756 and 2131099757 are absent between
	 * common_google_signin_btn_text_light_normal_background and drawable_button_selector_normal.
	 * Only img_not_found is assigned at class initialization.
	 */
	public static final class DrawableRes {
		/**
		 * Lowest value of any group. The abc_ entries run without a gap from here to
		 * abc_vector_test at 2131099732.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 2131099649;
		public static final int abc_action_bar_item_background_material = 2131099650;
		public static final int abc_btn_borderless_material = 2131099651;
		public static final int abc_btn_check_material = 2131099652;
		public static final int abc_btn_check_to_on_mtrl_000 = 2131099653;
		public static final int abc_btn_check_to_on_mtrl_015 = 2131099654;
		public static final int abc_btn_colored_material = 2131099655;
		public static final int abc_btn_default_mtrl_shape = 2131099656;
		public static final int abc_btn_radio_material = 2131099657;
		public static final int abc_btn_radio_to_on_mtrl_000 = 2131099658;
		public static final int abc_btn_radio_to_on_mtrl_015 = 2131099659;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099660;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099661;
		public static final int abc_cab_background_internal_bg = 2131099662;
		public static final int abc_cab_background_top_material = 2131099663;
		public static final int abc_cab_background_top_mtrl_alpha = 2131099664;
		public static final int abc_control_background_material = 2131099665;
		public static final int abc_dialog_material_background = 2131099666;
		public static final int abc_edit_text_material = 2131099667;
		public static final int abc_ic_ab_back_material = 2131099668;
		public static final int abc_ic_arrow_drop_right_black_24dp = 2131099669;
		public static final int abc_ic_clear_material = 2131099670;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 2131099671;
		public static final int abc_ic_go_search_api_material = 2131099672;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131099673;
		public static final int abc_ic_menu_cut_mtrl_alpha = 2131099674;
		public static final int abc_ic_menu_overflow_material = 2131099675;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131099676;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 2131099677;
		public static final int abc_ic_menu_share_mtrl_alpha = 2131099678;
		public static final int abc_ic_search_api_material = 2131099679;
		public static final int abc_ic_star_black_16dp = 2131099680;
		public static final int abc_ic_star_black_36dp = 2131099681;
		public static final int abc_ic_star_black_48dp = 2131099682;
		public static final int abc_ic_star_half_black_16dp = 2131099683;
		public static final int abc_ic_star_half_black_36dp = 2131099684;
		public static final int abc_ic_star_half_black_48dp = 2131099685;
		public static final int abc_ic_voice_search_api_material = 2131099686;
		public static final int abc_item_background_holo_dark = 2131099687;
		public static final int abc_item_background_holo_light = 2131099688;
		public static final int abc_list_divider_material = 2131099689;
		public static final int abc_list_divider_mtrl_alpha = 2131099690;
		public static final int abc_list_focused_holo = 2131099691;
		public static final int abc_list_longpressed_holo = 2131099692;
		public static final int abc_list_pressed_holo_dark = 2131099693;
		public static final int abc_list_pressed_holo_light = 2131099694;
		public static final int abc_list_selector_background_transition_holo_dark = 2131099695;
		public static final int abc_list_selector_background_transition_holo_light = 2131099696;
		public static final int abc_list_selector_disabled_holo_dark = 2131099697;
		public static final int abc_list_selector_disabled_holo_light = 2131099698;
		public static final int abc_list_selector_holo_dark = 2131099699;
		public static final int abc_list_selector_holo_light = 2131099700;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 2131099701;
		public static final int abc_popup_background_mtrl_mult = 2131099702;
		public static final int abc_ratingbar_indicator_material = 2131099703;
		public static final int abc_ratingbar_material = 2131099704;
		public static final int abc_ratingbar_small_material = 2131099705;
		public static final int abc_scrubber_control_off_mtrl_alpha = 2131099706;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099707;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099708;
		public static final int abc_scrubber_primary_mtrl_alpha = 2131099709;
		public static final int abc_scrubber_track_mtrl_alpha = 2131099710;
		public static final int abc_seekbar_thumb_material = 2131099711;
		public static final int abc_seekbar_tick_mark_material = 2131099712;
		public static final int abc_seekbar_track_material = 2131099713;
		public static final int abc_spinner_mtrl_am_alpha = 2131099714;
		public static final int abc_spinner_textfield_background_material = 2131099715;
		public static final int abc_switch_thumb_material = 2131099716;
		public static final int abc_switch_track_mtrl_alpha = 2131099717;
		public static final int abc_tab_indicator_material = 2131099718;
		public static final int abc_tab_indicator_mtrl_alpha = 2131099719;
		public static final int abc_text_cursor_material = 2131099720;
		public static final int abc_text_select_handle_left_mtrl_dark = 2131099721;
		public static final int abc_text_select_handle_left_mtrl_light = 2131099722;
		public static final int abc_text_select_handle_middle_mtrl_dark = 2131099723;
		public static final int abc_text_select_handle_middle_mtrl_light = 2131099724;
		public static final int abc_text_select_handle_right_mtrl_dark = 2131099725;
		public static final int abc_text_select_handle_right_mtrl_light = 2131099726;
		public static final int abc_textfield_activated_mtrl_alpha = 2131099727;
		public static final int abc_textfield_default_mtrl_alpha = 2131099728;
		public static final int abc_textfield_search_activated_mtrl_alpha = 2131099729;
		public static final int abc_textfield_search_default_mtrl_alpha = 2131099730;
		public static final int abc_textfield_search_material = 2131099731;
		public static final int abc_vector_test = 2131099732;
		public static final int btn_back = 2131099733;
		public static final int btn_delete = 2131099734;
		public static final int btn_nav_bac = 2131099735;
		public static final int btn_share = 2131099736;
		public static final int common_full_open_on_phone = 2131099737;
		/**
		 * The common_google_signin_btn_ entries occupy the unbroken run 2131099738 to 2131099755.
		 */
		public static final int common_google_signin_btn_icon_dark = 2131099738;
		public static final int common_google_signin_btn_icon_dark_focused = 2131099739;
		public static final int common_google_signin_btn_icon_dark_normal = 2131099740;
		public static final int common_google_signin_btn_icon_dark_normal_background = 2131099741;
		public static final int common_google_signin_btn_icon_disabled = 2131099742;
		public static final int common_google_signin_btn_icon_light = 2131099743;
		public static final int common_google_signin_btn_icon_light_focused = 2131099744;
		public static final int common_google_signin_btn_icon_light_normal = 2131099745;
		public static final int common_google_signin_btn_icon_light_normal_background = 2131099746;
		public static final int common_google_signin_btn_text_dark = 2131099747;
		public static final int common_google_signin_btn_text_dark_focused = 2131099748;
		public static final int common_google_signin_btn_text_dark_normal = 2131099749;
		public static final int common_google_signin_btn_text_dark_normal_background = 2131099750;
		public static final int common_google_signin_btn_text_disabled = 2131099751;
		public static final int common_google_signin_btn_text_light = 2131099752;
		public static final int common_google_signin_btn_text_light_focused = 2131099753;
		public static final int common_google_signin_btn_text_light_normal = 2131099754;
		public static final int common_google_signin_btn_text_light_normal_background = 2131099755;
		public static final int drawable_button_selector_normal = 2131099758;
		public static final int drawable_button_selector_pressed = 2131099759;
		public static final int drawable_dialog_in_stroke = 2131099760;
		public static final int drawable_main_layout = 2131099761;
		public static final int drawable_play_selector = 2131099762;
		public static final int drawable_shape_new_text = 2131099763;
		public static final int drawable_titlebar = 2131099764;
		public static final int drawable_yes_no_background_selector = 2131099765;
		public static final int googleg_disabled_color_18 = 2131099767;
		public static final int googleg_standard_color_18 = 2131099768;
		public static final int ic_action_more = 2131099769;
		public static final int ic_cancel = 2131099770;
		public static final int ic_empty = 2131099771;
		public static final int ic_error = 2131099772;
		public static final int ic_five_star = 2131099773;
		public static final int ic_four_starts = 2131099774;
		public static final int ic_info = 2131099775;
		public static final int ic_launcher = 2131099776;
		public static final int ic_launcher_background = 2131099777;
		public static final int ic_launcher_foreground = 2131099778;
		public static final int ic_loading = 2131099779;
		public static final int ic_mode_edit = 2131099780;
		public static final int ic_more = 2131099781;
		public static final int ic_play_google = 2131099782;
		public static final int ic_play_google_on = 2131099783;
		public static final int ic_star = 2131099784;
		public static final int ic_stub = 2131099785;
		public static final int ic_three_starts = 2131099786;
		/**
		 * Blank final set to 2131099787 below, just above ic_three_starts (2131099786). 2131099788
		 * stays unused before notification_action_background at 2131099789.
		 */
		public static final int img_not_found;
		public static final int notification_action_background = 2131099789;
		public static final int notification_bg = 2131099790;
		public static final int notification_bg_low = 2131099791;
		public static final int notification_bg_low_normal = 2131099792;
		public static final int notification_bg_low_pressed = 2131099793;
		public static final int notification_bg_normal = 2131099794;
		public static final int notification_bg_normal_pressed = 2131099795;
		public static final int notification_icon_background = 2131099796;
		public static final int notification_template_icon_bg = 2131099797;
		public static final int notification_template_icon_low_bg = 2131099798;
		public static final int notification_tile_bg = 2131099799;
		public static final int notify_panel_notification_icon_bg = 2131099800;
		/**
		 * Numbers jump from 2131099800 to 2131099805 here, so the last three entries end the group
		 * at 2131099807.
		 */
		public static final int title_text_selector = 2131099805;
		public static final int tooltip_frame_dark = 2131099806;
		public static final int tooltip_frame_light = 2131099807;

		static {
			// Only statement in this initializer. Because img_not_found is read from DrawableRes
			// at run time, changing this value takes effect for callers without recompiling them.
			// This is unlike the literal fields above, whose values are already copied into each
			// caller.
			img_not_found = 2131099787;
		}
	}
}
