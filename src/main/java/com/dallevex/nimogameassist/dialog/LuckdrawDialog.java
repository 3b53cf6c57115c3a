/*
 * Bottom-sheet dialog in which a streamer sets up a lottery draw. The streamer picks a diamond or
 * custom prize, the number of winners, who may join, how long the draw runs and its trigger
 * (comment, share or gift), then submits it. initView loads gift and saved-contact data, binds the
 * views and applies form defaults; after that, every edit or toggle recomputes whether the start
 * button is enabled. A diamond draw first checks the user's diamond balance and asks for
 * confirmation, then the request is built from the form and the server's error code picks the
 * follow-up. The interactive callback hears when setup starts and ends and, on success, starts a
 * countdown of the chosen length.
 */
package com.dallevex.nimogameassist.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.CreateLotteryEventReq;
import com.duowan.NimoStreamer.CreateLotteryEventRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.google.android.material.tabs.TabLayout;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.TimeDurationData;
import com.dallevex.nimogameassist.bean.contact.LotteryContactModel;
import com.dallevex.nimogameassist.bean.response.GiftBalanceResp;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.datebase.LotteryContactModelDao;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.interaction.LuckdrawApi;
import com.dallevex.nimogameassist.interaction.LuckdrawInteractive;
import com.dallevex.nimogameassist.interaction.LuckdrawState;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.gift.manager.GiftDataManager;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Serves as the callback for both pickers. onTimeSelected receives a duration from
 * TimeDurationDialog and onTimeClick receives a gift from LuckdrawGiftDialog. Each picker is given
 * this dialog through setData when onClick opens it.
 */
public class LuckdrawDialog extends BaseDialog implements View.OnClickListener, LuckdrawGiftDialog.ITimeClick, TimeDurationDialog.ITimeClick {
    private static final int TAB_COMMENT_VALUE = 1;
    private static final int TAB_SHARE_VALUE = 2;
    private static final int TAB_FANS_VALUE = 3;
    private static final int TAB_GIFT_VALUE = 4;
    private static final int PARTICIPANT_ALL_VALUE = 0;
    private static final int PARTICIPANT_FOLLOWERS_VALUE = 1;
    private static final int PARTICIPANT_ALL_INDEX = 0;
    private static final int PARTICIPANT_FOLLOWERS_INDEX = 1;
    private static final int PARTICIPANT_FANS_INDEX = 2;
    private static final int PARTICIPANT_SUBSCRIBERS_INDEX = 3;
    public static final String RULES_URL_ACTIVITY_100 = "https://articles.example/p/%s/host-recruitment-activity100-rules.html";
    public static final String RULES_URL_ACTIVITY_102 = "https://articles.example/p/%s/host-recruitment-activity102-rules.html";
    private static final int AWARD_TYPE_DIAMOND_VALUE = 2;
    private static final int EVENT_TYPE_COMMENT_VALUE = 1;
    private static final int EVENT_TYPE_SHARE_VALUE = 2;
    private static final int EVENT_TYPE_FANS_VALUE = 3;
    private static final int EVENT_TYPE_GIFT_VALUE = 4;
    private static final int DEFAULT_AWARD_TYPE = 1;
    private static final int IDENTITY_LIMIT_SUBSCRIBERS_VALUE = 3;
    private static final int MAX_DIAMOND_NUMBER = 50000;
    private static final int MAX_PRIZE_NAME_LENGTH = 30;
    private static final int MAX_COMMENT_LENGTH = 50;
    private static final int MAX_CONTACT_LENGTH = 30;
    private static final int FIVE_MINUTES_SECONDS = 300;
    private static final int TEN_MINUTES_SECONDS = 600;
    private static final int THIRTY_MINUTES_SECONDS = 1800;
    private static final int ONE_HOUR_SECONDS = 3600;
    private static final int ONE_HOUR_SECONDS_ALT = 3600;
    private static final int TWO_HOURS_SECONDS = 7200;
    private static final int SIX_HOURS_SECONDS = 21600;
    private static final int TWELVE_HOURS_SECONDS = 43200;
    private static final int ONE_DAY_SECONDS = 86400;
    private LinearLayout allUsersLayout;
    private TextView allUsersText;
    private LinearLayout followersLayout;
    private TextView followersText;
    private LinearLayout participantSecondLayout;
    private LinearLayout fansLayout;
    private TextView fansText;
    private LinearLayout subscribersLayout;
    private TextView subscribersText;
    private View diamondLayout;
    private View prizeLayout;
    private ImageView diamondItemIcon;
    private View diamondNumberLayout;
    private View prizeNumberLayout;
    private View prizeContentLayout;
    private TextView diamondNumberText;
    private TextView prizeNumberText;
    private TextView winnerNumberText;
    private Button winnerAddButton;
    private Button winnerMinusButton;
    private TextView startLotteryButton;
    private Button fiveMinuteButton;
    private Button tenMinuteButton;
    private Button thirtyMinuteButton;
    private TextView lotteryRulesText;
    private EditText diamondNumberEdit;
    private EditText prizeNameEdit;
    private EditText commentEdit;
    private EditText contactContentEdit;
    private CheckBox agreeRulesCheckBox;
    private View winnerMaxHintView;
    private View durationLayout;
    private View durationMoreLayout;
    private TextView durationText;
    private TextView durationUnitText;
    /**
     * Award kind sent to the server: selectDiamondAward sets 1 and selectPrizeAward sets 3. It
     * decides which text fields gate the start button and whether startLottery checks the balance
     * first.
     */
    private int awardType;
    /**
     * Contact channel for custom prizes, 1 to 4 as set by setContactType. It is also the key into
     * contactModelMap and the value stored under contant_Type after a successful draw.
     */
    private int contactType;
    /**
     * Participant mode, set from the draw state in bindViews: 0 when the state is finished, 1 when
     * it is only pending. It changes how index 3 is highlighted and how index 2 is sent in the
     * request.
     */
    private int participantType = 0;
    /**
     * Chosen participant option. It stays -1 until the user taps an option, and while it is
     * negative updateStartButtonState keeps the start button disabled.
     */
    private int identityLimit = -1;
    /**
     * Number of winners, kept within 1..10 by the plus and minus handlers. The balance check
     * multiplies it by the per-winner diamond amount.
     */
    private int peopleCount = 1;
    /**
     * Draw length in seconds, sent as the request duration and passed to the countdown. The
     * presets give 300, 600 or 1800, and the gift tab's picker goes up to 7200.
     */
    private long durationSeconds = 300;
    /**
     * Event type of the active tab: 1 comment, 2 share, 3 fans, 4 gift. createLotteryEvent, the
     * start check and the statistics all read it.
     */
    private int eventType = 1;
    private View facebookBackground;
    private View facebookSelected;
    private View insBackground;
    private View insSelected;
    private View mailBackground;
    private View mailSelected;
    private View commentLayout;
    private View phoneBackground;
    private View phoneSelected;
    private TextView fansHintText;
    /**
     * Saved contact entries of the current user, keyed by contact type. They are loaded from the
     * database in applyWindowParams and prefill the contact field in setContactType.
     */
    private Map<Integer, LotteryContactModel> contactModelMap;
    /**
     * Lifecycle callback for the draw. dismiss sets it to null, so setting-end and the close
     * statistic are reported only once.
     */
    private LuckdrawInteractive interactive;
    private LuckdrawState state;
    /**
     * Null when the dialog was built with a context that is not an Activity; it is handed on to
     * the success dialog as given.
     */
    private Activity hostActivity;
    private TextView prizeItemText;
    private TextView diamondItemText;
    private View gameRulesView;
    private TabLayout tabLayout;
    /**
     * Gifts offered for the gift trigger, filled once in applyWindowParams with only the gifts
     * that cost coins and have show type 1.
     */
    private List<GiftItem> giftList = new ArrayList<>();
    /**
     * Gift used for the gift trigger. pickDefaultGift sets the default and onTimeClick replaces
     * it; it stays null when giftList is empty.
     */
    private GiftItem selectedGift = null;
    private View giftMoreLayout;
    private TextView giftTitleText;
    private ImageView giftSelectImage;

