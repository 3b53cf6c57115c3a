package com.dallevex.nimo.resources.main;

/**
 * Each field is an Android resource id for one drawable. The 32-bit value splits as package byte,
 * type byte and a 16-bit entry index. For example, 0x7f08075b is package 0x7f, type 0x08 and entry
 * 0x075b. As a signed int that is 2131232603, which is positive because the top byte 0x7f is below
 * 0x80. Every field is a compile-time constant, so Java copies the number into each class that
 * reads it. A class built against an older copy of this table keeps the old number until it is
 * recompiled.
 */
public final class R$drawable {
    /**
     * Ids here are not contiguous: this one is 0x075b and the next is 0x075c, then the table jumps
     * to 0x075e. Never reach a neighbouring drawable by adding or subtracting from an id. Always
     * refer to it by field name.
     */
    public static final int first_charge_icon=0x7f08075b;
    public static final int first_charge_one_diamond_icon=0x7f08075c;
    /**
     * The flag_ fields sort by their names as text, not as numbers, and their ids rise in that
     * same order. That is why flag_1242 (0x075e) comes before flag_20 (0x076f) even though 1242 is
     * larger than 20.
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
     * An underscore sorts after every digit. So flag_1_america (0x076d) follows flag_1876 (0x076c)
     * rather than sitting next to a plain flag_1, which this table does not have. flag_1_canada
     * takes the next id, 0x076e.
     */
    public static final int flag_1_america=0x7f08076d;
    public static final int flag_1_canada=0x7f08076e;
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
     * Text ordering puts flag_27 (0x07a0) after flag_269 (0x079f) and before flag_291 (0x07a1).
     * Comparing the second characters, '7' is greater than '6' and less than '9'.
     */
    public static final int flag_27=0x7f0807a0;
    public static final int flag_291=0x7f0807a1;
    /**
     * The digit runs are not complete. For example, flag_31 through flag_34 exist, flag_35 does
     * not, and flag_36 follows. Code that builds a flag name from a number can therefore ask for a
     * name with no drawable behind it.
     */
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
     * flag_7 (0x07f6) and flag_7_kazakstan (0x07f7) are separate drawables with separate ids.
     * Picking one never yields the other.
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
     * flag_other (0x081f) sorts after every numeric flag because the letter 'o' is greater than
     * any digit. It is the last id in the flag_ run.
     */
    public static final int flag_other=0x7f08081f;
    /**
     * After flag_other the ids skip 0x0820, and follow_add is 0x0821. Ids count every drawable
     * entry, not only the fields listed here.
     */
    public static final int follow_add=0x7f080821;
    public static final int follow_close=0x7f080823;
    public static final int follow_post_add=0x7f080825;
    public static final int forbid=0x7f080826;
    public static final int fragment_task_icon=0x7f080827;
    public static final int game_ad_icon_close=0x7f080829;
    public static final int game_ad_label=0x7f08082a;
    /**
     * Ids jump from 0x082a to 0x0839 here, so the distance between two ids says nothing about how
     * many fields lie between them.
     */
    public static final int gift_count_arrow=0x7f080839;
    /**
     * gift_count_arrow, its _default form and its _night form each have their own id (0x083a and
     * 0x083b for the variants). The night look is a separate drawable chosen by name, not a
     * qualifier on the same id.
     */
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
     * The top1 to top3 ids are consecutive here (0x085a to 0x085c). That holds only while no other
     * name sorts between them, so do not index them as base + rank.
     */
    public static final int happy_time_head_top1=0x7f08085a;
    public static final int happy_time_head_top2=0x7f08085b;
    public static final int happy_time_head_top3=0x7f08085c;
    public static final int happy_time_top1=0x7f08085d;
    public static final int happy_time_top2=0x7f08085e;
    public static final int happy_time_top3=0x7f08085f;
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
     * The _rtl drawables are distinct entries. Switching layout direction does not swap
     * home_login_tips_bg for this one. The code that sets the drawable must choose it.
     */
    public static final int home_login_tips_rtl_bg=0x7f080874;
    public static final int home_login_tips_rtl_mask=0x7f080875;
    /**
     * A field name must match its drawable resource name exactly. Renaming a field means renaming
     * the drawable, and every reference by name has to change with it.
     */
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
     * home_rank_1 to home_rank_3 are 0x0885 to 0x0887 only because nothing sorts between them.
     * Adding a name such as home_rank_10 would move later ids but leave the field names unchanged.
     */
    public static final int home_rank_1=0x7f080885;
    public static final int home_rank_2=0x7f080886;
    public static final int home_rank_3=0x7f080887;
    public static final int home_rank_bg=0x7f080888;
    /**
     * home_rank_bg_rtl (0x0889) and home_rank_title_rtl (0x0890) sit beside their left-to-right
     * forms because the names share a prefix. The shared prefix does not make them one resource.
     */
    public static final int home_rank_bg_rtl=0x7f080889;
    public static final int home_rank_bg_top1=0x7f08088a;
    public static final int home_rank_bg_top2=0x7f08088b;
    public static final int home_rank_bg_top3=0x7f08088c;
    public static final int home_rank_bg_top_more=0x7f08088d;
    public static final int home_rank_more=0x7f08088e;
    public static final int home_rank_title=0x7f08088f;
    public static final int home_rank_title_rtl=0x7f080890;
    public static final int hot_words=0x7f080897;
    public static final int hot_words_portrait=0x7f080898;
    /**
     * The jump from 0x0898 to 0x099d spans 261 entry ids. Entries sort by name across the whole
     * drawable type, so any gap can hide many entries.
     */
    public static final int ic_account_congratulate=0x7f08099d;
    public static final int ic_account_help=0x7f08099e;
    public static final int ic_account_royal_btn=0x7f08099f;
    public static final int ic_account_royal_crown=0x7f0809a0;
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
     * The normal and pressed back icons are separate ids (0x09e9 and 0x09ea for gray). A pressed
     * look needs both referenced explicitly or combined in a selector.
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
     * The birthday levels run 1 to 5 with ids 0x09f6 to 0x09fa. A level outside 1 to 5 has no
     * field, so any code that maps a level to a field must bound it first.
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
    public static final int ic_close=0x7f080a2e;
    public static final int ic_close_check_room=0x7f080a2f;
    public static final int ic_close_common_web=0x7f080a30;
    public static final int ic_close_dialog=0x7f080a31;
    public static final int ic_close_op=0x7f080a33;
    public static final int ic_close_voice_setting=0x7f080a36;
    public static final int ic_coin_close=0x7f080a37;
    public static final int ic_coin_recharge_success=0x7f080a38;
    /**
     * ic_coins_1 to ic_coins_6 are consecutive (0x0a39 to 0x0a3e). As with every numbered run
     * here, adding a differently named drawable such as ic_coins_10 would reorder ids, so
     * reference each field by name.
     */
    public static final int ic_coins_1=0x7f080a39;
    public static final int ic_coins_2=0x7f080a3a;
    public static final int ic_coins_3=0x7f080a3b;
    public static final int ic_coins_4=0x7f080a3c;
    public static final int ic_coins_5=0x7f080a3d;
    public static final int ic_coins_6=0x7f080a3e;
    public static final int ic_combine_entrance=0x7f080a3f;
    public static final int ic_combo=0x7f080a40;
    /**
     * The _bg form of this icon is its own entry, 0x0a44, one after 0x0a43. Both must be set when
     * the icon and its background are shown together.
     */
    public static final int ic_commission_airwallex=0x7f080a43;
    public static final int ic_commission_airwallex_bg=0x7f080a44;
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
     * The checked and unchecked cycle icons sort apart (0x0a61 and 0x0a64) with the purple pair
     * between them. Neighbouring ids do not mean a matching state pair.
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
}
