/*
 * View id constants for the payments module, each a 32-bit value laid out as 0xPPTTEEEE: package
 * byte 0x77, type byte 0x01, and a 16-bit entry index. The names run in ascending byte order, and
 * the entry index counts up from 0 with them, so each low half is the name's position in this
 * sorted list. Under that ordering, inserting or renaming an id would shift the value of every
 * later name, so numbers copied elsewhere would no longer match.
 */
package com.dallevex.nimo.payments;

/**
 * Final with a private constructor, so it only carries static constants and is never instantiated.
 */
public final class R$id {
  /**
   * Entry 0, so the value is just the prefix: 0x77 << 24 | 0x01 << 16 = 0x77010000.
   */
  public static final int account_balance = 0x77010000;

  public static final int account_banner_layout = 0x77010001;

  public static final int account_coin_layout = 0x77010002;

  public static final int account_gems_detail_tips = 0x77010003;

  public static final int account_gems_total_layout = 0x77010004;

  public static final int account_gems_total_tips = 0x77010005;

  public static final int account_level = 0x77010006;

  /**
   * A name sorts before any longer name it prefixes, so account_limit (entry 7) comes right before
   * account_limit_layout (entry 8).
   */
  public static final int account_limit = 0x77010007;

  public static final int account_limit_layout = 0x77010008;

  public static final int account_streamer_gemstone_layout = 0x77010009;

  public static final int account_streamer_gemstone_tips = 0x7701000a;

  public static final int account_streamer_operative_layout = 0x7701000b;

  public static final int account_tips = 0x7701000c;

  public static final int account_tips_layout = 0x7701000d;

  public static final int account_tips_rule_text = 0x7701000e;

  public static final int account_tips_text = 0x7701000f;

  /**
   * Entry 16 = 0x10: the index carries into the second hex digit after account_tips_text at 0x0f.
   */
  public static final int account_unit = 0x77010010;

  public static final int account_unit_icon = 0x77010011;

  public static final int amount = 0x77010012;

  public static final int arrow_decoration = 0x77010013;

  public static final int aw_commission_btn = 0x77010014;

  public static final int back_btn = 0x77010015;

  /**
   * After the shared prefix balance_c, 'h' sorts before 'o', so balance_chips (0x16) precedes
   * balance_coin (0x17).
   */
  public static final int balance_chips = 0x77010016;

  public static final int balance_coin = 0x77010017;

  public static final int balance_diamond = 0x77010018;

  public static final int balance_layout = 0x77010019;

  /**
   * By the prefix rule, balance_r_diamond is 0x1a = 26 and balance_r_diamond_discount follows at
   * 0x1b = 27.
   */
  public static final int balance_r_diamond = 0x7701001a;

  public static final int balance_r_diamond_discount = 0x7701001b;

  /**
   * Digits sort before letters, so banner_1_image (0x1c) and banner_2_image (0x1d) precede
   * banner_layout (0x1e).
   */
  public static final int banner_1_image = 0x7701001c;

  public static final int banner_2_image = 0x7701001d;

  public static final int banner_layout = 0x7701001e;

  public static final int bg_content = 0x7701001f;

  public static final int bg_head = 0x77010020;

  public static final int bonus_label = 0x77010021;

  public static final int bottom_layout = 0x77010022;

  public static final int bottom_view = 0x77010023;

  public static final int box_decoration = 0x77010024;

  public static final int btn_detail = 0x77010025;

  public static final int btn_exchange = 0x77010026;

  public static final int btn_normal_charge = 0x77010027;

  public static final int btn_royal = 0x77010028;

  public static final int change_btn_group = 0x77010029;

  public static final int charge_count = 0x7701002a;

  public static final int charge_discount = 0x7701002b;

  public static final int charge_grid = 0x7701002c;

  public static final int charge_money = 0x7701002d;

  public static final int charge_package_fail = 0x7701002e;

  public static final int charge_package_group = 0x7701002f;

  public static final int charge_pkg_tips = 0x77010030;

  public static final int charge_risk_tips = 0x77010031;

