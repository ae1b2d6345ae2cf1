package cn.rentafen.kuaixiyi;

/**
 * Integer ids for every view, menu item or other id entry declared in this app's resources. Each
 * value must match the id compiled into the bundled resource table. Code that uses these only
 * passes them to calls such as findViewById or compares them with ==. Being static final, every
 * value is a compile-time constant. Javac copies it into each class that reads it, so changing a
 * number here without rebuilding those classes leaves them holding the old value.
 */
public final class R$id {
    /**
     * Every value follows the 0xPPTTEEEE resource-id layout: package byte 0x7F (the app's own
     * package), type byte 0x06 (this id table) and a 16-bit entry index. For example, 2131099849 =
     * 0x7F0600C9, which is entry 0xC9 = 201.
     */
    public static final int ad_layout = 2131099849;
    /**
     * Declaration order is not value order: add_layout (0xE1) comes right after ad_layout (0xC9).
     * New or moved fields can appear anywhere in the list without changing any value.
     */
    public static final int add_layout = 2131099873;
    public static final int add_text = 2131099874;
    public static final int address_text = 2131099857;
    public static final int bmapView = 2131099855;
    public static final int checked_image = 2131099867;
    public static final int cloth_icon = 2131099909;
    public static final int cloth_text = 2131099910;
    public static final int clothes_layout = 2131100072;
    public static final int clothe_wash = 2131100073;
    public static final int clothe_cut = 2131100074;
    public static final int clothe_care = 2131100075;
    public static final int discount_goods = 2131100063;
    public static final int tou_layout = 2131100061;
    public static final int right_layout = 2131100062;
    public static final int tv_yuan = 2131100017;
    public static final int coupon_tag = 2131100064;
    public static final int coupon_content_text = 2131100065;
    public static final int partialdiscount_layout = 2131100066;
    public static final int discount_content = 2131100067;
    public static final int discount = 2131100071;
    public static final int money_layout = 2131100070;
    public static final int rechar_record_layout = 2131100069;
    public static final int shop_imageview = 2131100068;
    public static final int detail_text = 2131099822;
    public static final int price_main_list = 2131100076;
    public static final int kind_listview = 2131100077;
    public static final int shop_image = 2131100078;
    public static final int buttom_layout = 2131100079;
    public static final int ok = 2131100080;
    public static final int rechar_gridview = 2131100081;
    public static final int amount = 2131100082;
    /**
     * click_btn (0x160) and click_btn_big (0x161) differ by one entry. A lookup with the wrong one
     * yields a different view, or null when only one of the pair is present.
     */
    public static final int click_btn = 2131100000;
    public static final int click_btn_big = 2131100001;
    public static final int rechar_click_layout = 2131100083;
    public static final int rechar_item_layout = 2131100084;
    public static final int rechar_code = 2131100085;
    public static final int recharge_info = 2131100086;
    public static final int recharge_button = 2131100087;
    public static final int voucher_item_lyout = 2131100088;
    public static final int voucher_text = 2131100089;
    public static final int coupon_checkbox = 2131100090;
    public static final int last_guide_page = 2131100091;
    /**
     * fill and stroke sit at the low end of the range next to both, disabled, flip and rotate.
     * They are plain id constants like the rest, and nothing in this class ties them to a layout.
     */
    public static final int fill = 2131099664;
    public static final int stroke = 2131099665;
    public static final int dist = 2131099886;
    public static final int tel_num = 2131099791;
    public static final int line_order = 2131099790;
    public static final int cancel_order = 2131099789;
    public static final int order_num = 2131099788;
    public static final int order_item_layout = 2131099787;
    public static final int title_text = 2131099786;
    /**
     * title_text (0x8A) and title_textview (0x141) are separate ids, and title (0x17) is a third.
     * Code must use the one declared in the layout it inflates.
     */
    public static final int title_textview = 2131099969;
    public static final int order_time = 2131099784;
    public static final int order_time_layout = 2131099783;
    /**
     * user_name (0x126) and username (0x6A) are different ids despite the similar names.
     */
    public static final int user_name = 2131099942;
    public static final int address = 2131099866;
    public static final int clear_text = 2131099818;
    public static final int business_name = 2131099782;
    public static final int my_address = 2131099779;
    public static final int my_tel = 2131099778;
    public static final int my_name = 2131099777;
    public static final int no_address = 2131099780;
    public static final int detail = 2131099858;
    public static final int top_info = 2131099776;
    public static final int user_time = 2131099945;
    public static final int user_content = 2131099946;
    public static final int user_info_layout = 2131099775;
    public static final int evaluate_text = 2131099825;
    public static final int content_text = 2131099708;
    public static final int order_addr = 2131099785;
    public static final int price_total = 2131099796;
    public static final int state = 2131099994;
    public static final int order_text = 2131099781;
    public static final int order_listview = 2131099773;
    public static final int my_order = 2131099772;
    public static final int bottom_view = 2131099771;
    public static final int no_network_layout = 2131099956;
    public static final int remind = 2131099959;
    public static final int show_login_layout = 2131099958;
    public static final int ratingbar = 2131099882;
    public static final int starlevel = 2131099978;
    public static final int clothe_totle_price = 2131099798;
    public static final int modify_address = 2131099793;
    public static final int order_state = 2131099792;
    public static final int cancel = 2131100050;
    public static final int edit_name = 2131099768;
    public static final int username = 2131099754;
    public static final int my_photo = 2131099676;
    public static final int contact_us = 2131099690;
    public static final int btn_exit = 2131099689;
    public static final int tv_aboutUs = 2131099667;
    public static final int et_advise = 2131099669;
    public static final int url_edit = 2131099696;
    public static final int contact_add = 2131099697;
    public static final int one_text = 2131099699;
    public static final int pic_title = 2131099847;
    public static final int two_text = 2131099700;
    public static final int three_text = 2131099701;
    public static final int four_text = 2131099702;
    public static final int coupon_price = 2131100020;
    public static final int ratingbar_service_attitude = 2131099704;
    public static final int ratingbar_service_quality = 2131099705;
    public static final int ratingbar_service_speed = 2131099706;
    public static final int content_edit = 2131099709;
    public static final int right_info = 2131099711;
    public static final int flow_title = 2131099714;
    public static final int info_content_text = 2131099879;
    public static final int info_layout = 2131099997;
    public static final int money = 2131099995;
    public static final int cash_text = 2131099843;
    public static final int pay_icon = 2131099915;
    public static final int pay_type = 2131099911;
    public static final int alipay_checkbox = 2131099917;
    public static final int weixin_checkbox = 2131099918;
    public static final int remark = 2131099913;
    /**
     * Lowest value in the table: 2131099648 = 0x7F060000, entry index 0. All other values here are
     * larger and share the same 0x7F06 prefix.
     */
    public static final int gridview = 2131099648;
    public static final int webview = 2131099649;
    public static final int tab_item_dvb = 2131099651;
    public static final int tab_item_vod = 2131099652;
    public static final int tab_item_app = 2131099653;
    public static final int tab_item_setting = 2131099654;
    /**
     * both, disabled, manualOnly and the pull* names occupy consecutive entries (0x07 through
     * 0x0D). They are ordinary ids here. Whatever reads them must still use the exact field name,
     * because the value alone carries no meaning outside the resource table.
     */
    public static final int both = 2131099655;
    public static final int disabled = 2131099656;
    public static final int manualOnly = 2131099657;
    public static final int pullDownFromTop = 2131099658;
    public static final int pullFromEnd = 2131099659;
    public static final int pullFromStart = 2131099660;
    public static final int pullUpFromBottom = 2131099661;
    public static final int flip = 2131099662;
    public static final int rotate = 2131099663;
    public static final int pull_refresh_scrollview = 2131099674;
    public static final int loading = 2131100035;
    public static final int map_ViewSplach = 2131099736;
    public static final int ll_my_order = 2131099680;
    public static final int ll_my_collect = 2131099679;
    public static final int ll_my_address = 2131099681;
    public static final int ll_my_ticket = 2131099682;
    public static final int ll_my_share = 2131099683;
    public static final int ll_my_comment = 2131099684;
    public static final int ll_my_opinion = 2131099685;
    public static final int ll_version_check = 2131099686;
    public static final int ll_order_num = 2131099678;
    public static final int ll_about_us = 2131099687;
    public static final int ll_contact_us = 2131099688;
    public static final int contact_email = 2131099695;
    public static final int btn_retroaction_submit = 2131099670;
    public static final int location_image = 2131099990;
    public static final int iv_location = 2131099890;
    public static final int map_image = 2131099878;
    public static final int iv_more_icon = 2131100053;
    public static final int iv_my_item = 2131099891;
    public static final int tv_my_item = 2131099892;
    public static final int iv_my_arrow = 2131099893;
    public static final int tv_my_remark = 2131099894;
    public static final int tv_price_item_name = 2131099896;
    public static final int tv_price_item_discount = 2131099897;
    public static final int tv_price_item_price = 2131099898;
    public static final int shop_info_layout = 2131099829;
    public static final int tv_list_name = 2131099900;
    public static final int tv_list_tel = 2131099901;
    public static final int tv_list_dist = 2131099902;
    public static final int tv_list_addr = 2131099903;
    public static final int tv_list_serverCounts = 2131099904;
    public static final int rb_srcore1 = 2131099905;
    public static final int layout = 2131099895;
    public static final int iv_accountIcon = 2131099899;
    public static final int slidingMenu = 2131099724;
    public static final int bottom = 2131099723;
    public static final int lv_collect = 2131099726;
    public static final int et_login_name = 2131099728;
    public static final int et_login_tel = 2131099729;
    public static final int btn_login_get_check = 2131099730;
    public static final int et_login_check = 2131099731;
    public static final int btn_login_time = 2131099732;
    public static final int textView1 = 2131099733;
    public static final int agreement = 2131099734;
    public static final int btn_login = 2131099735;
    public static final int business_imageview = 2131099830;
    public static final int search_listview = 2131099816;
    public static final int search_shop_list = 2131099820;
    public static final int ratingbar_starlevel = 2131099943;
    /**
     * Field names are kept exactly as spelled, for example discouunt_textview, left_inifo and
     * rb_srcore1. Each name must equal the id declared in the resources, so changing the spelling
     * on one side only breaks the lookup at compile time.
     */
    public static final int discouunt_textview = 2131099924;
    public static final int cash_textview = 2131099921;
    public static final int cash_checkbox = 2131099919;
    public static final int fanxian_layout = 2131099920;
    public static final int zhekou_layout = 2131099923;
    public static final int shop_discount_checkbox = 2131099925;
    public static final int official_textview = 2131099927;
    public static final int official_checkbox = 2131099928;
    public static final int shop_rechar_layout = 2131099931;
    public static final int cicle_layout = 2131099932;
    public static final int total_money = 2131099935;
    public static final int cash_view = 2131099999;
    public static final int happyface_icon = 2131099929;
    public static final int guanfang_layout = 2131099926;
    public static final int order_buttom_view = 2131099930;
    public static final int shop_evaluate = 2131099944;
    public static final int my_info_photo = 2131099766;
    public static final int shop_detail_layout = 2131099821;
    public static final int line = 2131099817;
    public static final int search_name_edit = 2131099814;
    public static final int shop_evaluate_layout = 2131099824;
    public static final int price_list = 2131099813;
    public static final int pingjia_layout = 2131099803;
    public static final int ok_orders = 2131099802;
    public static final int left_inifo = 2131099801;
    public static final int orders = 2131099838;
    public static final int tv_order_state_time = 2131099807;
    public static final int tv_orders_shop_addr = 2131099808;
    public static final int tv_orders_state = 2131099809;
    public static final int tv_orders_state_number = 2131099804;
    public static final int tv_orders_state_shop_name = 2131099805;
    public static final int tv_orders_tel = 2131099806;
    public static final int price_layout = 2131099845;
    public static final int jiamu_image = 2131099846;
    public static final int rush_layout = 2131099834;
    public static final int recharge_layout = 2131099839;
    public static final int huodong_image = 2131099840;
    public static final int call_image = 2131099837;
    public static final int title1 = 2131099810;
    public static final int price_child_list = 2131099811;
    public static final int xx = 2131100030;
    public static final int modify_info = 2131099949;
    public static final int tv_order_num = 2131100007;
    public static final int tv_order_shopName = 2131100008;
    public static final int tv_order_tel = 2131100009;
    public static final int tv_order_time = 2131100010;
    public static final int tv_order_state = 2131100011;
    public static final int my_phone = 2131099770;
    public static final int about = 2131099666;
    public static final int about_item = 2131099760;
    /**
     * Highest value in the table: 2131100092 = 0x7F0601BC, entry index 444. Entries therefore run
     * from 0x0000 to 0x01BC, and the 445 fields declared here fill that range.
     */
    public static final int action_settings = 2131100092;
    public static final int activity_item = 2131100054;
    public static final int activity_layout = 2131099841;
    public static final int activity_listview = 2131100059;
    public static final int activity_text = 2131100034;
    public static final int activity_title = 2131100058;
    public static final int addr = 2131099885;
    public static final int addr_manager_item = 2131099954;
    public static final int addr_search = 2131099962;
    public static final int address_checkbox = 2131099864;
    public static final int address_icon = 2131099907;
    public static final int address_layout = 2131099863;
    public static final int address_list = 2131099875;
    public static final int agreement2 = 2131099987;
    public static final int app_title = 2131099712;
    public static final int appay_btn = 2131100027;
    public static final int appay_pre_btn = 2131100026;
    public static final int b_list = 2131099888;
    public static final int back = 2131099727;
    public static final int bg_layout = 2131099996;
    public static final int bt_load = 2131099991;
    public static final int btn_collect_order = 2131099906;
    public static final int btn_price_goback = 2131099812;
    public static final int btn_show_layout = 2131099800;
    public static final int business_list = 2131099672;
    public static final int button = 2131099960;
    public static final int call = 2131099836;
    public static final int call_layout = 2131099691;
    public static final int camera = 2131099975;
    public static final int cash = 2131100056;
    public static final int cash_layout = 2131099842;
    public static final int category_listview = 2131099947;
    public static final int check_boy = 2131099755;
    public static final int check_girl = 2131099756;
    public static final int comment_item = 2131099762;
    public static final int contact_item = 2131099759;
    public static final int contact_m = 2131099693;
    public static final int contact_qq = 2131099694;
    public static final int contact_text = 2131099692;
    public static final int content = 2131099887;
    public static final int content_layout = 2131099774;
    public static final int coupon_imageview = 2131099937;
    public static final int coupon_item = 2131099952;
    public static final int coupon_listview = 2131099703;
    public static final int coupon_text = 2131100031;
    public static final int curr_search = 2131099819;
    public static final int date = 2131099938;
    public static final int days = 2131100057;
    public static final int del_order = 2131100002;
    public static final int discount_layout = 2131099844;
    public static final int discount_text = 2131099797;
    public static final int dot_layout = 2131099966;
    public static final int down_tag = 2131099982;
    public static final int editText_prepay_id = 2131100028;
    public static final int edit_layout = 2131099707;
    public static final int evaluate_listview = 2131099984;
    public static final int event_textview = 2131099983;
    public static final int exit = 2131099763;
    public static final int favorit_shop = 2131099884;
    public static final int favorite = 2131099827;
    public static final int favorite_item = 2131099953;
    public static final int favorites = 2131099713;
    public static final int fl_inner = 2131100036;
    public static final int framelayout = 2131099718;
    public static final int gallery = 2131099965;
    public static final int go = 2131100032;
    public static final int gou_image = 2131100004;
    public static final int grade = 2131099883;
    public static final int high_image = 2131100022;
    public static final int home = 2131099970;
    public static final int home_gridview = 2131099722;
    public static final int home_kuaixi_image = 2131099738;
    public static final int home_kuaixi_layout = 2131099737;
    public static final int home_kuaixi_text = 2131099739;
    public static final int home_myinfo_image = 2131099747;
    public static final int home_myinfo_layout = 2131099746;
    public static final int home_myinfo_text = 2131099748;
    public static final int home_near_image = 2131099741;
    public static final int home_near_layout = 2131099740;
    public static final int home_near_text = 2131099742;
    public static final int home_order_image = 2131099744;
    public static final int home_order_layout = 2131099743;
    public static final int home_order_text = 2131099745;
    public static final int home_page = 2131099717;
    public static final int hour = 2131100051;
    /**
     * id_bmapView (0x184) and bmapView (0xCF) are separate entries. A map view found under one is
     * not found under the other.
     */
    public static final int id_bmapView = 2131099988;
    public static final int id_city = 2131099861;
    public static final int id_district = 2131099862;
    public static final int id_province = 2131099860;
    public static final int image = 2131099968;
    public static final int image_layout = 2131099933;
    public static final int imgView = 2131099974;
    public static final int indicator = 2131099853;
    public static final int info_image = 2131099715;
    public static final int info_title = 2131099948;
    public static final int item_discount = 2131100015;
    public static final int item_layout = 2131099794;
    public static final int item_left = 2131099865;
    public static final int item_right = 2131099868;
    public static final int item_right_del_layout = 2131099871;
    public static final int item_right_modify_layout = 2131099869;
    public static final int item_right_txt1 = 2131099870;
    public static final int item_right_txt2 = 2131099872;
    public static final int last_recharge = 2131099934;
    public static final int last_text = 2131099710;
    public static final int left = 2131099823;
    public static final int left_imag = 2131099916;
    public static final int left_info = 2131099998;
    public static final int ll_goback = 2131099985;
    public static final int ll_show_photo = 2131099765;
    public static final int load = 2131099957;
    public static final int login_get_check = 2131099986;
    public static final int lunbo = 2131099720;
    public static final int map_back = 2131099989;
    public static final int map_imageview = 2131099940;
    public static final int message_image = 2131099963;
    public static final int midify_photo = 2131099753;
    public static final int mine = 2131099971;
    public static final int modify_name = 2131099769;
    public static final int modify_title = 2131099751;
    public static final int more_item = 2131099955;
    public static final int more_title = 2131099758;
    public static final int my_address_layout = 2131099908;
    public static final int my_center_title = 2131099673;
    public static final int my_collect = 2131099725;
    public static final int my_coupon = 2131099698;
    public static final int my_info_layout = 2131099675;
    public static final int my_nickname = 2131099767;
    public static final int my_retroaction = 2131099668;
    public static final int my_title = 2131099764;
    public static final int name = 2131099677;
    public static final int name_edit = 2131099856;
    public static final int net_image = 2131099967;
    public static final int news_image = 2131099749;
    public static final int news_system = 2131099750;
    public static final int notify_image = 2131100024;
    public static final int official = 2131100047;
    public static final int ok_btn = 2131099880;
    public static final int open_time = 2131099832;
    public static final int opinion_item = 2131099761;
    public static final int order = 2131099881;
    public static final int order_buttom_layout = 2131100023;
    public static final int order_info_state = 2131100005;
    public static final int order_number = 2131099833;
    public static final int order_state_detail = 2131100006;
    public static final int pay_item_layout = 2131099914;
    public static final int pg = 2131099992;
    public static final int photo = 2131099752;
    public static final int pic_imgView = 2131100029;
    public static final int pingjia = 2131099981;
    public static final int popinfo = 2131099939;
    public static final int price = 2131099979;
    public static final int pull_to_refresh_image = 2131100037;
    public static final int pull_to_refresh_progress = 2131100038;
    public static final int pull_to_refresh_sub_text = 2131100040;
    public static final int pull_to_refresh_text = 2131100039;
    public static final int rechage = 2131100055;
    public static final int rechage_item = 2131099951;
    public static final int rechar_buttom_view = 2131100060;
    public static final int rechar_layout = 2131100042;
    public static final int rechar_main_layout = 2131100045;
    public static final int rechar_money = 2131100044;
    public static final int rechar_shop_list = 2131099936;
    public static final int rechar_textview = 2131100041;
    public static final int rechar_time = 2131100043;
    public static final int record_listview = 2131100049;
    public static final int remark_layout = 2131099912;
    public static final int right = 2131099826;
    public static final int right_image = 2131099993;
    public static final int right_text = 2131099877;
    public static final int scrollview = 2131099650;
    public static final int search_image = 2131099961;
    public static final int search_name = 2131100052;
    public static final int search_text = 2131099815;
    public static final int sex = 2131099950;
    public static final int shop = 2131100048;
    public static final int shop_address = 2131099835;
    public static final int shop_cashback_checkbox = 2131099922;
    public static final int shop_layout = 2131099977;
    public static final int shop_listview = 2131099964;
    public static final int shop_pic_gridview = 2131099848;
    public static final int shop_viewpager = 2131099889;
    public static final int show_layout = 2131099859;
    public static final int show_viewflow = 2131099976;
    public static final int single_activity_name_btn = 2131099831;
    public static final int start_Button = 2131099852;
    public static final int tag_pic = 2131100033;
    public static final int tel_number = 2131099757;
    public static final int text_name = 2131099941;
    public static final int title = 2131099671;
    public static final int title_name = 2131099876;
    public static final int tv_item_name = 2131100012;
    public static final int tv_item_num = 2131100013;
    public static final int tv_item_price = 2131100014;
    public static final int tv_xieyi = 2131099854;
    public static final int unifiedorder_btn = 2131100025;
    public static final int urgent_fee = 2131100019;
    public static final int urgent_layout = 2131100018;
    public static final int valuate_listview = 2131099828;
    /**
     * view_pager, viewpage and viewpager are three distinct entries (0xCA, 0xCB and 0x64). Passing
     * one where another is expected finds a different view, or returns null if the inflated layout
     * lacks that id.
     */
    public static final int view_pager = 2131099850;
    public static final int viewflow = 2131099719;
    public static final int viewflowindic = 2131099721;
    public static final int viewpage = 2131099851;
    public static final int viewpager = 2131099716;
    public static final int voucher_layout = 2131099799;
    public static final int voucher_title = 2131100046;
    public static final int wash = 2131099972;
    public static final int wash_again = 2131100003;
    public static final int wash_type = 2131100021;
    public static final int youhui = 2131099980;
    public static final int yuanjia = 2131100016;
    public static final int zongji_text = 2131099795;
    public static final int zoom_image_view = 2131099973;
}
