package com.sollavio.remotecontrol;

public final class R {
  /**
   * Each value packs three fields as 0xPPTTEEEE: package 0x7f, resource type 0x0e for every mipmap
   * here, and a 16-bit entry index. The Android build regenerates these values from the resource
   * names, so hand edits are overwritten. The fields are static final int constants, so Java inlines
   * them into callers at compile time. A value changed here without recompiling every class that
   * references it leaves those classes holding the old number.
   */
  public static final class mipmap {
    /**
     * Entry indices start at 0 and rise by one in name order. Adding or removing a resource
     * therefore shifts every later value, so look resources up through these fields, never through
     * stored numbers.
     */
    public static final int aa_dyj_bg = 0x7f0e0000;

    public static final int aa_dyj_wd = 0x7f0e0001;

    public static final int aa_dyj_zj = 0x7f0e0002;

    public static final int aa_dyj_zp = 0x7f0e0003;

    public static final int aa_fby_fby = 0x7f0e0004;

    public static final int aa_fby_zz = 0x7f0e0005;

    public static final int aa_fl = 0x7f0e0006;

    /**
     * aa_fl1 sorts before aa_fl_bg because '1' ranks below '_' when characters are compared one by
     * one.
     */
    public static final int aa_fl1 = 0x7f0e0007;

    public static final int aa_fl_bg = 0x7f0e0008;

    public static final int aa_free_four = 0x7f0e0009;

    public static final int aa_free_one = 0x7f0e000a;

    public static final int aa_free_three = 0x7f0e000b;

    public static final int aa_free_two = 0x7f0e000c;

    public static final int aa_haibao_four = 0x7f0e000d;

    public static final int aa_haibao_four_bg = 0x7f0e000e;

    public static final int aa_haibao_one = 0x7f0e000f;

    public static final int aa_haibao_one_bg = 0x7f0e0010;

    public static final int aa_haibao_three = 0x7f0e0011;

    public static final int aa_haibao_three_bg = 0x7f0e0012;

    public static final int aa_haibao_two = 0x7f0e0013;

    public static final int aa_haibao_two_bg = 0x7f0e0014;

    public static final int aa_launch = 0x7f0e0015;

    public static final int aa_launch_round = 0x7f0e0016;

    public static final int aa_ljq_pz = 0x7f0e0017;

    public static final int aa_ljsj_fs = 0x7f0e0018;

    public static final int aa_ljsj_js = 0x7f0e0019;

    public static final int aa_pingjie_model_four = 0x7f0e001a;

    public static final int aa_pingjie_model_one = 0x7f0e001b;

    public static final int aa_pingjie_model_three = 0x7f0e001c;

    public static final int aa_pingjie_model_two = 0x7f0e001d;

    public static final int aa_sy1 = 0x7f0e001e;

    public static final int aa_sy_back = 0x7f0e001f;

    public static final int aa_template_more = 0x7f0e0020;

    public static final int aa_template_see = 0x7f0e0021;

    public static final int aa_template_share = 0x7f0e0022;

    public static final int aa_tp_dyj = 0x7f0e0023;

    public static final int aa_tp_lp = 0x7f0e0024;

    public static final int aa_tp_lz = 0x7f0e0025;

    public static final int aa_tp_sj = 0x7f0e0026;

    public static final int aa_tp_sp = 0x7f0e0027;

    public static final int aa_tp_tp = 0x7f0e0028;

    public static final int aa_tp_yy = 0x7f0e0029;

    public static final int aa_znz = 0x7f0e002a;

    public static final int aa_znz1 = 0x7f0e002b;

    /**
     * All aa_ names sort first, so audio is the first other entry, at index 0x2c (44).
     */
    public static final int audio = 0x7f0e002c;

    public static final int bg_base_transparent = 0x7f0e002d;

    public static final int bg_button = 0x7f0e002e;

    public static final int bg_home = 0x7f0e002f;