  /**
   * cl_amount_input at 0x32 = 50 falls between charge_risk_tips (0x31) and commission_balance_text
   * (0x33), because 'l' sorts after 'h' and before 'o'.
   */
  public static final int cl_amount_input = 0x77010032;

  public static final int commission_balance_text = 0x77010033;

  public static final int commission_balance_tips = 0x77010034;

  public static final int commission_balance_unit = 0x77010035;

  public static final int commission_des = 0x77010036;

  public static final int commission_layout = 0x77010037;

  public static final int commission_question = 0x77010038;

  public static final int commission_select_btn = 0x77010039;

  public static final int commission_status = 0x7701003a;

  public static final int commission_unit = 0x7701003b;

  /**
   * commission_* ends at 0x3b before common_* starts at 0x3c: both share "comm", and then 'i'
   * sorts below 'o'.
   */
  public static final int common_no_data = 0x7701003c;

  public static final int common_toolbar = 0x7701003d;

  public static final int content = 0x7701003e;

  public static final int content_layout = 0x7701003f;

  public static final int coupons = 0x77010040;

  public static final int date_img = 0x77010041;

  public static final int date_select_view = 0x77010042;

  public static final int date_text = 0x77010043;

  public static final int deduction_amount = 0x77010044;

  public static final int des_layout = 0x77010045;

  public static final int detail_frozen_layout = 0x77010046;

  public static final int detail_gems_balance_text = 0x77010047;

  public static final int detail_gems_balance_text_tips = 0x77010048;

  public static final int detail_gems_bonus_percent = 0x77010049;

  public static final int detail_gems_bonus_text = 0x7701004a;

  public static final int detail_gems_flowing_text = 0x7701004b;

  public static final int detail_gems_frozen_text = 0x7701004c;

  public static final int detail_gems_layout = 0x7701004d;

  public static final int detail_gems_level = 0x7701004e;

  public static final int detail_operation_layout = 0x7701004f;

  /**
   * details (0x50 = 80) comes before details_list (0x51) by the prefix rule. Both follow
   * detail_operation_layout (0x4f) because '_' sorts below 's'.
   */
  public static final int details = 0x77010050;

  public static final int details_list = 0x77010051;

  public static final int dialog_btn_negative = 0x77010052;

  public static final int dialog_btn_positive = 0x77010053;

  public static final int dialog_cheap_indicator = 0x77010054;

  public static final int dialog_content_image = 0x77010055;

  public static final int dialog_content_text = 0x77010056;

  public static final int dialog_feedback = 0x77010057;

  public static final int dialog_indicator_image = 0x77010058;

  public static final int dialog_sub_title = 0x77010059;

  public static final int dialog_tips = 0x7701005a;

  public static final int dialog_title = 0x7701005b;

  public static final int diamond_count_group = 0x7701005c;

  public static final int diamond_count_prefix = 0x7701005d;

  public static final int diamond_count_text = 0x7701005e;

  /**
   * divider is entry 0x5f = 5 * 16 + 15 = 95, so its value is 0x77010000 + 95.
   */
  public static final int divider = 0x7701005f;

  public static final int edt_input = 0x77010060;

  public static final int first_charge_tips_text = 0x77010061;

  /**
   * fl_root (0x62) and fl_withdraw_text (0x63) sort before flow_arrow (0x64) because '_' (0x5f) is
   * lower than any lowercase letter.
   */
  public static final int fl_root = 0x77010062;

  public static final int fl_withdraw_text = 0x77010063;

  public static final int flow_arrow = 0x77010064;

  public static final int free_give_count_text = 0x77010065;

  /**
   * For the same reason, every gem_* name precedes every gemstone_* name: gem_layout is 0x6b and
   * gemstone_detail_layout is 0x6c.
   */
  public static final int gem_amount_layout = 0x77010066;

  public static final int gem_balance_total_layout = 0x77010067;

  public static final int gem_convert_time = 0x77010068;

  public static final int gem_count = 0x77010069;

  public static final int gem_count_title = 0x7701006a;

  public static final int gem_layout = 0x7701006b;

  public static final int gemstone_detail_layout = 0x7701006c;

  public static final int gemstone_frozen_layout = 0x7701006d;

