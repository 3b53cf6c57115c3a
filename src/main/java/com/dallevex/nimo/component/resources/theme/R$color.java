/*
 * Maps color resource names to integer ids, one public static final constant each, listed in
 * ascending name order with ids ascending alongside. Each field is a compile-time constant, so
 * javac copies its value into every class that reads it. A changed id reaches callers only after
 * they are recompiled, and the ids can serve as switch case labels. Gaps between neighbours, such
 * as 2131099775 followed by 2131099793, mean the ids in between are not declared here.
 */
package com.dallevex.nimo.component.resources.theme;

public final class R$color {
  /**
   * Neighbouring ids differ by one only inside a gap-free run, e.g. blockicon_light 2131099772 and
   * blockicon_normal 2131099773. Code should resolve each color by its name, never by an offset
   * from another id.
   */
  public static final int blockicon_light = 2131099772;

  public static final int blockicon_normal = 2131099773;

  public static final int borderbutton_text_gray = 2131099774;

  public static final int borderbutton_text_purple = 2131099775;

  public static final int button_text = 2131099793;

  public static final int clan_label_text = 2131099812;

  /**
   * Eleven coloricon ids run without a gap from 2131100712 to 2131100722. Purple is the only hue
   * with both a series and a single entry.
   */
  public static final int coloricon_blue_series = 2131100712;

  public static final int coloricon_deeppink_series = 2131100713;

  public static final int coloricon_green_series = 2131100714;

  public static final int coloricon_lightpurple_series = 2131100715;

  public static final int coloricon_orange_series = 2131100716;

  public static final int coloricon_pink_series = 2131100717;

  public static final int coloricon_purple_series = 2131100718;

  public static final int coloricon_purple_single = 2131100719;

  public static final int coloricon_red_series = 2131100720;

  public static final int coloricon_skyblue_series = 2131100721;

  public static final int coloricon_yellow_series = 2131100722;

  /**
   * The common_bg ids are not contiguous. Brighter is 2131100737 and inputbox is 2131100741, so no
   * bg id can be found by adding to another.
   */
  public static final int common_bg_brighter = 2131100737;

  public static final int common_bg_inputbox = 2131100741;

  public static final int common_bg_level1 = 2131100742;

  public static final int common_bg_level2 = 2131100743;

  public static final int common_bg_popup = 2131100746;

  public static final int common_bg_sidebar = 2131100747;

  public static final int common_bg_tips = 2131100748;

  public static final int common_bg_warning = 2131100751;

  public static final int common_border = 2131100753;

  public static final int common_border_purple = 2131100754;

  public static final int common_border_white = 2131100755;

  /**
   * Each press variant sits one above its base, e.g. common_borderbutton_gray 2131100756 and its
   * press 2131100757. The same holds for the purple pair and for the two common_button pairs
   * below.
   */
  public static final int common_borderbutton_gray = 2131100756;

  public static final int common_borderbutton_gray_press = 2131100757;

  public static final int common_borderbutton_purple = 2131100758;

  public static final int common_borderbutton_purple_press = 2131100759;

  public static final int common_button_gray = 2131100777;

  public static final int common_button_gray_press = 2131100778;

  public static final int common_button_purple = 2131100779;

  public static final int common_button_purple_press = 2131100780;

  public static final int common_card_bg_bluegray = 2131100781;

  public static final int common_disable_mask = 2131100860;

  public static final int common_mask = 2131100885;

  public static final int common_splitline = 2131100888;

  public static final int common_tab_underscore_black = 2131100893;

  public static final int common_tab_underscore_purple = 2131100894;

  public static final int common_text_bfbfbf_to_5f5f5f = 2131100895;

  public static final int common_text_coin = 2131100896;

  public static final int common_text_diamond = 2131100909;

  /**
   * The text levels are not contiguous: level1 is 2131100910 and level2 is 2131100912.
   */
  public static final int common_text_level1 = 2131100910;

  public static final int common_text_level2 = 2131100912;

  public static final int common_text_level3 = 2131100913;

  public static final int common_text_lighttext = 2131100914;

  public static final int common_text_purple = 2131100915;

  public static final int common_text_redgem = 2131100916;

