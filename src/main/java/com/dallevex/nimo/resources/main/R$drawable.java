/*
 * Maps drawable names to fixed int resource IDs, so other code can name an image by a field such
 * as R$drawable.ic_close rather than by a raw number. There is no state or logic: every member is
 * a public static final int, and the private constructor keeps other classes from creating an
 * instance. All values share 0x7f08 in their upper 16 bits, which in Android's resource ID layout
 * means the app's own package (0x7f) and one resource type (0x08), with the low 16 bits picking
 * the entry. Values increase down the list, written in hex up to icon_pay_huawei and in decimal
 * from new_back_dark on. Each field is a compile-time constant, so javac copies the number into
 * every class that reads it, and a changed value reaches a caller only after that caller is
 * recompiled.
 */
package com.dallevex.nimo.resources.main;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed and all
 * members are reached through the class name. The dollar sign is an ordinary identifier character
 * here, so Java source must write R$drawable.first_charge_icon. The dotted form R.drawable would
 * refer to a nested class named drawable inside a class R, not to this top-level class. Members
 * may be declared in any order in Java, so the constructor's place in the middle of the field list
 * has no effect on the values.
 */
public final class R$drawable {
    /**
     * Read as an Android resource ID, 0x7f08075b splits into the package byte 0x7f, the type byte
     * 0x08 and the entry 0x075b, which is 1883 in decimal. Every constant in the class shares the
     * 0x7f08 upper half, so only the low 16 bits tell two drawables apart. The value is positive
     * as a Java int because its top byte 0x7f is below 0x80.
     */
    public static final int first_charge_icon=0x7f08075b;
    /**
     * Values rise by one from 0x7f08075b to 0x7f08075c here, but the next field is 0x7f08075e, so
     * the constants do not cover every number in their range. Code has to use the named fields and
     * never add an offset to one field to reach another, since the step between neighbours is not
     * fixed.
     */
    public static final int first_charge_one_diamond_icon=0x7f08075c;
    /**
     * The flag_ fields run from here to flag_other and are ordered by comparing names character by
     * character, not by the number in the name. flag_1242 (0x7f08075e) comes before flag_20
     * (0x7f08076f) because its first differing character '1' sorts before '2', even though 1242 is
     * the larger number.
     */
    public static final int flag_1242=0x7f08075e;
    public static final int flag_1246=0x7f08075f;
    public static final int flag_1264=0x7f080760;
    public static final int flag_1268=0x7f080761;
    public static final int flag_1345=0x7f080762;
    public static final int flag_1441=0x7f080763;
    public static final int flag_1473=0x7f080764;
    public static final int flag_1664=0x7f080765;
    public static final int flag_1671=0x7f080766;
    public static final int flag_1758=0x7f080767;
    public static final int flag_1784=0x7f080768;
    public static final int flag_1787=0x7f080769;
    public static final int flag_1809=0x7f08076a;
    public static final int flag_1868=0x7f08076b;
    public static final int flag_1876=0x7f08076c;
    /**
     * The underscore sorts after every digit in ASCII (0x5F against 0x30 to 0x39), which is why
     * flag_1_america and flag_1_canada, at 0x7f08076d and 0x7f08076e, come after flag_1876 rather
     * than next to shorter names that start with 1. The two are separate drawables with separate
     * IDs, not variants of one.
     */
    public static final int flag_1_america=0x7f08076d;
    public static final int flag_1_canada=0x7f08076e;
    /**
     * flag_20 follows flag_1_canada and precedes flag_212, since comparison stops at the first
     * differing character. No formula turns the number 20 into 0x7f08076f, so any code that maps a
     * number or string to one of these fields needs an explicit table or switch listing each field
     * it supports.
     */
    public static final int flag_20=0x7f08076f;
    public static final int flag_212=0x7f080770;
    public static final int flag_213=0x7f080771;
    public static final int flag_216=0x7f080772;
    public static final int flag_218=0x7f080773;
    public static final int flag_220=0x7f080774;
    public static final int flag_221=0x7f080775;
    public static final int flag_222=0x7f080776;
    public static final int flag_223=0x7f080777;
    public static final int flag_224=0x7f080778;
    public static final int flag_225=0x7f080779;
    public static final int flag_226=0x7f08077a;
    public static final int flag_227=0x7f08077b;
    public static final int flag_228=0x7f08077c;
    public static final int flag_229=0x7f08077d;
    public static final int flag_230=0x7f08077e;
    public static final int flag_231=0x7f08077f;
    public static final int flag_232=0x7f080780;
    public static final int flag_233=0x7f080781;
    public static final int flag_234=0x7f080782;
    public static final int flag_235=0x7f080783;
    public static final int flag_236=0x7f080784;
    public static final int flag_237=0x7f080785;
    public static final int flag_239=0x7f080786;
    public static final int flag_241=0x7f080787;
    public static final int flag_242=0x7f080788;
    public static final int flag_243=0x7f080789;
    public static final int flag_244=0x7f08078a;
    public static final int flag_247=0x7f08078b;
    public static final int flag_248=0x7f08078c;
    public static final int flag_249=0x7f08078d;
    public static final int flag_251=0x7f08078e;
    public static final int flag_252=0x7f08078f;
    public static final int flag_253=0x7f080790;
    public static final int flag_254=0x7f080791;
    public static final int flag_255=0x7f080792;
    public static final int flag_256=0x7f080793;
    public static final int flag_257=0x7f080794;
    public static final int flag_258=0x7f080795;
    public static final int flag_260=0x7f080796;
    public static final int flag_261=0x7f080797;
    public static final int flag_262=0x7f080798;
    public static final int flag_263=0x7f080799;
    public static final int flag_264=0x7f08079a;
    public static final int flag_265=0x7f08079b;
    public static final int flag_266=0x7f08079c;
    public static final int flag_267=0x7f08079d;
    public static final int flag_268=0x7f08079e;
    public static final int flag_269=0x7f08079f;
    /**
     * flag_27 (0x7f0807a0) sits right after flag_269 (0x7f08079f) and before flag_291
     * (0x7f0807a1). Comparing "flag_26" with "flag_27" and then "flag_27" with "flag_29" settles
     * the order at the seventh character, so a shorter name is not placed first just for being
     * shorter.
     */
    public static final int flag_27=0x7f0807a0;
    public static final int flag_291=0x7f0807a1;
    public static final int flag_30=0x7f0807a2;
    public static final int flag_31=0x7f0807a3;
    public static final int flag_32=0x7f0807a4;
    public static final int flag_33=0x7f0807a5;
    public static final int flag_331=0x7f0807a6;
    public static final int flag_34=0x7f0807a7;
    public static final int flag_350=0x7f0807a8;
    public static final int flag_351=0x7f0807a9;
    public static final int flag_352=0x7f0807aa;
    public static final int flag_353=0x7f0807ab;
    public static final int flag_354=0x7f0807ac;
    public static final int flag_355=0x7f0807ad;
    public static final int flag_356=0x7f0807ae;
    public static final int flag_357=0x7f0807af;
    public static final int flag_358=0x7f0807b0;
    public static final int flag_359=0x7f0807b1;
    /**
     * flag_36 at 0x7f0807b2 comes after flag_359 and before flag_370, again by character order.
     * Inside three-digit runs such as flag_350 to flag_359 the values happen to be consecutive,
     * 0x7f0807a8 to 0x7f0807b1, ten fields in a row, but the run breaks as soon as a shorter name
     * sorts into it.
     */
    public static final int flag_36=0x7f0807b2;
    public static final int flag_370=0x7f0807b3;
    public static final int flag_371=0x7f0807b4;
    public static final int flag_372=0x7f0807b5;
    public static final int flag_373=0x7f0807b6;
    public static final int flag_374=0x7f0807b7;
    public static final int flag_375=0x7f0807b8;
    public static final int flag_376=0x7f0807b9;
    public static final int flag_377=0x7f0807ba;
    public static final int flag_378=0x7f0807bb;
    public static final int flag_380=0x7f0807bc;
    public static final int flag_381=0x7f0807bd;
    public static final int flag_386=0x7f0807be;
    public static final int flag_39=0x7f0807bf;
    public static final int flag_40=0x7f0807c0;
    public static final int flag_41=0x7f0807c1;
    public static final int flag_420=0x7f0807c2;
    public static final int flag_421=0x7f0807c3;
    public static final int flag_423=0x7f0807c4;
    public static final int flag_43=0x7f0807c5;
    public static final int flag_44=0x7f0807c6;
    public static final int flag_45=0x7f0807c7;
    public static final int flag_46=0x7f0807c8;
    public static final int flag_47=0x7f0807c9;
    public static final int flag_48=0x7f0807ca;
    public static final int flag_49=0x7f0807cb;
    public static final int flag_501=0x7f0807cc;
    public static final int flag_502=0x7f0807cd;
    public static final int flag_503=0x7f0807ce;
    public static final int flag_504=0x7f0807cf;
    public static final int flag_505=0x7f0807d0;
    public static final int flag_506=0x7f0807d1;
    public static final int flag_507=0x7f0807d2;
    public static final int flag_509=0x7f0807d3;
    public static final int flag_51=0x7f0807d4;
    public static final int flag_52=0x7f0807d5;
    public static final int flag_53=0x7f0807d6;
    public static final int flag_54=0x7f0807d7;
    public static final int flag_55=0x7f0807d8;
    public static final int flag_56=0x7f0807d9;
    public static final int flag_57=0x7f0807da;
    public static final int flag_58=0x7f0807db;
    public static final int flag_591=0x7f0807dc;
    public static final int flag_592=0x7f0807dd;
    public static final int flag_593=0x7f0807de;
    public static final int flag_594=0x7f0807df;
    public static final int flag_595=0x7f0807e0;
    public static final int flag_596=0x7f0807e1;
    public static final int flag_597=0x7f0807e2;
    public static final int flag_598=0x7f0807e3;
    public static final int flag_599=0x7f0807e4;
    public static final int flag_60=0x7f0807e5;
    public static final int flag_61=0x7f0807e6;
    public static final int flag_62=0x7f0807e7;
    public static final int flag_63=0x7f0807e8;
    public static final int flag_64=0x7f0807e9;
    public static final int flag_65=0x7f0807ea;
    public static final int flag_66=0x7f0807eb;
    public static final int flag_673=0x7f0807ec;
    public static final int flag_674=0x7f0807ed;
    public static final int flag_675=0x7f0807ee;
    public static final int flag_676=0x7f0807ef;
    public static final int flag_677=0x7f0807f0;
    public static final int flag_679=0x7f0807f1;
    public static final int flag_682=0x7f0807f2;
    public static final int flag_684=0x7f0807f3;
    public static final int flag_685=0x7f0807f4;
    public static final int flag_689=0x7f0807f5;
    /**
     * flag_7 and flag_7_kazakstan are two separate fields with IDs 0x7f0807f6 and 0x7f0807f7. A
     * name that is a prefix of another sorts before it, which puts flag_7 directly before its
     * longer sibling; choosing one never implies the other.
     */
    public static final int flag_7=0x7f0807f6;
    public static final int flag_7_kazakstan=0x7f0807f7;
    public static final int flag_81=0x7f0807f8;
    public static final int flag_82=0x7f0807f9;
    public static final int flag_84=0x7f0807fa;
    public static final int flag_850=0x7f0807fb;
    public static final int flag_852=0x7f0807fc;
    public static final int flag_853=0x7f0807fd;
    public static final int flag_855=0x7f0807fe;
    public static final int flag_856=0x7f0807ff;
    public static final int flag_86=0x7f080800;
    public static final int flag_880=0x7f080801;
    public static final int flag_886=0x7f080802;
    public static final int flag_90=0x7f080803;
    public static final int flag_91=0x7f080804;
    public static final int flag_92=0x7f080805;
    public static final int flag_93=0x7f080806;
    public static final int flag_94=0x7f080807;
    public static final int flag_95=0x7f080808;
    public static final int flag_960=0x7f080809;
    public static final int flag_961=0x7f08080a;
    public static final int flag_962=0x7f08080b;
    public static final int flag_963=0x7f08080c;
    public static final int flag_964=0x7f08080d;
    public static final int flag_965=0x7f08080e;
    public static final int flag_966=0x7f08080f;
    public static final int flag_967=0x7f080810;
    public static final int flag_968=0x7f080811;
    public static final int flag_970=0x7f080812;
    public static final int flag_971=0x7f080813;
    public static final int flag_972=0x7f080814;
    public static final int flag_973=0x7f080815;
    public static final int flag_974=0x7f080816;
    public static final int flag_976=0x7f080817;
    public static final int flag_977=0x7f080818;
    public static final int flag_98=0x7f080819;
    public static final int flag_992=0x7f08081a;
    public static final int flag_993=0x7f08081b;
    public static final int flag_994=0x7f08081c;
    public static final int flag_995=0x7f08081d;
    public static final int flag_998=0x7f08081e;
    /**
     * flag_other ends the flag_ run at 0x7f08081f. It is the only flag_ field whose name has a
     * letter rather than a digit after the prefix, and lowercase letters sort after digits, so it
     * comes after flag_998 (0x7f08081e).
     */
    public static final int flag_other=0x7f08081f;
    /**
     * The IDs step by two across follow_add (0x7f080821), follow_close (0x7f080823) and
     * follow_post_add (0x7f080825), so fields that are neighbours in this list are not always
     * neighbours in value.
     */
    public static final int follow_add=0x7f080821;
    public static final int follow_close=0x7f080823;
    public static final int follow_post_add=0x7f080825;
    public static final int forbid=0x7f080826;
    public static final int fragment_task_icon=0x7f080827;
    public static final int game_ad_icon_close=0x7f080829;
    public static final int game_ad_label=0x7f08082a;
    /**
     * gift_count_arrow and its _default and _night forms are three distinct IDs, 0x7f080839 to
     * 0x7f08083b. Each suffixed form is its own drawable and has to be selected through its own
     * field; nothing in this class links one to the others.
     */
    public static final int gift_count_arrow=0x7f080839;
    public static final int gift_count_arrow_default=0x7f08083a;
    public static final int gift_count_arrow_night=0x7f08083b;
    public static final int gift_dialog_bottom_diamond=0x7f08083c;
    public static final int gift_effect_public=0x7f08083d;
    public static final int gift_fortune_effect_diamond=0x7f08083e;
    public static final int gift_line=0x7f08083f;
    public static final int guide_arrow_down=0x7f080857;
    public static final int guide_box_left=0x7f080858;
    public static final int guide_pic_top=0x7f080859;
    /**
     * happy_time_head_top1 to top3 occupy 0x7f08085a to 0x7f08085c and happy_time_top1 to top3
     * follow at 0x7f08085d to 0x7f08085f. "head" sorts before "top1", so the two triples do not
     * interleave, and rank n of the second triple is the first triple's rank n plus 3 with these
     * values.
     */
    public static final int happy_time_head_top1=0x7f08085a;
    public static final int happy_time_head_top2=0x7f08085b;
    public static final int happy_time_head_top3=0x7f08085c;
    public static final int happy_time_top1=0x7f08085d;
    public static final int happy_time_top2=0x7f08085e;
    public static final int happy_time_top3=0x7f08085f;
    /**
     * The home_ fields span 0x7f080861 to 0x7f080890 with skipped numbers inside; for example no
     * field here has 0x7f080865 or 0x7f080866, which lie between home_bg_mine (0x7f080864) and
     * home_bg_sign_in_success (0x7f080867).
     */
    public static final int home_banner_indicator=0x7f080861;
    public static final int home_bg_btn_sign_in=0x7f080862;
    public static final int home_bg_main_new=0x7f080863;
    public static final int home_bg_mine=0x7f080864;
    public static final int home_bg_sign_in_success=0x7f080867;
    public static final int home_discover_ic_filter=0x7f080868;
    public static final int home_download_arrow_bottom=0x7f080869;
    public static final int home_ic_search=0x7f08086a;
    public static final int home_icon_sign_in_success_header=0x7f08086c;
    public static final int home_login_tips_bg=0x7f08086f;
    public static final int home_login_tips_coin=0x7f080870;
    public static final int home_login_tips_coin_1=0x7f080871;
    public static final int home_login_tips_head=0x7f080872;
    public static final int home_login_tips_mask=0x7f080873;
    /**
     * A variant name formed by inserting a word does not sit next to its base:
     * home_login_tips_rtl_bg is 0x7f080874 while home_login_tips_bg is 0x7f08086f, with the coin,
     * coin_1, head and mask fields between them, because "rtl" sorts after those words.
     */
    public static final int home_login_tips_rtl_bg=0x7f080874;
    public static final int home_login_tips_rtl_mask=0x7f080875;
    public static final int home_lottert_windows_bg=0x7f080876;
    public static final int home_lottert_windows_botton=0x7f080877;
    public static final int home_lottert_windows_down=0x7f080878;
    public static final int home_new_activity=0x7f080879;
    public static final int home_new_family=0x7f08087a;
    public static final int home_new_hot=0x7f08087b;
    public static final int home_new_ranking_bg=0x7f08087d;
    public static final int home_new_star_bg=0x7f08087e;
    public static final int home_new_top=0x7f08087f;
    public static final int home_nimo_default=0x7f080880;
    public static final int home_no_recommend_icon=0x7f080881;
    public static final int home_post_follow_me_bg=0x7f080883;
    public static final int home_post_follow_me_small_bg=0x7f080884;
    /**
     * home_rank_1 to home_rank_3 are consecutive (0x7f080885 to 0x7f080887). home_rank_bg_top1 to
     * top3 and home_rank_bg_top_more follow at 0x7f08088a to 0x7f08088d; the _more field comes
     * after top3 because the underscore sorts above the digit 3.
     */
    public static final int home_rank_1=0x7f080885;
    public static final int home_rank_2=0x7f080886;
    public static final int home_rank_3=0x7f080887;
    public static final int home_rank_bg=0x7f080888;
    public static final int home_rank_bg_rtl=0x7f080889;
    public static final int home_rank_bg_top1=0x7f08088a;
    public static final int home_rank_bg_top2=0x7f08088b;
    public static final int home_rank_bg_top3=0x7f08088c;
    public static final int home_rank_bg_top_more=0x7f08088d;
    public static final int home_rank_more=0x7f08088e;
    public static final int home_rank_title=0x7f08088f;
    public static final int home_rank_title_rtl=0x7f080890;
    /**
     * After hot_words_portrait at 0x7f080898 the next field, ic_account_congratulate, is
     * 0x7f08099d, a jump of 0x105 or 261. The distance between two IDs says nothing about how
     * closely two drawables are related.
     */
    public static final int hot_words=0x7f080897;
    public static final int hot_words_portrait=0x7f080898;
    /**
     * The ic_ fields run from here to ic_yellow_cart_entrance_game at 0x7f080e74, and the icon_
     * fields come after them. Both names start with "ic", and at the third character '_' (0x5F)
     * sorts before 'o' (0x6F), so every ic_ name precedes every icon_ name.
     */
    public static final int ic_account_congratulate=0x7f08099d;
    public static final int ic_account_help=0x7f08099e;
    public static final int ic_account_royal_btn=0x7f08099f;
    public static final int ic_account_royal_crown=0x7f0809a0;
    /**
     * The six ic_account_unit_ fields run consecutively from 0x7f0809a1 to 0x7f0809a6 in the order
     * chips, coin, comission, diamond, gemstore, r_diamond. r_diamond is last because 'r' sorts
     * after 'g', even though it shares the word diamond with the fourth field.
     */
    public static final int ic_account_unit_chips=0x7f0809a1;
    public static final int ic_account_unit_coin=0x7f0809a2;
    public static final int ic_account_unit_comission=0x7f0809a3;
    public static final int ic_account_unit_diamond=0x7f0809a4;
    public static final int ic_account_unit_gemstore=0x7f0809a5;
    public static final int ic_account_unit_r_diamond=0x7f0809a6;
    public static final int ic_achievement=0x7f0809a7;
    public static final int ic_action_card_change=0x7f0809a8;
    public static final int ic_action_close_gray=0x7f0809a9;
    public static final int ic_action_delete=0x7f0809aa;
    public static final int ic_action_history=0x7f0809ab;
    public static final int ic_action_history_gray=0x7f0809ac;
    public static final int ic_action_search=0x7f0809ad;
    public static final int ic_action_search_gray=0x7f0809ae;
    public static final int ic_activity_entrance=0x7f0809b3;
    public static final int ic_ad_arrow=0x7f0809b4;
    public static final int ic_ad_arrow_land=0x7f0809b5;
    public static final int ic_add=0x7f0809b6;
    public static final int ic_add_manager=0x7f0809b7;
    public static final int ic_alert=0x7f0809b8;
    public static final int ic_all_live=0x7f0809b9;
    public static final int ic_allgame=0x7f0809ba;
    public static final int ic_anchor_center_gemstore=0x7f0809bb;
    public static final int ic_anchor_fans=0x7f0809bc;
    public static final int ic_anchor_follow=0x7f0809bd;
    public static final int ic_anchor_gemstone=0x7f0809be;
    public static final int ic_anchor_had_follow=0x7f0809bf;
    public static final int ic_anchor_income=0x7f0809c0;
    public static final int ic_anchor_inspection_entrance=0x7f0809c1;
    public static final int ic_anchor_level=0x7f0809c2;
    public static final int ic_anchor_living_room=0x7f0809c3;
    public static final int ic_anchor_rank_bg=0x7f0809c5;
    public static final int ic_anchor_room_manager=0x7f0809c6;
    public static final int ic_anchor_subscriber=0x7f0809c7;
    public static final int ic_announcement=0x7f0809cb;
    public static final int ic_anonymous_enter_room=0x7f0809cc;
    public static final int ic_apple=0x7f0809cd;
    public static final int ic_apple_press=0x7f0809ce;
    public static final int ic_apply_link=0x7f0809cf;
    public static final int ic_arrow_down_black=0x7f0809d0;
    public static final int ic_arrow_game_type=0x7f0809d1;
    public static final int ic_arrow_more=0x7f0809d3;
    public static final int ic_arrow_more_game=0x7f0809d4;
    public static final int ic_arrow_more_game_mirror=0x7f0809d5;
    public static final int ic_arrow_more_home=0x7f0809d6;
    public static final int ic_arrow_more_home_mirror=0x7f0809d7;
    public static final int ic_arrow_more_purple=0x7f0809d8;
    public static final int ic_arrow_more_report=0x7f0809d9;
    public static final int ic_arrow_small=0x7f0809da;
    public static final int ic_arrow_video=0x7f0809db;
    public static final int ic_at_user_info=0x7f0809dc;
    public static final int ic_audience_royal=0x7f0809dd;
    public static final int ic_audience_vip_seat=0x7f0809df;
    public static final int ic_audio_info_member_number=0x7f0809e0;
    public static final int ic_audio_kadun=0x7f0809e1;
    public static final int ic_audio_member_page_back=0x7f0809e2;
    public static final int ic_audio_more_message=0x7f0809e4;
    public static final int ic_audio_more_share=0x7f0809e5;
    public static final int ic_audited=0x7f0809e6;
    public static final int ic_audited_failure=0x7f0809e7;
    /**
     * The back arrows come as four fields, gray and white, each with a _normal and a _pressed
     * form, at 0x7f0809e9 to 0x7f0809ec. All are plain ints, so pairing a gray normal with a white
     * pressed field still compiles; only the names keep matching pairs together.
     */
    public static final int ic_back_gray_normal=0x7f0809e9;
    public static final int ic_back_gray_pressed=0x7f0809ea;
    public static final int ic_back_white_normal=0x7f0809eb;
    public static final int ic_back_white_pressed=0x7f0809ec;
    public static final int ic_bg_floating_voice=0x7f0809ee;
    public static final int ic_bind_phone_mobile=0x7f0809f0;
    public static final int ic_bind_phone_notice=0x7f0809f1;
    public static final int ic_bind_phone_security=0x7f0809f2;
    public static final int ic_bird_play=0x7f0809f3;
    public static final int ic_birthday_btn_end=0x7f0809f4;
    public static final int ic_birthday_circle=0x7f0809f5;
    /**
     * ic_birthday_level_1 to _5 are five consecutive IDs, 0x7f0809f6 to 0x7f0809fa. A level of 0
     * or 6 has no field in this class, so code mapping a level to one of them has to keep the
     * level within 1 to 5 before indexing a table built from these constants.
     */
    public static final int ic_birthday_level_1=0x7f0809f6;
    public static final int ic_birthday_level_2=0x7f0809f7;
    public static final int ic_birthday_level_3=0x7f0809f8;
    public static final int ic_birthday_level_4=0x7f0809f9;
    public static final int ic_birthday_level_5=0x7f0809fa;
    public static final int ic_birthday_party=0x7f0809fb;
    public static final int ic_birthday_star=0x7f0809fc;
    public static final int ic_black_add=0x7f0809fd;
    public static final int ic_black_both_follow=0x7f0809fe;
    public static final int ic_black_card=0x7f0809ff;
    public static final int ic_black_card_arrow=0x7f080a00;
    public static final int ic_black_card_unpay=0x7f080a01;
    public static final int ic_black_right=0x7f080a02;
    public static final int ic_block=0x7f080a03;
    public static final int ic_blocked_error=0x7f080a04;
    public static final int ic_blocked_error_dark=0x7f080a05;
    public static final int ic_bottombar_comment=0x7f080a06;
    /**
     * ic_box_1 to ic_box_3 (0x7f080a07 to 0x7f080a09) are followed at once by ic_box_close and
     * ic_box_shadow, so counting upward from ic_box_1 reaches unrelated fields after three steps:
     * ic_box_1 + 3 is 0x7f080a0a, which is ic_box_close.
     */
    public static final int ic_box_1=0x7f080a07;
    public static final int ic_box_2=0x7f080a08;
    public static final int ic_box_3=0x7f080a09;
    public static final int ic_box_close=0x7f080a0a;
    public static final int ic_box_shadow=0x7f080a0b;
    public static final int ic_broadcast_close=0x7f080a0c;
    public static final int ic_broadcast_entrance_star=0x7f080a0d;
    public static final int ic_broadcast_game=0x7f080a0e;
    public static final int ic_broadcast_show=0x7f080a0f;
    public static final int ic_broadcast_voice=0x7f080a10;
    public static final int ic_bubble_tail=0x7f080a11;
    public static final int ic_cannt_add_remind=0x7f080a18;
    /**
     * The expand and fold arrows each have a plain and a _royal form, ordered expand,
     * expand_royal, fold, fold_royal (0x7f080a19 to 0x7f080a1c). A name that is a prefix of
     * another comes first, so the plain form always precedes its _royal form in these two pairs.
     */
    public static final int ic_charge_arrow_expand=0x7f080a19;
    public static final int ic_charge_arrow_expand_royal=0x7f080a1a;
    public static final int ic_charge_arrow_fold=0x7f080a1b;
    public static final int ic_charge_arrow_fold_royal=0x7f080a1c;
    public static final int ic_charm_operation=0x7f080a1d;
    public static final int ic_chat_goto=0x7f080a20;
    public static final int ic_chat_stranger=0x7f080a22;
    public static final int ic_chat_user_info=0x7f080a23;
    public static final int ic_choose=0x7f080a25;
    public static final int ic_circle_close=0x7f080a26;
    public static final int ic_clan=0x7f080a27;
    public static final int ic_clear_text=0x7f080a29;
    public static final int ic_clear_text_old=0x7f080a2b;
    public static final int ic_click_super_anchor=0x7f080a2c;
    /**
     * ic_close (0x7f080a2e) is one of several close-named fields, such as ic_circle_close,
     * ic_close_dialog and ic_close_op nearby. Each has its own ID and none is an alias of another,
     * so replacing one with another in a caller changes which drawable is shown.
     */
    public static final int ic_close=0x7f080a2e;
    public static final int ic_close_check_room=0x7f080a2f;
    public static final int ic_close_common_web=0x7f080a30;
    public static final int ic_close_dialog=0x7f080a31;
    public static final int ic_close_op=0x7f080a33;
    public static final int ic_close_voice_setting=0x7f080a36;
    public static final int ic_coin_close=0x7f080a37;
    public static final int ic_coin_recharge_success=0x7f080a38;
    /**
     * ic_coins_1 to ic_coins_6 are six consecutive IDs from 0x7f080a39 to 0x7f080a3e. With the
     * values as written, ic_coins_1 + 5 equals ic_coins_6, but referring to each field by name
     * keeps callers right whatever numbers the fields hold.
     */
    public static final int ic_coins_1=0x7f080a39;
    public static final int ic_coins_2=0x7f080a3a;
    public static final int ic_coins_3=0x7f080a3b;
    public static final int ic_coins_4=0x7f080a3c;
    public static final int ic_coins_5=0x7f080a3d;
    public static final int ic_coins_6=0x7f080a3e;
    public static final int ic_combine_entrance=0x7f080a3f;
    public static final int ic_combo=0x7f080a40;
    public static final int ic_commission_airwallex=0x7f080a43;
    public static final int ic_commission_airwallex_bg=0x7f080a44;
    /**
     * The colour words repeat in two runs: ic_commission_arrow_green, red and yellow at 0x7f080a45
     * to 0x7f080a47, and ic_commission_box_ with the same three words at 0x7f080a48 to 0x7f080a4a.
     * With these values the arrow and box of one colour are exactly three apart.
     */
    public static final int ic_commission_arrow_green=0x7f080a45;
    public static final int ic_commission_arrow_red=0x7f080a46;
    public static final int ic_commission_arrow_yellow=0x7f080a47;
    public static final int ic_commission_box_green=0x7f080a48;
    public static final int ic_commission_box_red=0x7f080a49;
    public static final int ic_commission_box_yellow=0x7f080a4a;
    public static final int ic_commission_payoneer=0x7f080a4b;
    public static final int ic_commission_question=0x7f080a4c;
    public static final int ic_commission_question_night=0x7f080a4d;
    public static final int ic_common_choice=0x7f080a4e;
    public static final int ic_common_empty=0x7f080a4f;
    public static final int ic_common_new=0x7f080a50;
    public static final int ic_copy=0x7f080a51;
    public static final int ic_couple_heart=0x7f080a52;
    public static final int ic_couple_heart_entrance=0x7f080a53;
    public static final int ic_couple_heart_lead=0x7f080a54;
    public static final int ic_couple_line=0x7f080a55;
    public static final int ic_couple_match=0x7f080a56;
    public static final int ic_couple_match_active=0x7f080a57;
    public static final int ic_couple_match_arrow=0x7f080a58;
    public static final int ic_coupon=0x7f080a59;
    public static final int ic_coupon_diamond=0x7f080a5a;
    public static final int ic_coupon_unit_diamond=0x7f080a5b;
    public static final int ic_cp_dialog=0x7f080a5c;
    public static final int ic_create_family=0x7f080a5d;
    public static final int ic_create_my_voice_room=0x7f080a5e;
    /**
     * Checked and unchecked fields do not sit together: ic_cycle_checked is 0x7f080a61 while
     * ic_cycle_unchecked is 0x7f080a64, with the two ic_cycle_purple_ fields between them.
     * Switching state means choosing the other named field, not adding one to the current ID.
     */
    public static final int ic_cycle_checked=0x7f080a61;
    public static final int ic_cycle_purple_checked=0x7f080a62;
    public static final int ic_cycle_purple_unchecked=0x7f080a63;
    public static final int ic_cycle_unchecked=0x7f080a64;
    public static final int ic_daily_reward_help=0x7f080a65;
    public static final int ic_date_filter=0x7f080a66;
    public static final int ic_deco_vote=0x7f080a67;
    public static final int ic_demand_top_more=0x7f080a68;
    public static final int ic_deserted=0x7f080a69;

