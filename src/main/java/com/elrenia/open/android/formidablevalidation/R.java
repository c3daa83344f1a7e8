package com.elrenia.open.android.formidablevalidation;

public final class R {
    public static final class array {
        public static final int countries_array = 2131623936;
    }
    public static final class attr {
        public static final int errorMessageAboveBackground = 2130772066;
        public static final int errorMessageBackground = 2130772065;
    }
    public static final class color {
        public static final int blue = 2131296266;
        public static final int green = 2131296267;
        public static final int orange = 2131296270;
        public static final int purple = 2131296269;
        public static final int red = 2131296265;
        public static final int yellow = 2131296268;
    }
    public static final class dimen {
        public static final int action_bar_default_height = 2131361863;
        public static final int action_bar_icon_vertical_padding = 2131361864;
        public static final int action_bar_stacked_max_height = 2131361886;
        public static final int action_bar_stacked_tab_max_width = 2131361887;
        public static final int action_bar_subtitle_bottom_margin = 2131361868;
        public static final int action_bar_subtitle_text_size = 2131361866;
        public static final int action_bar_subtitle_top_margin = 2131361867;
        public static final int action_bar_title_text_size = 2131361865;
        public static final int action_button_min_width = 2131361808;
        public static final int activity_chooser_popup_min_width = 2131361875;
        public static final int alert_dialog_button_bar_height = 2131361862;
        public static final int alert_dialog_title_height = 2131361861;
        public static final int app_icon_size = 2131361811;
        public static final int default_app_widget_padding_bottom = 2131361885;
        public static final int default_app_widget_padding_left = 2131361882;
        public static final int default_app_widget_padding_right = 2131361884;
        public static final int default_app_widget_padding_top = 2131361883;
        public static final int default_gap = 2131361876;
        public static final int dialog_fixed_height_major = 2131361849;
        public static final int dialog_fixed_height_minor = 2131361850;
        public static final int dialog_fixed_width_major = 2131361847;
        public static final int dialog_fixed_width_minor = 2131361848;
        public static final int dialog_min_width_major = 2131361846;
        public static final int dialog_min_width_minor = 2131361856;
        public static final int dropdownitem_icon_width = 2131361879;
        public static final int dropdownitem_text_padding_left = 2131361877;
        public static final int dropdownitem_text_padding_right = 2131361878;
        public static final int fastscroll_overlay_size = 2131361822;
        public static final int fastscroll_thumb_height = 2131361824;
        public static final int fastscroll_thumb_width = 2131361823;
        public static final int glowpadview_glow_radius = 2131361833;
        public static final int glowpadview_inner_radius = 2131361835;
        public static final int glowpadview_snap_margin = 2131361834;
        public static final int glowpadview_target_placement_radius = 2131361832;
        public static final int keyguard_lockscreen_clock_font_size = 2131361869;
        public static final int keyguard_lockscreen_outerring_diameter = 2131361831;
        public static final int keyguard_lockscreen_pin_margin_left = 2131361874;
        public static final int keyguard_lockscreen_status_line_clockfont_bottom_margin = 2131361873;
        public static final int keyguard_lockscreen_status_line_clockfont_top_margin = 2131361872;
        public static final int keyguard_lockscreen_status_line_font_right_margin = 2131361871;
        public static final int keyguard_lockscreen_status_line_font_size = 2131361870;
        public static final int min_xlarge_screen_width = 2131361825;
        public static final int navigation_bar_height = 2131361814;
        public static final int navigation_bar_height_landscape = 2131361815;
        public static final int navigation_bar_width = 2131361816;
        public static final int notification_large_icon_height = 2131361858;
        public static final int notification_large_icon_width = 2131361857;
        public static final int notification_subtext_size = 2131361890;
        public static final int notification_text_size = 2131361888;
        public static final int notification_title_text_size = 2131361889;
        public static final int password_keyboard_horizontalGap = 2131361829;
        public static final int password_keyboard_key_height_alpha = 2131361826;
        public static final int password_keyboard_key_height_numeric = 2131361827;
        public static final int password_keyboard_spacebar_vertical_correction = 2131361828;
        public static final int password_keyboard_verticalGap = 2131361830;
        public static final int preference_breadcrumb_paddingLeft = 2131361843;
        public static final int preference_breadcrumb_paddingRight = 2131361844;
        public static final int preference_child_padding_side = 2131361855;
        public static final int preference_fragment_padding_bottom = 2131361841;
        public static final int preference_fragment_padding_side = 2131361842;
        public static final int preference_icon_minWidth = 2131361845;
        public static final int preference_item_padding_inner = 2131361854;
        public static final int preference_item_padding_side = 2131361853;
        public static final int preference_screen_bottom_margin = 2131361839;
        public static final int preference_screen_header_padding_side = 2131361852;
        public static final int preference_screen_header_vertical_padding = 2131361851;
        public static final int preference_screen_side_margin = 2131361836;
        public static final int preference_screen_side_margin_negative = 2131361837;
        public static final int preference_screen_top_margin = 2131361838;
        public static final int preference_widget_width = 2131361840;
        public static final int search_view_preferred_width = 2131361860;
        public static final int search_view_text_min_width = 2131361859;
        public static final int status_bar_content_number_size = 2131361818;
        public static final int status_bar_edge_ignore = 2131361821;
        public static final int status_bar_height = 2131361813;
        public static final int status_bar_icon_size = 2131361817;
        public static final int system_bar_height = 2131361819;
        public static final int system_bar_icon_size = 2131361820;
        public static final int textview_error_popup_default_width = 2131361880;
        public static final int thumbnail_height = 2131361810;
        public static final int thumbnail_width = 2131361809;
        public static final int toast_y_offset = 2131361812;
        public static final int volume_panel_top = 2131361881;
    }
    public static final class drawable {
        public static final int ic_launcher = 2130837647;
        public static final int indicator_input_error = 2130837655;
        public static final int indicator_input_error_green = 2130837656;
        public static final int popup_inline_error = 2130837675;
        public static final int popup_inline_error_above = 2130837676;
        public static final int popup_inline_error_above_green = 2130837677;
        public static final int popup_inline_error_above_holo_dark = 2130837678;
        public static final int popup_inline_error_above_holo_dark_green = 2130837679;
        public static final int popup_inline_error_above_holo_light = 2130837680;
        public static final int popup_inline_error_above_holo_light_green = 2130837681;
        public static final int popup_inline_error_green = 2130837682;
        public static final int popup_inline_error_holo_dark = 2130837683;
        public static final int popup_inline_error_holo_dark_green = 2130837684;
        public static final int popup_inline_error_holo_light = 2130837685;
        public static final int popup_inline_error_holo_light_green = 2130837686;
    }
    public static final class id {
        public static final int blueButton = 2131165403;
        public static final int clearFormButton = 2131165435;
        public static final int contentLinearLayout = 2131165410;
        public static final int contentScrollView = 2131165409;
        public static final int example1Button = 2131165438;
        public static final int example2Button = 2131165439;
        public static final int field00CheckBox = 2131165412;
        public static final int field00LabelTextView = 2131165411;
        public static final int field01EditText = 2131165414;
        public static final int field01LabelTextView = 2131165413;
        public static final int field02EditText = 2131165416;
        public static final int field02LabelTextView = 2131165415;
        public static final int field03EditText = 2131165418;
        public static final int field03LabelTextView = 2131165417;
        public static final int field04EditText = 2131165420;
        public static final int field04LabelTextView = 2131165419;
        public static final int field05LabelTextView = 2131165421;
        public static final int field05Spinner = 2131165422;
        public static final int field06EditText = 2131165424;
        public static final int field06LabelTextView = 2131165423;
        public static final int field07EditText = 2131165426;
        public static final int field07LabelTextView = 2131165425;
        public static final int field08CheckBox = 2131165427;
        public static final int field09Button = 2131165429;
        public static final int field09LabelTextView = 2131165428;
        public static final int field09bButton = 2131165431;
        public static final int field09bLabelTextView = 2131165430;
        public static final int field10EditText = 2131165433;
        public static final int field10LabelTextView = 2131165432;
        public static final int footerLinearLayout = 2131165434;
        public static final int greenButton = 2131165402;
        public static final int headerTextView = 2131165407;
        public static final int navigationLinearLayout = 2131165437;
        public static final int orangeButton = 2131165406;
        public static final int purpleButton = 2131165405;
        public static final int redButton = 2131165401;
        public static final int subHeaderTextView = 2131165408;
        public static final int validateFormButton = 2131165436;
        public static final int yellowButton = 2131165404;
    }
    public static final class integer {
        public static final int max_action_buttons = 2131427329;
        public static final int preference_fragment_scrollbarStyle = 2131427333;
        public static final int preference_screen_header_scrollbarStyle = 2131427332;
        public static final int preferences_left_pane_weight = 2131427330;
        public static final int preferences_right_pane_weight = 2131427331;
    }
    public static final class layout {
        public static final int screen_colourpicker = 2130903102;
        public static final int screen_form_address = 2130903103;
        public static final int screen_home = 2130903104;
        public static final int textview_hint = 2130903111;
    }
    public static final class string {
        public static final int app_name = 2131492879;
        public static final int countries_prompt = 2131492880;
    }
    public static final class style {
        public static final int FormFieldLabel = 2131558491;
        public static final int FormFooterButton = 2131558492;
        public static final int ScreenSubTitle = 2131558490;
        public static final int ScreenTitle = 2131558489;
        public static final int Theme = 2131558493;
        public static final int Theme_Holo = 2131558494;
        public static final int Theme_Holo_Light = 2131558495;
    }
    public static final class styleable {
        public static final int[] Theme = { 2130772065, 2130772066 };
        public static final int Theme_errorMessageAboveBackground = 1;
        public static final int Theme_errorMessageBackground = 0;
    }
}
