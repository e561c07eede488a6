package com.google.vr.widgets.video;

public final class R {
    public static final class color {
        public static final int alignment_marker_color = 2131558416;
        public static final int white_transparent = 2131558546;
    }

    public static final class drawable {
        public static final int ic_settings_48dp = 2130837675;
        public static final int quantum_ic_arrow_back_white_24 = 2130837710;
        public static final int quantum_ic_arrow_downward_white_24 = 2130837711;
        public static final int quantum_ic_arrow_upward_white_24 = 2130837712;
        public static final int quantum_ic_cardboard_white_24 = 2130837713;
        public static final int quantum_ic_fullscreen_white_24 = 2130837714;
        public static final int quantum_ic_info_white_24 = 2130837715;
        public static final int quantum_ic_settings_white_24 = 2130837716;
        public static final int rippleable = 2130837717;
        public static final int transition = 2130837726;
    }

    public static final class id {
        public static final int back_button = 2131689782;
        public static final int control_layout = 2131689795;
        public static final int divider = 2131689788;
        public static final int fullscreen_back_button = 2131689793;
        public static final int fullscreen_button = 2131689797;
        public static final int info_button = 2131689794;
        public static final int transition_bottom_frame = 2131689786;
        public static final int transition_frame = 2131689781;
        public static final int transition_icon = 2131689784;
        public static final int transition_question_text = 2131689787;
        public static final int transition_switch_action = 2131689789;
        public static final int transition_text = 2131689785;
        public static final int transition_top_frame = 2131689783;
        public static final int ui_alignment_marker = 2131689791;
        public static final int ui_back_button = 2131689790;
        public static final int ui_settings_icon = 2131689792;
        public static final int vr_mode_button = 2131689796;
        public static final int vrwidget_inner_view = 2131689503;
    }

    public static final class layout {
        public static final int back_button = 2130903085;
        public static final int transition_view = 2130903155;
        public static final int ui_view_embed = 2130903158;
        public static final int ui_layer = 2130903156;
        public static final int ui_layer_with_portrait_support = 2130903157;
    }

    public static final class string {
        public static final int back_button_content_description = 2131230788;
        public static final int cancel_button = 2131230789;
        public static final int dialog_message_no_cardboard = 2131230790;
        public static final int dialog_message_setup = 2131230791;
        public static final int dialog_title = 2131230792;
        public static final int dialog_title_warning = 2131230793;
        public static final int dialog_vr_core_not_enabled = 2131230794;
        public static final int dialog_vr_core_not_installed = 2131230795;
        public static final int go_to_playstore_button = 2131230796;
        public static final int go_to_vr_listeners_settings_button = 2131230797;
        public static final int no_browser_text = 2131230798;
        public static final int place_your_phone_into_cardboard = 2131230799;
        public static final int place_your_viewer_into_viewer_format = 2131230800;
        public static final int settings_button_content_description = 2131230801;
        public static final int setup_button = 2131230802;
        public static final int switch_viewer_action = 2131230803;
        public static final int switch_viewer_prompt = 2131230804;
        public static final int gvr_vr_mode_component = 2131230847;
    }

    public static final class dimen {
        public static final int alignment_marker_margin = 2131296349;
        public static final int alignment_marker_thickness = 2131296350;
        public static final int button_padding = 2131296355;
        public static final int transition_bottom_bar_height = 2131296282;
    }

    public static final class style {
        public static final int GvrDialogTheme = 2131361903;
        public static final int ControlButton = 2131362008;
        public static final int UiButton = 2131362115;
    }
}