  public static final int common_text_tips = 2131100917;

  public static final int common_text_warning = 2131100918;

  public static final int common_text_white = 2131100919;

  public static final int common_text_white_light = 2131100920;

  public static final int common_text_white_slightly = 2131100921;

  public static final int common_topnav_bg_transparent = 2131100922;

  /**
   * Seven fan label ids, blue to red in name order, run from 2131100983 to 2131100989 without a
   * gap.
   */
  public static final int fan_label_text_blue = 2131100983;

  public static final int fan_label_text_gray = 2131100984;

  public static final int fan_label_text_green = 2131100985;

  public static final int fan_label_text_orange = 2131100986;

  public static final int fan_label_text_pink = 2131100987;

  public static final int fan_label_text_purple = 2131100988;

  public static final int fan_label_text_red = 2131100989;

  /**
   * gift_user_team_pk_selected sorts before the giftbox_ names because the underscore comes before
   * b in character order, which is why its id, 2131100993, is lower.
   */
  public static final int gift_user_team_pk_selected = 2131100993;

  public static final int giftbox_broadcast_bg_game = 2131100994;

  public static final int giftbox_broadcast_bg_liveshow = 2131100995;

  public static final int giftbox_broadcast_text_higtlight = 2131100996;

  /**
   * The gradient end is declared before the start and has the lower id, 2131100998 against
   * 2131100999, so do not assume that start comes first.
   */
  public static final int heart_progress_bar__gradient_end = 2131100998;

  public static final int heart_progress_bar_gradient_start = 2131100999;

  public static final int icon_white = 2131101201;

  public static final int lineicon_colordeep = 2131101210;

  public static final int lineicon_colorlight = 2131101211;

  public static final int lineicon_large = 2131101212;

  public static final int lineicon_normal = 2131101213;

  /**
   * From here through liveroom_voice_comment_bg, 103 ids run from 2131101214 to 2131101316 with no
   * gap.
   */
  public static final int liveroom_fullscreen_setting_tab_bg_selected = 2131101214;

  public static final int liveroom_fullscreen_setting_tab_bg_unselected = 2131101215;

  public static final int liveroom_game_barragemode_comment_text = 2131101216;

  /**
   * Each royal group lists the same five suffixes in the same order, dragon, horse, lion, phoenix,
   * wolf, with consecutive ids, e.g. 2131101217 to 2131101221 here.
   */
  public static final int liveroom_game_barragemode_comment_text_royal_dragon = 2131101217;

  public static final int liveroom_game_barragemode_comment_text_royal_horse = 2131101218;

  public static final int liveroom_game_barragemode_comment_text_royal_lion = 2131101219;

  public static final int liveroom_game_barragemode_comment_text_royal_phoenix = 2131101220;

  public static final int liveroom_game_barragemode_comment_text_royal_wolf = 2131101221;

  public static final int liveroom_game_bubblemode_comment_bg = 2131101222;

  public static final int liveroom_game_bubblemode_comment_bg_at = 2131101223;

  public static final int liveroom_game_bubblemode_comment_bg_pay = 2131101224;

  public static final int liveroom_game_bubblemode_comment_border_royal_dragon = 2131101225;

  public static final int liveroom_game_bubblemode_comment_border_royal_horse = 2131101226;

  public static final int liveroom_game_bubblemode_comment_border_royal_lion = 2131101227;

  public static final int liveroom_game_bubblemode_comment_border_royal_phoenix = 2131101228;

  public static final int liveroom_game_bubblemode_comment_border_royal_wolf = 2131101229;

  /**
   * The bubblemode text ids go comment_text, then pay, then the five royal entries, then system,
   * from 2131101230 to 2131101237.
   */
  public static final int liveroom_game_bubblemode_comment_text = 2131101230;

  public static final int liveroom_game_bubblemode_comment_text_pay = 2131101231;

  public static final int liveroom_game_bubblemode_comment_text_royal_dragon = 2131101232;

  public static final int liveroom_game_bubblemode_comment_text_royal_horse = 2131101233;

  public static final int liveroom_game_bubblemode_comment_text_royal_lion = 2131101234;