    public static final int bg_item = 0x7f0e0030;

    public static final int bg_item_02 = 0x7f0e0031;

    public static final int bg_menu = 0x7f0e0032;

    public static final int bg_pop = 0x7f0e0033;

    public static final int bottom_bg = 0x7f0e0034;

    public static final int gj_bg = 0x7f0e0035;

    public static final int ic_01 = 0x7f0e0036;

    public static final int ic_02 = 0x7f0e0037;

    public static final int ic_03 = 0x7f0e0038;

    public static final int ic_04 = 0x7f0e0039;

    public static final int ic_05 = 0x7f0e003a;

    public static final int ic_06 = 0x7f0e003b;

    public static final int ic_07 = 0x7f0e003c;

    public static final int ic_08 = 0x7f0e003d;

    public static final int ic_09 = 0x7f0e003e;

    public static final int ic_addto = 0x7f0e003f;

    public static final int ic_base_title_back = 0x7f0e0040;

    public static final int ic_bottom = 0x7f0e0041;

    public static final int ic_bottom_bg = 0x7f0e0042;

    public static final int ic_btn_bg = 0x7f0e0043;

    public static final int ic_control = 0x7f0e0044;

    public static final int ic_controller_easy_photos = 0x7f0e0045;

    public static final int ic_delete = 0x7f0e0046;

    public static final int ic_delete_easy_photos = 0x7f0e0047;

    public static final int ic_editor_easy_photos = 0x7f0e0048;

    public static final int ic_electric_01 = 0x7f0e0049;

    public static final int ic_electric_02 = 0x7f0e004a;

    public static final int ic_electric_03 = 0x7f0e004b;

    public static final int ic_electric_04 = 0x7f0e004c;

    public static final int ic_electric_05 = 0x7f0e004d;

    public static final int ic_electric_06 = 0x7f0e004e;

    public static final int ic_electric_07 = 0x7f0e004f;

    public static final int ic_electric_08 = 0x7f0e0050;

    public static final int ic_electric_09 = 0x7f0e0051;

    public static final int ic_electric_small_01 = 0x7f0e0052;

    public static final int ic_electric_small_02 = 0x7f0e0053;

    public static final int ic_electric_small_03 = 0x7f0e0054;

    public static final int ic_electric_small_04 = 0x7f0e0055;

    public static final int ic_electric_small_05 = 0x7f0e0056;

    public static final int ic_electric_small_06 = 0x7f0e0057;

    public static final int ic_electric_small_07 = 0x7f0e0058;

    public static final int ic_electric_small_08 = 0x7f0e0059;

    public static final int ic_electric_small_09 = 0x7f0e005a;

    public static final int ic_gj = 0x7f0e005b;

    public static final int ic_gj1 = 0x7f0e005c;

    public static final int ic_handle_delete = 0x7f0e005d;

    public static final int ic_handle_front = 0x7f0e005e;

    public static final int ic_handle_rotate = 0x7f0e005f;

    public static final int ic_handle_scale = 0x7f0e0060;

    public static final int ic_history_item = 0x7f0e0061;

    public static final int ic_home = 0x7f0e0062;

    public static final int ic_home_bg = 0x7f0e0063;

    public static final int ic_launcher = 0x7f0e0064;

    public static final int ic_launcher_round = 0x7f0e0065;

    public static final int ic_mirror_easy_photos = 0x7f0e0066;

    public static final int ic_my = 0x7f0e0067;

    public static final int ic_num_bg = 0x7f0e0068;

    public static final int ic_pdf = 0x7f0e0069;

    public static final int ic_plus = 0x7f0e006a;

    public static final int ic_position = 0x7f0e006b;

    public static final int ic_reduce = 0x7f0e006c;

    public static final int ic_refrigeration = 0x7f0e006d;

    public static final int ic_rotate_easy_photos = 0x7f0e006e;

    public static final int ic_speed = 0x7f0e006f;

    public static final int ic_speed1 = 0x7f0e0070;