  // Drawable resource ID constants.
  public static final int ic_dialog_black_close = 0x7f080a6a;
  /**
   * The values run on without a break from ic_deserted (0x7f080a69) through ic_dialog_black_close
   * (0x7f080a6a) to here at 0x7f080a6b. No two fields in the class share a value, so all of them
   * can serve together as case labels in one switch without a duplicate-label compile error.
   */
  public static final int ic_dialog_close = 0x7f080a6b;
  public static final int ic_dialog_close_white = 0x7f080a6c;
  public static final int ic_dialog_coin = 0x7f080a6d;
  public static final int ic_dialog_coin_pic = 0x7f080a6e;
  public static final int ic_dialog_live = 0x7f080a6f;
  public static final int ic_dialog_replay = 0x7f080a70;
  public static final int ic_diamond_recharge = 0x7f080a71;
  public static final int ic_diamond_recharge_success = 0x7f080a72;
  public static final int ic_discord_share = 0x7f080a73;
  public static final int ic_discovery_check = 0x7f080a74;
  public static final int ic_discovery_press_to_top = 0x7f080a75;
  public static final int ic_discovery_recommend_for_me = 0x7f080a76;
  public static final int ic_discovery_select = 0x7f080a77;
  public static final int ic_discovery_select1 = 0x7f080a78;
  public static final int ic_discovery_viewer = 0x7f080a79;
  public static final int ic_discovery_viewer_count = 0x7f080a7a;
  public static final int ic_dutation_task_dialog = 0x7f080a7e;
  public static final int ic_edit_announcement = 0x7f080a7f;
  public static final int ic_esport_live = 0x7f080a82;
  public static final int ic_exchange = 0x7f080a83;
  public static final int ic_exchange_diamond = 0x7f080a84;
  public static final int ic_exchange_guide_diamond = 0x7f080a85;
  public static final int ic_expensive_pay_chat_watermark = 0x7f080a88;
  public static final int ic_expression_delette_black = 0x7f080a89;
  public static final int ic_expression_delette_black_rtl = 0x7f080a8a;
  public static final int ic_expression_delette_white = 0x7f080a8b;
  public static final int ic_expression_delette_white_rtl = 0x7f080a8c;
  public static final int ic_expression_loading = 0x7f080a8d;
  public static final int ic_facebook = 0x7f080a8e;
  public static final int ic_facebook_pressed = 0x7f080a8f;
  public static final int ic_facebook_share = 0x7f080a90;
  public static final int ic_failed = 0x7f080a91;
  public static final int ic_family_apply = 0x7f080a92;
  public static final int ic_family_call = 0x7f080a93;
  public static final int ic_family_call_guide = 0x7f080a94;
  public static final int ic_family_call_land = 0x7f080a95;
  /**
   * ic_family_level1 is 0x7f080a96, and the next value, 0x7f080a97, belongs to ic_family_level10,
   * not level2, because names compare character by character and "10" sorts before "2". level2 to
   * level9 then take 0x7f080a98 to 0x7f080a9f. Computing ic_family_level1 + (n - 1) gives the
   * wrong field for every n from 2 to 10, so code mapping a level to a drawable has to list the
   * ten fields explicitly.
   */
  public static final int ic_family_level1 = 0x7f080a96;
  public static final int ic_family_level10 = 0x7f080a97;
  public static final int ic_family_level2 = 0x7f080a98;
  public static final int ic_family_level3 = 0x7f080a99;
  public static final int ic_family_level4 = 0x7f080a9a;
  public static final int ic_family_level5 = 0x7f080a9b;
  public static final int ic_family_level6 = 0x7f080a9c;
  public static final int ic_family_level7 = 0x7f080a9d;
  public static final int ic_family_level8 = 0x7f080a9e;
  public static final int ic_family_level9 = 0x7f080a9f;
  public static final int ic_family_list_empty = 0x7f080aa0;
  public static final int ic_family_list_more = 0x7f080aa1;
  public static final int ic_family_more = 0x7f080aa2;
  public static final int ic_family_notice = 0x7f080aa3;
  public static final int ic_family_title = 0x7f080aa4;
  public static final int ic_fan_anchor_rank_item_star_1 = 0x7f080aa5;
  public static final int ic_fan_anchor_rank_item_star_2 = 0x7f080aa6;
  public static final int ic_fan_anchor_rank_item_star_3 = 0x7f080aa7;
  public static final int ic_fan_arrow = 0x7f080aa8;
  public static final int ic_fan_badge_left = 0x7f080aa9;
  public static final int ic_fan_badge_left_night = 0x7f080aaa;
  /**
   * ic_fan_badge_left_night ends at 0x7f080aaa and this field is 0x7f080b1e, 116 numbers higher.
   * The gap carries no meaning for callers; only the identity of each field matters.
   */
  public static final int ic_fan_card_normal = 0x7f080b1e;
  public static final int ic_fan_card_selected = 0x7f080b1f;
  /**
   * The four discount fields for 10, 20, 30 and 40 take 0x7f080b20 to 0x7f080b23. Any other number
   * has no field here, so code turning a number into one of these has to handle values outside
   * those four itself.
   */
  public static final int ic_fan_discount_10 = 0x7f080b20;
  public static final int ic_fan_discount_20 = 0x7f080b21;
  public static final int ic_fan_discount_30 = 0x7f080b22;
  public static final int ic_fan_discount_40 = 0x7f080b23;
  public static final int ic_fan_rank_back = 0x7f080b24;
  public static final int ic_fans = 0x7f080b25;
  public static final int ic_fans_badge_dialog_close = 0x7f080b26;
  public static final int ic_fans_first_charge = 0x7f080b27;
  public static final int ic_fans_gift_bg = 0x7f080b28;
  public static final int ic_fans_group_badge = 0x7f080b29;
  public static final int ic_fans_group_hand = 0x7f080b2a;
  public static final int ic_fans_group_rank = 0x7f080b2b;
  public static final int ic_fans_group_star = 0x7f080b2c;
  public static final int ic_fans_group_star_36 = 0x7f080b2d;
  public static final int ic_fans_group_star_left = 0x7f080b2e;
  public static final int ic_fans_group_star_right = 0x7f080b2f;
  public static final int ic_fans_reward_box = 0x7f080b30;
  public static final int ic_female = 0x7f080b32;
  public static final int ic_fire = 0x7f080b33;
  public static final int ic_first_charge_banner = 0x7f080b34;
  public static final int ic_float_banner_arrow = 0x7f080b36;
  public static final int ic_float_notification = 0x7f080b37;
  public static final int ic_floating_coin = 0x7f080b38;
  public static final int ic_floating_voice_close = 0x7f080b39;
  public static final int ic_floating_voice_close_night = 0x7f080b3a;
  public static final int ic_follow_animation = 0x7f080b3b;
  public static final int ic_follow_btn = 0x7f080b3c;
  public static final int ic_follow_count_down = 0x7f080b3e;
  public static final int ic_follow_event = 0x7f080b3f;
  public static final int ic_follow_guide_close = 0x7f080b40;
  public static final int ic_follow_guide_heart = 0x7f080b41;
  public static final int ic_follow_my_voice_room_top_end = 0x7f080b42;
  public static final int ic_follow_open_ring = 0x7f080b43;
  public static final int ic_follow_plus = 0x7f080b44;
  public static final int ic_follow_pop = 0x7f080b45;
  public static final int ic_follow_pop_new = 0x7f080b46;
  public static final int ic_follow_recommend_follow = 0x7f080b47;
  public static final int ic_follow_recommend_followed = 0x7f080b48;
  public static final int ic_follow_recommend_selected = 0x7f080b49;
  public static final int ic_follow_recommend_unselected = 0x7f080b4a;
  public static final int ic_follow_recommended_title = 0x7f080b4b;
  public static final int ic_follow_ring = 0x7f080b4c;
  public static final int ic_follow_star = 0x7f080b4d;
  public static final int ic_follow_title_offline = 0x7f080b4e;
  public static final int ic_follow_title_online = 0x7f080b4f;
  public static final int ic_follow_user_info = 0x7f080b50;
  public static final int ic_follow_voice_room_create = 0x7f080b52;
  public static final int ic_follow_voice_room_create_bottom_end = 0x7f080b53;
  public static final int ic_fullscreen_lock = 0x7f080b54;
  public static final int ic_fullscreen_unlock = 0x7f080b55;
  public static final int ic_funny_game_notice = 0x7f080b56;
  public static final int ic_game_close = 0x7f080b57;
  public static final int ic_game_gift = 0x7f080b58;
  public static final int ic_game_mini = 0x7f080b59;
  public static final int ic_game_move = 0x7f080b5a;
  public static final int ic_game_rule = 0x7f080b5b;
  public static final int ic_game_voice = 0x7f080b5c;
  public static final int ic_gem_amount_indicate = 0x7f080b5d;
  public static final int ic_gem_small = 0x7f080b5e;
  public static final int ic_gemstone = 0x7f080b5f;
  public static final int ic_gemstone_change_commission = 0x7f080b60;
  public static final int ic_gif_emoji = 0x7f080b61;
  /**
   * After ic_gift_coin (0x7f080b69) the next field, ic_gift_message, is 0x7f080b8e, 37 higher, and
   * ic_gift_tip_family at 0x7f080bad is 24 above ic_gift_royal_new (0x7f080b95). Names that look
   * related are no guide to numeric closeness.
   */
  public static final int ic_gift_coin = 0x7f080b69;
  public static final int ic_gift_message = 0x7f080b8e;
  public static final int ic_gift_record = 0x7f080b90;
  public static final int ic_gift_record_dialog = 0x7f080b91;
  public static final int ic_gift_royal = 0x7f080b94;
  public static final int ic_gift_royal_new = 0x7f080b95;
  public static final int ic_gift_tip_family = 0x7f080bad;
  public static final int ic_gift_wall_avatar_decoration = 0x7f080bb2;
  public static final int ic_gift_wall_blue_gem = 0x7f080bb3;
  public static final int ic_gift_wall_skin = 0x7f080bb4;
  public static final int ic_gold_first = 0x7f080bbb;
  public static final int ic_google = 0x7f080bbc;
  public static final int ic_google_pressed = 0x7f080bbd;
  /**
   * Three five-step ladders follow each other: ic_grade_centet_bg_l1 to l5 at 0x7f080bbe to
   * 0x7f080bc2, ic_grade_manager_l1 to l5 at 0x7f080bc3 to 0x7f080bc7 and ic_grade_member_l1 to l5
   * at 0x7f080bc8 to 0x7f080bcc. Within one ladder the step is 1, and the same level in the next
   * ladder is 5 higher, for example manager_l2 0x7f080bc4 against member_l2 0x7f080bc9.
   */
  public static final int ic_grade_centet_bg_l1 = 0x7f080bbe;
  public static final int ic_grade_centet_bg_l2 = 0x7f080bbf;
  public static final int ic_grade_centet_bg_l3 = 0x7f080bc0;
  public static final int ic_grade_centet_bg_l4 = 0x7f080bc1;
  public static final int ic_grade_centet_bg_l5 = 0x7f080bc2;
  public static final int ic_grade_manager_l1 = 0x7f080bc3;
  public static final int ic_grade_manager_l2 = 0x7f080bc4;
  public static final int ic_grade_manager_l3 = 0x7f080bc5;
  public static final int ic_grade_manager_l4 = 0x7f080bc6;
  public static final int ic_grade_manager_l5 = 0x7f080bc7;
  public static final int ic_grade_member_l1 = 0x7f080bc8;
  public static final int ic_grade_member_l2 = 0x7f080bc9;
  public static final int ic_grade_member_l3 = 0x7f080bca;
  public static final int ic_grade_member_l4 = 0x7f080bcb;
  public static final int ic_grade_member_l5 = 0x7f080bcc;
  /**
   * ic_guardian_msg_level1 is the only field with that prefix in this class; a caller passing
   * another level number has no field of the same name to fall back on here.
   */
  public static final int ic_guardian_msg_level1 = 0x7f080bce;
  public static final int ic_guide_triangle = 0x7f080bcf;
  public static final int ic_hashtag = 0x7f080bd0;
  public static final int ic_hashtag_check = 0x7f080bd1;
  public static final int ic_hashtag_unselected = 0x7f080bd2;
  public static final int ic_home_language_choice = 0x7f080bd7;
  public static final int ic_home_liveshow_newcomer_area = 0x7f080bd8;
  public static final int ic_home_liveshow_popularity_ranking = 0x7f080bd9;
  public static final int ic_home_lottery = 0x7f080bda;
  public static final int ic_home_mini_game = 0x7f080bdb;
  public static final int ic_home_phone = 0x7f080bdc;
  public static final int ic_home_tab_arrow = 0x7f080bdd;
  public static final int ic_home_tab_voice_room_rank_charm_cup = 0x7f080bde;
  public static final int ic_home_tab_voice_room_rank_room_cup = 0x7f080bdf;
  public static final int ic_home_user_info = 0x7f080be0;
  public static final int ic_home_viewer = 0x7f080be1;
  public static final int ic_home_viewer_room = 0x7f080be2;
  public static final int ic_homepage_more = 0x7f080be3;
  public static final int ic_hospitality_operation = 0x7f080be4;
  public static final int ic_hot_area = 0x7f080be5;
  public static final int ic_hot_match = 0x7f080be6;
  public static final int ic_hot_num_match = 0x7f080be7;
  public static final int ic_huawei = 0x7f080be8;
  public static final int ic_huawei_pressed = 0x7f080be9;
  public static final int ic_im_setting = 0x7f080bf1;
  public static final int ic_incentive_charge_box = 0x7f080bfa;
  public static final int ic_incentive_charge_close = 0x7f080bfb;
  public static final int ic_ins_close = 0x7f080bff;
  public static final int ic_inspection_rule_20 = 0x7f080c00;
  public static final int ic_inspection_rule_image = 0x7f080c01;
  public static final int ic_inspection_top_bg = 0x7f080c02;
  public static final int ic_instagram = 0x7f080c03;
  public static final int ic_instagram_pressed = 0x7f080c04;
  public static final int ic_instagram_share = 0x7f080c05;
  public static final int ic_kadun = 0x7f080c08;
  public static final int ic_label_pk = 0x7f080c0a;
  public static final int ic_language_choose = 0x7f080c0b;
  public static final int ic_language_choose_close = 0x7f080c0c;
  public static final int ic_language_choose_open = 0x7f080c0d;
  public static final int ic_language_global = 0x7f080c0e;
  public static final int ic_large_currency_bean = 0x7f080c0f;
  public static final int ic_left_arrow_black = 0x7f080c13;
  public static final int ic_left_guide_user = 0x7f080c14;
  public static final int ic_left_viewer = 0x7f080c15;
  public static final int ic_line = 0x7f080c16;
  public static final int ic_line_pressed = 0x7f080c17;
  public static final int ic_link_close_video = 0x7f080c18;
  public static final int ic_link_empty = 0x7f080c19;
  public static final int ic_link_end = 0x7f080c1a;
  public static final int ic_link_holder = 0x7f080c1b;
  public static final int ic_link_mic_empty_slot = 0x7f080c1c;
  public static final int ic_link_mic_header = 0x7f080c1d;
  public static final int ic_link_open_video = 0x7f080c1e;
  public static final int ic_link_switch_camera = 0x7f080c1f;
  public static final int ic_link_volume = 0x7f080c20;
  public static final int ic_list_enter = 0x7f080c21;
  public static final int ic_livehouse_followed = 0x7f080c23;
  public static final int ic_livehouse_share = 0x7f080c24;
  public static final int ic_living_guide_to_show_close = 0x7f080c26;
  public static final int ic_living_multi_link_arrow_down = 0x7f080c27;
  public static final int ic_living_multi_link_arrow_up = 0x7f080c28;
  public static final int ic_living_multi_link_copy = 0x7f080c29;
  public static final int ic_living_notice_hat = 0x7f080c2a;
  public static final int ic_living_room_boss_coming = 0x7f080c2d;
  public static final int ic_living_room_coupon = 0x7f080c2e;
  public static final int ic_living_room_fan_star_left = 0x7f080c30;
  public static final int ic_living_room_fan_star_right = 0x7f080c31;
  public static final int ic_living_room_fan_tips = 0x7f080c32;
  public static final int ic_living_room_fan_tips_close = 0x7f080c33;
  public static final int ic_living_room_fan_tips_star = 0x7f080c34;
  public static final int ic_living_room_fan_upgrade_arrow = 0x7f080c35;
  public static final int ic_living_room_fan_upgrade_down_arrow = 0x7f080c36;
  public static final int ic_living_room_tab_fan_day = 0x7f080c38;
  public static final int ic_living_room_tab_float_fan_day = 0x7f080c39;
  public static final int ic_living_send_msg_selector = 0x7f080c3a;
  public static final int ic_living_show_gradian_top_msg_selector = 0x7f080c3b;
  public static final int ic_living_show_top_msg_selector = 0x7f080c3c;
  public static final int ic_living_top_msg_selector = 0x7f080c3d;
  /**
   * The ic_livingroom_expression_ fields have four suffixes (black, day, night, white) at
   * 0x7f080c3e to 0x7f080c41, while the ic_livingroom_keyboard_ fields have five, adding land, at
   * 0x7f080c42 to 0x7f080c46. Code pairing the two icons by suffix has no expression field to
   * match keyboard_land.
   */
  public static final int ic_livingroom_expression_black = 0x7f080c3e;
  public static final int ic_livingroom_expression_day = 0x7f080c3f;
  public static final int ic_livingroom_expression_night = 0x7f080c40;
  public static final int ic_livingroom_expression_white = 0x7f080c41;
  public static final int ic_livingroom_keyboard_black = 0x7f080c42;
  public static final int ic_livingroom_keyboard_day = 0x7f080c43;
  public static final int ic_livingroom_keyboard_land = 0x7f080c44;
  public static final int ic_livingroom_keyboard_night = 0x7f080c45;
  public static final int ic_livingroom_keyboard_white = 0x7f080c46;
  public static final int ic_login_coin = 0x7f080c48;
  public static final int ic_login_coin_guide = 0x7f080c49;
  public static final int ic_login_more = 0x7f080c4b;
  public static final int ic_login_more_pressed = 0x7f080c4c;
  public static final int ic_login_notice_box = 0x7f080c4d;
  public static final int ic_login_notice_chat = 0x7f080c4e;
  public static final int ic_login_notice_follow = 0x7f080c4f;
  public static final int ic_login_notice_gift = 0x7f080c50;
  public static final int ic_login_notice_newuser = 0x7f080c51;
  public static final int ic_logout = 0x7f080c52;
  public static final int ic_lottery_back = 0x7f080c54;
  public static final int ic_lottery_dialog_close = 0x7f080c56;
  public static final int ic_lottery_dialog_foot = 0x7f080c57;
  public static final int ic_lottery_dialog_head = 0x7f080c58;
  public static final int ic_lottery_dialog_rocker = 0x7f080c59;
  public static final int ic_lottery_dialog_top = 0x7f080c5a;
  public static final int ic_lottery_finished = 0x7f080c5b;
  public static final int ic_lottery_float = 0x7f080c5c;
  public static final int ic_lottery_me = 0x7f080c5d;
  public static final int ic_lottery_more = 0x7f080c5e;
  public static final int ic_lottery_people = 0x7f080c5f;
  public static final int ic_lottery_record = 0x7f080c60;
  public static final int ic_lottery_share = 0x7f080c61;
  public static final int ic_lottery_timer = 0x7f080c62;
  public static final int ic_lottie_live = 0x7f080c63;
  public static final int ic_love_heart_fall = 0x7f080c64;
  public static final int ic_lucky_gift_float_bg = 0x7f080c67;
  /**
   * ic_male (0x7f080c6c) and ic_female (0x7f080b32) are 314 apart because alphabetical order
   * separates them, and ic_user_info_female and ic_user_info_male (0x7f080e07, 0x7f080e08) are a
   * further, separate pair. Each of the four is its own drawable.
   */
  public static final int ic_male = 0x7f080c6c;
  public static final int ic_mask_floating_voice = 0x7f080c6d;
  public static final int ic_match_boost = 0x7f080c6e;
  public static final int ic_match_notice_play = 0x7f080c6f;
  public static final int ic_me_fragment_task = 0x7f080c70;
  public static final int ic_me_invite_entercode = 0x7f080c71;
  public static final int ic_me_invite_invitefriends = 0x7f080c72;
  public static final int ic_me_knapsack = 0x7f080c73;
  public static final int ic_me_streamer_center = 0x7f080c74;
  public static final int ic_me_super_lottery = 0x7f080c75;
  public static final int ic_me_title = 0x7f080c76;
  public static final int ic_me_top_rank = 0x7f080c77;
  public static final int ic_messenger_share = 0x7f080c82;
  /**
   * The ic_mine_ fields form the longest unbroken run in the class: 73 consecutive IDs from
   * 0x7f080c83 to 0x7f080ccb with no skipped value, since 0x7f080ccb minus 0x7f080c83 is 0x48, or
   * 72.
   */
  public static final int ic_mine_about = 0x7f080c83;
  public static final int ic_mine_activities_center = 0x7f080c84;
  public static final int ic_mine_anchor_union = 0x7f080c85;
  public static final int ic_mine_announcement_name = 0x7f080c86;
  public static final int ic_mine_bank_card = 0x7f080c87;
  public static final int ic_mine_bonus = 0x7f080c88;
  public static final int ic_mine_coin = 0x7f080c89;
  public static final int ic_mine_commission = 0x7f080c8a;
  public static final int ic_mine_competition_center = 0x7f080c8b;
  public static final int ic_mine_event_apply = 0x7f080c8c;
  public static final int ic_mine_family = 0x7f080c8d;
  /**
   * ic_mine_family_top1 to top3 are 0x7f080c8e to 0x7f080c90 and come directly after
   * ic_mine_family; ic_mine_fans follows at 0x7f080c91, so no ranks above 3 have fields in this
   * run.
   */
  public static final int ic_mine_family_top1 = 0x7f080c8e;
  public static final int ic_mine_family_top2 = 0x7f080c8f;
  public static final int ic_mine_family_top3 = 0x7f080c90;
  public static final int ic_mine_fans = 0x7f080c91;
  public static final int ic_mine_feed_enter = 0x7f080c92;
  public static final int ic_mine_feedback = 0x7f080c93;
  public static final int ic_mine_fragment_task = 0x7f080c94;
  public static final int ic_mine_gold_store = 0x7f080c95;
  public static final int ic_mine_hall_of_fame = 0x7f080c96;
  public static final int ic_mine_image_profile_entrance = 0x7f080c97;
  public static final int ic_mine_invite_entercode = 0x7f080c98;
  public static final int ic_mine_invite_invitefriends = 0x7f080c99;
  /**
   * ic_mine_item_ic_member_manager (0x7f080c9a) and ic_mine_item_icon_member_manager (0x7f080caa)
   * differ only in ic against icon and hold IDs 16 apart. Both exist as separate fields, and using
   * one where the other is meant compiles without any warning.
   */
  public static final int ic_mine_item_ic_member_manager = 0x7f080c9a;
  public static final int ic_mine_item_icon_activity = 0x7f080c9b;
  public static final int ic_mine_item_icon_add_group = 0x7f080c9c;
  public static final int ic_mine_item_icon_anchor = 0x7f080c9d;
  public static final int ic_mine_item_icon_anchor_recruit = 0x7f080c9e;
  public static final int ic_mine_item_icon_customer_service = 0x7f080c9f;
  public static final int ic_mine_item_icon_discord = 0x7f080ca0;
  public static final int ic_mine_item_icon_fame = 0x7f080ca1;
  public static final int ic_mine_item_icon_family = 0x7f080ca2;
  public static final int ic_mine_item_icon_game_lobby = 0x7f080ca3;
  public static final int ic_mine_item_icon_garage = 0x7f080ca4;
  public static final int ic_mine_item_icon_gift_wall = 0x7f080ca5;
  public static final int ic_mine_item_icon_guardian = 0x7f080ca6;
  public static final int ic_mine_item_icon_help = 0x7f080ca7;
  public static final int ic_mine_item_icon_mall = 0x7f080ca8;
  public static final int ic_mine_item_icon_medal = 0x7f080ca9;
  public static final int ic_mine_item_icon_member_manager = 0x7f080caa;
  public static final int ic_mine_item_icon_member_recruit = 0x7f080cab;
  public static final int ic_mine_item_icon_mine_new_task = 0x7f080cac;
  public static final int ic_mine_item_icon_monthly_card = 0x7f080cad;
  public static final int ic_mine_item_icon_my_level = 0x7f080cae;
  public static final int ic_mine_item_icon_mystery = 0x7f080caf;
  public static final int ic_mine_item_icon_nobel = 0x7f080cb0;
  public static final int ic_mine_item_icon_nobel_discount = 0x7f080cb1;
  public static final int ic_mine_item_icon_score = 0x7f080cb2;
  public static final int ic_mine_item_icon_subscription = 0x7f080cb3;
  public static final int ic_mine_item_icon_videos = 0x7f080cb4;
  public static final int ic_mine_item_icon_yellow_cart = 0x7f080cb5;
  public static final int ic_mine_live_notice = 0x7f080cb6;
  public static final int ic_mine_new_streamer = 0x7f080cb7;
  public static final int ic_mine_rank = 0x7f080cb8;
  public static final int ic_mine_recruitment = 0x7f080cb9;
  public static final int ic_mine_royal = 0x7f080cba;
  public static final int ic_mine_score = 0x7f080cbb;
  public static final int ic_mine_setting = 0x7f080cbc;
  public static final int ic_mine_streamer_center = 0x7f080cbd;
  public static final int ic_mine_sub = 0x7f080cbe;
  public static final int ic_mine_svip = 0x7f080cbf;
  public static final int ic_mine_thanks_list = 0x7f080cc0;
  public static final int ic_mine_top_history = 0x7f080cc1;
  public static final int ic_mine_top_message = 0x7f080cc2;
  public static final int ic_mine_top_royal = 0x7f080cc3;
  public static final int ic_mine_top_royal_discount = 0x7f080cc4;
  public static final int ic_mine_top_royal_svip = 0x7f080cc5;
  public static final int ic_mine_top_wallet = 0x7f080cc6;
  public static final int ic_mine_user_level = 0x7f080cc7;
  public static final int ic_mine_video = 0x7f080cc8;
  public static final int ic_mine_vip_service = 0x7f080cc9;
  public static final int ic_mine_wallet = 0x7f080cca;
  public static final int ic_mine_whatsapp = 0x7f080ccb;
  public static final int ic_more = 0x7f080ccc;
  public static final int ic_more_clipvideo_private = 0x7f080ccd;
  public static final int ic_more_live = 0x7f080cce;
  public static final int ic_more_purple = 0x7f080ccf;
  public static final int ic_more_share_private = 0x7f080cd0;
  public static final int ic_music = 0x7f080cd5;
  public static final int ic_mute = 0x7f080cdb;
  public static final int ic_my_family = 0x7f080cdc;
  public static final int ic_my_family_more = 0x7f080cdd;
  public static final int ic_my_fans_group = 0x7f080cde;
  public static final int ic_myvideo = 0x7f080cdf;
  public static final int ic_network_error = 0x7f080ce0;
  public static final int ic_new = 0x7f080ce1;
  public static final int ic_new_gift = 0x7f080ce2;
  public static final int ic_new_gift_rtl = 0x7f080ce3;
  public static final int ic_nick_refresh = 0x7f080ce4;
  public static final int ic_nimo_circle = 0x7f080ce5;
  public static final int ic_nimotv_for_streamer = 0x7f080ce6;
  public static final int ic_normal_pay_chat_waternark = 0x7f080ce7;
  public static final int ic_notice_622df7 = 0x7f080ce8;
  public static final int ic_notification_open_ring = 0x7f080ce9;
  public static final int ic_official_user = 0x7f080cec;
  public static final int ic_offline = 0x7f080ced;
  public static final int ic_one_diamond_charge = 0x7f080cee;
  public static final int ic_online = 0x7f080cef;
  public static final int ic_openmore = 0x7f080cf2;
  /**
   * The ic_pair_ names sort as four, one, three, two, so ic_pair_four (0x7f080cf3) comes before
   * ic_pair_one (0x7f080cf4), ic_pair_three (0x7f080cf5) and ic_pair_two (0x7f080cf6). The number
   * word in a name says nothing about where its ID falls.
   */
  public static final int ic_pair_four = 0x7f080cf3;