  public static final int gemstone_gems_layout = 0x7701006e;

  public static final int gemstone_icon = 0x7701006f;

  public static final int gemstone_layout = 0x77010070;

  public static final int gemstone_operation_layout = 0x77010071;

  public static final int gemstone_operative_layout = 0x77010072;

  public static final int gift_detail_select_view = 0x77010073;

  public static final int go_to_detail = 0x77010074;

  public static final int guideline_horizontal = 0x77010075;

  public static final int guideline_vertical = 0x77010076;

  /**
   * h5_container (0x77) sorts before help_icon (0x78) since '5' is lower than 'e'.
   */
  public static final int h5_container = 0x77010077;

  public static final int help_icon = 0x77010078;

  public static final int imv_royal_card = 0x77010079;

  public static final int income_amount = 0x7701007a;

  public static final int iv_activity = 0x7701007b;

  public static final int iv_activity_textview = 0x7701007c;

  public static final int iv_activity_textview_bg = 0x7701007d;

  public static final int iv_avatar = 0x7701007e;

  public static final int iv_banner = 0x7701007f;

  public static final int iv_clear = 0x77010080;

  public static final int iv_close = 0x77010081;

  public static final int iv_common_no_data = 0x77010082;

  public static final int iv_expand = 0x77010083;

  public static final int iv_head_diamond = 0x77010084;

  public static final int iv_icon = 0x77010085;

  public static final int iv_more = 0x77010086;

  public static final int iv_notice = 0x77010087;

  public static final int iv_output_unit = 0x77010088;

  public static final int iv_point_commission_one = 0x77010089;

  public static final int iv_point_commission_two = 0x7701008a;

  public static final int iv_unit_input = 0x7701008b;

  /**
   * ll_container (0x8c) and ll_diamond_count (0x8d) precede llt_right_layout (0x8e), again because
   * '_' ranks below 't'.
   */
  public static final int ll_container = 0x7701008c;

  public static final int ll_diamond_count = 0x7701008d;

  public static final int llt_right_layout = 0x7701008e;

  public static final int ln_coin_dealer = 0x7701008f;

  public static final int ln_coupons = 0x77010090;

  public static final int ln_marquee = 0x77010091;

  public static final int ln_root = 0x77010092;

  public static final int loading_layout = 0x77010093;

  public static final int look_details = 0x77010094;

  public static final int nickname = 0x77010095;

  public static final int notify_content = 0x77010096;

  public static final int notify_panel = 0x77010097;

  public static final int notify_title = 0x77010098;

  public static final int operative_amount = 0x77010099;

  public static final int operative_count = 0x7701009a;

  public static final int operative_count_title = 0x7701009b;

  public static final int operative_icon = 0x7701009c;

  public static final int operative_layout = 0x7701009d;

  public static final int pager_account = 0x7701009e;

  public static final int pager_account_detail = 0x7701009f;

  public static final int pay_btn = 0x770100a0;

  public static final int pay_channel_arrow = 0x770100a1;

  public static final int pay_channel_btn = 0x770100a2;

  public static final int pay_channel_container = 0x770100a3;

  public static final int pay_channel_name = 0x770100a4;

  public static final int pay_royal_banner = 0x770100a5;

  /**
   * py_commission_btn (0xa6) comes after every pay_* name, ending with pay_royal_banner at 0xa5,
   * since 'a' sorts below 'y'.
   */
  public static final int py_commission_btn = 0x770100a6;

  public static final int rcv_list = 0x770100a7;

  public static final int recharge_btn = 0x770100a8;

  public static final int recharge_count_layout = 0x770100a9;

  public static final int recharge_count_text = 0x770100aa;

  public static final int recharge_total_count_layout = 0x770100ab;

  public static final int red_point = 0x770100ac;

  public static final int right_icon = 0x770100ad;

  public static final int right_text = 0x770100ae;

  public static final int rl_tips = 0x770100af;

  public static final int rlt_avatar = 0x770100b0;

  public static final int rlt_info = 0x770100b1;

  public static final int rlt_notice_layout = 0x770100b2;