  public static final int liveroom_game_bubblemode_comment_text_royal_phoenix = 2131101235;

  public static final int liveroom_game_bubblemode_comment_text_royal_wolf = 2131101236;

  public static final int liveroom_game_bubblemode_comment_text_system = 2131101237;

  public static final int liveroom_game_bubblemode_nickname_text = 2131101238;

  public static final int liveroom_game_bubblemode_nickname_text_subscriber = 2131101239;

  public static final int liveroom_game_chatmode_comment_bg = 2131101240;

  public static final int liveroom_game_chatmode_comment_bg_at = 2131101241;

  public static final int liveroom_game_chatmode_comment_bg_pay = 2131101242;

  /**
   * Every royal gradient pair declares colorend before colorstart, so the end id is one lower,
   * e.g. dragon end 2131101243 and start 2131101244.
   */
  public static final int liveroom_game_chatmode_comment_bg_royal_dragon_colorend = 2131101243;

  public static final int liveroom_game_chatmode_comment_bg_royal_dragon_colorstart = 2131101244;

  public static final int liveroom_game_chatmode_comment_bg_royal_horse_colorend = 2131101245;

  public static final int liveroom_game_chatmode_comment_bg_royal_horse_colorstart = 2131101246;

  public static final int liveroom_game_chatmode_comment_bg_royal_lion_colorend = 2131101247;

  public static final int liveroom_game_chatmode_comment_bg_royal_lion_colorstart = 2131101248;

  public static final int liveroom_game_chatmode_comment_bg_royal_phoenix_colorend = 2131101249;

  public static final int liveroom_game_chatmode_comment_bg_royal_phoenix_colorstart = 2131101250;

  public static final int liveroom_game_chatmode_comment_bg_royal_wolf_colorend = 2131101251;

  public static final int liveroom_game_chatmode_comment_bg_royal_wolf_colorstart = 2131101252;

  public static final int liveroom_game_chatmode_comment_bg_subscriber_top = 2131101253;

  public static final int liveroom_game_chatmode_comment_text = 2131101254;

  public static final int liveroom_game_chatmode_comment_text_pay = 2131101255;

  public static final int liveroom_game_chatmode_comment_text_royal_dragon = 2131101256;

  public static final int liveroom_game_chatmode_comment_text_royal_horse = 2131101257;

  public static final int liveroom_game_chatmode_comment_text_royal_lion = 2131101258;

  public static final int liveroom_game_chatmode_comment_text_royal_phoenix = 2131101259;

  public static final int liveroom_game_chatmode_comment_text_royal_wolf = 2131101260;

  public static final int liveroom_game_chatmode_comment_text_system = 2131101261;

  public static final int liveroom_game_chatmode_nickname_text = 2131101262;

  public static final int liveroom_game_chatmode_nickname_text_subscriber = 2131101263;

  public static final int liveroom_game_comment_bg_at = 2131101264;

  public static final int liveroom_game_comment_bg_pay = 2131101265;

  /**
   * This group repeats the chatmode royal gradient layout with ids 23 higher, e.g. dragon colorend
   * 2131101266 against 2131101243.
   */
  public static final int liveroom_game_comment_bg_royal_dragon_colorend = 2131101266;

  public static final int liveroom_game_comment_bg_royal_dragon_colorstart = 2131101267;

  public static final int liveroom_game_comment_bg_royal_horse_colorend = 2131101268;

  public static final int liveroom_game_comment_bg_royal_horse_colorstart = 2131101269;

  public static final int liveroom_game_comment_bg_royal_lion_colorend = 2131101270;

  public static final int liveroom_game_comment_bg_royal_lion_colorstart = 2131101271;

  public static final int liveroom_game_comment_bg_royal_phoenix_colorend = 2131101272;

  public static final int liveroom_game_comment_bg_royal_phoenix_colorstart = 2131101273;

  public static final int liveroom_game_comment_bg_royal_wolf_colorend = 2131101274;

  public static final int liveroom_game_comment_bg_royal_wolf_colorstart = 2131101275;

  public static final int liveroom_game_comment_bg_subscriber_top = 2131101276;