  /*
   * Excerpt of the generated resource constants for drawables. This part lists
   * the drawable IDs from ic_pair_one through icon_pay_huawei. The other parts of
   * the class hold the remaining constants.
   */
  public static final int ic_pair_one = 0x7f080cf4;

  public static final int ic_pair_three = 0x7f080cf5;

  public static final int ic_pair_two = 0x7f080cf6;

  public static final int ic_pay_chat_desc = 0x7f080cf8;

  public static final int ic_pay_chat_diamond = 0x7f080cf9;

  public static final int ic_pay_other = 0x7f080cfa;

  public static final int ic_payment_failure = 0x7f080cfb;

  public static final int ic_penalties_close = 0x7f080cfc;

  public static final int ic_penalties_tips = 0x7f080cfd;

  public static final int ic_personal_back_white_normal = 0x7f080cfe;

  public static final int ic_personal_report = 0x7f080cff;

  public static final int ic_personal_schedule = 0x7f080d00;

  public static final int ic_personal_schedule_anchor = 0x7f080d01;

  public static final int ic_personal_schedule_arrow = 0x7f080d02;

  public static final int ic_personal_schedule_next = 0x7f080d03;

  public static final int ic_personal_schedule_next_purple = 0x7f080d04;

  public static final int ic_personal_schedule_record = 0x7f080d05;