  /**
   * root is entry 0xb3 = 179; within this class only the low 16 bits ever change.
   */
  public static final int root = 0x770100b3;

  public static final int sale_agreement_tips = 0x770100b4;

  public static final int sale_tips = 0x770100b5;

  public static final int scroll_text_error_info = 0x770100b6;

  public static final int sprate_line = 0x770100b7;

  public static final int status_icon = 0x770100b8;

  public static final int status_layout = 0x770100b9;

  public static final int tab_account = 0x770100ba;

  public static final int tab_account_detail = 0x770100bb;

  public static final int time = 0x770100bc;

  public static final int tips_image = 0x770100bd;

  public static final int tips_layout = 0x770100be;

  /**
   * title is 0xbf, and title_text_view at 0xc0 carries the index into the next hex digit.
   */
  public static final int title = 0x770100bf;

  public static final int title_text_view = 0x770100c0;

  public static final int total_count_text = 0x770100c1;

  public static final int total_text = 0x770100c2;

  public static final int total_text_tips = 0x770100c3;

  public static final int touch_outside = 0x770100c4;

  /**
   * tv_* runs as one contiguous block from 0xc5 through 0xe7, so those ids are consecutive
   * integers.
   */
  public static final int tv_amount = 0x770100c5;

  public static final int tv_amount_lead = 0x770100c6;

  public static final int tv_bind_card_tips = 0x770100c7;

  public static final int tv_channel = 0x770100c8;

  public static final int tv_common_no_dta = 0x770100c9;

  public static final int tv_consume = 0x770100ca;

  public static final int tv_content = 0x770100cb;

  public static final int tv_coupon_count = 0x770100cc;

  public static final int tv_date = 0x770100cd;

  public static final int tv_error_code = 0x770100ce;

  public static final int tv_error_info = 0x770100cf;

  public static final int tv_exchange_diamond = 0x770100d0;

  public static final int tv_expire = 0x770100d1;

  public static final int tv_expired = 0x770100d2;

  public static final int tv_final = 0x770100d3;

  public static final int tv_final_diamond = 0x770100d4;

  public static final int tv_head = 0x770100d5;

  public static final int tv_jump = 0x770100d6;

  public static final int tv_marquee_notice = 0x770100d7;

  public static final int tv_nick_name = 0x770100d8;

  public static final int tv_not_use = 0x770100d9;

  public static final int tv_notice = 0x770100da;

  public static final int tv_num = 0x770100db;

  public static final int tv_obtain = 0x770100dc;

  public static final int tv_pay = 0x770100dd;

  public static final int tv_relieve_trusteeship = 0x770100de;

  public static final int tv_src_amount = 0x770100df;

  public static final int tv_status = 0x770100e0;

  public static final int tv_tab_title = 0x770100e1;

  public static final int tv_target_amount = 0x770100e2;

  public static final int tv_time = 0x770100e3;

  public static final int tv_tips = 0x770100e4;

  public static final int tv_title = 0x770100e5;

  public static final int tv_title_commission = 0x770100e6;

  public static final int tv_title_gems = 0x770100e7;

  /**
   * txt_royal_tip (0xe8) directly follows the tv_* block because 'v' sorts below 'x'.
   */
  public static final int txt_royal_tip = 0x770100e8;

  public static final int unit_usd = 0x770100e9;

  public static final int usd_convert_time = 0x770100ea;

  public static final int usd_count = 0x770100eb;

  public static final int usd_item_layout = 0x770100ec;

  public static final int view_banner = 0x770100ed;

  public static final int view_input = 0x770100ee;

  public static final int view_line = 0x770100ef;

  public static final int web_view = 0x770100f0;

  /**
   * The same name exists in R$layout as 0x77020038, and the type byte (0x01 here, 0x02 there)
   * keeps the two values distinct.
   */
  public static final int withdraw_entrance_layout = 0x770100f1;

  /**
   * Last entry, at 0xf2 = 242, so the class holds 243 ids, well inside the 65,536 that a 16-bit
   * index allows.
   */
  public static final int withdraw_text = 0x770100f2;

  /**
   * Private, so no instance can be created; all members are static.
   */
  private R$id() {
  }
}
