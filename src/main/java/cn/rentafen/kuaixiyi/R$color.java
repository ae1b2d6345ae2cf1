package cn.rentafen.kuaixiyi;

/**
 * Each constant is the resource ID of one color resource, for use with Resources.getColor,
 * ContextCompat.getColor or XML-free styling. The values fill 0x7f090000 through 0x7f090048 with
 * no gaps, one per field: 73 fields in all, and 0x49 is 73. The type byte is 0x09, so
 * R$color.transparent (0x7f090000) never equals R$array.province_item (0x7f080000) even though
 * both hold entry 0.
 */
public final class R$color {
    /**
     * Gray (0x7f090004) and gray (0x7f09001d) are different resources, because Java names are
     * case-sensitive. grey (0x7f090014) is a third one. Picking the wrong spelling still compiles
     * and resolves to a valid color.
     */
    public static final int Gray=0x7f090004;
    public static final int activity_bg_gray=0x7f090029;
    public static final int address_left_text=0x7f090026;
    public static final int address_right_text=0x7f090027;
    public static final int background_gray=0x7f090012;
    public static final int bg_color_blue=0x7f09000d;
    public static final int bg_color_deep=0x7f090021;
    public static final int bg_order_gray=0x7f090022;
    public static final int bg_textview=0x7f090020;
    public static final int black=0x7f090003;
    public static final int blue=0x7f090013;
    public static final int blue_text=0x7f09001b;
    public static final int coupon_dialog_red=0x7f090037;
    public static final int dark_red=0x7f09001e;
    public static final int darkgrey=0x7f090015;
    public static final int dialog_title_blue=0x7f090002;
    public static final int gold=0x7f090008;
    public static final int gray=0x7f09001d;
    public static final int green=0x7f09000a;
    public static final int grey=0x7f090014;
    public static final int half_transparent=0x7f090006;
    public static final int home_bottom_text_none=0x7f090039;
    public static final int home_bottom_text_press=0x7f090038;
    public static final int huadong_textcolor=0x7f09003a;
    public static final int lightgrey=0x7f090016;
    public static final int lightransparent=0x7f090018;
    public static final int line_gray=0x7f090011;
    public static final int load=0x7f090007;
    public static final int mm_actbtn_text=0x7f09003d;
    public static final int mm_btn_text=0x7f09003e;
    public static final int mm_choice_text_color=0x7f09003f;
    public static final int mm_hyper_text=0x7f090040;
    public static final int mm_list_textcolor_one=0x7f090041;
    public static final int mm_list_textcolor_time=0x7f090042;
    public static final int mm_list_textcolor_two=0x7f090043;
    public static final int mm_pref_summary=0x7f090044;
    public static final int mm_pref_title=0x7f090045;
    public static final int mm_style_one_btn_text=0x7f090046;
    public static final int mm_style_two_btn_text=0x7f090047;
    public static final int mm_title_btn_text=0x7f090048;
    public static final int navpage=0x7f090019;
    public static final int orange=0x7f090010;
    public static final int price_text_none=0x7f09003c;
    public static final int price_text_press=0x7f09003b;
    public static final int province_line_border=0x7f090028;
    public static final int recharge_dialog_green=0x7f090036;
    public static final int recharge_dialog_yellow=0x7f090035;
    public static final int red=0x7f09000e;
    public static final int red_color=0x7f09002a;
    public static final int semitransparent=0x7f090017;
    public static final int shop_rechar_blue=0x7f090033;
    public static final int smallransparent=0x7f09001c;
    /**
     * state1 through state8 happen to be consecutive, 0x7f09002b to 0x7f090032. Adjacency is not
     * guaranteed after resources change. Select among them by field, not by adding an offset to
     * state1.
     */
    public static final int state1=0x7f09002b;
    public static final int state2=0x7f09002c;
    public static final int state3=0x7f09002d;
    public static final int state4=0x7f09002e;
    public static final int state5=0x7f09002f;
    public static final int state6=0x7f090030;
    public static final int state7=0x7f090031;
    public static final int state8=0x7f090032;
    public static final int text_num_gray=0x7f090001;
    public static final int text_yellow=0x7f090034;
    public static final int textcolor_gray=0x7f090023;
    public static final int textcolor_modify_g=0x7f090025;
    public static final int textcolor_modify_r=0x7f090024;
    /**
     * An ID is not a color value. Passing 0x7f090000 straight to setTextColor or
     * setBackgroundColor paints that integer as ARGB instead of the resource's color. Resolve it
     * through Resources first.
     */
    public static final int transparent=0x7f090000;
    public static final int transparent_half=0x7f090005;
    public static final int txt_color_blue=0x7f09000b;
    public static final int txt_color_blue_backup=0x7f09000c;
    public static final int txt_color_gray=0x7f09000f;
    public static final int wait_order_bak=0x7f09001a;
    public static final int white=0x7f09001f;
    public static final int yellow=0x7f090009;
}