  public static final int ic_personal_schedule_vote = 0x7f080d06;

  public static final int ic_personal_scheduled = 0x7f080d07;

  public static final int ic_personal_scheduled_anchor = 0x7f080d08;

  public static final int ic_personal_scheduled_share = 0x7f080d09;

  public static final int ic_pickup_back = 0x7f080d0a;

  public static final int ic_pickup_not_publish = 0x7f080d0b;

  public static final int ic_pickup_selected = 0x7f080d0c;

  public static final int ic_pk_drown = 0x7f080d0e;

  public static final int ic_pk_game_blue = 0x7f080d0f;

  public static final int ic_pk_game_red = 0x7f080d10;

  public static final int ic_pk_lose = 0x7f080d11;

  public static final int ic_pk_nick_follow = 0x7f080d12;

  public static final int ic_pk_score = 0x7f080d13;

  public static final int ic_pk_score_king = 0x7f080d14;

  public static final int ic_pk_show_blue = 0x7f080d15;

  public static final int ic_pk_show_red = 0x7f080d16;

  public static final int ic_pk_team_draw = 0x7f080d17;

  public static final int ic_pk_team_lose = 0x7f080d18;

  public static final int ic_pk_team_win = 0x7f080d19;

  public static final int ic_pk_value = 0x7f080d1a;

