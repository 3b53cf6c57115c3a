/*
 * Layout resource id constants for the payments module, using the same 0xPPTTEEEE packing as R$id
 * but with type byte 0x02. Names again run in ascending byte order, with the entry index counting
 * up from 0, so each low half is a position in this list.
 */
package com.dallevex.nimo.payments;

/**
 * Final with a private constructor; only the static constants are meant to be read.
 */
public final class R$layout {
  /**
   * Entry 0: 0x77 << 24 | 0x02 << 16 = 0x77020000, which differs from R$id's first value only in
   * the type byte.
   */
  public static final int account_details_item_layout = 0x77020000;

  public static final int account_gemstone_item_layout = 0x77020001;

  public static final int account_tab_item = 0x77020002;

  public static final int account_title_select_view = 0x77020003;

  public static final int account_toolbar_layout = 0x77020004;

  public static final int account_user_toolbar_layout = 0x77020005;

  public static final int activity_account_details_layout = 0x77020006;

  public static final int activity_account_stream_layout = 0x77020007;

  public static final int activity_charge_layout = 0x77020008;

  public static final int activity_charge_upcoming = 0x77020009;

  public static final int activity_commission_details_layout = 0x7702000a;

  public static final int activity_my_subscribe = 0x7702000b;

  /**
   * activity_user_account (0x0c) comes before activity_user_account_layout (0x0d), since a name
   * sorts ahead of any longer name it prefixes.
   */
  public static final int activity_user_account = 0x7702000c;

  public static final int activity_user_account_layout = 0x7702000d;

  public static final int airwallex_commission_btn_layout = 0x7702000e;

  public static final int balance_data_select_layout = 0x7702000f;

  public static final int blue_account_detail_activity_layout = 0x77020010;

  public static final int charge_pkg_item_coin_layout = 0x77020011;

  public static final int charge_pkg_item_diamond_layout = 0x77020012;

  public static final int charge_pkg_item_r_diamond_layout = 0x77020013;

  public static final int charge_upcoming_item_layout = 0x77020014;

  public static final int commission_detail_activity = 0x77020015;

  public static final int commission_detail_fragment = 0x77020016;

  public static final int commission_gem_amount_item_layout = 0x77020017;

  public static final int commission_status_layout = 0x77020018;

  public static final int commission_usd_amount_item_layout = 0x77020019;

  public static final int coupons_layout = 0x7702001a;

  public static final int detail_gemstion_layout = 0x7702001b;

  public static final int dialog_payment_canceled = 0x7702001c;

  public static final int dialog_payment_failure = 0x7702001d;

  public static final int dialog_rechare_confirm_layout = 0x7702001e;

  public static final int exchange_pkg_item = 0x7702001f;

  public static final int fragment_account_details_layout = 0x77020020;

  /**
   * Entry 0x21 = 33. This name and gift_account_details_item_layout are the two layouts whose
   * names appear in DataBinderMapperImpl's lookups.
   */
  public static final int fragment_account_gift_details_layout = 0x77020021;

  public static final int fragment_diamond_recharge_for_living_room_layout = 0x77020022;

  public static final int fragment_h5_layout = 0x77020023;

  public static final int fragment_user_account_layout = 0x77020024;

  public static final int fragment_user_account_layout_diamond = 0x77020025;

  public static final int fragment_user_exchange_layout = 0x77020026;

  public static final int gemstone_detail_fragment = 0x77020027;

  public static final int gemstone_operative_fragment = 0x77020028;

  /**
   * Entry 0x29 = 41, the second layout name used in DataBinderMapperImpl's tag and type tables.
   */
  public static final int gift_account_details_item_layout = 0x77020029;

  /**
   * google_charge_btn_layout (0x2a) precedes google_charge_btn_layout_diamond (0x2b) by the prefix
   * rule.
   */
  public static final int google_charge_btn_layout = 0x7702002a;

  public static final int google_charge_btn_layout_diamond = 0x7702002b;

  public static final int item_bonus_marquess = 0x7702002c;

  public static final int multi_account_detail_activity_layout = 0x7702002d;

  public static final int multi_account_detail_fragment = 0x7702002e;

  public static final int multi_account_detail_tab_item = 0x7702002f;

  public static final int my_account_commission_item_layout = 0x77020030;

  public static final int my_account_item_layout = 0x77020031;

  public static final int operative_detail_fragment = 0x77020032;

  public static final int payoneer_commission_btn_layout = 0x77020033;

  public static final int precharge_activity_dialog_layout = 0x77020034;

  public static final int red_account_detail_activity_layout = 0x77020035;

  public static final int royal_tips_dialog = 0x77020036;

  public static final int wallet_banner_item_layout = 0x77020037;

  /**
   * Last entry, at 0x38 = 56, so there are 57 layouts. The R$id constant with the same name
   * differs only in the type byte.
   */
  public static final int withdraw_entrance_layout = 0x77020038;

  /**
   * Private, so the class is never instantiated.
   */
  private R$layout() {
  }
}