    public LuckdrawDialog(Context context, DialogBuild.DialogInfo param, LuckdrawInteractive interactive, LuckdrawState state) {
        super(context, param);
        // Created here so it already exists when initView fills it from the database.
        this.contactModelMap = new HashMap<>();
        this.interactive = interactive;
        this.state = state;
        if (context instanceof Activity) {
            this.hostActivity = (Activity) context;
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_dialog_luck_draw_view);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only these two fields are changed on the attributes object here. show() sets width and
        // bottom gravity again and applies them with setAttributes each time the dialog appears.
        lp.width = -1;
        lp.height = -2;
        // The order is required. applyWindowParams fills giftList, selectedGift and
        // contactModelMap; bindViews needs the layout set above; the listeners need the bound
        // views. resetForm runs last because it reads selectedGift and contactModelMap and fires
        // the newly attached text watchers.
        applyWindowParams();
        bindViews();
        bindListeners();
        resetForm();
    }

    /**
     * Loads the dialog's data rather than any window values. It filters the gift list, picks the
     * default gift, loads the current user's saved contacts and tells the interactive callback
     * that setup has begun.
     */
    private void applyWindowParams() {
        List<GiftItem> items = GiftDataManager.getInstance().getGifts();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                GiftItem item = items.get(i);
                // A gift qualifies only if it costs coins and has show type 1. If the manager
                // returns null or no gift qualifies, giftList stays empty and selectedGift ends up
                // null.
                if (item.iCostCoin > 0 && item.iShowType == 1) {
                    this.giftList.add(item);
                }
            }
        }
        this.selectedGift = pickDefaultGift();
        // Reads the saved LotteryContactModel rows whose UdbId equals the logged-in user's id. The
        // empty WhereCondition array only fills the varargs parameter.
        List<LotteryContactModel> list = DataBaseManager.getInstance().getDaoSession().getLotteryContactModelDao().queryBuilder().where(LotteryContactModelDao.Properties.UdbId.eq(Long.valueOf(UserMgr.getInstance().getUserInfo().udbUserId)), new WhereCondition[0]).list();
        if (list != null) {
            for (LotteryContactModel model : list) {
                // Rows are keyed by type, so when two rows share a type, the later one in the
                // result replaces the earlier.
                this.contactModelMap.put(model.getType(), model);
            }
        }
        if (this.interactive != null) {
            // Paired with notifySettingEnd in dismiss.
            this.interactive.notifySettingStart();
        }
    }

    private void bindViews() {
        this.participantSecondLayout = (LinearLayout) findViewById(R.id.participant_second_layout);
        this.allUsersLayout = (LinearLayout) findViewById(R.id.participant_all_users_layout);
        this.followersLayout = (LinearLayout) findViewById(R.id.participant_followers_layout);
        this.fansLayout = (LinearLayout) findViewById(R.id.participant_fans_layout);
        this.subscribersLayout = (LinearLayout) findViewById(R.id.participant_subscribers_layout);
        this.allUsersText = (TextView) findViewById(R.id.participant_all_users_tv);
        this.followersText = (TextView) findViewById(R.id.participant_followers_tv);
        this.fansText = (TextView) findViewById(R.id.participant_fans_tv);
        this.subscribersText = (TextView) findViewById(R.id.participant_subscribers_tv);
        this.prizeLayout = findViewById(R.id.luck_draw_prize_layout);
        this.diamondLayout = findViewById(R.id.luck_draw_diamond_layout);
        this.diamondItemIcon = (ImageView) findViewById(R.id.luck_draw_diamond_item_iv);
        this.diamondNumberLayout = findViewById(R.id.diamond_number_layout);
        this.prizeNumberLayout = findViewById(R.id.prize_number_layout);
        this.prizeContentLayout = findViewById(R.id.prize_contant_layout);
        this.diamondNumberText = (TextView) findViewById(R.id.diamond_number_tv);
        this.prizeNumberText = (TextView) findViewById(R.id.prize_number_tv);
        this.winnerNumberText = (TextView) findViewById(R.id.winner_number_tv);
        this.winnerMinusButton = (Button) findViewById(R.id.winner_number_minus);
        this.winnerAddButton = (Button) findViewById(R.id.winner_number_add);
        this.startLotteryButton = (TextView) findViewById(R.id.start_the_lottery_btn);
        this.fiveMinuteButton = (Button) findViewById(R.id.duration_of_time_5min);
        this.tenMinuteButton = (Button) findViewById(R.id.duration_of_time_10min);
        this.thirtyMinuteButton = (Button) findViewById(R.id.duration_of_time_30min);
        this.lotteryRulesText = (TextView) findViewById(R.id.the_lottery_rules_tv);
        this.diamondNumberEdit = (EditText) findViewById(R.id.diamond_number_et);
        this.prizeNameEdit = (EditText) findViewById(R.id.prize_name_et);
        this.commentEdit = (EditText) findViewById(R.id.msg_hint_et);
        this.contactContentEdit = (EditText) findViewById(R.id.contant_content_ed);
        this.facebookBackground = findViewById(R.id.luck_draw_contant_facebook_bg);
        this.facebookSelected = findViewById(R.id.luck_draw_contant_facebook_chooise);
        this.insBackground = findViewById(R.id.luck_draw_contant_ins_bg);
        this.insSelected = findViewById(R.id.luck_draw_contant_ins_chooise);
        this.mailBackground = findViewById(R.id.luck_draw_contant_mail_bg);
        this.mailSelected = findViewById(R.id.luck_draw_contant_mail_chooise);
        this.phoneBackground = findViewById(R.id.luck_draw_contant_phone_bg);
        this.phoneSelected = findViewById(R.id.luck_draw_contant_phone_chooise);
        this.agreeRulesCheckBox = (CheckBox) findViewById(R.id.agree_lottery_reules_cb);
        this.prizeItemText = (TextView) findViewById(R.id.luck_draw_prize_item_tv);
        this.diamondItemText = (TextView) findViewById(R.id.luck_draw_diamond_item_tv);
        this.winnerMaxHintView = findViewById(R.id.winner_number_max_hint_tv);
        this.gameRulesView = findViewById(R.id.dialog_game_rules);
        this.tabLayout = (TabLayout) findViewById(R.id.luck_draw_tablayout);
        this.commentLayout = findViewById(R.id.msg_hint_layout);
        this.fansHintText = (TextView) findViewById(R.id.tv_fans_hint);
        this.durationLayout = findViewById(R.id.duration_time_layout);
        this.durationMoreLayout = findViewById(R.id.duration_time_more_layout);
        this.durationText = (TextView) findViewById(R.id.tv_duration_time);
        this.durationUnitText = (TextView) findViewById(R.id.tv_duration_unittime);
        this.giftMoreLayout = findViewById(R.id.gift_more_layout);
        this.giftTitleText = (TextView) findViewById(R.id.tv_gift_title);
        this.giftSelectImage = (ImageView) findViewById(R.id.tv_gift_select);
        // The participant rows follow the state flags. Neither pending nor finished hides the
        // second row. Finished shows the fans slot, plus the subscribers slot if it is also
        // pending. Pending alone relabels the fans slot as subscriber and hides the real
        // subscribers slot.
        if (this.state != null) {
            if (this.state.getReady()) {
                // The custom prize option is made visible only when the state is ready; otherwise
                // its visibility stays as the layout defines it.
                this.prizeLayout.setVisibility(View.VISIBLE);
            }
            if (!this.state.getPending() && !this.state.getFinished()) {
                this.participantSecondLayout.setVisibility(View.GONE);
            } else {
                this.participantSecondLayout.setVisibility(View.VISIBLE);
                if (this.state.getFinished()) {
                    this.participantType = 0;
                    this.fansLayout.setVisibility(View.VISIBLE);
                    if (!this.state.getPending()) {
                        this.subscribersLayout.setVisibility(View.INVISIBLE);
                    } else {
                        this.subscribersLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // In this mode the fans slot stands for subscribers, which is why
                    // createLotteryEvent sends identity limit 3 when index 2 is chosen.
                    this.participantType = 1;
                    this.subscribersLayout.setVisibility(View.INVISIBLE);
                    this.fansLayout.setVisibility(View.VISIBLE);
                    this.fansText.setText(this.getContext().getResources().getString(R.string.br_draw_participant_subscriber));
                }
            }
        }
        // Tabs are set up before the defaults below. Selecting the first tab also posts
        // showCommentTab, so the comment panel is applied a second time about 250 ms later.
        setupTabs();
        this.selectDiamondAward();
        this.showCommentTab();
    }

    /**
     * Builds a tab with a custom title view. The tab's tag holds that TextView and the TextView's
     * tag holds the event type; onTabSelected follows this chain to set eventType. An index
     * outside 1..4 leaves the title as inflated.
     */
    private TabLayout.Tab createTab(int tabIndex) {
        TabLayout.Tab tab = this.tabLayout.newTab();
        View customTabView = LayoutInflater.from(this.getContext()).inflate(R.layout.br_luckdraw_tab_view, null);
        tab.setCustomView(customTabView);
        TextView tabTitle = (TextView) customTabView.findViewById(R.id.br_luckdraw_tab_text);
        if (tabIndex == 1) {
            tabTitle.setText(R.string.br_app_draw_commentdraw);
        } else if (tabIndex == 2) {
            tabTitle.setText(R.string.br_app_draw_sharedraw);
        } else if (tabIndex == 3) {
            tabTitle.setText(R.string.br_live_fans_draw);
        } else if (tabIndex == 4) {
            tabTitle.setText(R.string.br_set_draw_gift);
        }
        tab.setTag(tabTitle);
        tabTitle.setTag(tabIndex);
        return tab;
    }

    /**
     * Gives every tab view currently in the strip a weight of 1 and a 5 dp base width, so the tabs
     * share the row equally. It must run after the tabs are added, because only existing children
     * are changed. Any failure is printed and leaves the tabs unchanged.
     */
    public static void styleTabStrip(Context context, TabLayout tabLayout, int internalSpace, int externalSpace) {
        LinearLayout tabStrip = null;
        try {
            // The tab strip is not exposed by TabLayout, so it is read through reflection
            Field field = tabLayout.getClass().getDeclaredField("mTabStrip");
            // getDeclaredField searches only the exact runtime class, not its superclasses, so a
            // subclass of TabLayout ends in NoSuchFieldException. setAccessible allows reading a
            // field that is not public.
            field.setAccessible(true);
            tabStrip = (LinearLayout) field.get(tabLayout);
            int internalSpacePx = ViewUtil.dpToPx(internalSpace);
            int externalSpacePx = ViewUtil.dpToPx(externalSpace);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);
                // -1 is MATCH_PARENT for the height. A weight of 1.0 splits the spare width
                // evenly, so each of three tabs gets a third of the space beyond its 5 dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtil.dpToPx(5.0f), -1, 1.0f);
                tabView.setLayoutParams(layoutParams);
                tabView.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupTabs() {
        this.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs not built by createTab carry no TextView tag and are ignored here and in
                // onTabUnselected.
                if (tab.getTag() == null || !(tab.getTag() instanceof TextView)) {
                    return;
                }
                ((TextView) tab.getTag()).setTextColor(-5823745);
                if (((TextView) tab.getTag()).getTag() != null && ((TextView) tab.getTag()).getTag() instanceof Integer) {
                    // eventType changes at once, but the panel switch below runs 250 ms later on
                    // the tab layout's message queue. Each show method then sets eventType to the
                    // same value again.
                    LuckdrawDialog.this.eventType = (Integer) ((TextView) tab.getTag()).getTag();
                    if (LuckdrawDialog.this.eventType == 1) {
                        LuckdrawDialog.this.tabLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LuckdrawDialog.this.showCommentTab();
                            }
                        }, 250);
                    } else if (LuckdrawDialog.this.eventType == 2) {
                        LuckdrawDialog.this.tabLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LuckdrawDialog.this.showShareTab();
                            }
                        }, 250);
                    } else if (LuckdrawDialog.this.eventType == 3) {
                        LuckdrawDialog.this.tabLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LuckdrawDialog.this.showFansTab();
                            }
                        }, 250);
                    } else if (LuckdrawDialog.this.eventType == 4) {
                        LuckdrawDialog.this.tabLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LuckdrawDialog.this.showGiftTab();
                            }
                        }, 250);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getTag() == null || !(tab.getTag() instanceof TextView)) {
                    return;
                }
                ((TextView) tab.getTag()).setTextColor(-3158065);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The unselected and selected text colors match the colors the listener applies to the
        // custom title views.
        this.tabLayout.setTabTextColors(-3158065, -5823745);
        this.tabLayout.setSelectedTabIndicatorColor(-5823745);
        // TabLayout takes this height in pixels.
        this.tabLayout.setSelectedTabIndicatorHeight(15);
        // The listener is attached before the tabs are added, so adding the first tab as selected
        // fires onTabSelected. The tabs appear in the order comment, gift, share.
        this.tabLayout.addTab(createTab(1), true);
        this.tabLayout.addTab(createTab(4), false);
        this.tabLayout.addTab(createTab(2), false);
        // Called after addTab so the strip already holds the three tab views it changes.
        LuckdrawDialog.styleTabStrip(getContext(), this.tabLayout, 10, 10);
    }

    /**
     * Routes the option, stepper, start, reset, duration, rules and chooser clicks to onClick. It
     * also attaches text watchers that enforce input limits and recompute the start button on
     * every change.
     */
    private void bindListeners() {
        this.allUsersLayout.setOnClickListener(this);
        this.followersLayout.setOnClickListener(this);
        this.fansLayout.setOnClickListener(this);
        this.subscribersLayout.setOnClickListener(this);
        this.prizeLayout.setOnClickListener(this);
        this.diamondLayout.setOnClickListener(this);
        this.winnerMinusButton.setOnClickListener(this);
        this.winnerAddButton.setOnClickListener(this);
        this.startLotteryButton.setOnClickListener(this);
        this.fiveMinuteButton.setOnClickListener(this);
        this.tenMinuteButton.setOnClickListener(this);
        this.thirtyMinuteButton.setOnClickListener(this);
        this.gameRulesView.setOnClickListener(this);
        findViewById(R.id.luck_draw_reset).setOnClickListener(this);
        setupRulesText();
        this.diamondNumberEdit.addTextChangedListener(new TextWatcher() {
            // Text from before the current edit, kept so an out-of-range or unreadable value can
            // be put back.
            String cacheDiamondNum;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.cacheDiamondNum = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for every change, including the reverts made in afterTextChanged.
                LuckdrawDialog.this.updateStartButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                // Skips the text "1" and unchanged text, and the next check skips empty text.
                // Clearing the field is therefore allowed; it only disables the start button.
                if (number == null || this.cacheDiamondNum == null || number.equals("1") || number.equals(this.cacheDiamondNum)) {
                    return;
                }
                if ((number != null && number.length() == 0) || number == null) {
                    return;
                }
                try {
                    // Examples: adding a sixth digit to 50000 gives 500000, which is over the
                    // limit, so the field goes back to 50000. A number too large for int, or text
                    // that is not a number, throws and also restores the previous text.
                    int value = Integer.valueOf(number).intValue();
                    if (value > 50000) {
                        // This setText re-enters the watcher. The nested pass sees a value within
                        // range, so the recursion stops after one level.
                        LuckdrawDialog.this.diamondNumberEdit.setText(this.cacheDiamondNum);
                    } else if (value < 0) {
                        LuckdrawDialog.this.diamondNumberEdit.setText(String.valueOf(1));
                    }
                } catch (Exception e) {
                    if (this.cacheDiamondNum != null) {
                        LuckdrawDialog.this.diamondNumberEdit.setText(this.cacheDiamondNum);
                    }
                }
                String diamondNum = LuckdrawDialog.this.diamondNumberEdit.getText().toString();
                // Puts the cursor at the end, since a replaced text would otherwise move it.
                Selection.setSelection(LuckdrawDialog.this.diamondNumberEdit.getText(), diamondNum.length());
            }
        });
        this.prizeNameEdit.addTextChangedListener(new TextWatcher() {
            String cachePrizeName;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.cachePrizeName = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LuckdrawDialog.this.updateStartButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An edit that would exceed 30 characters is undone as a whole. Pasting a long
                // name therefore keeps the old text rather than truncating the paste.
                if (s.toString().length() > 30) {
                    LuckdrawDialog.this.prizeNameEdit.setText(this.cachePrizeName);
                    Selection.setSelection(LuckdrawDialog.this.prizeNameEdit.getText(), LuckdrawDialog.this.prizeNameEdit.getText().length());
                }
            }
        });
        this.commentEdit.addTextChangedListener(new TextWatcher() {
            String cacheMessageHint;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.cacheMessageHint = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LuckdrawDialog.this.updateStartButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same undo rule applies to the comment, with a limit of 50 characters.
                if (s.toString().length() > 50) {
                    LuckdrawDialog.this.commentEdit.setText(this.cacheMessageHint);
                    Selection.setSelection(LuckdrawDialog.this.commentEdit.getText(), LuckdrawDialog.this.commentEdit.getText().length());
                }
            }
        });
        this.contactContentEdit.addTextChangedListener(new TextWatcher() {
            String cacheContantContent;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.cacheContantContent = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LuckdrawDialog.this.updateStartButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same undo rule applies to the contact text, with a limit of 30 characters.
                if (s.toString().length() > 30) {
                    LuckdrawDialog.this.contactContentEdit.setText(this.cacheContantContent);
                    Selection.setSelection(LuckdrawDialog.this.contactContentEdit.getText(), LuckdrawDialog.this.contactContentEdit.getText().length());
                }
            }
        });
        this.agreeRulesCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unticking the rules box disables the start button immediately.
                LuckdrawDialog.this.updateStartButtonState();
            }
        });
        // The whole row of each contact channel is the click target; onClick maps these rows to
        // contact types 1 to 4.
        findViewById(R.id.luck_draw_contant_facebook_layout).setOnClickListener(this);
        findViewById(R.id.luck_draw_contant_ins_layout).setOnClickListener(this);
        findViewById(R.id.luck_draw_contant_mail_layout).setOnClickListener(this);
        findViewById(R.id.luck_draw_contant_phone_layout).setOnClickListener(this);
        this.durationMoreLayout.setOnClickListener(this);
        this.giftMoreLayout.setOnClickListener(this);
    }

    /**
     * Shows the agreement text underlined in one color. Tapping it opens the rule page in
     * LuckdrawRuleDialog and reports a click statistic.
     */
    private void setupRulesText() {
        String rulesTextContent = this.getContext().getString(R.string.br_app_draw_suredocs);
        SpannableStringBuilder ssb = new SpannableStringBuilder(rulesTextContent);
        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(0);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(-13421773);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        this.lotteryRulesText.setMovementMethod(LinkMovementMethod.getInstance());
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and every span covers the whole string.
        ssb.setSpan(backgroundColorSpan, 0, rulesTextContent.length(), 33);
        ssb.setSpan(foregroundColorSpan, 0, rulesTextContent.length(), 33);
        ssb.setSpan(underlineSpan, 0, rulesTextContent.length(), 33);
        this.lotteryRulesText.setText(ssb);
        // The tap is handled by a plain click listener on the whole view, not by a ClickableSpan
        // inside the text.
        this.lotteryRulesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address comes from the RULES_URL_ACTIVITY_102 template with 1000 filled
                // in, and disableFragment is set on the builder before show.
                DialogBuild.create(LuckdrawDialog.this.getContext()).setDialogClass(LuckdrawRuleDialog.class, SystemUtil.formatString(RULES_URL_ACTIVITY_102, Integer.valueOf(1000))).disableFragment().show();
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo().udbUserId, "prizelist_joindoc_click", "");
            }
        });
    }

    /**
     * Resets the winner count, duration, diamond amount, comment, prize name and contact channel,
     * and ticks the rules box. The award type, tab and participant choice stay as they are, and
     * the chosen gift's row is only redrawn.
     */
    private void resetForm() {
        this.peopleCount = 1;
        this.diamondNumberText.setText("x " + String.valueOf(this.peopleCount));
        this.prizeNumberText.setText("x " + String.valueOf(this.peopleCount));
        this.winnerNumberText.setText(String.valueOf(this.peopleCount));
        selectFiveMinutes();
        this.diamondNumberEdit.setText("");
        // Restores the channel saved by onLotterySuccess, or channel 1 if none was saved.
        // setContactType also refills the contact text from the stored value.
        setContactType(SharedConfig.getInstance(App.getInstance()).getInt("contant_Type", 1));
        // The text resets and the checkbox change below call this again through their listeners,
        // so the final button state reflects every reset field.
        updateStartButtonState();
        this.agreeRulesCheckBox.setChecked(true);
        this.commentEdit.setText("");
        this.prizeNameEdit.setText("");
        if (this.selectedGift != null) {
            this.giftTitleText.setText(this.selectedGift.sGiftName);
            if (this.selectedGift.getTGiftResource() != null && !TextUtils.isEmpty(this.selectedGift.getTGiftResource().getSIcon())) {
                PicassoUtils.loadCircleAvatar(this.selectedGift.getTGiftResource().getSIcon(), this.giftSelectImage, false);
            }
        }
    }

    /**
     * Returns the first gift with id 31 on a QA channel, or id 4 otherwise. With no match it falls
     * back to the first gift, and with an empty giftList it returns null. For example, ids 7, 4, 9
     * on a normal channel give the second entry, while ids 7, 9 give the first.
     */
    private GiftItem pickDefaultGift() {
        GiftItem defaultGift = null;
        int i = 0;
        while (true) {
            if (i >= this.giftList.size()) {
                break;
            } else if (SystemUtil.isQaChannel()) {
                if (this.giftList.get(i).iGiftId == 31) {
                    defaultGift = this.giftList.get(i);
                    break;
                }
                i++;
            } else {
                if (this.giftList.get(i).iGiftId == 4) {
                    defaultGift = this.giftList.get(i);
                    break;
                }
                i++;
            }
        }
        return defaultGift == null && this.giftList.size() > 0 ? this.giftList.get(0) : defaultGift;
    }

    /**
     * Comment draws offer only 5 and 10 minutes, so a selected 30-minute preset becomes 10
     * minutes. Any other duration, such as one from the picker, is kept.
     */
    private void showCommentTab() {
        this.eventType = 1;
        if (this.durationSeconds == 1800L) {
            selectTenMinutes();
        }
        this.thirtyMinuteButton.setVisibility(View.GONE);
        this.commentLayout.setVisibility(View.VISIBLE);
        this.fansHintText.setVisibility(View.GONE);
        this.giftMoreLayout.setVisibility(View.GONE);
        updateStartButtonState();
    }

    /**
     * Share draws show the 30-minute preset again but keep the current duration.
     */
    private void showShareTab() {
        this.eventType = 2;
        this.thirtyMinuteButton.setVisibility(View.VISIBLE);
        this.commentLayout.setVisibility(View.GONE);
        this.fansHintText.setVisibility(View.GONE);
        this.giftMoreLayout.setVisibility(View.GONE);
        updateStartButtonState();
    }

    /**
     * Leaves the 30-minute preset's visibility as the previous tab set it.
     */
    private void showFansTab() {
        this.eventType = 3;
        this.fansHintText.setVisibility(View.VISIBLE);
        this.commentLayout.setVisibility(View.GONE);
        this.giftMoreLayout.setVisibility(View.GONE);
        updateStartButtonState();
    }

    /**
     * Only the gift tab shows the gift chooser, and its duration picker offers the longer options.
     */
    private void showGiftTab() {
        this.eventType = 4;
        this.fansHintText.setVisibility(View.GONE);
        this.commentLayout.setVisibility(View.GONE);
        this.giftMoreLayout.setVisibility(View.VISIBLE);
        updateStartButtonState();
    }

    /**
     * Diamond award, type 1: shows the diamond amount row, hides the prize name and contact rows,
     * and rechecks start, since the diamond field now gates it.
     */
    private void selectDiamondAward() {
        this.awardType = 1;
        this.diamondLayout.setBackgroundResource(R.drawable.br_luck_draw_chooise_bg);
        this.prizeLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
        this.diamondItemIcon.setImageResource(R.drawable.br_luck_draw_ic_diamond_sel);
        this.diamondNumberLayout.setVisibility(View.VISIBLE);
        this.prizeNumberLayout.setVisibility(View.GONE);
        this.prizeContentLayout.setVisibility(View.GONE);
        this.prizeItemText.setTextColor(-10066330);
        this.diamondItemText.setTextColor(-5823745);
        updateStartButtonState();
    }

    /**
     * Custom prize, type 3: the prize name and the contact text both become required before start
     * is enabled.
     */
    private void selectPrizeAward() {
        this.awardType = 3;
        this.diamondLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
        this.prizeLayout.setBackgroundResource(R.drawable.br_luck_draw_chooise_bg);
        this.diamondItemIcon.setImageResource(R.drawable.br_luck_draw_ic_diamond_normal);
        this.diamondNumberLayout.setVisibility(View.GONE);
        this.prizeNumberLayout.setVisibility(View.VISIBLE);
        this.prizeContentLayout.setVisibility(View.VISIBLE);
        this.prizeItemText.setTextColor(-5823745);
        this.diamondItemText.setTextColor(-10066330);
        updateStartButtonState();
    }

    /**
     * Stores the tapped option index as identityLimit, which lets start be enabled once the other
     * fields allow it. Only the matching option is highlighted, using the same selected and
     * unselected colors as the other controls.
     */
    private void selectParticipantType(int participant) {
        this.identityLimit = participant;
        if (participant == 0) {
            this.allUsersLayout.setBackgroundResource(R.drawable.br_luck_draw_chooise_bg);
            this.allUsersText.setTextColor(-5823745);
            this.subscribersLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
            this.subscribersText.setTextColor(-10066330);
            this.fansLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
            this.fansText.setTextColor(-10066330);
            this.followersLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
            this.followersText.setTextColor(-10066330);
        } else if (participant == 1) {
            this.followersLayout.setBackgroundResource(R.drawable.br_luck_draw_chooise_bg);
            this.followersText.setTextColor(-5823745);
            this.subscribersLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
            this.subscribersText.setTextColor(-10066330);
            this.fansLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
            this.fansText.setTextColor(-10066330);
            this.allUsersLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
            this.allUsersText.setTextColor(-10066330);
        } else if (participant == 2) {
            this.fansLayout.setBackgroundResource(R.drawable.br_luck_draw_chooise_bg);
            this.fansText.setTextColor(-5823745);
            this.subscribersLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
            this.subscribersText.setTextColor(-10066330);
            this.followersLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
            this.followersText.setTextColor(-10066330);
            this.allUsersLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
            this.allUsersText.setTextColor(-10066330);
        } else if (participant == 3) {
            if (this.participantType == 0) {
                this.subscribersLayout.setBackgroundResource(R.drawable.br_luck_draw_chooise_bg);
                this.subscribersText.setTextColor(-5823745);
                this.fansLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
                this.fansText.setTextColor(-10066330);
                this.followersLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
                this.followersText.setTextColor(-10066330);
                this.allUsersLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
                this.allUsersText.setTextColor(-10066330);
            } else if (this.participantType == 1) {
                this.fansLayout.setBackgroundResource(R.drawable.br_luck_draw_chooise_bg);
                this.fansText.setTextColor(-5823745);
                this.subscribersLayout.setBackgroundResource(R.drawable.br_luck_draw_chooise_bg);
                this.subscribersText.setTextColor(-5823745);
                this.followersLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
                this.followersText.setTextColor(-10066330);
                this.allUsersLayout.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
                this.allUsersText.setTextColor(-10066330);
            }
        }
        updateStartButtonState();
    }

    /**
     * Each preset sets durationSeconds and the summary label together, and shows the other two
     * preset buttons as unselected.
     */
    private void selectFiveMinutes() {
        this.durationSeconds = 300L;
        this.fiveMinuteButton.setBackgroundResource(R.drawable.br_luck_draw_chooise_bg);
        this.tenMinuteButton.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
        this.thirtyMinuteButton.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
        this.fiveMinuteButton.setTextColor(-5823745);
        this.tenMinuteButton.setTextColor(-10066330);
        this.thirtyMinuteButton.setTextColor(-10066330);
        this.durationText.setText("5");
        this.durationUnitText.setText("min");
    }

    private void selectTenMinutes() {
        this.durationSeconds = 600L;
        this.fiveMinuteButton.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
        this.tenMinuteButton.setBackgroundResource(R.drawable.br_luck_draw_chooise_bg);
        this.thirtyMinuteButton.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
        this.fiveMinuteButton.setTextColor(-10066330);
        this.tenMinuteButton.setTextColor(-5823745);
        this.thirtyMinuteButton.setTextColor(-10066330);
        this.durationText.setText("10");
        this.durationUnitText.setText("min");
    }

    private void selectThirtyMinutes() {
        this.durationSeconds = 1800L;
        this.fiveMinuteButton.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
        this.tenMinuteButton.setBackgroundResource(R.drawable.br_luck_draw_not_chooise_bg);
        this.thirtyMinuteButton.setBackgroundResource(R.drawable.br_luck_draw_chooise_bg);
        this.fiveMinuteButton.setTextColor(-10066330);
        this.tenMinuteButton.setTextColor(-10066330);
        this.thirtyMinuteButton.setTextColor(-5823745);
        this.durationText.setText("30");
        this.durationUnitText.setText("min");
    }

    /**
     * The lower bound is 1, so pressing minus at 1 keeps 1. Dropping below 10 hides the maximum
     * hint, and all three count labels are rewritten.
     */
    private void decreaseWinnerCount() {
        this.peopleCount--;
        if (this.peopleCount < 1) {
            this.peopleCount = 1;
        }
        if (this.peopleCount < 10 && this.winnerMaxHintView.getVisibility() == View.VISIBLE) {
            this.winnerMaxHintView.setVisibility(View.GONE);
        }
        this.diamondNumberText.setText("x " + String.valueOf(this.peopleCount));
        this.prizeNumberText.setText("x " + String.valueOf(this.peopleCount));
        this.winnerNumberText.setText(String.valueOf(this.peopleCount));
    }

    /**
     * The upper bound is 10, so pressing plus at 10 keeps 10. Reaching 10 shows the maximum hint.
     */
    private void increaseWinnerCount() {
        this.peopleCount++;
        if (this.peopleCount > 10) {
            this.peopleCount = 10;
        }
        if (this.peopleCount >= 10 && this.winnerMaxHintView.getVisibility() == View.GONE) {
            this.winnerMaxHintView.setVisibility(View.VISIBLE);
        }
        this.diamondNumberText.setText("x " + String.valueOf(this.peopleCount));
        this.prizeNumberText.setText("x " + String.valueOf(this.peopleCount));
        this.winnerNumberText.setText(String.valueOf(this.peopleCount));
    }

    /**
     * Selects channel 1 to 4 and shows only that channel's marks. The channel keyword goes into
     * the hint template, and the field gets the saved value for that channel or is cleared. Any
     * other value hides every mark and formats the hint with an empty keyword.
     */
    private void setContactType(int count) {
        this.contactType = count;
        this.facebookBackground.setVisibility(View.GONE);
        this.facebookSelected.setVisibility(View.GONE);
        this.insBackground.setVisibility(View.GONE);
        this.insSelected.setVisibility(View.GONE);
        this.mailBackground.setVisibility(View.GONE);
        this.mailSelected.setVisibility(View.GONE);
        this.phoneBackground.setVisibility(View.GONE);
        this.phoneSelected.setVisibility(View.GONE);
        String searchContent = "";
        String modal = this.getContext().getString(R.string.br_app_draw_enterlink);
        int i = this.contactType;
        if (i == 1) {
            this.facebookBackground.setVisibility(View.VISIBLE);
            this.facebookSelected.setVisibility(View.VISIBLE);
            searchContent = "facebook";
        } else if (i == 2) {
            this.insBackground.setVisibility(View.VISIBLE);
            this.insSelected.setVisibility(View.VISIBLE);
            searchContent = "ins";
        } else if (i == 3) {
            this.mailBackground.setVisibility(View.VISIBLE);
            this.mailSelected.setVisibility(View.VISIBLE);
            searchContent = "mail";
        } else if (i == 4) {
            this.phoneBackground.setVisibility(View.VISIBLE);
            this.phoneSelected.setVisibility(View.VISIBLE);
            searchContent = "mobile";
        }
        LotteryContactModel model = this.contactModelMap.get(Integer.valueOf(this.contactType));
        String modal2 = SystemUtil.formatString(modal, searchContent);
        this.contactContentEdit.setHint(modal2);
        if (model != null && model.getValue() != null && model.getValue().length() > 0) {
            String content = model.getValue();
            // setText fires the contact watcher, which rechecks the start button.
            this.contactContentEdit.setText(content);
            return;
        }
        this.contactContentEdit.setText("");
    }

    /**
     * Diamond awards first fetch the balance and need confirmation; custom prizes go straight to
     * createLotteryEvent.
     */
    private void startLottery() {
        LoadingDialog.showLoading(getContext());
        if (this.awardType == 1) {
            addDisposable(LiveSettingApi.getCurrentUserGiftBalance().subscribe(new Consumer<GiftBalanceResp>() {
                @Override
                public void accept(GiftBalanceResp giftBalanceResp) throws Exception {
                    handleBalanceResult(giftBalanceResp);
                }

                public void handleBalanceResult(GiftBalanceResp giftBalanceResp) throws Exception {
                    double consumeNumber;
                    double useableBalance;
                    if (giftBalanceResp != null && giftBalanceResp.getData() != null && giftBalanceResp.getData().getDiamond() != null) {
                        GiftBalanceResp.DataBean.GemBean diamond = giftBalanceResp.getData().getDiamond();
                        try {
                            useableBalance = Double.valueOf(diamond.getUseableBalance()).doubleValue();
                            // The total cost is the per-winner amount times peopleCount, so 200
                            // diamonds for 3 winners needs 600. A number that cannot be read
                            // throws here and is reported, and the dialog is not hidden.
                            consumeNumber = Double.valueOf(LuckdrawDialog.this.diamondNumberEdit.getText().toString()).doubleValue() * LuckdrawDialog.this.peopleCount;
                            // hide() keeps this dialog and its fields alive, so the follow-up
                            // dialogs can bring it back with show() on close or cancel.
                            LuckdrawDialog.this.hide();
                            // A balance below the cost opens the failure dialog, and closing it
                            // shows this dialog again. Otherwise the confirm dialog gets the cost
                            // as an int, which drops any fraction.
                            if (useableBalance < consumeNumber) {
                                DialogBuild.create(LuckdrawDialog.this.getContext()).setDialogClass(LuckdrawFailDialog.class, new LuckdrawFailDialog.DiamondDialogListener() {
                                    @Override
                                    public void onClose() {
                                        LuckdrawDialog.this.show();
                                    }
                                }).show();
                            } else
                                DialogBuild.create(LuckdrawDialog.this.getContext()).setDialogClass(LuckdrawDiamondDialog.class, Integer.valueOf((int) consumeNumber), new LuckdrawDiamondDialog.DiamondDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirming submits the draw while this dialog stays
                                        // hidden; the result handler then dismisses it or shows it
                                        // again.
                                        LuckdrawDialog.this.createLotteryEvent();
                                    }

                                    @Override
                                    public void onCancel() {
                                        LuckdrawDialog.this.show();
                                    }
                                }).show();

                        } catch (Exception e) {
                            ThrowbleTipsToast.handleError(e);
                        }
                    } else {
                        // Missing balance data opens the failure dialog without a close listener,
                        // and this dialog stays visible.
                        DialogBuild.create(LuckdrawDialog.this.getContext()).setDialogClass(LuckdrawFailDialog.class).show();
                    }
                    // Loading is cleared on every path of this consumer; the error consumer below
                    // does the same.
                    LoadingDialog.dismissLoading();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleBalanceError(throwable);
                }

                public void handleBalanceError(Throwable throwable) throws Exception {
                    LoadingDialog.dismissLoading();
                    ThrowbleTipsToast.handleError(throwable);
                }
            }));
        } else {
            createLotteryEvent();
        }
    }

    /**
     * Builds CreateLotteryEventReq from the form, sends it and acts on the returned error code.
     * The current user is both creator and anchor, the creator type is 2, the room id comes from
     * Properties.timestamp and the event status is 1.
     */
    private void createLotteryEvent() {
        GiftItem giftItem;
        LoadingDialog.showLoading(getContext());
        CreateLotteryEventReq req = new CreateLotteryEventReq();
        req.setLCreaterUid(UserMgr.getInstance().getUserInfo().udbUserId);
        req.setICreaterType(2);
        req.setSCreaterName(UserMgr.getInstance().getUserInfo().nickName);
        req.setIEventType(this.eventType);
        req.setLRoomId(Long.valueOf(Properties.timestamp.getValue().longValue()));
        req.setLAnchorUid(UserMgr.getInstance().getUserInfo().udbUserId);
        req.setILanguageId(Integer.valueOf(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode()));
        req.setLDuration(this.durationSeconds);
        req.setIAwardType(this.awardType);
        // Mode 0 sends the option index unchanged. Mode 1 sends 3 for index 2, because that slot
        // carries the subscriber label in this mode; for example, tapping the fans slot in mode 1
        // gives identityLimit 2, sent as 3.
        if (this.participantType == 0) {
            req.setIIdentityLimit(this.identityLimit);
        } else if (this.participantType == 1) {
            if (this.identityLimit == 2) {
                req.setIIdentityLimit(3);
            } else {
                req.setIIdentityLimit(this.identityLimit);
            }
        }
        req.setIPeopleCount(this.peopleCount);
        // Only the field for the chosen trigger is filled: bullet text for comment, formatted
        // share text for share, the gift id for gift, and nothing extra for fans.
        if (this.eventType == 1) {
            req.setSBulletContent(this.commentEdit.getText().toString());
        } else if (this.eventType == 2) {
            String shareContent = this.getContext().getString(R.string.br_live_link_share);
            String item = this.awardType == 1 ? this.getContext().getString(R.string.br_app_draw_diamonds) : this.prizeNameEdit.getText().toString();
            // The share template receives the last live name and either the diamonds label or the
            // custom prize name.
            req.setSShareContent(SystemUtil.formatString(shareContent, LiveConfigProperties.getLastLiveName(), item));
        } else if (this.eventType != 3 && this.eventType == 4 && (giftItem = this.selectedGift) != null) {
            req.iGiftId = giftItem.iGiftId;
        }
        req.setIEventStatus(1);
        if (this.awardType == 1) {
            // An empty diamond field sends 0, and a value that fails to parse leaves the award
            // amount unset. The prize branch sends the prize text, contact text and contact type
            // instead.
            if (TextUtils.isEmpty(this.diamondNumberEdit.getText().toString())) {
                req.setLAwardAmount(0L);
            } else {
                try {
                    int number = Integer.valueOf(this.diamondNumberEdit.getText().toString()).intValue();
                    req.setLAwardAmount((long) number);
                } catch (Exception e) {
                }
            }
        } else if (this.awardType == 3) {
            req.setSCustomAwardDesc(this.prizeNameEdit.getText().toString());
            req.setSCustomAwardContact(this.contactContentEdit.getText().toString());
            req.setIContactType(this.contactType);
        }
        addDisposable(LuckdrawApi.createLotteryEvent(req).subscribe(new Consumer<CreateLotteryEventRsp>() {
            @Override
            public void accept(CreateLotteryEventRsp rsp) throws Exception {
                handleCreateResult(rsp);
            }

            public void handleCreateResult(CreateLotteryEventRsp rsp) throws Exception {
                LogUtils.b("jdoe createLotteryEventRsp : " + rsp.getIErrCode());
                // Each outcome either closes this dialog or shows it again, and loading is cleared
                // after the switch in all cases.
                switch (rsp.getIErrCode()) {
                    case 0:
                        LuckdrawDialog.this.onLotterySuccess();
                        break;
                    case 301:
                        // Code 301 shows the returned sensitive word in the failure message, or
                        // nothing when the word is absent.
                        String tipText = SystemUtil.formatString(LuckdrawDialog.this.getContext().getResources().getString(R.string.br_lottory_sensitive_launch_failure_msg), rsp.sSenWord != null ? rsp.sSenWord : "");
                        Toast.makeText(LuckdrawDialog.this.getContext(), tipText, Toast.LENGTH_LONG).show();
                        LuckdrawDialog.this.dismiss();
                        break;
                    case 502:
                    // Codes 502 and 503 open the failure dialog and show this dialog again when it
                    // closes.
                    case 503:
                        DialogBuild.create(LuckdrawDialog.this.getContext()).setDialogClass(LuckdrawFailDialog.class, new LuckdrawFailDialog.DiamondDialogListener() {
                            @Override
                            public void onClose() {
                                LuckdrawDialog.this.show();
                            }
                        }).show();
                        break;
                    case 904:
                        ToastHelper.showShortResId(R.string.br_app_draw_drawfail);
                        LuckdrawDialog.this.dismiss();
                        break;
                    case 905:
                        Toast.makeText(LuckdrawDialog.this.getContext(), R.string.br_app_draw_drawagain, Toast.LENGTH_LONG).show();
                        LuckdrawDialog.this.dismiss();
                        break;
                    case 916:
                        ToastHelper.showShortResId(R.string.br_app_draw_drawfail);
                        LuckdrawDialog.this.dismiss();
                        // dismiss() runs first and clears interactive, so on this path
                        // onLotterySuccess skips the countdown. It still saves the contact, shows
                        // the success dialog and reports statistics.
                        LuckdrawDialog.this.onLotterySuccess();
                        break;
                    default:
                        ToastHelper.showShortResId(R.string.br_app_draw_drawfail);
                        LuckdrawDialog.this.dismiss();
                        break;
                }
                LoadingDialog.dismissLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleCreateError(throwable);
            }

            public void handleCreateError(Throwable throwable) throws Exception {
                LoadingDialog.dismissLoading();
                ThrowbleTipsToast.handleError(throwable);
            }
        }));
    }

    /**
     * Starts the countdown, saves the contact used for a custom prize and shows the success
     * dialog, passing the prize name for custom prizes or null for diamonds. It then reports
     * statistics and dismisses.
     */
    private void onLotterySuccess() {
        String msgContent;
        if (this.interactive != null) {
            this.interactive.startCountdown(this.durationSeconds);
        }
        if (this.awardType == 3) {
            LotteryContactModel contactModel = this.contactModelMap.get(Integer.valueOf(this.contactType));
            if (contactModel == null) {
                contactModel = new LotteryContactModel();
                contactModel.setUdbId(UserMgr.getInstance().getUserInfo().udbUserId);
            }
            // The saved type becomes the default channel for the next resetForm.
            SharedConfig.getInstance(App.getInstance()).commitInt("contant_Type", this.contactType);
            contactModel.setType(this.contactType);
            contactModel.setValue(this.contactContentEdit.getText().toString());
            // insertOrReplace overwrites the existing row when the model came from
            // contactModelMap; otherwise it stores a new model for this user.
            DataBaseManager.getInstance().getDaoSession().getLotteryContactModelDao().insertOrReplace(contactModel);
        }
        if (this.awardType == 3) {
            msgContent = this.prizeNameEdit.getText().toString();
        } else {
            msgContent = null;
        }
        DialogBuild.create(getContext()).setDialogClass(LuckdrawSuccessDialog.class, msgContent, this.hostActivity).show();
        // The success statistic holds the award kind, the winner count read from its label, the
        // per-winner diamonds or 0, a duration label and the trigger name.
        HashMap<String, String> param = new HashMap<>();
        param.put("type", this.awardType == 1 ? "diamond" : "customize");
        param.put("people number", this.winnerNumberText.getText().toString());
        param.put("single diamond number", this.awardType == 1 ? this.diamondNumberEdit.getText().toString() : "0");
        param.put("time", this.durationSeconds == 300 ? "5 minute" : "10 minute");
        if (this.eventType == 1) {
            param.put("result", "comment");
        } else if (this.eventType == 2) {
            param.put("result", "share");
        } else if (this.eventType == 3) {
            param.put("result", "fans");
        } else if (this.eventType == 4) {
            param.put("result", "gift");
        }
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUserInfo().udbUserId, "prizeicon_success_remind", param);
        dismiss();
    }

    /**
     * Start is enabled only when all of these hold: rules accepted; a participant chosen; the
     * diamond amount or prize name filled, by award type; a comment on the comment tab; contact
     * text for a custom prize. Example: diamond award, comment tab, box ticked, option chosen,
     * amount 100 and empty comment leaves it disabled.
     */
    private void updateStartButtonState() {
        boolean canStart = this.agreeRulesCheckBox.isChecked();
        if ((!canStart ? false : canStart) && this.identityLimit < 0) {
            canStart = false;
        }
        if (canStart) {
            if (this.awardType == 1) {
                canStart = this.diamondNumberEdit.getText().length() > 0;
            } else {
                canStart = this.prizeNameEdit.getText().length() > 0;
            }
        }
        if (canStart && this.eventType == 1) {
            if (this.commentEdit.getText().length() > 0) {
                canStart = true;
            } else {
                canStart = false;
            }
        }
        if (canStart && this.awardType == 3) {
            if (this.contactContentEdit.getText().length() > 0) {
                canStart = true;
            } else {
                canStart = false;
            }
        }
        // setEnabled is called only when the value actually changes.
        if (this.startLotteryButton.isEnabled() != canStart) {
            this.startLotteryButton.setEnabled(canStart);
        }
    }

    @Override
    public void show() {
        // The window attributes are set after super.show(), on every show, including re-shows
        // after hide(): full width, at the bottom.
        super.show();
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Reports setting-end and a close statistic once, then clears interactive. Any later dismiss,
     * including the one inside onLotterySuccess after a 916 result, only closes the window.
     */
    @Override
    public void dismiss() {
        if (this.interactive != null) {
            this.interactive.notifySettingEnd();
            HashMap<String, String> param = new HashMap<>();
            String unfilIteam = "all fill";
            boolean canStart = this.startLotteryButton.isEnabled();
            // The unfilled item is worked out only while start is disabled. Later checks overwrite
            // earlier ones, so an empty comment is reported over an empty prize name or contact.
            if (!canStart) {
                if (this.awardType == 1) {
                    if (this.diamondNumberEdit.getText().length() <= 0) {
                        unfilIteam = "diamond number";
                    }
                } else {
                    if (this.prizeNameEdit.getText().length() <= 0) {
                        unfilIteam = "prize name";
                    }
                    if (this.contactContentEdit.getText().length() <= 0) {
                        unfilIteam = "contact information";
                    }
                }
                if (this.commentEdit.getText().length() <= 0) {
                    unfilIteam = "comment";
                }
            }
            param.put("unfil", unfilIteam);
            param.put("status", "allfill");
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUserInfo().udbUserId, "prizelist_close_click", param);
            this.interactive = null;
        }
        super.dismiss();
    }

    /**
     * Dispatches clicks by view id to the form actions; every id handled here is registered in
     * bindListeners.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.luck_draw_diamond_layout) {
            selectDiamondAward();
        } else if (id == R.id.luck_draw_prize_layout) {
            selectPrizeAward();
        } else if (id == R.id.winner_number_minus) {
            decreaseWinnerCount();
        } else if (id == R.id.winner_number_add) {
            increaseWinnerCount();
        } else if (id == R.id.start_the_lottery_btn) {
            // The start statistic is sent right after the request begins, before any result
            // arrives.
            startLottery();
            HashMap<String, String> param = new HashMap<>();
            param.put("type", this.awardType == 1 ? "diamond" : "customize");
            param.put("status", "allfill");
            if (this.eventType == 1) {
                param.put("result", "comment");
            } else if (this.eventType == 2) {
                param.put("result", "share");
            } else if (this.eventType == 3) {
                param.put("result", "fans");
            } else if (this.eventType == 4) {
                param.put("result", "gift");
            }
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUserInfo().udbUserId, "prizeicon_start_click", param);
        } else if (id == R.id.luck_draw_reset) {
            resetForm();
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo().udbUserId, "prizelist_reset_click", "");
        } else if (id == R.id.duration_of_time_5min) {
            selectFiveMinutes();
        } else if (id == R.id.duration_of_time_10min) {
            selectTenMinutes();
        } else if (id == R.id.duration_of_time_30min) {
            selectThirtyMinutes();
        } else if (id == R.id.luck_draw_contant_facebook_layout) {
            setContactType(1);
        } else if (id == R.id.luck_draw_contant_ins_layout) {
            setContactType(2);
        } else if (id == R.id.luck_draw_contant_mail_layout) {
            setContactType(3);
        } else if (id == R.id.luck_draw_contant_phone_layout) {
            setContactType(4);
        } else if (id == R.id.dialog_game_rules) {
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo().udbUserId, "prizelist_gamedoc_click", "");
            DialogBuild.create(getContext()).setDialogClass(LuckdrawRuleDialog.class, SystemUtil.formatString(RULES_URL_ACTIVITY_100, com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode())).disableFragment().show();
        } else if (id == R.id.duration_time_more_layout) {
            // The gift trigger offers durations up to 2 hours, and the other triggers get the
            // short list. The current duration is passed with the options, and the pick comes back
            // through onTimeSelected.
            if (this.eventType == 4) {
                DialogBuild.create(getContext()).setDialogClass(TimeDurationDialog.class, Integer.valueOf((int) this.durationSeconds), getFullDurationOptions()).setData(this).show();
            } else {
                DialogBuild.create(getContext()).setDialogClass(TimeDurationDialog.class, Integer.valueOf((int) this.durationSeconds), getShortDurationOptions()).setData(this).show();
            }
        } else if (id == R.id.gift_more_layout) {
            // With no gifts, selectedGift is null and the tap does nothing. Otherwise the chooser
            // gets the current id and the full giftList, and its pick comes back through
            // onTimeClick.
            if (this.selectedGift != null) {
                DialogBuild.create(getContext()).setDialogClass(LuckdrawGiftDialog.class, Integer.valueOf(this.selectedGift.iGiftId), this.giftList).setData(this).show();
            }
        } else if (id == R.id.participant_all_users_layout) {
            selectParticipantType(0);
        } else if (id == R.id.participant_followers_layout) {
            selectParticipantType(1);
        } else if (id == R.id.participant_fans_layout) {
            selectParticipantType(2);
        } else if (id == R.id.participant_subscribers_layout) {
            selectParticipantType(3);
        }
    }

    /**
     * Lists 5 and 10 minutes, plus 30 minutes on every tab but comment, matching showCommentTab
     * hiding the 30-minute preset.
     */
    private List<TimeDurationData> getShortDurationOptions() {
        List<TimeDurationData> list = new ArrayList<>();
        list.add(new TimeDurationData(300, "5", "min", 300));
        list.add(new TimeDurationData(600, "10", "min", 600));
        if (this.eventType != 1) {
            list.add(new TimeDurationData(1800, "30", "min", 1800));
        }
        return list;
    }

    /**
     * Lists durations from 5 minutes to 2 hours. Each entry holds the number and unit shown in the
     * summary alongside its seconds values.
     */
    private List<TimeDurationData> getFullDurationOptions() {
        List<TimeDurationData> list = new ArrayList<>();
        list.add(new TimeDurationData(300, "5", "min", 300));
        list.add(new TimeDurationData(600, "10", "min", 600));
        list.add(new TimeDurationData(1800, "30", "min", 1800));
        list.add(new TimeDurationData(3600, "60", "min", 3600));
        list.add(new TimeDurationData(7200, "2", "h", 7200));
        return list;
    }

    @Override
    public void onTimeSelected(TimeDurationData data) {
        this.durationText.setText(data.getTimeText());
        this.durationUnitText.setText(data.getUnitText());
        this.durationSeconds = (long) data.getTimeSeconds();
    }

    @Override
    public void onTimeClick(GiftItem giftItem) {
        if (giftItem != null) {
            this.giftTitleText.setText(giftItem.sGiftName);
            if (giftItem.getTGiftResource() != null && !TextUtils.isEmpty(giftItem.getTGiftResource().getSIcon())) {
                PicassoUtils.loadCircleAvatar(giftItem.getTGiftResource().getSIcon(), this.giftSelectImage, false);
            }
            this.selectedGift = giftItem;
        }
    }

}