  public static final int ic_pk_win = 0x7f080d1b;

  /**
   * ic_pk_win_0 to ic_pk_win_9 are ten consecutive IDs, 0x7f080d1c to 0x7f080d25, in digit order
   * because each suffix is a single character. With these values digit d maps to ic_pk_win_0 + d,
   * for example 0x7f080d1c + 7 = 0x7f080d23, which is ic_pk_win_7. ic_pk_win and ic_pk_wins sit on
   * either side at 0x7f080d1b and 0x7f080d26, so d outside 0 to 9 lands on one of them or beyond.
   */
  public static final int ic_pk_win_0 = 0x7f080d1c;

  public static final int ic_pk_win_1 = 0x7f080d1d;

  public static final int ic_pk_win_2 = 0x7f080d1e;

  public static final int ic_pk_win_3 = 0x7f080d1f;

  public static final int ic_pk_win_4 = 0x7f080d20;

  public static final int ic_pk_win_5 = 0x7f080d21;

  public static final int ic_pk_win_6 = 0x7f080d22;

  public static final int ic_pk_win_7 = 0x7f080d23;

  public static final int ic_pk_win_8 = 0x7f080d24;

  public static final int ic_pk_win_9 = 0x7f080d25;

  public static final int ic_pk_wins = 0x7f080d26;

  public static final int ic_play = 0x7f080d27;

  public static final int ic_play_volume = 0x7f080d29;

  /**
   * ic_pop_no_1 to 3 (0x7f080d2d to 0x7f080d2f) and pop_no_1 to 3 in the decimal fields
   * (2131235549 to 2131235551, which is 0x7f0812dd to 0x7f0812df) are six distinct drawables. The
   * shared ending does not make the two sets interchangeable.
   */
  public static final int ic_pop_no_1 = 0x7f080d2d;

  public static final int ic_pop_no_2 = 0x7f080d2e;

  public static final int ic_pop_no_3 = 0x7f080d2f;

  public static final int ic_popular_area_title = 0x7f080d30;

  public static final int ic_props_panel_arrow = 0x7f080d31;

  /**
   * These four fields form hide/show and lock/unlock pairs but sort as hide, lock, show, unlock
   * (0x7f080d35 to 0x7f080d38), so each pair's two members are two apart with these values rather
   * than adjacent.
   */
  public static final int ic_psw_hide = 0x7f080d35;

  public static final int ic_psw_lock = 0x7f080d36;

  public static final int ic_psw_show = 0x7f080d37;

  public static final int ic_psw_unlock = 0x7f080d38;

  public static final int ic_public_banner_default = 0x7f080d39;

  public static final int ic_purple_right_arrow = 0x7f080d3a;

  public static final int ic_qa_avatar = 0x7f080d3b;

  public static final int ic_question_mark = 0x7f080d3c;

  public static final int ic_quiz_box = 0x7f080d3d;

  public static final int ic_quiz_small = 0x7f080d3e;

  public static final int ic_quiz_vs = 0x7f080d3f;

  public static final int ic_r_diamond_recharge_success = 0x7f080d40;

  public static final int ic_rd_discount = 0x7f080d47;

  public static final int ic_recharge_fail = 0x7f080d48;

  public static final int ic_recharge_fail_shadow = 0x7f080d49;

  public static final int ic_recharge_pending = 0x7f080d4a;

  public static final int ic_recharging = 0x7f080d4b;

  public static final int ic_recharging_progress = 0x7f080d4c;

  public static final int ic_recharging_shadow = 0x7f080d4d;

  public static final int ic_remind_bind_phone = 0x7f080d4e;

  public static final int ic_remind_share_more = 0x7f080d4f;

  public static final int ic_replay = 0x7f080d50;

  public static final int ic_right_arrow = 0x7f080d52;

  public static final int ic_right_arrow_mirror = 0x7f080d54;

  public static final int ic_right_iphone = 0x7f080d57;

  public static final int ic_right_iphone_diamond = 0x7f080d58;

  public static final int ic_right_viewer = 0x7f080d59;

  public static final int ic_room_audience_hot = 0x7f080d5a;

  public static final int ic_room_close = 0x7f080d5b;

  /**
   * Fifteen room grade fields come in three runs of five: l1 to l5 at 0x7f080d5d to 0x7f080d61, s1
   * to s5 at 0x7f080d62 to 0x7f080d66 and unselect_l1 to l5 at 0x7f080d67 to 0x7f080d6b. With
   * these values level n is ic_room_grade_l1 plus n - 1, plus 4 + n and plus 9 + n for the three
   * runs; for n = 3 that gives 0x7f080d5f, 0x7f080d64 and 0x7f080d69.
   */
  public static final int ic_room_grade_l1 = 0x7f080d5d;

  public static final int ic_room_grade_l2 = 0x7f080d5e;

  public static final int ic_room_grade_l3 = 0x7f080d5f;

  public static final int ic_room_grade_l4 = 0x7f080d60;

  public static final int ic_room_grade_l5 = 0x7f080d61;

  public static final int ic_room_grade_s1 = 0x7f080d62;

  public static final int ic_room_grade_s2 = 0x7f080d63;

  public static final int ic_room_grade_s3 = 0x7f080d64;

  public static final int ic_room_grade_s4 = 0x7f080d65;

  public static final int ic_room_grade_s5 = 0x7f080d66;

  public static final int ic_room_grade_unselect_l1 = 0x7f080d67;

  public static final int ic_room_grade_unselect_l2 = 0x7f080d68;

  public static final int ic_room_grade_unselect_l3 = 0x7f080d69;

  public static final int ic_room_grade_unselect_l4 = 0x7f080d6a;

  public static final int ic_room_grade_unselect_l5 = 0x7f080d6b;

  public static final int ic_room_manager = 0x7f080d6c;

  public static final int ic_room_settings = 0x7f080d6d;

  public static final int ic_room_sound_effect = 0x7f080d6e;

  public static final int ic_room_vip = 0x7f080d6f;

  public static final int ic_sandglass = 0x7f080d71;

  public static final int ic_save_clip = 0x7f080d72;

  public static final int ic_scan_code = 0x7f080d73;

  public static final int ic_schedule_selected = 0x7f080d74;

  public static final int ic_schedule_selected_land = 0x7f080d75;

  public static final int ic_screen_play = 0x7f080d76;

  public static final int ic_search_empty = 0x7f080d77;

  public static final int ic_search_replay = 0x7f080d78;

  public static final int ic_seat_count_cover = 0x7f080d79;

  public static final int ic_seat_count_follow = 0x7f080d7a;

  public static final int ic_seek_thumb = 0x7f080d7c;

  public static final int ic_send_heart = 0x7f080d7f;

  public static final int ic_sensitive_delete = 0x7f080d80;

  public static final int ic_sensitive_word = 0x7f080d81;

  public static final int ic_sensitive_word_add = 0x7f080d82;

  public static final int ic_sensitive_word_cannt_add = 0x7f080d83;

  public static final int ic_setting_float_more = 0x7f080d85;

  public static final int ic_setting_float_tip = 0x7f080d86;

  public static final int ic_shake_game = 0x7f080d87;

  public static final int ic_shake_game_float = 0x7f080d88;

  public static final int ic_shake_out = 0x7f080d89;

  public static final int ic_shake_win = 0x7f080d8a;

  public static final int ic_share_auto = 0x7f080d8b;

  public static final int ic_share_copy = 0x7f080d8e;

  public static final int ic_share_copy_pressed = 0x7f080d8f;

  public static final int ic_share_discord = 0x7f080d91;

  public static final int ic_share_facebook = 0x7f080d92;

  public static final int ic_share_facebook_disable = 0x7f080d93;

  public static final int ic_share_facebook_gray = 0x7f080d94;

  public static final int ic_share_ins = 0x7f080d95;

  public static final int ic_share_ins_disable = 0x7f080d96;

  public static final int ic_share_ins_gray = 0x7f080d97;

  public static final int ic_share_like = 0x7f080d98;

  public static final int ic_share_line = 0x7f080d99;

  public static final int ic_share_link_tag = 0x7f080d9a;

  public static final int ic_share_logo = 0x7f080d9b;

  public static final int ic_share_messenger = 0x7f080d9c;

  public static final int ic_share_messenger_pressed = 0x7f080d9d;

  public static final int ic_share_more = 0x7f080d9e;

  public static final int ic_share_msg = 0x7f080d9f;

  public static final int ic_share_reels = 0x7f080da1;

  public static final int ic_share_screen_shot_more = 0x7f080da2;

  public static final int ic_share_search = 0x7f080da3;

  public static final int ic_share_snapchat = 0x7f080da6;

  public static final int ic_share_tiktok = 0x7f080da7;

  public static final int ic_share_twitter = 0x7f080da8;

  public static final int ic_share_twitter_disable = 0x7f080da9;

  public static final int ic_share_twitter_gray = 0x7f080daa;

  public static final int ic_share_whatsapp = 0x7f080dab;

  public static final int ic_share_whatsapp_pressed = 0x7f080dac;

  public static final int ic_share_zalo = 0x7f080dad;

  public static final int ic_shortcut_scan_code = 0x7f080dae;

  /**
   * The five ic_show_ fields whose names end in a number and p sort by their leading character, so
   * ic_show_1080p (0x7f080daf) comes first and 240p, 360p, 480p and 720p follow at 0x7f080db0 to
   * 0x7f080db3, with ic_show_auto after them. Ordering these fields by ID therefore puts 1080p
   * below 240p.
   */
  public static final int ic_show_1080p = 0x7f080daf;

  public static final int ic_show_240p = 0x7f080db0;

  public static final int ic_show_360p = 0x7f080db1;

  public static final int ic_show_480p = 0x7f080db2;

  public static final int ic_show_720p = 0x7f080db3;

  public static final int ic_show_auto = 0x7f080db4;

  public static final int ic_show_family_call = 0x7f080db5;

