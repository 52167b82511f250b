package com.chuanglan.shanyan_sdk;

public final class R {
    private R() {
    }

    public static final class anim {

        public static int umcsdk_anim_loading = 0x7f010019;

        private anim() {
        }
    }

    public static final class drawable {

        public static int umcsdk_check_image = 0x7f0700b9;

        public static int umcsdk_load_dot_white = 0x7f0700ba;

        public static int umcsdk_login_btn_bg = 0x7f0700bb;

        public static int umcsdk_mobile_logo = 0x7f0700bc;

        public static int umcsdk_return_bg = 0x7f0700bd;

        public static int umcsdk_shanyan_authbackground = 0x7f0700be;

        public static int umcsdk_shanyan_btn_normal = 0x7f0700bf;

        public static int umcsdk_shanyan_btn_press = 0x7f0700c0;

        public static int umcsdk_shanyan_loading_bg = 0x7f0700c1;

        public static int umcsdk_shanyan_progress_anim = 0x7f0700c2;

        public static int umcsdk_shanyan_progress_bar_states = 0x7f0700c3;

        public static int umcsdk_uncheck_image = 0x7f0700c4;

        private drawable() {
        }
    }

    public static final class id {

        public static int shanyan_view_authority_finish = 0x7f080207;

        public static int shanyan_view_baseweb_webview = 0x7f080208;

        public static int shanyan_view_bt_one_key_login = 0x7f080209;

        public static int shanyan_view_identify_tv = 0x7f08020a;

        public static int shanyan_view_loading = 0x7f08020b;

        public static int shanyan_view_loading_parent = 0x7f08020c;

        public static int shanyan_view_log_image = 0x7f08020d;

        public static int shanyan_view_login_boby = 0x7f08020e;

        public static int shanyan_view_login_layout = 0x7f08020f;

        public static int shanyan_view_navigationbar_back = 0x7f080210;

        public static int shanyan_view_navigationbar_back_root = 0x7f080211;

        public static int shanyan_view_navigationbar_include = 0x7f080212;

        public static int shanyan_view_navigationbar_title = 0x7f080213;

        public static int shanyan_view_onkeylogin_loading = 0x7f080214;

        public static int shanyan_view_privacy_checkbox = 0x7f080215;

        public static int shanyan_view_privacy_checkbox_rootlayout = 0x7f080216;

        public static int shanyan_view_privacy_include = 0x7f080217;

        public static int shanyan_view_privacy_layout = 0x7f080218;

        public static int shanyan_view_privacy_text = 0x7f080219;

        public static int shanyan_view_shanyan_navigationbar_root = 0x7f08021a;

        public static int shanyan_view_shanyan_privacy_rootlayout = 0x7f08021b;

        public static int shanyan_view_slogan = 0x7f08021c;

        public static int shanyan_view_tv_per_code = 0x7f08021d;

        private id() {
        }
    }

    public static final class layout {

        public static int layout_shanyan_loading_item = 0x7f0b0045;

        public static int layout_shanyan_login = 0x7f0b0046;

        public static int layout_shanyan_navigationbar_item = 0x7f0b0047;

        public static int layout_shanyan_privacy = 0x7f0b0048;

        public static int layout_shanyan_privacy_item = 0x7f0b0049;

        private layout() {
        }
    }
}
