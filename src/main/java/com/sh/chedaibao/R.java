package com.sh.chedaibao;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034145;
        public static int black27 = 2131034146;
        public static int color_bottom = 2131034161;
        public static int gradient_bottom = 2131034208;
        public static int gradient_top = 2131034209;
        public static int gray7E = 2131034210;
        public static int gray81 = 2131034211;
        public static int gray97 = 2131034212;
        public static int grayA5 = 2131034213;
        public static int grayCC = 2131034214;
        public static int grayD8 = 2131034215;
        public static int grayEE = 2131034216;
        public static int orange = 2131034844;
        public static int orange1 = 2131034845;
        public static int purple_200 = 2131034854;
        public static int purple_500 = 2131034855;
        public static int purple_700 = 2131034856;
        public static int red1 = 2131034857;
        public static int teal_200 = 2131034870;
        public static int teal_700 = 2131034871;
        public static int transparent = 2131034874;
        public static int white = 2131034875;
        public static int yellow1 = 2131034876;

        private color() {}
    }

    public static final class dimen {
        public static int dip1 = 2131099790;
        public static int dip10 = 2131099791;
        public static int dip15 = 2131099792;
        public static int dip2 = 2131099793;
        public static int dip20 = 2131099794;
        public static int dip25 = 2131099795;
        public static int dip30 = 2131099796;
        public static int dip50 = 2131099797;
        public static int dip7 = 2131099798;
        public static int dip70 = 2131099799;
        public static int font12 = 2131099805;
        public static int font14 = 2131099806;
        public static int font16 = 2131099807;
        public static int font22 = 2131099808;
        public static int font30 = 2131099809;

        private dimen() {}
    }

    public static final class drawable {
        public static int color_bg = 2131165313;
        public static int ic_home_black_24dp = 2131165328;
        public static int ic_mine_black_24dp = 2131165333;
        public static int shape_button = 2131165410;
        public static int shape_circle = 2131165411;
        public static int shape_triangle = 2131165412;

        private drawable() {}
    }

    public static final class id {
        public static int bt_agree = 2131230819;
        public static int bt_cancel = 2131230820;
        public static int bt_contact = 2131230821;
        public static int bt_detail = 2131230822;
        public static int bt_grab = 2131230823;
        public static int bt_ok = 2131230824;
        public static int bt_sms = 2131230825;
        public static int cb_agree = 2131230831;
        public static int container = 2131230853;
        public static int csl_name = 2131230862;
        public static int csl_person = 2131230863;
        public static int csl_price = 2131230864;
        public static int empty = 2131230906;
        public static int et_code = 2131230911;
        public static int et_id_card_value = 2131230912;
        public static int et_mobile = 2131230913;
        public static int et_mobile_value = 2131230914;
        public static int et_person_name_value = 2131230915;
        public static int et_price_hope_value = 2131230916;
        public static int et_result_first_date = 2131230917;
        public static int et_result_period = 2131230918;
        public static int et_result_value = 2131230919;
        public static int fl_publish = 2131230934;
        public static int frame_layout = 2131230939;
        public static int group_two = 2131230949;
        public static int iv_back = 2131230972;
        public static int iv_icon = 2131230973;
        public static int iv_shape = 2131230974;
        public static int iv_upload = 2131230975;
        public static int ll_content = 2131230988;
        public static int ll_process = 2131230989;
        public static int ll_result = 2131230990;
        public static int mobile_navigation = 2131231022;
        public static int nav_view = 2131231056;
        public static int navigation_home = 2131231064;
        public static int navigation_mine = 2131231065;
        public static int rcv_list = 2131231102;
        public static int swipeRefreshLayout = 2131231189;
        public static int text_dashboard = 2131231211;
        public static int text_mine = 2131231215;
        public static int text_role = 2131231216;
        public static int toolbar_title = 2131231228;
        public static int tv_address = 2131231240;
        public static int tv_change_normal = 2131231241;
        public static int tv_change_vip = 2131231242;
        public static int tv_complete_info = 2131231243;
        public static int tv_id_card = 2131231244;
        public static int tv_manage = 2131231245;
        public static int tv_mobile = 2131231246;
        public static int tv_name = 2131231247;
        public static int tv_name_value = 2131231248;
        public static int tv_person = 2131231249;
        public static int tv_person_mobile = 2131231250;
        public static int tv_person_name = 2131231251;
        public static int tv_price = 2131231252;
        public static int tv_price_hope = 2131231253;
        public static int tv_price_value = 2131231254;
        public static int tv_process = 2131231255;
        public static int tv_product = 2131231256;
        public static int tv_publish = 2131231257;
        public static int tv_received = 2131231258;
        public static int tv_sms = 2131231259;
        public static int tv_sms_send = 2131231260;
        public static int tv_sms_value = 2131231261;
        public static int tv_square = 2131231262;
        public static int tv_square_time = 2131231263;
        public static int tv_status = 2131231264;
        public static int tv_store = 2131231265;
        public static int tv_store_address = 2131231266;
        public static int tv_time = 2131231267;
        public static int tv_title = 2131231268;
        public static int tv_title1 = 2131231269;
        public static int tv_title2 = 2131231270;
        public static int view_pager = 2131231278;

        private id() {}
    }

    public static final class layout {
        public static int activity_bank_info_detail = 2131427356;
        public static int activity_first = 2131427357;
        public static int activity_icon = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_merchant_info_detail = 2131427360;
        public static int activity_merchant_info_list = 2131427361;
        public static int activity_merchant_info_publish = 2131427362;
        public static int dialog = 2131427379;
        public static int fragment_bank_received = 2131427380;
        public static int fragment_bank_square = 2131427381;
        public static int fragment_dashboard = 2131427382;
        public static int fragment_home = 2131427383;
        public static int fragment_home_bank = 2131427384;
        public static int fragment_home_merchant = 2131427385;
        public static int fragment_mine = 2131427386;
        public static int item_bank_square = 2131427387;
        public static int item_merchant_info = 2131427388;
        public static int item_process = 2131427389;
        public static int layout_empty = 2131427390;
        public static int layout_title = 2131427391;

        private layout() {}
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_back = 2131623936;
        public static int ic_banner = 2131623937;
        public static int ic_empty = 2131623938;
        public static int ic_gb = 2131623939;
        public static int ic_launcher = 2131623940;
        public static int ic_upload = 2131623941;
        public static int ic_zx = 2131623942;

        private mipmap() {}
    }

    public static final class navigation {
        public static int mobile_navigation = 2131689472;

        private navigation() {}
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int title_home = 2131820713;
        public static int title_mine = 2131820714;

        private string() {}
    }

    public static final class style {
        public static int Text_Date = 2131886594;
        public static int Text_Name = 2131886595;
        public static int Text_Process = 2131886596;
        public static int Text_Status = 2131886597;
        public static int Text_Title = 2131886598;
        public static int Theme_CheDaiBao = 2131886621;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int file_paths = 2132017154;

        private xml() {}
    }
}
