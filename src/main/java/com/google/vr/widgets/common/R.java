package com.google.vr.widgets.common;

public final class R {
    public static final class dimen {
        public static final int button_padding = 2131296355;
    }

    public static final class drawable {
        public static final int quantum_ic_arrow_back_white_24 = 2130837710;
        public static final int quantum_ic_cardboard_white_24 = 2130837713;
        public static final int quantum_ic_fullscreen_white_24 = 2130837714;
        public static final int quantum_ic_info_white_24 = 2130837715;
    }

    public static final class id {
        public static final int control_layout = 2131689795;
        public static final int fullscreen_back_button = 2131689793;
        public static final int fullscreen_button = 2131689797;
        public static final int info_button = 2131689794;
        public static final int vr_mode_button = 2131689796;
        public static final int vrwidget_inner_view = 2131689503;
    }

    public static final class layout {
        public static final int ui_view_embed = 2130903158;
    }

    public static final class style {
        public static final int ControlButton = 2131362008;
    }
}
