/*
 * Holds route targets as string constants, grouped by app module into nested annotation types,
 * where each value is the fully qualified class name of an Activity, Fragment or dialog. Each
 * nested @interface is also an Android @StringDef, so a String annotated with, say, @Pages.Account
 * lets lint flag any value outside that group's listed constants. SOURCE retention drops the
 * annotations after compiling and leaves only the strings. These fields are implicitly public
 * static final compile-time constants that javac inlines into callers, so a changed value needs
 * callers recompiled, and nothing checks a string against the class it names.
 */
package com.dallevex.nimo.router;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 配置路由跳转页面资源，SOURCE:只保留在源码中
 * STRING为跳转的activity或者fragment地址
 */
public class Pages {

    /**
     * =========================================================================================================================
     * Home Module
     * =========================================================================================================================
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Home.splashActivity,
                Home.errorActivity,
                Home.homeActivity,
                Home.resourceLanguageChooseActivity})
    public @interface Home {
        //首页
        String splashActivity = "com.dallevex.nimo.homepage.ui.activity.SplashActivity";
        // Shares the homepage.ui package with splashActivity, while the next two Home targets sit
        // in com.dallevex.nimo.home.ui, so a group follows the module and not one Java package;
        // check each prefix on its own when moving a class.
        String errorActivity ="com.dallevex.nimo.homepage.ui.activity.ErrorActivity";
        // A class moved or renamed in the home module must be mirrored here by hand, because a
        // stale name in this literal still compiles.
        String homeActivity = "com.dallevex.nimo.home.ui.HomeActivity";
        // Being listed in the @StringDef braces above is what lets an @Pages.Home argument take
        // this value without a lint warning; a new Home constant must be added to both places.
        String resourceLanguageChooseActivity = "com.dallevex.nimo.home.ui.ResourceLanguageChooseActivity";
    }
    /**
     * =========================================================================================================================
     * RoomList Module
     * =========================================================================================================================
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({RoomList.categoriesListActivity,
                RoomList.allGameListActivity})
    public @interface RoomList {

        // RoomList admits exactly the two values named in its @StringDef, and both point into
        // com.dallevex.nimo.room_list.ui.
        String categoriesListActivity = "com.dallevex.nimo.room_list.ui.CategoriesListActivity";

        // To add a third target here, declare the constant and also add its name to the @StringDef
        // braces; order inside those braces carries no meaning.
        String allGameListActivity = "com.dallevex.nimo.room_list.ui.AllGameListActivity";

    }

    /**
     * =========================================================================================================================
     * Mine Module
     * =========================================================================================================================
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Mine.aboutActivity, Mine.watchHistoryActivity, Mine.CustomerSystemFeedBackActivity,
            Mine.settingActivity, Mine.myMessageCenterActivity, Mine.ImFollowsActivity,
            Mine.competitionCenterActivity, Mine.anchorStreamerDescEditActivity, Mine.anchorThirdAccountDetailActivity,
            Mine.anchorThirdAccountListActivity, Mine.appLanguageChooseActivity, Mine.MyFansActivity,
            Mine.PermissionManagerActivity, Mine.LivingRoomEmptyActivity, Mine.ManagementActivity,
            Mine.MessageSessionActivity, Mine.MessageGroupCreateActivity,
            Mine.ImSettingMessageActivity, Mine.ImSettingMenuActivity, Mine.PrivacyLanguageChooseActivity,Mine.PushSettingActivity})
    public @interface Mine {
        //关于我们
        String aboutActivity = "com.dallevex.nimo.mine.ui.AboutActivity";
        // Field order here differs from the @StringDef order, which does no harm because
        // @StringDef treats its values as a set.
        String watchHistoryActivity = "com.dallevex.nimo.mine.ui.WatchHistoryActivity";
        // Every Mine value sits directly in com.dallevex.nimo.mine.ui; no Mine target uses a
        // subpackage.
        String settingActivity = "com.dallevex.nimo.mine.ui.SettingActivity";
        //消息中心
        String myMessageCenterActivity = "com.dallevex.nimo.mine.ui.MyMessageCenterActivity";
        //客服系统反馈
        String CustomerSystemFeedBackActivity = "com.dallevex.nimo.mine.ui.CustomerSystemFeedBackActivity";
        //赛事中心
        String competitionCenterActivity = "com.dallevex.nimo.mine.ui.CompetitionCenterActivity";
        //认证主播编辑资料
        String anchorStreamerDescEditActivity = "com.dallevex.nimo.mine.ui.AnchorStreamerDescEditActivity";
        //第三方账户
        String anchorThirdAccountDetailActivity = "com.dallevex.nimo.mine.ui.AnchorThirdAccountDetailActivity";
        //第三方账户列表
        String anchorThirdAccountListActivity = "com.dallevex.nimo.mine.ui.AnchorThirdAccountListActivity";
        //应用语言选择
        String appLanguageChooseActivity = "com.dallevex.nimo.mine.ui.AppLanguageChooseActivity";
        // Names from here down start with a capital letter, unlike the camelCase fields above;
        // callers must use the exact spelling, e.g. Pages.Mine.MyFansActivity.
        String MyFansActivity = "com.dallevex.nimo.mine.ui.MyFansActivity";
        String PermissionManagerActivity = "com.dallevex.nimo.mine.ui.PermissionManagerActivity";
        // Despite its name, this class is in mine.ui and not in living_room, which is why it is
        // grouped under Mine.
        String LivingRoomEmptyActivity = "com.dallevex.nimo.mine.ui.LivingRoomEmptyActivity";
        String ManagementActivity = "com.dallevex.nimo.mine.ui.ManagementActivity";
        // The messaging and IM targets from here to ImSettingMenuActivity are grouped with Mine
        // because their classes are in mine.ui.
        String MessageSessionActivity = "com.dallevex.nimo.mine.ui.MessageSessionActivity";
        String MessageGroupCreateActivity = "com.dallevex.nimo.mine.ui.MessageGroupCreateActivity";
        String ImFollowsActivity = "com.dallevex.nimo.mine.ui.ImFollowsActivity";
        String ImSettingMessageActivity = "com.dallevex.nimo.mine.ui.ImSettingMessageActivity";
        String ImSettingMenuActivity = "com.dallevex.nimo.mine.ui.ImSettingMenuActivity";
        // This is a different class and route value from appLanguageChooseActivity above, though
        // both are language choosers.
        String PrivacyLanguageChooseActivity = "com.dallevex.nimo.mine.ui.PrivacyLanguageChooseActivity";
        // Last field, and also last in the @StringDef list: Mine declares 21 constants and lists
        // all 21 there, one to one.
        String PushSettingActivity = "com.dallevex.nimo.mine.ui.PushSettingActivity";

    }
    /**
     * =========================================================================================================================
     * LiveRoom Module
     * =========================================================================================================================
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({LivingFragment.activityWebFullFragment, LivingFragment.enterFanGroupDialog, LivingFragment.livingRoomMediaInfoFragment, LivingFragment.quizMainDialog, LivingFragment.quizResultDialog,
    LivingFragment.livingRoomLandRootFragment, LivingFragment.rechargeIncentiveGiftBagFragment})
    public @interface LivingFragment{
        String livingPublicFragment = "com.dallevex.nimo.living_room.ui.fragment.LivingPublicFragment";
        // Values here mix fragments and dialogs; every one except userCardDialog is in the
        // living_room ui.fragment package.
        String enterFanGroupDialog = "com.dallevex.nimo.living_room.ui.fragment.EnterFanGroupDialog";
        String activityWebFullFragment = "com.dallevex.nimo.living_room.ui.fragment.ActivityWebFullFragment";
        String quizMainDialog = "com.dallevex.nimo.living_room.ui.fragment.QuizMainDialog";
        String quizResultDialog = "com.dallevex.nimo.living_room.ui.fragment.QuizResultDialog";
        String livingRoomLandRootFragment = "com.dallevex.nimo.living_room.ui.fragment.LivingRoomLandRootFragment";
        // The only LivingFragment value outside ui.fragment: it lives under ui.widget.usercard.ui,
        // so moving the user card widget means editing this string.
        String userCardDialog="com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog";
        String livingRoomMediaInfoFragment="com.dallevex.nimo.living_room.ui.fragment.LivingRoomMediaInfoFragment";
        // The field order here differs from the @StringDef order, which carries no meaning for
        // lint.
        String rechargeIncentiveGiftBagFragment="com.dallevex.nimo.living_room.ui.fragment.RechargeIncentiveGiftBagFragment";
    }


    @Retention(RetentionPolicy.SOURCE)
    @StringDef({LivingRoom.livingRoomActivity})
    public @interface LivingRoom{
        // Shares the living_room.ui prefix with the fragment targets, but sits one level up and
        // outside ui.fragment.
        String livingRoomActivity = "com.dallevex.nimo.living_room.ui.LivingRoomActivity";
    }

    /**
     * =========================================================================================================================
     * Payment Module
     * =========================================================================================================================
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Payments.chargeAccountDetailsActivity,Payments.chargeActivity,Payments.commissionAccountActivity,Payments.mySubscribeActivity,
    Payments.multiAccountDetailsActivity,Payments.operativeAccountActivity,Payments.userAccountActivity,
    Payments.blueGemstoneDetailsActivity,Payments.commissionV4DetailActivity,Payments.redGemstoneDetailsActivity,
    Payments.commissionConvertDetailsActivity})
    public @interface Payments{
        //充值账户
        String chargeActivity = "com.dallevex.nimo.payments.ui.ChargeActivity";
        //我的钱包
        String userAccountActivity="com.dallevex.nimo.payments.ui.UserAccountActivity";
        //充值详情
        String chargeAccountDetailsActivity="com.dallevex.nimo.payments.ui.ChargeAccountDetailsActivity";
        //主播佣金账户
        String commissionAccountActivity="com.dallevex.nimo.payments.ui.CommissionAccountActivity";
        //多币种礼物详情
        String multiAccountDetailsActivity="com.dallevex.nimo.payments.ui.MultiAccountDetailsActivity";
        //绿钻详情
        String operativeAccountActivity="com.dallevex.nimo.payments.ui.OperativeAccountActivity";
        //主播佣金账户详情
        String commissionV4DetailActivity="com.dallevex.nimo.payments.ui.CommissionV4DetailActivity";
        //蓝钻详情
        String blueGemstoneDetailsActivity="com.dallevex.nimo.payments.ui.BlueGemstoneDetailsActivity";
        //红钻详情
        String redGemstoneDetailsActivity="com.dallevex.nimo.payments.ui.RedGemstoneDetailsActivity";
        //钻石兑换
        String commissionConvertDetailsActivity="com.dallevex.nimo.payments.ui.CommissionConvertDetailsActivity";
        //我的订阅
        String mySubscribeActivity="com.dallevex.nimo.payments.ui.subs.MySubscribeActivity";




    }


    /**
     * =========================================================================================================================
     * Account Module
     * =========================================================================================================================
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Account.bindPhoneActivity,Account.loginActivity,Account.modifyPasswordActivity,Account.rebindPhoneActivity,
            Account.registerOrFindPwdActivity,Account.sensitiveWordActivity,Account.setBirthdayActivity,Account.setPasswordActivity,
            Account.chooseAreaCodeActivity})
    public @interface Account{
        // All Account targets share the com.dallevex.nimo.account.ui package.
        String loginActivity = "com.dallevex.nimo.account.ui.LoginActivity";
        //设置密码
        String setPasswordActivity = "com.dallevex.nimo.account.ui.SetPasswordActivity";
        //第三方验证手机号
        String bindPhoneActivity = "com.dallevex.nimo.account.ui.BindPhoneActivity";
        //重新绑定手机号
        String rebindPhoneActivity = "com.dallevex.nimo.account.ui.RebindPhoneActivity";
        //注册或重置密码
        String registerOrFindPwdActivity = "com.dallevex.nimo.account.ui.RegisterOrFindPwdActivity";
        //语言过滤词汇
        String sensitiveWordActivity = "com.dallevex.nimo.account.ui.SensitiveWordActivity";
        //第三方补充生日
        String setBirthdayActivity = "com.dallevex.nimo.account.ui.SetBirthdayActivity";
        //修改密码
        String modifyPasswordActivity = "com.dallevex.nimo.account.ui.ModifyPasswordActivity";
        //选择区号
        String chooseAreaCodeActivity = "com.dallevex.nimo.account.ui.ChooseAreaCodeActivity";
    }


    /**
     * =========================================================================================================================
     * Search Module
     * =========================================================================================================================
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Search.searchActivity})
    public @interface Search{
        //搜索activity
        String searchActivity = "com.dallevex.nimo.search.SearchActivity";
    }
    /**
     * =========================================================================================================================
     * Fragment Module
     * =========================================================================================================================
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Fragments.homePageFragment, Fragments.discoveryFragment,
            Fragments.followListFragment, Fragments.mineFragment,Fragments.subscriptionFragment,Fragments.incentiveRechargeFragment,
    Fragments.oneDiamondPurchaseFragment})
    public @interface Fragments {
        // Fragments is grouped by kind, not by module: its values come from the home, room_list,
        // follow, mine and payments packages.
        String homePageFragment = "com.dallevex.nimo.home.ui.HomePageFragment";
        // The discovery page's class is in room_list.ui, the same package as the RoomList
        // activities above.
        String discoveryFragment = "com.dallevex.nimo.room_list.ui.DiscoveryFragment";
        String followListFragment = "com.dallevex.nimo.follow.ui.FollowListFragment";
        // Shares mine.ui with every Mine activity, but is routed through this group because it is
        // a fragment.
        String mineFragment = "com.dallevex.nimo.mine.ui.MineFragment";
        //订阅界面
        String subscriptionFragment="com.dallevex.nimo.payments.ui.subs.SubscriptionFragment";
        //钻石补偿界面
        String incentiveRechargeFragment="com.dallevex.nimo.payments.ui.IncentiveRechargeFragment";
        //首次充值界面
        String oneDiamondPurchaseFragment="com.dallevex.nimo.payments.ui.OneDiamondPurchaseFragment";

    }
    /**
     * =========================================================================================================================
     * Starwall Module
     * =========================================================================================================================
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({StarWall.starWallActivity,StarWall.starWallTeamDetailActivity})
    public @interface StarWall{
        //明星墙首页
        String starWallActivity = "com.dallevex.nimo.star_wall.ui.StarWallActivity";
        //明星团队明细
        String starWallTeamDetailActivity = "com.dallevex.nimo.star_wall.ui.StarWallTeamDetailActivity";
    }
    /**
     * =========================================================================================================================
     * WebPage Module
     * =========================================================================================================================
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({WebPage.webBrowserActivity})
    public @interface WebPage{
        //网页浏览
        String webBrowserActivity = "com.dallevex.nimo.common.webview.WebBrowserActivity";
    }

    /**
     * =========================================================================================================================
     * Streamer Module
     * =========================================================================================================================
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Streamer.anchorAnnouncementActivity,Streamer.streamerLanguageActivity,Streamer.liveSettingActivity,Streamer.myVideoActivity})
    public @interface Streamer{
        // Streamer targets live under com.dallevex.nimogameassist, outside com.dallevex.nimo, so they
        // resolve only when that package's classes are in the build.
        String liveSettingActivity = "com.dallevex.nimogameassist.ui.livesetting.LiveSettingActivity";
        // The three appsetting targets share ui.appsetting, while liveSettingActivity above lives
        // in ui.livesetting.
        String anchorAnnouncementActivity = "com.dallevex.nimogameassist.ui.appsetting.AnchorAnnouncementActivity";
        String streamerLanguageActivity="com.dallevex.nimogameassist.ui.appsetting.StreamerLanguageActivity";
        String myVideoActivity="com.dallevex.nimogameassist.ui.appsetting.MyVideoActivity";
    }

}