  public static final int ic_show_go = 0x7f080db6;

  public static final int ic_show_go_auto_mirror = 0x7f080db7;

  public static final int ic_show_joinfans = 0x7f080db9;

  public static final int ic_show_link_anchor = 0x7f080dba;

  public static final int ic_show_link_empty = 0x7f080dbb;

  public static final int ic_show_live_joinfans = 0x7f080dbc;

  public static final int ic_show_rank = 0x7f080dc2;

  public static final int ic_show_report = 0x7f080dc3;

  public static final int ic_show_room_more_message = 0x7f080dc5;

  public static final int ic_show_room_more_message_big = 0x7f080dc6;

  public static final int ic_show_say_hi = 0x7f080dc7;

  public static final int ic_show_subtitle = 0x7f080dc8;

  public static final int ic_shrink = 0x7f080dcd;

  public static final int ic_slot_machine = 0x7f080dce;

  public static final int ic_special_box = 0x7f080dcf;

  public static final int ic_special_box_received = 0x7f080dd0;

  public static final int ic_special_opened = 0x7f080dd1;

  public static final int ic_special_paid_potential_user = 0x7f080dd2;

  public static final int ic_special_treasure_chest = 0x7f080dd4;

  public static final int ic_special_treasure_chest_received = 0x7f080dd5;

  public static final int ic_splash_close = 0x7f080dd6;

  public static final int ic_splash_more = 0x7f080dd7;

  public static final int ic_star_follow = 0x7f080dd9;

  public static final int ic_steamerroom_invitation_enter = 0x7f080ddb;

  public static final int ic_stranger_message_chat = 0x7f080ddc;

  public static final int ic_streamer_center_live_record = 0x7f080ddd;

  public static final int ic_subscription_loading = 0x7f080dde;

  public static final int ic_success = 0x7f080ddf;

  public static final int ic_super_num = 0x7f080de0;

  public static final int ic_sure = 0x7f080de2;

  public static final int ic_tab_match_schedule = 0x7f080de5;

  public static final int ic_tab_match_schedule_unselect = 0x7f080de6;

  public static final int ic_tab_match_streamer = 0x7f080de7;

  public static final int ic_tab_match_streamer_unselect = 0x7f080de8;

  public static final int ic_tab_pk = 0x7f080de9;

  public static final int ic_team_bg = 0x7f080dea;

  public static final int ic_team_logo = 0x7f080deb;

  public static final int ic_team_pk_leave = 0x7f080dec;

  public static final int ic_team_pk_wait = 0x7f080ded;

  public static final int ic_tips_arrow = 0x7f080dee;

  public static final int ic_tips_pic = 0x7f080def;

  public static final int ic_title_game = 0x7f080df0;

  public static final int ic_treasure_chest = 0x7f080df2;

  public static final int ic_treasure_chest_received = 0x7f080df3;

  public static final int ic_trophy = 0x7f080df4;

  public static final int ic_trophy_grey = 0x7f080df5;

  public static final int ic_turntable_go = 0x7f080df6;

  public static final int ic_twitter = 0x7f080df7;

  public static final int ic_twitter_pressed = 0x7f080df8;

  /**
   * ic_un_mute (0x7f080df9) is not adjacent to ic_mute (0x7f080cdb), and icon_mute (0x7f080ed6) is
   * a third, separate field. Code switching between muted and unmuted images has to name the exact
   * pair it uses.
   */
  public static final int ic_un_mute = 0x7f080df9;

  public static final int ic_unblock = 0x7f080dfa;

  public static final int ic_under_review = 0x7f080dfb;

  public static final int ic_user_both_follow = 0x7f080dfd;

  public static final int ic_user_card_family = 0x7f080dfe;

  public static final int ic_user_card_level = 0x7f080dff;

  public static final int ic_user_card_more = 0x7f080e00;

  public static final int ic_user_card_report = 0x7f080e01;

  /**
   * ic_user_card_royal_1 to _5 are consecutive from 0x7f080e02 to 0x7f080e06. A level of 0 or
   * above 5 has no field, so a lookup built on these needs a bound check before it indexes.
   */
  public static final int ic_user_card_royal_1 = 0x7f080e02;

  public static final int ic_user_card_royal_2 = 0x7f080e03;

  public static final int ic_user_card_royal_3 = 0x7f080e04;

  public static final int ic_user_card_royal_4 = 0x7f080e05;

  public static final int ic_user_card_royal_5 = 0x7f080e06;

  /**
   * The four ic_user_info_ fields female, male, mute and other run 0x7f080e07 to 0x7f080e0a; the
   * next field, ic_user_medal_tips, jumps to 0x7f080e1f, 21 higher.
   */
  public static final int ic_user_info_female = 0x7f080e07;

  public static final int ic_user_info_male = 0x7f080e08;

  public static final int ic_user_info_mute = 0x7f080e09;

  public static final int ic_user_info_other = 0x7f080e0a;

  public static final int ic_user_medal_tips = 0x7f080e1f;

  public static final int ic_user_remove_admin = 0x7f080e20;

  public static final int ic_user_streamer_level = 0x7f080e21;

  public static final int ic_user_wealth_value = 0x7f080e22;

  public static final int ic_video_arrow = 0x7f080e23;

  public static final int ic_video_comment = 0x7f080e24;

  public static final int ic_video_comment_gray = 0x7f080e25;

  public static final int ic_video_duraing = 0x7f080e26;

  public static final int ic_video_edit = 0x7f080e27;

  public static final int ic_video_end_follow_add = 0x7f080e28;

  public static final int ic_video_end_followed = 0x7f080e29;

  public static final int ic_video_follow_add = 0x7f080e2a;

  /**
   * Six like fields run consecutively from 0x7f080e2b to 0x7f080e30: the plain ic_video_like
   * first, since a prefix sorts before its extensions, then gray, red, selected, white and yellow
   * in letter order.
   */
  public static final int ic_video_like = 0x7f080e2b;

  public static final int ic_video_like_gray = 0x7f080e2c;

  public static final int ic_video_like_red = 0x7f080e2d;

  public static final int ic_video_like_selected = 0x7f080e2e;

  public static final int ic_video_like_white = 0x7f080e2f;

  public static final int ic_video_like_yellow = 0x7f080e30;

  public static final int ic_video_list_comment = 0x7f080e31;

  public static final int ic_video_list_duration = 0x7f080e32;

  public static final int ic_video_list_like = 0x7f080e33;

  public static final int ic_video_list_play = 0x7f080e34;

  public static final int ic_video_share = 0x7f080e35;

  public static final int ic_video_share_gray = 0x7f080e36;

  public static final int ic_video_share_next = 0x7f080e37;

  public static final int ic_video_share_white = 0x7f080e38;

  public static final int ic_video_tag_anchor = 0x7f080e39;

  public static final int ic_video_tag_classify = 0x7f080e3a;

  public static final int ic_video_tag_hash = 0x7f080e3b;

  public static final int ic_viewer = 0x7f080e3c;

  public static final int ic_viewer_count_goto = 0x7f080e3d;

  public static final int ic_viewer_count_hot = 0x7f080e3e;

  public static final int ic_viewer_gray = 0x7f080e3f;

  /**
   * Unlike most numbered runs in the class, ic_vip_id_icon0 to icon3 start from 0. With these
   * values index i from 0 to 3 corresponds to 0x7f080e40 + i; an index of 4 would reach
   * 0x7f080e44, which no field here holds.
   */
  public static final int ic_vip_id_icon0 = 0x7f080e40;

  public static final int ic_vip_id_icon1 = 0x7f080e41;

  public static final int ic_vip_id_icon2 = 0x7f080e42;

  public static final int ic_vip_id_icon3 = 0x7f080e43;

  public static final int ic_voice_block = 0x7f080e4b;

  public static final int ic_voice_charm = 0x7f080e4c;

  public static final int ic_voice_join_title_l = 0x7f080e4d;

  public static final int ic_voice_join_title_r = 0x7f080e4e;

  public static final int ic_voice_live_joinfans = 0x7f080e4f;

  public static final int ic_voice_member_mc = 0x7f080e52;

  public static final int ic_voice_rank = 0x7f080e53;

  public static final int ic_voice_theme_choice = 0x7f080e54;

  public static final int ic_voice_theme_preview = 0x7f080e55;

  public static final int ic_voice_theme_seat_demo = 0x7f080e56;

  public static final int ic_voice_theme_small = 0x7f080e57;

  public static final int ic_voice_up_guide = 0x7f080e58;

  public static final int ic_vote_close = 0x7f080e59;

  public static final int ic_vote_win = 0x7f080e5a;

  public static final int ic_wallet = 0x7f080e5b;

  public static final int ic_wallet_coin = 0x7f080e5c;

  public static final int ic_watch_history = 0x7f080e5d;

  public static final int ic_watch_time_bonus_diamond = 0x7f080e5e;

  public static final int ic_watching_people = 0x7f080e5f;

  public static final int ic_web_title_close = 0x7f080e64;

  public static final int ic_whatsapp_share = 0x7f080e69;

  public static final int ic_wish_diamond_complete = 0x7f080e6a;

  public static final int ic_wish_diamond_normal = 0x7f080e6b;

  public static final int ic_wish_follow_complete = 0x7f080e6c;

  public static final int ic_wish_follower = 0x7f080e6d;

  public static final int ic_wish_follower_bg = 0x7f080e6e;

  public static final int ic_wish_follower_target = 0x7f080e6f;

  public static final int ic_yellow_cart_entrance = 0x7f080e73;

  public static final int ic_yellow_cart_entrance_game = 0x7f080e74;

  public static final int icon_622df7_arrow_ = 0x7f080e75;

  public static final int icon_activity_dialog_close = 0x7f080e76;

  public static final int icon_anchor_title_default = 0x7f080e77;

  public static final int icon_arrive_parachute = 0x7f080e78;

  public static final int icon_arrived_parachute_left = 0x7f080e79;

  public static final int icon_arrived_parachute_right = 0x7f080e7a;

  public static final int icon_arrow_black = 0x7f080e7b;

  public static final int icon_arrow_top = 0x7f080e7d;

  public static final int icon_at = 0x7f080e7f;

  public static final int icon_audio_role_admin = 0x7f080e80;

  public static final int icon_audio_role_anchor = 0x7f080e81;

  public static final int icon_black_card_arrow = 0x7f080e82;

  public static final int icon_black_card_tab = 0x7f080e85;

  public static final int icon_boxing_game = 0x7f080e86;

  public static final int icon_chat = 0x7f080e87;

  public static final int icon_clan = 0x7f080e88;

  public static final int icon_clip_video = 0x7f080e8a;

  public static final int icon_clipvideo_normal = 0x7f080e8b;

  public static final int icon_clipvideo_pressed = 0x7f080e8c;

  public static final int icon_clipvideo_show = 0x7f080e8d;

  public static final int icon_close = 0x7f080e8e;

  public static final int icon_close_ad = 0x7f080e8f;

  public static final int icon_close_airborne = 0x7f080e90;

  public static final int icon_close_lingving_topon_dialog = 0x7f080e91;

  public static final int icon_close_white_16 = 0x7f080e92;

  public static final int icon_community = 0x7f080e93;

  public static final int icon_cover_label_pk = 0x7f080e94;

  public static final int icon_dice_game = 0x7f080e95;

  public static final int icon_discount = 0x7f080e96;

  public static final int icon_discover_normal = 0x7f080e97;

  public static final int icon_discover_press = 0x7f080e98;

  public static final int icon_discover_search = 0x7f080e99;

  public static final int icon_explain_nomal_20 = 0x7f080e9c;

  public static final int icon_fans_improv = 0x7f080e9d;

  public static final int icon_fans_improv_rtl = 0x7f080e9e;

  public static final int icon_fans_level_bg = 0x7f080e9f;

  public static final int icon_follow_add = 0x7f080ea2;

  public static final int icon_game_room_ad_close = 0x7f080ea4;

  public static final int icon_gift_arrow = 0x7f080ea6;

  public static final int icon_grey_close = 0x7f080ea7;

  public static final int icon_guard_seat_no_people = 0x7f080ea9;

  public static final int icon_home_search = 0x7f080eab;

  public static final int icon_home_tab_show = 0x7f080eac;

  public static final int icon_im_load_pic_faild = 0x7f080ead;

  public static final int icon_img_verifing = 0x7f080eaf;

  public static final int icon_info_play_num = 0x7f080eb0;

  public static final int icon_info_time = 0x7f080eb1;

  public static final int icon_invited_clan = 0x7f080eb2;

  public static final int icon_label_close = 0x7f080eb3;

  public static final int icon_left_arrow_selected_20 = 0x7f080eb4;

  public static final int icon_left_guide = 0x7f080eb5;

  /**
   * Only levels 2, 4 and 5 have icon_level_ fields, at 0x7f080eb7 to 0x7f080eb9. The numbers in
   * the names are not the step between IDs: level 4 is 0x7f080eb8, just one above level 2.
   */
  public static final int icon_level_2_earl = 0x7f080eb7;

  public static final int icon_level_4_king = 0x7f080eb8;

  public static final int icon_level_5_emperor = 0x7f080eb9;

  public static final int icon_living_auto_chat_game = 0x7f080ebb;

  public static final int icon_living_auto_chat_land = 0x7f080ebc;

  public static final int icon_living_auto_chat_night = 0x7f080ebd;

  public static final int icon_living_more = 0x7f080ec0;

  public static final int icon_living_send_msg = 0x7f080ec1;

  public static final int icon_living_send_msg_selected = 0x7f080ec2;

  public static final int icon_living_show_pay_chat_watermark = 0x7f080ec3;

  public static final int icon_lock = 0x7f080ec4;

  public static final int icon_lock_mc = 0x7f080ec5;

  public static final int icon_lock_mc_hospitality = 0x7f080ec6;

  public static final int icon_lockscreen_normal = 0x7f080ec7;

  public static final int icon_lockscreen_pressed = 0x7f080ec8;

  public static final int icon_login_close = 0x7f080ec9;

  public static final int icon_login_sex_click = 0x7f080ecc;

  public static final int icon_lucky_bag = 0x7f080ece;

  public static final int icon_match_filter = 0x7f080ecf;

  public static final int icon_mine_account_protect_close = 0x7f080ed0;

  public static final int icon_mine_account_protect_news = 0x7f080ed1;

  public static final int icon_mine_edit_nick = 0x7f080ed2;

  public static final int icon_mine_history = 0x7f080ed3;

  public static final int icon_mine_scan_code = 0x7f080ed4;

  public static final int icon_mine_setting = 0x7f080ed5;

  public static final int icon_mute = 0x7f080ed6;

