package com.cz.for9413wan;

public final class R {
	
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int cameraBearing = 0x7f010004;
        public static final int cameraTargetLat = 0x7f010005;
        public static final int cameraTargetLng = 0x7f010006;
        public static final int cameraTilt = 0x7f010007;
        public static final int cameraZoom = 0x7f010008;
        public static final int mapType = 0x7f010003;
        public static final int uiCompass = 0x7f010009;
        public static final int uiRotateGestures = 0x7f01000a;
        public static final int uiScrollGestures = 0x7f01000b;
        public static final int uiTiltGestures = 0x7f01000c;
        public static final int uiZoomControls = 0x7f01000d;
        public static final int uiZoomGestures = 0x7f01000e;
        public static final int useViewLifecycle = 0x7f01000f;
        public static final int zOrderOnTop = 0x7f010010;
        public static final int confirm_logout = 0x7f010011;
        public static final int login_text = 0x7f010012;
        public static final int logout_text = 0x7f010013;
        public static final int tooltip_mode = 0x7f010014;
        public static final int preset_size = 0x7f010015;
        public static final int is_cropped = 0x7f010016;
        public static final int foreground_color = 0x7f010017;
        public static final int object_id = 0x7f010018;
        public static final int object_type = 0x7f010019;
        public static final int style = 0x7f01001a;
        public static final int auxiliary_view_position = 0x7f01001b;
        public static final int horizontal_alignment = 0x7f01001c;
    }
	
    public static final class string {
        public static final int action_settings = 0x7f060052;
        public static final int app_id = 0x7f060053;
        public static final int app_name = 0x7f06000b;
        public static final int facebook_app_id = 0x7f06000c;
        public static final int facebook_app_login_id = 0x7f06000d;
        public static final int gamesn = 0x7f060054;
        public static final int hello_world = 0x7f060051;
        
        public static final int notification_download_complete = 0x7f06000e;
    	public static final int notification_download_failed = 0x7f06000f;
    	public static final int state_unknown = 0x7f060010;
    	public static final int state_idle = 0x7f060011;
    	public static final int state_fetching_url = 0x7f060012;
    	public static final int state_connecting = 0x7f060013;
    	public static final int state_downloading = 0x7f060014;
    	public static final int state_completed = 0x7f060015;
    	public static final int state_paused_network_unavailable = 0x7f060016;
    	public static final int state_paused_network_setup_failure = 0x7f060017;
    	public static final int state_paused_by_request = 0x7f060018;
    	public static final int state_paused_wifi_unavailable = 0x7f060019;
    	public static final int state_paused_wifi_disabled = 0x7f06001a;
    	public static final int state_paused_roaming = 0x7f06001b;
    	public static final int state_paused_sdcard_unavailable = 0x7f06001c;
    	public static final int state_failed_unlicensed = 0x7f06001d;
    	public static final int state_failed_fetching_url = 0x7f06001e;
    	public static final int state_failed_sdcard_full = 0x7f06001f;
    	public static final int state_failed_cancelled = 0x7f060020;
    	public static final int state_failed = 0x7f060021;
    	public static final int kilobytes_per_second = 0x7f060022;
    	public static final int time_remaining = 0x7f060023;
    	public static final int time_remaining_notification = 0x7f060024;
    	public static final int text_paused_cellular = 0x7f060000;
    	public static final int text_paused_cellular_2 = 0x7f060001;
    	public static final int text_button_resume_cellular = 0x7f060002;
    	public static final int text_button_wifi_settings = 0x7f060003;
    	public static final int text_verifying_download = 0x7f060004;
    	public static final int text_validation_complete = 0x7f060005;
    	public static final int text_validation_failed = 0x7f060006;
    	public static final int text_button_resume = 0x7f060008;
    	public static final int text_button_pause = 0x7f060007;
    	public static final int text_button_cancel_verify = 0x7f06000a;
    	public static final int text_button_cancel = 0x7f060009;
        
         public static final int common_google_play_services_install_title = 0x7f060025;
         public static final int common_google_play_services_install_text_phone = 0x7f060026;
         public static final int common_google_play_services_install_text_tablet = 0x7f060027;
         public static final int common_google_play_services_install_button = 0x7f060028;
         public static final int common_google_play_services_enable_text = 0x7f06002a;
         public static final int common_google_play_services_enable_button = 0x7f06002b;
         public static final int common_google_play_services_enable_title = 0x7f060029;
         public static final int common_google_play_services_update_text = 0x7f06002d;
         public static final int common_google_play_services_update_button = 0x7f060036;
         public static final int common_google_play_services_update_title = 0x7f06002c;
         public static final int common_google_play_services_network_error_title = 0x7f06002e;
         public static final int common_google_play_services_network_error_text = 0x7f06002f;
         public static final int common_google_play_services_invalid_account_title = 0x7f060030;
         public static final int common_google_play_services_invalid_account_text = 0x7f060031;
         public static final int common_google_play_services_unknown_issue = 0x7f060032;
         public static final int common_google_play_services_unsupported_title = 0x7f060033;
         public static final int common_google_play_services_unsupported_text = 0x7f060034;
         public static final int common_google_play_services_unsupported_date_text = 0x7f060035;
         public static final int common_signin_button_text = 0x7f060037;
         public static final int common_signin_button_text_long = 0x7f060038;
         public static final int auth_client_using_bad_version_title = 0x7f060039;
         public static final int auth_client_needs_enabling_title = 0x7f06003a;
         public static final int auth_client_needs_installation_title = 0x7f06003b;
         public static final int auth_client_needs_update_title = 0x7f06003c;
         public static final int auth_client_play_services_err_notification_msg = 0x7f06003d;
         public static final int auth_client_requested_by_msg = 0x7f06003e;
         public static final int location_client_powered_by_google = 0x7f06003f;
         public static final int messenger_send_button_text = 0x7f060040;
         public static final int com_facebook_like_button_liked = 0x7f060042;
         public static final int com_facebook_like_button_not_liked = 0x7f060041;
         public static final int com_facebook_loginview_log_out_button = 0x7f060043;
         public static final int com_facebook_loginview_log_in_button = 0x7f060044;
         public static final int com_facebook_loginview_log_in_button_long = 0x7f060045;
         public static final int com_facebook_loginview_logged_in_as = 0x7f060046;
         public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f060047;
         public static final int com_facebook_loginview_log_out_action = 0x7f060048;
         public static final int com_facebook_loginview_cancel_action = 0x7f060049;
         public static final int com_facebook_loading = 0x7f06004a;
         public static final int
com_facebook_image_download_unknown_error = 0x7f06004e;
         public static final int com_facebook_internet_permission_error_message = 0x7f06004c;
         public static final int com_facebook_internet_permission_error_title = 0x7f06004b;
         public static final int com_facebook_share_button_text = 0x7f06004f;
         public static final int com_facebook_send_button_text = 0x7f060050;
         public static final int com_facebook_tooltip_default = 0x7f06004d;
    }
    
    public static final class layout {
    	public static final int main = 0x7f030008;
    	public static final int pay = 0x7f03000f;
    	public static final int messenger_button_send_blue_large = 0x7f030009;
    	public static final int messenger_button_send_blue_round = 0x7f03000a;
    	public static final int messenger_button_send_blue_small = 0x7f03000b;
    	public static final int messenger_button_send_white_large = 0x7f03000c;
    	public static final int messenger_button_send_white_round = 0x7f03000d;
    	public static final int messenger_button_send_white_small = 0x7f03000e;
    	public static final int com_facebook_activity_layout = 0x7f030002;
        public static final int com_facebook_login_fragment = 0x7f030003;
        public static final int com_facebook_tooltip_bubble = 0x7f030004;
        public static final int float_window_big = 0x7f030005;
        public static final int float_window_small = 0x7f030006;
        public static final int forgot_password = 0x7f030007;
        public static final int reg = 0x7f030010;
        public static final int change_password = 0x7f030001;
        public static final int webview_window = 0x7f030013;
        public static final int sword = 0x7f030012;
        public static final int activity_main = 0x7f030000;
        public static final int status_bar_ongoing_event_progress_bar = 0x7f030011;
    }
    
    public static final class drawable {
    	 public static final int app_icon = 0x7f020002;
    	 public static final int bg_board = 0x7f020005;
    	 
    	 public static final int notify_panel_notification_icon_bg = 0x7f020072;
    	 public static final int ic_launcher = 0x7f02005b;

    	 public static final int account = 0x7f020000;
    	 public static final int app_banner = 0x7f020001;
    	 public static final int back = 0x7f020003;
    	 public static final int bg = 0x7f020004;
    	 public static final int bg_board_267 = 0x7f020006;
    	 public static final int bg_board_285 = 0x7f020007;
    	 public static final int bg_board_287 = 0x7f020008;
    	 public static final int bg_board_324 = 0x7f020009;
    	 public static final int bg_board_360 = 0x7f02000a;
    	 public static final int bg_borad = 0x7f02000b;
    	 public static final int bg_input = 0x7f02000c;
    	 public static final int bg_warn = 0x7f02000d;
    	 public static final int borderforpay = 0x7f02000e;
    	 public static final int btn_close = 0x7f02000f;
    	 public static final int btn_exit = 0x7f020010;
    	 public static final int btn_exit_active = 0x7f020011;
    	 public static final int btn_fb = 0x7f020012;
    	 public static final int btn_fb_active = 0x7f020013;
    	 public static final int btn_float_active_center = 0x7f020014;
    	 public static final int btn_float_inactive = 0x7f020015;
    	 public static final int btn_float_nav_1 = 0x7f020016;
    	 public static final int btn_float_nav_1_active = 0x7f020017;
    	 public static final int btn_float_nav_2 = 0x7f020018;
    	 public static final int btn_float_nav_2_active = 0x7f020019;
    	 public static final int btn_float_nav_3 = 0x7f02001a;
    	 public static final int btn_float_nav_3_active = 0x7f02001b;
    	 public static final int btn_float_nav_4 = 0x7f02001c;
    	 public static final int btn_float_nav_4_active = 0x7f02001d;
    	 public static final int btn_float_nav_5 = 0x7f02001e;
    	 public static final int btn_float_nav_5_active = 0x7f02001f;
    	 public static final int btn_google = 0x7f020020;
    	 public static final int btn_google_active = 0x7f020021;
    	 public static final int button_back = 0x7f020022;
    	 public static final int button_back_active = 0x7f020023;
    	 public static final int button_fb_login = 0x7f020024;
    	 public static final int button_fb_login_active = 0x7f020025;
    	 public static final int button_g_login = 0x7f020026;
    	 public static final int button_g_login_active = 0x7f020027;
    	 public static final int button_login = 0x7f020028;
    	 public static final int button_login_active = 0x7f020029;
    	 public static final int button_ok = 0x7f02002a;
    	 public static final int button_ok_active = 0x7f02002b;
    	 public static final int button_signup = 0x7f02002c;
    	 public static final int button_signup_active = 0x7f02002d;
    	 public static final int com_facebook_button_background = 0x7f02002e;
    	 public static final int com_facebook_button_icon = 0x7f02002f;
    	 public static final int com_facebook_button_like_background = 0x7f020030;
    	 public static final int com_facebook_button_like_icon_selected = 0x7f020031;
    	 public static final int com_facebook_button_login_silver_background = 0x7f020032;
    	 public static final int com_facebook_button_send_background = 0x7f020033;
    	 public static final int com_facebook_button_send_icon = 0x7f020034;
    	 public static final int com_facebook_close = 0x7f020035;
    	 public static final int com_facebook_profile_picture_blank_portrait = 0x7f020036;
    	 public static final int com_facebook_profile_picture_blank_square = 0x7f020037;
    	 public static final int com_facebook_tooltip_black_background = 0x7f020038;
    	 public static final int com_facebook_tooltip_black_bottomnub = 0x7f020039;
    	 public static final int com_facebook_tooltip_black_topnub = 0x7f02003a;
    	 public static final int com_facebook_tooltip_black_xout = 0x7f02003b;
    	 public static final int com_facebook_tooltip_blue_background = 0x7f02003c;
    	 public static final int com_facebook_tooltip_blue_bottomnub = 0x7f02003d;
    	 public static final int com_facebook_tooltip_blue_topnub = 0x7f02003e;
    	 public static final int com_facebook_tooltip_blue_xout = 0x7f02003f;
    	 public static final int common_signin_btn_icon_dark = 0x7f020040;
    	 public static final int common_signin_btn_icon_disabled_dark = 0x7f020041;
    	 public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020042;
    	 public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020043;
    	 public static final int common_signin_btn_icon_disabled_light = 0x7f020044;
    	 public static final int common_signin_btn_icon_focus_dark = 0x7f020045;
    	 public static final int common_signin_btn_icon_focus_light = 0x7f020046;
    	 public static final int common_signin_btn_icon_light = 0x7f020047;
    	 public static final int common_signin_btn_icon_normal_dark = 0x7f020048;
    	 public static final int common_signin_btn_icon_normal_light = 0x7f020049;
    	 public static final int common_signin_btn_icon_pressed_dark = 0x7f02004a;
    	 public static final int common_signin_btn_icon_pressed_light = 0x7f02004b;
    	 public static final int common_signin_btn_text_dark = 0x7f02004c;
    	 public static final int common_signin_btn_text_disabled_dark = 0x7f02004d;
    	 public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02004e;
    	 public static final int common_signin_btn_text_disabled_focus_light = 0x7f02004f;
    	 public static final int common_signin_btn_text_disabled_light = 0x7f020050;
    	 public static final int common_signin_btn_text_focus_dark = 0x7f020051;
    	 public static final int common_signin_btn_text_focus_light = 0x7f020052;
    	 public static final int common_signin_btn_text_light = 0x7f020053;
    	 public static final int common_signin_btn_text_normal_dark = 0x7f020054;
    	 public static final int common_signin_btn_text_normal_light = 0x7f020055;
    	 public static final int common_signin_btn_text_pressed_dark = 0x7f020056;
    	 public static final int common_signin_btn_text_pressed_light = 0x7f020057;
    	 public static final int exit = 0x7f020058;
    	 public static final int fb_login = 0x7f020059;
    	 public static final int g_login = 0x7f02005a;
    	 public static final int ic_plusone_medium_off_client = 0x7f02005c;
    	 public static final int ic_plusone_small_off_client = 0x7f02005d;
    	 public static final int ic_plusone_standard_off_client = 0x7f02005e;
    	 public static final int ic_plusone_tall_off_client = 0x7f02005f;
    	 public static final int icon_lock = 0x7f020060;
    	 public static final int icon_mail = 0x7f020061;
    	 public static final int icon_warn = 0x7f020062;
    	 public static final int introduction = 0x7f020063;
    	 public static final int login = 0x7f020064;
    	 public static final int logo = 0x7f020065;
    	 public static final int logo_58play = 0x7f020066;
    	 public static final int messenger_bubble_large_blue = 0x7f020067;
    	 public static final int messenger_bubble_large_white = 0x7f020068;
    	 public static final int messenger_bubble_small_blue = 0x7f020069;
    	 public static final int messenger_bubble_small_white = 0x7f02006a;
    	 public static final int messenger_button_blue_bg_round = 0x7f02006b;
    	 public static final int messenger_button_blue_bg_selector = 0x7f02006c;
    	 public static final int messenger_button_send_round_shadow = 0x7f02006d;
    	 public static final int messenger_button_white_bg_round = 0x7f02006e;
    	 public static final int messenger_button_white_bg_selector = 0x7f02006f;
    	 public static final int more = 0x7f020070;
    	 public static final int news = 0x7f020071;
    	 public static final int ok = 0x7f020073;
    	 public static final int pay_ok = 0x7f020074;
    	 public static final int service = 0x7f020075;
    	 public static final int signup = 0x7f020076;
    }
    public static final class dimen {
        public static final int com_facebook_likeboxcountview_text_padding = 0x7f05000a;
        public static final int com_facebook_likeboxcountview_text_size = 0x7f050009;
        public static final int com_facebook_likeboxcountview_caret_height = 0x7f050006;
        public static final int com_facebook_likeboxcountview_caret_width = 0x7f050005;
        public static final int com_facebook_likeboxcountview_border_radius = 0x7f050007;
        public static final int com_facebook_likeboxcountview_border_width = 0x7f050008;
        public static final int com_facebook_likeview_text_size = 0x7f050002;
        public static final int com_facebook_likeview_internal_padding = 0x7f050004;
        public static final int com_facebook_likeview_edge_padding = 0x7f050003;
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f05000b;
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f05000d;
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f05000c;
        public static final int com_facebook_share_button_compound_drawable_padding = 0x7f05000e;
        public static final int com_facebook_share_button_padding_left = 0x7f050010;
        public static final int com_facebook_share_button_padding_top = 0x7f050012;
        public static final int com_facebook_share_button_padding_right = 0x7f050011;
        public static final int com_facebook_share_button_padding_bottom = 0x7f05000f;
        public static final int com_facebook_share_button_text_size = 0x7f050013;
        public static final int com_facebook_tooltip_horizontal_padding = 0x7f050014;
        
        public static final int activity_vertical_margin = 0x7f050001;
        public static final int activity_horizontal_margin = 0x7f050000;
    }
    
    public static final class color {
    	public static final int common_signin_btn_text_dark = 0x7f04001a;
        public static final int common_signin_btn_text_light = 0x7f04001b;
        public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f040017;
        public static final int com_facebook_button_send_background_color = 0x7f040018;
        public static final int com_facebook_button_send_background_color_pressed = 0x7f040019;
        public static final int com_facebook_blue = 0x7f04000d;
        public static final int com_facebook_likeview_text_color = 0x7f04000e;
        public static final int com_facebook_likeboxcountview_border_color = 0x7f04000f;
        public static final int com_facebook_likeboxcountview_text_color = 0x7f040010;
        public static final int com_facebook_share_button_text_color = 0x7f040011;
        public static final int com_facebook_button_background_color = 0x7f040012;
        public static final int com_facebook_button_background_color_disabled = 0x7f040013;
        public static final int com_facebook_button_background_color_pressed = 0x7f040014;
        public static final int com_facebook_button_like_background_color_selected = 0x7f040015;
        public static final int com_facebook_button_login_silver_background_color = 0x7f040016;
        
        public static final int colorPrimary = 0x7f040000;
        public static final int colorPrimaryDark = 0x7f040001;
        public static final int colorAccent = 0x7f040002;

        public static final int common_action_bar_splitter = 0x7f04000c;
        public static final int common_signin_btn_dark_text_default = 0x7f040003;
        public static final int common_signin_btn_dark_text_disabled = 0x7f040005;
        public static final int common_signin_btn_dark_text_focused = 0x7f040006;
        public static final int common_signin_btn_dark_text_pressed = 0x7f040004;
        public static final int common_signin_btn_default_background = 0x7f04000b;
        public static final int common_signin_btn_light_text_default = 0x7f040007;
        public static final int common_signin_btn_light_text_disabled = 0x7f040009;
        public static final int common_signin_btn_light_text_focused = 0x7f04000a;
        public static final int common_signin_btn_light_text_pressed = 0x7f040008;
    }

    public static final class id {
    	public static final int bottom = 0x7f0a0010;
    	public static final int pauseButton = 0x7f0a003d;
    	public static final int progressTimeRemaining = 0x7f0a003c;
    	public static final int progressAverageSpeed = 0x7f0a003b;
    	public static final int progressBar = 0x7f0a003a;
    	public static final int progressAsPercentage = 0x7f0a0039;
    	public static final int progressAsFraction = 0x7f0a0038;
    	public static final int downloaderDashboard = 0x7f0a0037;
    	public static final int statusText = 0x7f0a0036;
    	public static final int splashImage = 0x7f0a0035;
    	public static final int resumeOverCellular = 0x7f0a0043;
    	public static final int wifiSettingsButton = 0x7f0a0044;
    	public static final int textPausedParagraph2 = 0x7f0a0041;
    	public static final int textPausedParagraph1 = 0x7f0a0040;
    	public static final int cancelButton = 0x7f0a003e;
    	public static final int approveCellular = 0x7f0a003f;
    	public static final int buttonRow = 0x7f0a0042;
    	
    	public static final int appIcon = 0x7f0a0058;
        public static final int progress_text = 0x7f0a0059;
        public static final int title = 0x7f0a005a;
        public static final int time_remaining = 0x7f0a005b;
        public static final int progress_bar = 0x7f0a005d;
        public static final int notificationLayout = 0x7f0a0057;
        public static final int none = 0x7f0a0001;
        public static final int left = 0x7f0a0014;
        public static final int center = 0x7f0a0013;
        public static final int right = 0x7f0a0015;
        public static final int inline = 0x7f0a0011;
        public static final int top = 0x7f0a0012;
        public static final int unknown = 0x7f0a000c;
        public static final int box_count = 0x7f0a000d;
        public static final int progress_bar_frame = 0x7f0a005c;
        public static final int hybrid = 0x7f0a0000;
        public static final int description = 0x7f0a005e;
    	
        public static final int bg_board = 0x7f0a0016;
        public static final int remember_chk = 0x7f0a0061;
        public static final int close_btn = 0x7f0a002c;
        public static final int back_btn = 0x7f0a0029;
        public static final int forget_btn = 0x7f0a0033;
        public static final int forget_back_btn = 0x7f0a0034;
        public static final int psd_edit = 0x7f0a0019;
        public static final int more_btn = 0x7f0a002d;
        public static final int news_btn = 0x7f0a0028;
        public static final int normal = 0x7f0a0002;
        public static final int page = 0x7f0a000b;
        public static final int remind_txt3 = 0x7f0a0032;
        public static final int remind_txt2 = 0x7f0a0031;
        public static final int remind_txt1 = 0x7f0a0030;
        public static final int satellite = 0x7f0a0003;
        public static final int small_window_layout = 0x7f0a002e;
        public static final int standard = 0x7f0a000f;
        public static final int terrain = 0x7f0a0004;
    	
        public static final int action_settings = 0x7f0a006d;
        public static final int service_btn = 0x7f0a002b;
        public static final int other = 0x7f0a0051;
        
      //修改密码页面
        public static final int change_btn = 0x7f0a001d;
        public static final int change_name_edt = 0x7f0a0018;
        public static final int change_pwd_old_edt = 0x7f0a001a;
        public static final int change_pwd_new_edt = 0x7f0a001b;
        public static final int change_password_again_edt = 0x7f0a001c;
        public static final int change_back_btn = 0x7f0a001e;
      //忘记密码页面
        public static final int forget_name_edt = 0x7f0a002f;
        
      //注册
        public static final int reg_name_edt = 0x7f0a0052;
        public static final int reg_password_edt = 0x7f0a0053;
        public static final int reg_password_again_edt = 0x7f0a0054;
        public static final int reg_btn = 0x7f0a0055;
      //注册
        public static final int reg_back_btn = 0x7f0a0056;
        
      //登录页面
        public static final int login_title = 0x7f0a0017;
        public static final int login_name_edt = 0x7f0a005f;
        public static final int login_password_edt = 0x7f0a0060;
        public static final int login_btn = 0x7f0a0062;
        public static final int goto_reg_btn = 0x7f0a0063;
        public static final int openid_title = 0x7f0a0064;
        public static final int google_btn = 0x7f0a0066;
        public static final int fb_btn = 0x7f0a0065;
        public static final int goto_change_password = 0x7f0a0067;
        public static final int goto_forgot_password = 0x7f0a0069;
        
        public static final int com_facebook_fragment_container = 0x7f0a001f;
        public static final int com_facebook_login_activity_progress_bar = 0x7f0a0020;
        public static final int com_facebook_body_frame = 0x7f0a0021;

        public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a0022;
        public static final int com_facebook_button_xout = 0x7f0a0023;
        public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a0024;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0025;
        public static final int never_display = 0x7f0a0007;
        public static final int display_always = 0x7f0a0006;
        public static final int small = 0x7f0a0009;
        public static final int large = 0x7f0a0008;
        public static final int open_graph = 0x7f0a000a;
        public static final int automatic = 0x7f0a0005;
        public static final int button = 0x7f0a000e;
        
        public static final int google_60 = 0x7f0a0046;
        public static final int google_120 = 0x7f0a0047;
        public static final int google_180 = 0x7f0a0048;
        public static final int google_300 = 0x7f0a0049;
        public static final int google_600 = 0x7f0a004a;
        public static final int google_1200 = 0x7f0a004b;
        public static final int google_1800 = 0x7f0a004c;
        public static final int google_3000 = 0x7f0a004d;
        public static final int google_6000 = 0x7f0a004e;
        public static final int google_10000 = 0x7f0a004f;

        public static final int account_btn = 0x7f0a0027;
        public static final int big_window_layout = 0x7f0a0026;
        public static final int divider2 = 0x7f0a0068;
        public static final int introduction_btn = 0x7f0a002a;
        public static final int messenger_send_button = 0x7f0a0045;
        public static final int option_other = 0x7f0a0050;
        public static final int progress = 0x7f0a006b;
        public static final int web_window_layout = 0x7f0a006a;
        public static final int webview1 = 0x7f0a006c;
    }

    public static final class style {
        public static final int MessengerButton = 0x7f070004;
        public static final int MessengerButton_Blue = 0x7f070005;
        public static final int MessengerButton_Blue_Large = 0x7f070006;
        public static final int MessengerButton_Blue_Small = 0x7f070007;
        public static final int MessengerButton_White = 0x7f070008;
        public static final int MessengerButton_White_Large = 0x7f070009;
        public static final int MessengerButton_White_Small = 0x7f07000a;
        public static final int MessengerButtonText = 0x7f07000b;
        public static final int MessengerButtonText_Blue = 0x7f07000c;
        public static final int MessengerButtonText_Blue_Large = 0x7f07000d;
        public static final int MessengerButtonText_Blue_Small = 0x7f07000e;
        public static final int MessengerButtonText_White = 0x7f07000f;
        public static final int MessengerButtonText_White_Large = 0x7f070010;
        public static final int MessengerButtonText_White_Small = 0x7f070011;
        
        public static final int tooltip_bubble_text = 0x7f070012;
        public static final int com_facebook_button = 0x7f070013;
        public static final int com_facebook_button_like = 0x7f070014;
        public static final int com_facebook_loginview_default_style = 0x7f070015;
        public static final int com_facebook_loginview_silver_style = 0x7f070016;
        public static final int com_facebook_button_send = 0x7f070017;
        public static final int com_facebook_button_share = 0x7f070018;
        
        public static final int NotificationText = 0x7f070000;
        public static final int NotificationTextShadow = 0x7f070001;
        public static final int NotificationTitle = 0x7f070002;
        public static final int ButtonBackground = 0x7f070003;
        public static final int AppBaseTheme = 0x7f070019;
        public static final int AppTheme = 0x7f07001a;
        public static final int UnityThemeSelector = 0x7f07001b;

    }
    
    
    public static final class menu {
    	public static final int main = 0x7f090000;
    }
    
    public static final class integer {
        public static final int google_play_services_version = 0x7f080000;
     }
    
   public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] com_facebook_like_view = {
            0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c
        };
        public static final int[] com_facebook_login_view = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010015, 0x7f010016
        };
        public static final int com_facebook_like_view_auxiliary_view_position = 4;
        public static final int com_facebook_like_view_foreground_color = 0;
        public static final int com_facebook_like_view_horizontal_alignment = 5;
        public static final int com_facebook_like_view_object_id = 1;
        public static final int com_facebook_like_view_object_type = 2;
        public static final int com_facebook_like_view_style = 3;
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_login_text = 1;
        public static final int com_facebook_login_view_logout_text = 2;
        public static final int com_facebook_login_view_tooltip_mode = 3;
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_preset_size = 0;
    }
}