    public static final int ic_switch_bg = 0x7f0e0071;

    public static final int ic_sy = 0x7f0e0072;

    public static final int ic_sy1 = 0x7f0e0073;

    public static final int ic_tab1 = 0x7f0e0074;

    /**
     * ic_tab10 and ic_tab11 come before ic_tab2 because the order compares characters, not numeric
     * values.
     */
    public static final int ic_tab10 = 0x7f0e0075;

    public static final int ic_tab11 = 0x7f0e0076;

    public static final int ic_tab2 = 0x7f0e0077;

    public static final int ic_tab3 = 0x7f0e0078;

    public static final int ic_tab4 = 0x7f0e0079;

    public static final int ic_tab5 = 0x7f0e007a;

    public static final int ic_tab6 = 0x7f0e007b;

    public static final int ic_tab7 = 0x7f0e007c;

    public static final int ic_tab8 = 0x7f0e007d;

    public static final int ic_tab9 = 0x7f0e007e;

    public static final int ic_ts = 0x7f0e007f;

    public static final int ic_tv_home = 0x7f0e0080;

    public static final int ic_voice_bg = 0x7f0e0081;

    public static final int ic_warn = 0x7f0e0082;

    public static final int ic_wate = 0x7f0e0083;

    public static final int ic_wd = 0x7f0e0084;

    public static final int ic_wd1 = 0x7f0e0085;

    public static final int ic_wd_grzx = 0x7f0e0086;

    public static final int ic_wd_gywm = 0x7f0e0087;

    public static final int ic_wd_qlhc = 0x7f0e0088;

    public static final int ic_wd_yjfk = 0x7f0e0089;

    public static final int ic_wd_yszc = 0x7f0e008a;

    public static final int ic_weeping = 0x7f0e008b;

    public static final int ic_xj = 0x7f0e008c;

    public static final int img_device_connect_hint = 0x7f0e008d;

    public static final int img_fault = 0x7f0e008e;

    public static final int img_history_nodata = 0x7f0e008f;

    public static final int img_screen = 0x7f0e0090;

    public static final int item_default = 0x7f0e0091;

    public static final int item_selected = 0x7f0e0092;

    public static final int iv_back = 0x7f0e0093;

    public static final int iv_control = 0x7f0e0094;

    public static final int iv_power_bg = 0x7f0e0095;

    public static final int jsq = 0x7f0e0096;

    public static final int live_loading = 0x7f0e0097;

    public static final int live_loading_cancel = 0x7f0e0098;

    public static final int local_audio = 0x7f0e0099;

    public static final int pe_ic_adjust = 0x7f0e009a;

    public static final int pe_ic_cancel = 0x7f0e009b;

    public static final int pe_ic_delete = 0x7f0e009c;

    public static final int pe_ic_undo = 0x7f0e009d;

    public static final int pe_ic_undo_disable = 0x7f0e009e;

    public static final int photo = 0x7f0e009f;

    public static final int screen = 0x7f0e00a0;

    public static final int screen_audio = 0x7f0e00a1;

    public static final int screen_selected = 0x7f0e00a2;

    /**
     * This is the last entry. Index 0xa3 is 163, so the class holds 164 mipmap ids, numbered 0
     * through 163.
     */
    public static final int video = 0x7f0e00a3;

    /**
     * The private constructor blocks instantiation, since the class only holds constants.
     */
    private mipmap() {}
  }

  /**
   * Type byte 0x0f follows mipmap's 0x0e, and this single entry is index 0.
   */
  public static final class plurals {
    public static final int mtrl_badge_content_description = 0x7f0f0000;

    private plurals() {}
  }

  /**
   * Type byte 0x10 follows plurals; keep is index 0 and the next entry is 1.
   */
  public static final class raw {
    public static final int keep = 0x7f100000;

    public static final int zeus_keep_res_live = 0x7f100001;

    private raw() {}
  }
}