  public static final int icon_mvp_bottom = 0x7f080ed7;

  public static final int icon_mystery_avatar = 0x7f080ed8;

  public static final int icon_new_live_search = 0x7f080ede;

  public static final int icon_new_live_viewer = 0x7f080edf;

  public static final int icon_new_user_sign_in = 0x7f080ee0;

  public static final int icon_new_user_sign_in_checked = 0x7f080ee1;

  public static final int icon_nimo = 0x7f080ee2;

  public static final int icon_no_info = 0x7f080ee3;

  public static final int icon_nodisplay = 0x7f080ee4;

  /**
   * icon_num_game at 0x7f080ee5 comes directly before icon_num_game_0 to _9 at 0x7f080ee6 to
   * 0x7f080eef, so with these values digit d maps to icon_num_game + 1 + d. d = 9 gives
   * 0x7f080eef, and d = 10 would reach 0x7f080ef0, the next field, which has an unrelated name.
   */
  public static final int icon_num_game = 0x7f080ee5;

  public static final int icon_num_game_0 = 0x7f080ee6;

  public static final int icon_num_game_1 = 0x7f080ee7;

  public static final int icon_num_game_2 = 0x7f080ee8;

  public static final int icon_num_game_3 = 0x7f080ee9;

  public static final int icon_num_game_4 = 0x7f080eea;

  public static final int icon_num_game_5 = 0x7f080eeb;

  public static final int icon_num_game_6 = 0x7f080eec;

  public static final int icon_num_game_7 = 0x7f080eed;

  public static final int icon_num_game_8 = 0x7f080eee;

  public static final int icon_num_game_9 = 0x7f080eef;

  public static final int icon_pay_googlepay = 0x7f080ef0;

  public static final int icon_pay_huawei = 0x7f080ef1;

	/*
	 * R class holding drawable resource IDs.
	 */
	private R$drawable() {}