  /**
   * The five royal border ids, 2131101277 to 2131101281, follow the same suffix order as the
   * bubblemode border ids 2131101225 to 2131101229.
   */
  public static final int liveroom_game_comment_border_royal_dragon = 2131101277;

  public static final int liveroom_game_comment_border_royal_horse = 2131101278;

  public static final int liveroom_game_comment_border_royal_lion = 2131101279;

  public static final int liveroom_game_comment_border_royal_phoenix = 2131101280;

  public static final int liveroom_game_comment_border_royal_wolf = 2131101281;

  /**
   * comment_text adds an official entry that the bubblemode and chatmode groups lack, which moves
   * pay to 2131101284.
   */
  public static final int liveroom_game_comment_text = 2131101282;

  public static final int liveroom_game_comment_text_official = 2131101283;

  public static final int liveroom_game_comment_text_pay = 2131101284;

  public static final int liveroom_game_comment_text_royal_dragon = 2131101285;

  public static final int liveroom_game_comment_text_royal_horse = 2131101286;

  public static final int liveroom_game_comment_text_royal_lion = 2131101287;

  public static final int liveroom_game_comment_text_royal_phoenix = 2131101288;

  public static final int liveroom_game_comment_text_royal_wolf = 2131101289;

  public static final int liveroom_game_comment_text_system = 2131101290;

  public static final int liveroom_game_nickname_text = 2131101291;

  public static final int liveroom_game_nickname_text_subscriber = 2131101292;

  /**
   * Five gift panel progress bar ids run from 2131101293 to 2131101297.
   */
  public static final int liveroom_giftpanel_royal_progressbar_bg = 2131101293;

  public static final int liveroom_giftpanel_royal_progressbar_current = 2131101294;

  public static final int liveroom_giftpanel_royal_progressbar_expected = 2131101295;

  public static final int liveroom_giftpanel_royal_progressbar_text_description = 2131101296;

  public static final int liveroom_giftpanel_royal_progressbar_text_highlight = 2131101297;

  /**
   * The liveshow group has royal text colors but, unlike the game groups, no royal border or
   * gradient ids.
   */
  public static final int liveroom_liveshow_comment_bg = 2131101298;

  public static final int liveroom_liveshow_comment_bg_at = 2131101299;

  public static final int liveroom_liveshow_comment_bg_pay = 2131101300;

  public static final int liveroom_liveshow_comment_text = 2131101301;

  public static final int liveroom_liveshow_comment_text_official = 2131101302;

  public static final int liveroom_liveshow_comment_text_royal_dragon = 2131101303;

  public static final int liveroom_liveshow_comment_text_royal_horse = 2131101304;

  public static final int liveroom_liveshow_comment_text_royal_lion = 2131101305;

  public static final int liveroom_liveshow_comment_text_royal_phoenix = 2131101306;

  public static final int liveroom_liveshow_comment_text_royal_wolf = 2131101307;

  public static final int liveroom_liveshow_comment_text_system = 2131101308;

  public static final int liveroom_liveshow_comment_text_tips = 2131101309;

  public static final int liveroom_liveshow_comment_text_tips_important = 2131101310;

  public static final int liveroom_liveshow_controls_bg = 2131101311;

  public static final int liveroom_liveshow_nickname_text = 2131101312;

  public static final int liveroom_liveshow_nickname_text_me = 2131101313;

  public static final int liveroom_liveshow_nickname_text_system = 2131101314;

  public static final int liveroom_tips_bg_firstrecharge = 2131101315;

  public static final int liveroom_voice_comment_bg = 2131101316;

  /**
   * After liveroom_voice_comment_bg at 2131101316, the next declared id is 2131101880, a gap of
   * 564 ids.
   */
  public static final int recharge_option_bg = 2131101880;

  public static final int royal_button_blackgold = 2131101883;

  public static final int royal_button_blackgold_text = 2131101884;

  public static final int schedule_card_bg_bluegray = 2131101886;

  /**
   * The press id, 2131101966, is again one above its base, 2131101965.
   */
  public static final int subscriber_button = 2131101965;

  public static final int subscriber_button_press = 2131101966;

  /**
   * Private, so the holder is never instantiated and all access goes through the static fields.
   */
  private R$color() {}
}