	/**
	 * From here the values are written in decimal, which Java treats the same as hex for an int
	 * literal. 2131235266 equals 0x7f0811c2, since 0x7f080000 is 2131230720 and the remaining 4546
	 * is 0x11c2, so these fields keep the 0x7f08 prefix and continue above the last hex value
	 * 0x7f080ef1. A decimal int literal must not exceed 2147483647; the largest here, 2131236746,
	 * is below it.
	 */
	public static final int new_back_dark = 2131235266;
	public static final int new_live_activity_bg = 2131235267;
	public static final int new_live_family_bg = 2131235268;
	public static final int new_live_ranking_bg = 2131235269;
	public static final int new_live_star_bg = 2131235270;
	public static final int new_live_tab_bg = 2131235271;
	/**
	 * new_live_top1_bg to top3_bg are 2131235272 to 2131235274, and new_live_top_bg follows at
	 * 2131235275 because the underscore sorts after the digits, the same rule that orders the hex
	 * fields above.
	 */
	public static final int new_live_top1_bg = 2131235272;
	public static final int new_live_top2_bg = 2131235273;
	public static final int new_live_top3_bg = 2131235274;
	public static final int new_live_top_bg = 2131235275;
	public static final int new_messages = 2131235276;
	/**
	 * Five navbar entries each have a _normal and a _press field in adjacent pairs from 2131235278
	 * to 2131235287, with _normal first in each pair because "n" sorts before "p". new_messages at
	 * 2131235276 is followed by 2131235278, skipping one number.
	 */
	public static final int new_navbar_discover_normal = 2131235278;
	public static final int new_navbar_discover_press = 2131235279;
	public static final int new_navbar_follow_normal = 2131235280;
	public static final int new_navbar_follow_press = 2131235281;
	public static final int new_navbar_home_normal = 2131235282;
	public static final int new_navbar_home_press = 2131235283;
	public static final int new_navbar_me_normal = 2131235284;
	public static final int new_navbar_me_press = 2131235285;
	public static final int new_navbar_message_normal = 2131235286;
	public static final int new_navbar_message_press = 2131235287;
	public static final int new_tab_empty_top1 = 2131235288;
	public static final int new_tab_empty_top2 = 2131235289;
	public static final int new_tab_empty_top3 = 2131235290;
	public static final int new_user_task_game_bg = 2131235291;
	public static final int new_user_task_game_land_bg = 2131235292;
	public static final int new_user_task_home_bg = 2131235293;
	public static final int new_user_task_show_bg = 2131235294;
	public static final int nimo_about = 2131235295;
	public static final int nimo_bg_avatar_border_circle_white = 2131235298;
	public static final int nimotv = 2131235306;
	public static final int nimotv_slog = 2131235307;
	public static final int nm_anchor_push_tips_bg = 2131235308;
	public static final int nm_pick_me_ic_game_room = 2131235340;
	public static final int nm_pick_me_ic_winner_item = 2131235345;
	public static final int nm_push_notification_icon = 2131235353;
	/**
	 * nm_switch_off_gray_track, nm_switch_on_purple_track, nm_switch_thumb and
	 * nm_switch_track_selector are four consecutive IDs from 2131235389 to 2131235392. The
	 * compiler sees all of them as plain int, so passing a thumb ID where a track ID is meant
	 * still compiles.
	 */
	public static final int nm_switch_off_gray_track = 2131235389;
	public static final int nm_switch_on_purple_track = 2131235390;
	public static final int nm_switch_thumb = 2131235391;
	public static final int nm_switch_track_selector = 2131235392;
	public static final int notice_circle_red = 2131235395;
	/**
	 * The eight one_diamond_ fields are consecutive from 2131235411 to 2131235418, which is
	 * 0x7f081253 to 0x7f08125a, since 2131235411 minus 2131230720 is 4691, or 0x1253.
	 */
	public static final int one_diamond_decoration_left = 2131235411;
	public static final int one_diamond_decoration_right = 2131235412;
	public static final int one_diamond_dialog_header = 2131235413;
	public static final int one_diamond_dialog_title = 2131235414;
	public static final int one_diamond_fans_card = 2131235415;
	public static final int one_diamond_gift_kiss = 2131235416;
	public static final int one_diamond_gift_panel = 2131235417;
	public static final int one_diamond_top_icon = 2131235418;
	public static final int personal_about_select = 2131235425;
	public static final int personal_about_unselect = 2131235426;
	public static final int personal_achievenment_icon = 2131235427;
	/**
	 * The eleven personal_album_ fields are consecutive from 2131235428 to 2131235438.
	 * personal_album_add and personal_album_no_add are four apart (2131235428, 2131235432), while
	 * personal_album_no_top and personal_album_top are adjacent (2131235434, 2131235435), so no
	 * fixed offset links a field to its no_ form.
	 */
	public static final int personal_album_add = 2131235428;
	public static final int personal_album_default_add = 2131235429;
	public static final int personal_album_delete = 2131235430;
	public static final int personal_album_in = 2131235431;
	public static final int personal_album_no_add = 2131235432;
	public static final int personal_album_no_delete = 2131235433;
	public static final int personal_album_no_top = 2131235434;
	public static final int personal_album_top = 2131235435;
	public static final int personal_album_top_icon = 2131235436;
	public static final int personal_album_top_select = 2131235437;
	public static final int personal_album_top_select_icon = 2131235438;
	public static final int personal_at_no_select = 2131235439;
	public static final int personal_at_pop_bg = 2131235440;
	public static final int personal_at_pop_bg_ar = 2131235441;
	public static final int personal_at_select = 2131235442;
	public static final int personal_audio_room_host_icon = 2131235445;
	public static final int personal_audio_room_icon = 2131235446;
	public static final int personal_bio_preview_1 = 2131235447;
	public static final int personal_bio_preview_2 = 2131235448;
	public static final int personal_bur_bg = 2131235449;
	public static final int personal_bur_bg_land = 2131235450;
	public static final int personal_clip_back = 2131235451;
	public static final int personal_clip_submit = 2131235452;
	public static final int personal_close_icon = 2131235453;
	public static final int personal_discord_icon = 2131235454;
	public static final int personal_down_arrow = 2131235455;
	public static final int personal_dynamic_comment = 2131235456;
	public static final int personal_dynamic_like = 2131235457;
	public static final int personal_dynamic_more = 2131235458;
	/**
	 * Select/unselect pairs are spaced unevenly: personal_dynamic_select is 2131235459 and
	 * personal_dynamic_unselect 2131235462, with share and unlike sorting between them, while
	 * personal_about_select and personal_about_unselect (2131235425, 2131235426) are adjacent.
	 */
	public static final int personal_dynamic_select = 2131235459;
	public static final int personal_dynamic_share = 2131235460;
	public static final int personal_dynamic_unlike = 2131235461;
	public static final int personal_dynamic_unselect = 2131235462;
	public static final int personal_edit_in = 2131235463;
	public static final int personal_edit_post_icon = 2131235464;
	public static final int personal_facebook_icon = 2131235465;
	public static final int personal_follow = 2131235466;
	public static final int personal_follow_cannot_see = 2131235467;
	public static final int personal_follow_empty = 2131235468;
	public static final int personal_follow_invite = 2131235469;
	public static final int personal_hash_tag_default = 2131235470;
	public static final int personal_hash_tag_title_bg = 2131235471;
	public static final int personal_header_bg = 2131235472;
	public static final int personal_home_icon = 2131235473;
	public static final int personal_info_icon = 2131235474;
	public static final int personal_ins_icon = 2131235475;
	public static final int personal_last_channal_icon = 2131235476;
	public static final int personal_link_icon = 2131235477;
	public static final int personal_message = 2131235478;
	public static final int personal_more_icon = 2131235479;
	public static final int personal_play_icon = 2131235480;
	public static final int personal_post_at_icon = 2131235481;
	public static final int personal_post_broadcast_notice = 2131235482;
	public static final int personal_post_broadcast_notice_active = 2131235483;
	public static final int personal_post_icon = 2131235484;
	public static final int personal_room_more = 2131235485;
	public static final int personal_room_viewer = 2131235486;
	public static final int personal_schedule_select = 2131235487;
	public static final int personal_schedule_unselect = 2131235488;
	public static final int personal_social_link_icon = 2131235489;
	public static final int personal_social_lock = 2131235490;
	public static final int personal_time = 2131235491;
	public static final int personal_twitter_icon = 2131235492;
	public static final int personal_up_arrow = 2131235493;
	public static final int personal_video_off = 2131235494;
	public static final int personal_video_select = 2131235495;
	public static final int personal_video_unselect = 2131235496;
	public static final int personal_youtube_icon = 2131235497;
	public static final int pic_incentive_clover = 2131235498;
	public static final int pic_incentive_diamond = 2131235499;
	public static final int pic_incentive_fan = 2131235500;
	public static final int pic_incentive_giftbox = 2131235501;
	public static final int pic_incentive_royal = 2131235502;
	/**
	 * The pk_ fields here and the ic_pk_ fields among the hex values are separate sets: pk_win is
	 * 2131235529 while ic_pk_win is 0x7f080d1b, and pk_lose is 2131235517 while ic_pk_lose is
	 * 0x7f080d11.
	 */
	public static final int pk_arrow = 2131235503;
	public static final int pk_draw = 2131235504;
	public static final int pk_empty_blue = 2131235505;
	public static final int pk_empty_blue_team = 2131235506;
	public static final int pk_empty_red = 2131235507;
	public static final int pk_empty_red_team = 2131235508;
	public static final int pk_fire = 2131235509;
	public static final int pk_help = 2131235510;
	public static final int pk_icon_cry = 2131235511;
	public static final int pk_icon_proud = 2131235512;
	public static final int pk_icon_sad = 2131235513;
	public static final int pk_icon_smile = 2131235514;
	public static final int pk_icon_unconvinced = 2131235515;
	public static final int pk_lose = 2131235517;
	public static final int pk_middle_icon = 2131235518;
	public static final int pk_mvp = 2131235519;
	public static final int pk_mvp_border = 2131235520;
	public static final int pk_mvp_border_small = 2131235521;
	public static final int pk_mvp_seat = 2131235522;
	/**
	 * pk_place1, pk_place1_shadow, pk_place2 and pk_place2_shadow alternate from 2131235523 to
	 * 2131235526, so each place's image and shadow are adjacent, for example 2131235523 and
	 * 2131235524 for place 1. team_pk_place1 and team_pk_place2 are separate fields at 2131236130
	 * and 2131236131.
	 */
	public static final int pk_place1 = 2131235523;
	public static final int pk_place1_shadow = 2131235524;
	public static final int pk_place2 = 2131235525;
	public static final int pk_place2_shadow = 2131235526;
	public static final int pk_tag = 2131235528;
	public static final int pk_win = 2131235529;
	/**
	 * The fifteen place_holder_ fields run from 2131235530 to 2131235545 with one number skipped
	 * after place_holder_game (2131235538, then 2131235540). On Android 0 is not a valid resource
	 * ID, and no field in the class equals 0, so 0 never collides with any of these constants.
	 */
	public static final int place_holder_avatar = 2131235530;
	public static final int place_holder_avatar_circle = 2131235531;
	public static final int place_holder_avatar_circle_new = 2131235532;
	public static final int place_holder_banner = 2131235533;
	public static final int place_holder_bind_cell_phone = 2131235534;
	public static final int place_holder_cate = 2131235535;
	public static final int place_holder_discovery_left = 2131235536;
	public static final int place_holder_discovery_right = 2131235537;
	public static final int place_holder_game = 2131235538;
	public static final int place_holder_list = 2131235540;
	public static final int place_holder_list_show = 2131235541;
	public static final int place_holder_network_error = 2131235542;
	public static final int place_holder_not_content = 2131235543;
	public static final int place_holder_not_login = 2131235544;
	public static final int place_holder_watch_list = 2131235545;
	public static final int pop_guide_down = 2131235546;
	public static final int pop_guide_top_mid_white = 2131235547;
	public static final int pop_guide_top_right = 2131235548;
	public static final int pop_no_1 = 2131235549;
	public static final int pop_no_2 = 2131235550;
	public static final int pop_no_3 = 2131235551;
	public static final int popup_icon_back_black = 2131235552;
	public static final int popup_icon_back_gray = 2131235553;
	public static final int post_hash_tag_close = 2131235554;
	public static final int post_hash_tag_icon = 2131235555;
	public static final int praise_dialog_head_bg = 2131235556;
	/**
	 * purple_bubble2 (2131235576) comes after purple_bubble and before purple_bubble_bg because
	 * the character '2' sorts below '_'.
	 */
	public static final int purple_bubble = 2131235575;
	public static final int purple_bubble2 = 2131235576;
	public static final int purple_bubble_bg = 2131235577;
	public static final int purple_bubble_coner = 2131235578;
	public static final int quality_scroll_bar_bg = 2131235580;
	public static final int quick_index_view = 2131235581;
	public static final int rank_bg = 2131235582;
	public static final int rank_empty_night_dialog = 2131235586;
	public static final int rank_rise_bg = 2131235587;
	public static final int rank_rise_up = 2131235588;
	public static final int real_time_count_down = 2131235589;
	public static final int real_time_count_down_no1 = 2131235590;
	public static final int real_time_diamond = 2131235591;
	/**
	 * Up/down pairs sort down first: real_time_no1_down 2131235592 then real_time_no1_up
	 * 2131235593, and the purple and white pairs follow the same pattern, so each pair is adjacent
	 * with the down field on the even value.
	 */
	public static final int real_time_no1_down = 2131235592;
	public static final int real_time_no1_up = 2131235593;
	public static final int real_time_purple_down = 2131235594;
	public static final int real_time_purple_up = 2131235595;
	public static final int real_time_rank_icon = 2131235596;
	public static final int real_time_rank_level = 2131235597;
	public static final int real_time_white_down = 2131235598;
	public static final int real_time_white_up = 2131235599;
	public static final int recharge_coin_pkg_item_selected = 2131235601;
	public static final int recharge_diamond_pkg_item_selected = 2131235602;
	public static final int recycle_view_vertical_divider = 2131235605;
	public static final int red_gem_big = 2131235606;
	public static final int red_gem_small = 2131235607;
	public static final int replay_large = 2131235610;
	public static final int replay_small = 2131235611;
	public static final int reward_countdown_icon = 2131235612;
	public static final int reward_dialog_head_background_day = 2131235613;
	public static final int reward_dialog_head_background_land = 2131235614;
	public static final int reward_double = 2131235615;
	public static final int reward_double_bg = 2131235616;
	public static final int reward_double_bg_night = 2131235617;
	public static final int reward_double_gift = 2131235618;
	public static final int reward_down_close = 2131235619;
	public static final int reward_down_icon = 2131235620;
	public static final int reward_down_icon_full_day = 2131235621;
	public static final int reward_down_icon_full_night = 2131235622;
	public static final int reward_gift_icon = 2131235623;
	public static final int reward_gift_icon_ground = 2131235624;
	public static final int reward_gift_icon_ground_land = 2131235625;
	public static final int reward_icon_close = 2131235626;
	public static final int reward_icon_close_land = 2131235627;
	public static final int reward_left_star = 2131235628;
	/**
	 * reward_progress_background_day_1 to day_3 are 2131235629 to 2131235631 and night_1 to
	 * night_3 follow at 2131235632 to 2131235634, so with these values night step n is day step n
	 * plus 3.
	 */
	public static final int reward_progress_background_day_1 = 2131235629;
	public static final int reward_progress_background_day_2 = 2131235630;
	public static final int reward_progress_background_day_3 = 2131235631;
	public static final int reward_progress_background_night_1 = 2131235632;
	public static final int reward_progress_background_night_2 = 2131235633;
	public static final int reward_progress_background_night_3 = 2131235634;
	public static final int reward_right_star = 2131235635;
	/**
	 * The six numbered treasure fields run from 2131235636 to 2131235641, and
	 * reward_treasure_special_not_open follows at 2131235642, since 's' sorts after every digit.
	 * Counting a seventh step from the first field would therefore land on the special one.
	 */
	public static final int reward_treasure_1_not_open = 2131235636;
	public static final int reward_treasure_2_not_open = 2131235637;
	public static final int reward_treasure_3_not_open = 2131235638;
	public static final int reward_treasure_4_not_open = 2131235639;
	public static final int reward_treasure_5_not_open = 2131235640;
	public static final int reward_treasure_6_not_open = 2131235641;
	public static final int reward_treasure_special_not_open = 2131235642;
	public static final int right_guide_click = 2131235643;
	public static final int right_guide_click_black = 2131235644;
	public static final int room_cover_style = 2131235651;
	public static final int room_ic_audience_normal = 2131235652;
	public static final int room_ic_back_normal = 2131235653;
	public static final int room_ic_back_pressed = 2131235654;
	public static final int room_ic_clipvideo_normal = 2131235655;
	public static final int room_ic_emotion_land_normal = 2131235656;
	public static final int room_ic_emotion_normal = 2131235657;
	public static final int room_ic_emotion_pressed = 2131235658;
	public static final int room_ic_fullscreen = 2131235659;
	public static final int room_ic_gift = 2131235660;
	public static final int room_ic_lockscreen_normal = 2131235661;
	public static final int room_ic_pause_normal = 2131235662;
	public static final int room_ic_play_normal = 2131235663;
	public static final int room_ic_replay = 2131235664;
	public static final int room_ic_report_normal = 2131235665;
	public static final int room_ic_send_gift = 2131235666;
	public static final int room_ic_send_gift_audio = 2131235667;
	public static final int room_ic_setting_normal = 2131235668;
	public static final int room_ic_setting_pressed = 2131235669;
	public static final int room_ic_share_normal = 2131235670;
	public static final int room_ic_share_pressed = 2131235671;
	public static final int room_ic_unlockscreen_normal = 2131235672;
	public static final int room_land_ic_chat_panel_off = 2131235674;
	public static final int room_land_ic_chat_panel_on = 2131235675;
	public static final int room_land_ic_mode_all_off = 2131235676;
	public static final int room_land_ic_mode_chat_bubble = 2131235677;
	public static final int room_land_ic_ranking = 2131235678;
	/**
	 * The barrage settings come as normal, pressed and selected triples for all (2131235679 to
	 * 2131235681), half (2131235682 to 2131235684) and off (2131235686 to 2131235688). The bare
	 * barrage_normal sits at 2131235685 and barrage_pressed at 2131235689, and top has only normal
	 * and selected, at 2131235690 and 2131235691.
	 */
	public static final int room_land_ic_setting_barrage_all_normal = 2131235679;
	public static final int room_land_ic_setting_barrage_all_pressed = 2131235680;
	public static final int room_land_ic_setting_barrage_all_selected = 2131235681;
	public static final int room_land_ic_setting_barrage_half_normal = 2131235682;
	public static final int room_land_ic_setting_barrage_half_pressed = 2131235683;
	public static final int room_land_ic_setting_barrage_half_selected = 2131235684;
	public static final int room_land_ic_setting_barrage_normal = 2131235685;
	public static final int room_land_ic_setting_barrage_off_normal = 2131235686;
	public static final int room_land_ic_setting_barrage_off_pressed = 2131235687;
	public static final int room_land_ic_setting_barrage_off_selected = 2131235688;
	public static final int room_land_ic_setting_barrage_pressed = 2131235689;
	public static final int room_land_ic_setting_barrage_top_normal = 2131235690;
	public static final int room_land_ic_setting_barrage_top_selected = 2131235691;
	/**
	 * bubble_left has only normal and selected fields (2131235692, 2131235693), while bubble_off
	 * and bubble_right each have normal, pressed and selected. A state lookup over these has to
	 * cope with left having no pressed field.
	 */
	public static final int room_land_ic_setting_bubble_left_normal = 2131235692;
	public static final int room_land_ic_setting_bubble_left_selected = 2131235693;
	public static final int room_land_ic_setting_bubble_normal = 2131235694;
	public static final int room_land_ic_setting_bubble_off_normal = 2131235695;
	public static final int room_land_ic_setting_bubble_off_pressed = 2131235696;
	public static final int room_land_ic_setting_bubble_off_selected = 2131235697;
	public static final int room_land_ic_setting_bubble_pressed = 2131235698;
	public static final int room_land_ic_setting_bubble_right_normal = 2131235699;
	public static final int room_land_ic_setting_bubble_right_pressed = 2131235700;
	public static final int room_land_ic_setting_bubble_right_selected = 2131235701;
	public static final int room_land_ic_setting_chat_bubble = 2131235702;
	public static final int room_land_ic_setting_chatroom_normal = 2131235703;
	public static final int room_land_ic_setting_chatroom_off_normal = 2131235704;
	public static final int room_land_ic_setting_chatroom_off_pressed = 2131235705;
	public static final int room_land_ic_setting_chatroom_off_selected = 2131235706;
	public static final int room_land_ic_setting_chatroom_pressed = 2131235707;
	public static final int room_port_ic_viewer = 2131235708;
	public static final int royal_arrow = 2131235713;
	public static final int royal_placeholder = 2131235714;
	/**
	 * From royal_placeholder (2131235714) to this field (2131235972) the values jump by 258; the
	 * ascending order still holds, but the distance tells callers nothing about the drawables.
	 */
	public static final int search_anchor_authed_guide_bg = 2131235972;
	public static final int search_clear = 2131235973;
	public static final int search_clear_history = 2131235974;
	public static final int search_icon = 2131235989;
	public static final int selector_enable_purple_radius_8 = 2131236035;
	public static final int send_pat_btn_bg = 2131236044;
	public static final int send_pat_dialog_bg = 2131236045;
	public static final int send_pat_love = 2131236046;
	public static final int send_pat_nimo_head = 2131236047;
	public static final int show_dialog_recommend_hot_bg = 2131236051;
	public static final int show_dialog_recommend_lottery_bg = 2131236052;
	public static final int show_dialog_recommend_top_bg = 2131236053;
	public static final int show_kiss_btn_bg = 2131236054;
	public static final int show_kiss_gift_dialog_bg = 2131236055;
	public static final int show_kiss_text_bg = 2131236056;
	public static final int show_like = 2131236057;
	public static final int show_rank_rise_bg = 2131236058;
	public static final int show_recommend_close = 2131236059;
	public static final int show_recommend_guide = 2131236060;
	public static final int show_recommend_hot_bg = 2131236061;
	public static final int show_recommend_lottery_bg = 2131236062;
	public static final int show_recommend_top_bg = 2131236063;
	public static final int show_send_pat_text_bg = 2131236064;
	public static final int show_slide_arrow = 2131236065;
	public static final int show_slide_arrow_down = 2131236066;
	public static final int show_white_close = 2131236067;
	public static final int small_push_logo = 2131236069;
	public static final int splash_app_content = 2131236084;
	public static final int splash_app_font_name = 2131236085;
	public static final int splash_app_icon = 2131236086;
	public static final int splash_mtg_logo = 2131236087;
	public static final int splash_mtg_logo_night = 2131236088;
	public static final int splash_pangle_logo = 2131236089;
	public static final int star_ranking = 2131236095;
	public static final int star_team_div = 2131236096;
	public static final int star_tips_icon = 2131236097;
	public static final int start2broadcast = 2131236098;
	public static final int streamer_language_select = 2131236102;
	public static final int subscribe_talk_figure = 2131236110;
	public static final int subscribe_talk_tv = 2131236111;
	public static final int subscribe_tip_bg = 2131236112;
	public static final int subscribe_top_arrow = 2131236113;
	public static final int susbcribe_guide_top = 2131236114;
	public static final int system_information_pic = 2131236115;
	/**
	 * Six tab icons each come with a _current twin in adjacent pairs from 2131236116 to
	 * 2131236127, the plain name on the even value and _current on the odd one: chat is 2131236116
	 * and 2131236117, vip 2131236126 and 2131236127.
	 */
	public static final int tab_icon_chat = 2131236116;
	public static final int tab_icon_chat_current = 2131236117;
	public static final int tab_icon_guard = 2131236118;
	public static final int tab_icon_guard_current = 2131236119;
	public static final int tab_icon_rank = 2131236120;
	public static final int tab_icon_rank_current = 2131236121;
	public static final int tab_icon_streamer = 2131236122;
	public static final int tab_icon_streamer_current = 2131236123;
	public static final int tab_icon_video = 2131236124;
	public static final int tab_icon_video_current = 2131236125;
	public static final int tab_icon_vip = 2131236126;
	public static final int tab_icon_vip_current = 2131236127;
	public static final int team_pk_place1 = 2131236130;
	public static final int team_pk_place2 = 2131236131;
	/**
	 * text_pkdata_blue and text_pkdata_red are 2131236135 and 2131236136; only the red one has a
	 * team_ form, text_team_pkdata_red at 2131236137, so there is no blue team field to pair with
	 * it.
	 */
	public static final int text_pkdata_blue = 2131236135;
	public static final int text_pkdata_red = 2131236136;
	public static final int text_team_pkdata_red = 2131236137;
	public static final int time = 2131236138;
	public static final int tips_box = 2131236139;
	public static final int title_share_h5 = 2131236142;
	public static final int toolbar_logo = 2131236144;
	/**
	 * user_card_new_tag is 2131236427, 283 above toolbar_logo (2131236144), and video_play follows
	 * 290 higher at 2131236717. These wide steps are another reason to reach each drawable by name
	 * only.
	 */
	public static final int user_card_new_tag = 2131236427;
	public static final int video_play = 2131236717;
	public static final int video_progress_exception = 2131236718;
	public static final int vip_default_bg = 2131236722;
	public static final int vip_head = 2131236723;
	public static final int vip_logo_default = 2131236724;
	public static final int voice_item_speak = 2131236725;
	public static final int voicebroad_setting_info_left_bg = 2131236726;
	public static final int voicebroad_setting_info_right_bg = 2131236727;
	public static final int voicebroad_setting_view_bg = 2131236728;
	/**
	 * The blue and red vote fields mirror each other: bg, flag and progress for blue at 2131236729
	 * to 2131236731 and for red at 2131236739 to 2131236741, ten apart with these values, with the
	 * border, floating icon and head fields sorting between them.
	 */
	public static final int vote_blue_bg = 2131236729;
	public static final int vote_blue_flag = 2131236730;
	public static final int vote_blue_progress = 2131236731;
	public static final int vote_border_normal = 2131236732;
	public static final int vote_border_select = 2131236733;
	public static final int vote_floating_icon1 = 2131236734;
	public static final int vote_floating_icon2 = 2131236735;
	public static final int vote_floating_icon3 = 2131236736;
	public static final int vote_head_bg = 2131236737;
	public static final int vote_head_bg_land = 2131236738;
	public static final int vote_red_bg = 2131236739;
	public static final int vote_red_flag = 2131236740;
	public static final int vote_red_progress = 2131236741;
	public static final int web_share_icon = 2131236742;
	public static final int white_bottom_dialog_bg = 2131236743;
	/**
	 * wish_commit_icon holds the highest value in the class, 2131236746, which is 0x7f08178a:
	 * 2131236746 minus 2131230720 is 6026, or 0x178a. It still keeps the 0x7f08 upper half shared
	 * by every field.
	 */
	public static final int wish_commit_icon = 2131236746;
}
