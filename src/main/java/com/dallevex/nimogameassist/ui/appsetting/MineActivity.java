/*
 * Builds the streamer's personal-center screen: a profile header, three counters (fans, gift
 * balance, commission balance) and a list of entries that each open another screen. onCreate sets
 * the layout, registers with EventBus and with HandlerMessage for MarkReadCount pushes, wires
 * listeners in initViews, then fills the header and starts the network loads in
 * markActivityCalled. Loads run as RxJava subscriptions handed to addDisposable, and their results
 * are written through setTextAdaptive. Later refreshes arrive through the EventBus subscribers,
 * the LevelManager listener and distribute. The message red point follows a per-user
 * SharedPreferences flag shared by startup, the click handler and the push handler, and onDestroy
 * removes all three registrations.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionBalanceDataBean;
import com.dallevex.nimogameassist.bean.response.FansCountResp;
import com.dallevex.nimogameassist.bean.response.GiftBalanceResp;
import com.dallevex.nimogameassist.bean.response.UserSignContractInfoRsp;
import com.dallevex.nimogameassist.commission.CommissionApi;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.udb.event.UserInfoChangedEvent;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.level.ILevelUpdateApi;
import com.dallevex.nimogameassist.live.level.LevelData;
import com.dallevex.nimogameassist.live.level.LevelManager;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.msg.MarkReadCount;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.commission.CommissionActivity;
import com.dallevex.nimogameassist.ui.commission.VoiceAccountDetailActivity;
import com.dallevex.nimogameassist.ui.customer.NewCustomerWebActivity;
import com.dallevex.nimogameassist.ui.forbidden.ForbiddenActivity;
import com.dallevex.nimogameassist.ui.level.LevelActivity;
import com.dallevex.nimogameassist.ui.level.LevelCoverActivity;
import com.dallevex.nimogameassist.ui.recruit.RecruitListActivity;
import com.dallevex.nimogameassist.ui.user.PersonInfoChangeActivity;
import com.dallevex.nimogameassist.utils.DigitUtil;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.view.LevelIconView;
import com.dallevex.nimogameassist.view.MineItemLayout;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ILevelUpdateApi so LevelManager can push level data into onLevelUpdate, and
 * IDistribute so HandlerMessage can route MarkReadCount messages into distribute.
 */
public class MineActivity extends BaseAppCompatActivity implements ILevelUpdateApi, IDistribute {

    private static final String TAG = "MineActivity";

    public static final int REQUEST_CODE_UNUSED = 5001;
    /**
     * Returned to this screen's caller when the settings screen, opened with request 5003, answers
     * with result 5100; this screen then closes.
     */
    public static final int RESULT_CODE_SETTINGS_CHANGED = 5101;

    /**
     * Request code used when opening RecruitListActivity and ForbiddenActivity; a
     * RESULT_CODE_RECRUIT reply to it closes this screen in onActivityResult.
     */
    public static final int REQUEST_CODE_RECRUIT = 5002;
    public static final int RESULT_CODE_RECRUIT = 5102;
    /**
     * Used twice: as the key of a Bundle extra on the launching intent, and as the boolean key
     * inside that Bundle.
     */
    public static final String RECRUIT_OPEN_EXTRA = "recruit_open";

    /**
     * Set from the launching intent at the end of markActivityCalled; false when the extra is
     * absent.
     */
    private boolean recruitOpen = false;

    private LinearLayout liveRecordLayout;
    private ImageView backButton;
    private TextView nickNameText;
    private TextView fansCountText;
    /**
     * Shows the usable gem balance from loadGiftBalance.
     */
    private TextView giftBalanceText;
    /**
     * Shows the commission balance from loadCommissionBalance.
     */
    private TextView dollarBalanceText;

    private ImageView avatarImage;

    private LinearLayout headerLayout;
    private LinearLayout settingLayout;
    private LinearLayout customerLayout;
    private LinearLayout giftLayout;
    private LinearLayout dollarLayout;
    private LinearLayout fanLayout;

    private MineItemLayout bulletinItem;
    private MineItemLayout newStreamerItem;
    private MineItemLayout bulletinVisibilityItem;
    private MineItemLayout managementItem;
    private MineItemLayout fansGroupItem;

    private MineItemLayout previewItem;
    private MineItemLayout myVideoItem;
    private MineItemLayout voiceGiftRecordItem;
    private MineItemLayout promotionItem;

    private MineItemLayout forbiddenItem;
    private MineItemLayout conventionItem;

    private MineItemLayout clanRecruitmentItem;

    private MineItemLayout messageItem;
    private MineItemLayout fameHallItem;

    private ImageView customerNewFeedbackIcon;

    /**
     * Level badge in the header; onLevelUpdate hides it when there is no positive level.
     */
    private LevelIconView levelIconView;
    private MineItemLayout liveLevelItem, coverItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_mine);
        // EventBus registration must be matched by the unregister in onDestroy, or the destroyed
        // activity keeps receiving events.
        EventBusUtil.register(this);
        // Registered before initViews runs, so a push can reach distribute while messageItem is
        // still null; updateMessageRedPoint guards against that.
        HandlerMessage.register(MarkReadCount.class, this);
        // initViews must come before markActivityCalled and hidePromotionItem, because both use
        // item fields it assigns and the loads started there write into views it looks up.
        initViews();
        markActivityCalled();
        // The promotion entry is hidden on every start; its click listener stays attached but
        // cannot be reached while the view is GONE.
        hidePromotionItem();
    }

    /**
     * Looks up the views and attaches click listeners, most of which log a statistics event and
     * start another activity. It also applies the remote hall-of-fame switch and the stored
     * red-point flags for messages and videos.
     */
    private void initViews() {
        liveRecordLayout = findViewById(R.id.mine_live_record);
        backButton = findViewById(R.id.customer_back);
        headerLayout = findViewById(R.id.item_header);
        settingLayout = findViewById(R.id.mine_lly_setting);
        customerLayout = findViewById(R.id.setting_customer_layout);
        bulletinItem = findViewById(R.id.mine_show_bulletin);
        newStreamerItem = findViewById(R.id.mine_nimo_new_streamer);
        fansCountText = findViewById(R.id.mine_fans_txt);
        giftBalanceText = findViewById(R.id.mine_gift_txt);
        dollarBalanceText = findViewById(R.id.mine_dollar_txt);
        bulletinVisibilityItem = findViewById(R.id.mine_show_bulletin);
        managementItem = findViewById(R.id.mine_nimo_management);
        giftLayout = findViewById(R.id.mine_gift_layout);
        dollarLayout = findViewById(R.id.mine_dollar_layout);
        fanLayout = findViewById(R.id.mine_fan_layout);
        liveLevelItem = findViewById(R.id.mine_live_level);
        coverItem = findViewById(R.id.mine_nimo_cover);
        customerNewFeedbackIcon = findViewById(R.id.setting_customer_new_feed_back_icon);
        conventionItem = findViewById(R.id.mine_nimo_convention);
        clanRecruitmentItem = findViewById(R.id.mine_nimo_clanrecruitment);
        messageItem = findViewById(R.id.mine_nimo_message);
        promotionItem = findViewById(R.id.mine_promotion_ll);
        forbiddenItem = findViewById(R.id.mine_nimo_forbidden);
        fansGroupItem = findViewById(R.id.mine_nimo_fansGroup);

        levelIconView = findViewById(R.id.mine_level_icon);

        previewItem = findViewById(R.id.mine_nimo_preview);
        voiceGiftRecordItem = findViewById(R.id.mine_live_voice_gift_record);
        fameHallItem = findViewById(R.id.mine_famehall);
        // Hide the hall of fame entry unless the remote switch is on
        int famehallOpen = SreManager.getInstance().getIntConfig("famehall_open", 1);
        // The default of 1 keeps the entry visible when the config has no value; any other value,
        // such as 0, hides it.
        if (famehallOpen != 1) {
            fameHallItem.setVisibility(View.GONE);
        }
        // At startup the red point matches the stored per-user "_nime_view" flag, which reads
        // false until something stores true.
        updateMessageRedPoint(isMessageViewed());

        liveRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.onEvent(0l, "me_record_click", "");
                Intent intent = new Intent(MineActivity.this, LiveRoomRecordNewActivity.class);
                startActivity(intent);
            }
        });
        customerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.reportFeedbackClick(0l, "from", "from", "me");
                startActivity(new Intent(MineActivity.this, NewCustomerWebActivity.class));
                reserved();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        fanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.onEvent(0l, "me_fans_click", "");
                Intent intent = new Intent(MineActivity.this, FansActivity.class);
                startActivity(intent);
            }
        });
        previewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.onEvent(0l, "usr/click/streamer/me_live_preview", "");
                PushWebActivity.start(view.getContext(), MineActivity.this.getResources().getString(R.string.br_live_preview), BaseConstant.LIVE_PREVIEW_URL);
            }
        });
        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.onEvent(0l, "me_setting_click", "");
                // Request 5003 pairs with onActivityResult: a 5100 reply from settings makes this
                // screen return RESULT_CODE_SETTINGS_CHANGED and finish.
                startActivityForResult(new Intent(MineActivity.this, SettingActivity.class), 5003);
            }
        });
        bulletinItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.onEvent(0l, "me_notice_click", "");
                startActivity(new Intent(MineActivity.this, AnchorAnnouncementActivity.class));
            }
        });
        giftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.onEvent(0l, "me_gem_click", "");
                // The gem cell and the dollar cell below both open CommissionActivity; only their
                // statistics event names differ.
                Intent intent = new Intent(MineActivity.this, CommissionActivity.class);
                startActivity(intent);
            }
        });
        dollarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.onEvent(0l, "me_dollar_click", "");
                Intent intent = new Intent(MineActivity.this, CommissionActivity.class);
                startActivity(intent);
            }
        });
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MineActivity.this, PersonInfoChangeActivity.class);
                startActivity(intent);
            }
        });

        conventionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.onEvent(0l, "me_mynews_click", "");
                Intent intent = new Intent(MineActivity.this, NormalTextWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web_title", MineActivity.this.getResources().getString(R.string.br_setting_community_guid));
                // SystemUtil.getLanguageCode fills the %s slot, so the guidelines page follows the
                // device language.
                bundle.putString("web_url", com.dallevex.nimogameassist.core.util.SystemUtil.formatString(
                        "https://articles.example/p/%s/community_guidance.html",
                        new Object[]{SystemUtil.getLanguageCode()}));
                // Title and URL travel inside one Bundle stored under the "web_content" extra, not
                // as separate top-level extras.
                intent.putExtra("web_content", bundle);
                startActivity(intent);
            }
        });
        clanRecruitmentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.onEvent(0l, "sys/enter/clan3_introduce", "");
                PushWebActivity.start(MineActivity.this, MineActivity.this.getResources().getString(R.string.br_clan_info),
                        com.dallevex.nimogameassist.core.util.SystemUtil.formatString(BaseConstant.CLAN_INTRODUCTION_URL,
                                new Object[]{SystemUtil.getLanguageCode()}),
                        null, null);
            }
        });

        messageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The statistics "type" is "news" when the stored flag is true and "nonews"
                // otherwise, so it must be read before the flag is cleared below.
                try {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", isMessageViewed() ? "news" : "nonews");
                    StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "me_message_enter", params);
                } catch (Exception e) {
                    // statistics failures must not block opening the message center
                }
                // Clears the per-user flag and hides the red point before opening the message
                // center, so isMessageViewed reports false on return until true is stored again.
                saveMessageState(false, UserMgr.getInstance().getUdbUserId() + "_nime_view");
                updateMessageRedPoint(false);
                Intent intent = new Intent(MineActivity.this, MsgCenterActivity.class);
                startActivity(intent);
            }
        });
        managementItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to user id 0 when no user info is cached, instead of calling
                // getUdbUserId for a missing user.
                StatisticsEvent.onEvent(UserMgr.getInstance().getUserInfo() != null ?
                                UserMgr.getInstance().getUdbUserId() : 0l,
                        "me_mymanager_enter", "");
                Intent intent = new Intent(MineActivity.this, ManagementActivity.class);
                startActivity(intent);
            }
        });

        promotionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineActivity.this, RecruitListActivity.class);
                // The result comes back through onActivityResult, where RESULT_CODE_RECRUIT closes
                // this screen.
                startActivityForResult(intent, REQUEST_CODE_RECRUIT);
                StatisticsEvent.onEvent(UserMgr.getInstance().getUserInfo() != null ?
                                UserMgr.getInstance().getUdbUserId() : 0l,
                        "me_recruit_click", "");
            }
        });
        forbiddenItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineActivity.this, ForbiddenActivity.class);
                // This shares REQUEST_CODE_RECRUIT, so a RESULT_CODE_RECRUIT reply from
                // ForbiddenActivity also closes this screen.
                startActivityForResult(intent, REQUEST_CODE_RECRUIT);
                StatisticsEvent.onEvent(UserMgr.getInstance().getUserInfo() != null ?
                                UserMgr.getInstance().getUdbUserId() : 0l,
                        "me_sensitive_click", "");
            }
        });
        liveLevelItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineActivity.this, LevelActivity.class);
                startActivity(intent);
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "mylevel_enter_click", "");
            }
        });
        coverItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineActivity.this, LevelCoverActivity.class);
                startActivity(intent);
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "Me_liveroom_cover_click", "");
            }
        });

        fansGroupItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MineActivity.this, FansGroupActivity.class);
                startActivity(intent);
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "streamer_center_myfans_enter", "");
            }
        });

        newStreamerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The task page URL passes through PushWebActivity.appendAppParams before it is
                // loaded.
                String url = PushWebActivity.appendAppParams(BaseConstant.ANCHOR_TASKS_URL);
                PushWebActivity.start(MineActivity.this, MineActivity.this.getResources()
                        .getString(R.string.br_me_streamer_freshrequest), url, null, null);
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "usr/click/newrequest/streamcentre", "");
            }
        });

        // Looked up here rather than at the top of initViews, but before its red point and
        // listener are set.
        myVideoItem = findViewById(R.id.mine_my_video);
        // The video red point follows a stored flag in the "show_video_name" file that defaults to
        // false.
        if (SharedPreferenceManager.getBoolean("show_video_name", "show_myvideo_video_ren_key",
                false)) {
            myVideoItem.setRedPointVisible(true).refreshViews();
        }

        myVideoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "me_myvideo_click", "");
                Intent intent = new Intent(MineActivity.this, MyVideoActivity.class);
                startActivity(intent);
                // One-shot badge: the first click after the flag was stored true writes false back
                // and hides the point, so it stays hidden until true is stored again.
                if (SharedPreferenceManager.getBoolean("show_video_name", "show_myvideo_video_ren_key",
                        false)) {
                    SharedPreferenceManager.putBoolean("show_video_name", "show_myvideo_video_ren_key",
                            false);
                    myVideoItem.setRedPointVisible(false).refreshViews();
                }

            }
        });

        voiceGiftRecordItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineActivity.this, VoiceAccountDetailActivity.class);
                startActivity(intent);
            }
        });


        fameHallItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "usr/click/gloryhall/me", "");
                String url = PushWebActivity.appendAppParams(BaseConstant.HALL_OF_FAME_URL);
                PushWebActivity.start(v.getContext(),
                        MineActivity.this.getResources()
                                .getString(R.string.br_me_famehall), url);
                // Logs the final URL after app parameters were appended.
                KLog.info(TAG, "click famehall url=" + url);
            }
        });


    }

    /**
     * Fills the header from UserMgr, shows the room-dependent entries, hooks into LevelManager and
     * starts the fans, gift, commission and contract loads. It then reads the recruit flag from
     * the launching intent.
     */
    private void markActivityCalled() {
        avatarImage = findViewById(R.id.iv_avatar);
        // Uses the avatar URL from the cached user info when it exists; the avatar-change handler
        // repeats this with the last argument set to true.
        PicassoUtils.loadCircleAvatar(UserMgr.getInstance().getUserInfo() != null ?
                UserMgr.getInstance().getUserInfo().avatarUrl : "", avatarImage, false);

        nickNameText = findViewById(R.id.tv_nick_name);
        nickNameText.setText(UserMgr.getInstance().getNickName());

        ((TextView) findViewById(R.id.tv_id))
                .setText(com.dallevex.nimogameassist.core.util.SystemUtil.formatString(
                        getString(R.string.br_setting_userinfo_id),
                        new Object[]{String.valueOf(UserMgr.getInstance().getUserId())})
                );
        // Bulletin, management, forbidden and fans-group entries are made visible only when a room
        // id is configured; otherwise they keep the visibility from the layout.
        if (!TextUtils.isEmpty(LiveConfigProperties.getRoomId())) {
            bulletinVisibilityItem.setVisibility(View.VISIBLE);
            managementItem.setVisibility(View.VISIBLE);
            forbiddenItem.setVisibility(View.VISIBLE);
            fansGroupItem.setVisibility(View.VISIBLE);
        }

        newStreamerItem.setVisibility(View.VISIBLE);
        // The listener is added before refreshLevelData is called, so an update delivered to
        // listeners by that refresh reaches onLevelUpdate; onDestroy removes it.
        LevelManager.getInstance().addListener(this);
        LevelManager.getInstance().refreshLevelData();
        loadFansCount();
        loadGiftBalance();
        loadCommissionBalance();

        loadContractInfo();

        // With the extra present, the boolean inside its Bundle is used, defaulting to false;
        // without it, recruitOpen is reset to false.
        if (getIntent() != null) {
            if (getIntent().hasExtra(RECRUIT_OPEN_EXTRA)) {
                Bundle bundle = getIntent().getBundleExtra(RECRUIT_OPEN_EXTRA);
                recruitOpen = bundle.getBoolean(RECRUIT_OPEN_EXTRA, false);
            } else {
                recruitOpen = false;
            }
        }
    }

    /**
     * Reloads only the counters flagged in the event; for example, new UpdateDataEvent(true,
     * false, true) reloads commission and fans but leaves the gift balance alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserData(UpdateDataEvent event) {


        if (event.commissionChanged) {
            loadCommissionBalance();
        }

        if (event.fansChanged) {
            loadFansCount();
        }

        if (event.giftChanged) {
            loadGiftBalance();
        }
    }


    /**
     * Asks CommissionApi for the balance of the cached user and shows getData().getBalance()
     * formatted by DigitUtil. On error it only logs, so the view keeps its previous text.
     */
    private void loadCommissionBalance() {

        addDisposable(CommissionApi.getCommissionBalance(UserMgr.getInstance().getUserInfo())
                .subscribe(new Consumer<CommissionBalanceDataBean>() {
                    @Override
                    public void accept(CommissionBalanceDataBean commissionBalanceDataBean) throws Exception {

                        setTextAdaptive(dollarBalanceText, DigitUtil.formatBalance(commissionBalanceDataBean.getData().getBalance()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.b("devuser CommissionActivity getCommission throwable : " + throwable);
                    }
                }));


    }

    /**
     * Shows the usable gem balance for the current user id. An empty balance is skipped and errors
     * are only printed, so in both cases the previous text stays.
     */
    private void loadGiftBalance() {
        addDisposable(
                LiveSettingApi.getGiftBalance(UserMgr.getInstance().getUdbUserId())
                        .subscribe(new Consumer<GiftBalanceResp>() {
                            @Override
                            public void accept(GiftBalanceResp resp) throws Exception {
                                String balance = resp.getData().getGem().getUseableBalance();
                                if (!TextUtils.isEmpty(balance)) {
                                    setTextAdaptive(giftBalanceText, DigitUtil.formatBalance(balance));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        })
        );
    }

    /**
     * Decides whether the clan-recruitment entry is shown. A 200 reply whose result has guild id
     * 100001 hides it and stops. Otherwise, and also on a request error, it is shown when the
     * country code is "br" or "th", ignoring case. For other countries the visibility is left as
     * it was; for example, code 500 with country "BR" shows the entry.
     */
    private void loadContractInfo() {

        addDisposable(
                LiveSettingApi.getUserSignContractInfo2()
                        .subscribe(new Consumer<UserSignContractInfoRsp>() {
                            @Override
                            public void accept(UserSignContractInfoRsp rsp) throws Exception {
                                if (rsp.code == 200 && rsp.data != null && rsp.data.result != null) {
                                    if (rsp.data.result.getGuildId() == 100001L) {
                                        clanRecruitmentItem.setVisibility(View.GONE);
                                        return;
                                    }
                                }
                                if ("br".equalsIgnoreCase(UserMgr.getInstance().getCountryCode())
                                        || "th".equalsIgnoreCase(UserMgr.getInstance().getCountryCode())) {
                                    clanRecruitmentItem.setVisibility(View.VISIBLE);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                if ("br".equalsIgnoreCase(UserMgr.getInstance().getCountryCode())
                                        || "th".equalsIgnoreCase(UserMgr.getInstance().getCountryCode())) {
                                    clanRecruitmentItem.setVisibility(View.VISIBLE);
                                }
                            }
                        })
        );
    }


    /**
     * Shows the follow count from the response as plain text; errors are only printed, and the old
     * value stays.
     */
    private void loadFansCount() {
        addDisposable(
                LiveSettingApi.getFanCount(UserMgr.getInstance().getUdbUserId())
                        .subscribe(new Consumer<FansCountResp>() {
                            @Override
                            public void accept(FansCountResp resp) throws Exception {
                                setTextAdaptive(fansCountText, "" + resp.getData().getFollowCount());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        })
        );
    }

    /**
     * Posts the update to the main thread through RxJavaUtil, because the callers' subscriptions
     * give no thread guarantee. Empty text is ignored. Text longer than 12 characters is set at
     * 12sp, shorter text at 15sp; for example, "1,234,567,890.00" (16 characters) gets 12sp and
     * "12,345.67" (9 characters) gets 15sp.
     */
    private void setTextAdaptive(final TextView textView, final String text) {
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (text.length() > 12) {
                    textView.setText(text);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else {
                    textView.setText(text);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.f);
                }
            }
        });
    }

    /**
     * Called last in onCreate, after initViews has assigned promotionItem.
     */
    private void hidePromotionItem() {
        promotionItem.setVisibility(View.GONE);
    }

    /**
     * Reloads the avatar from the cached user info after an avatar change, passing true as the
     * last argument where the initial load passes false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.AvatarChange avatarChange) {
        PicassoUtils.loadCircleAvatar(UserMgr.getInstance().getUserInfo() != null ?
                UserMgr.getInstance().getUserInfo().avatarUrl : "", avatarImage, true);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.NickNameChange nickNameChange) {
        // Reads nickName straight from getUserInfo(), unlike the header setup, which uses
        // UserMgr.getNickName.
        nickNameText.setText(UserMgr.getInstance().getUserInfo().nickName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.UpdateCommission updateCommission) {
        // Lets other screens force a commission reload without building an UpdateDataEvent.
        loadCommissionBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoChangedEvent userInfoChangedEvent) {
        // Only types 5 and 6 are handled: 5 reloads the avatar, 6 re-reads the nickname, and any
        // other type is ignored.
        if (userInfoChangedEvent.sequenceClosureType == 5) {
            PicassoUtils.loadCircleAvatar(UserMgr.getInstance().getUserInfo() != null ?
                    UserMgr.getInstance().getUserInfo().avatarUrl : "", avatarImage, false);
        } else if (userInfoChangedEvent.sequenceClosureType == 6) {
            nickNameText.setText(UserMgr.getInstance().getUserInfo().nickName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings replied 5100 to request 5003: pass RESULT_CODE_SETTINGS_CHANGED up and close. A
        // recruit reply closes without setting a result, and any other pair is ignored.
        if (requestCode == 5003 && resultCode == 5100) {
            setResult(RESULT_CODE_SETTINGS_CHANGED);
            finish();
        } else if (requestCode == REQUEST_CODE_RECRUIT && resultCode == RESULT_CODE_RECRUIT) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Undoes the three registrations made in onCreate and markActivityCalled, so the bus, the
        // message router and LevelManager no longer call into this activity.
        super.onDestroy();
        EventBusUtil.unregister(this);
        HandlerMessage.unregister(this);
        LevelManager.getInstance().removeListener(this);
    }

    /**
     * Reads the flag stored under "userId_nime_view".
     */
    private boolean isMessageViewed() {
        // The key is built from the UDB user id, so each account keeps its own flag in the
        // "msg_state" file; a missing key reads as false.
        return SharedPreferenceManager.getBoolean("msg_state", UserMgr.getInstance().getUdbUserId()
                + "_nime_view", false);
    }

    /**
     * Writes into the same "msg_state" file that isMessageViewed reads; callers pass the full key,
     * including the user-id prefix and suffix.
     */
    private void saveMessageState(boolean viewed, String key) {
        SharedPreferenceManager.putBoolean("msg_state", key, viewed);
    }

    /**
     * Both checks are needed: messageItem can still be null when a push arrives before initViews,
     * and the item may have no red-point view.
     */
    private void updateMessageRedPoint(boolean show) {
        if (messageItem == null) {
            return;
        }
        if (messageItem.getRedPoint() != null) {
            messageItem.setRedPointVisible(show).refreshViews();
        }
    }

    @Override
    public void distribute(long sequenceId, Object data, Result result) {
        // Only MarkReadCount is handled: the red point is re-synced from the stored "_nime_view"
        // flag and the separate "_setting_view" flag is stored false. Other data is ignored.
        if (data instanceof MarkReadCount) {
            updateMessageRedPoint(isMessageViewed());
            saveMessageState(false, UserMgr.getInstance().getUdbUserId() + "_setting_view");
        }
    }

    @Override
    public int getPriority(String event) {
        // The same priority of 50 is returned whatever the event name.
        return 50;
    }

    private void reserved() {

    }

    @Override
    public void onLevelUpdate(LevelData levelData) {
        // Returns early if the badge or its content layout is not there, because the steps below
        // write through its child views.
        if (levelIconView == null || levelIconView.getContentLayout() == null) {
            return;
        }
        // A positive level shows the badge and the right-hand text; for level 7 the badge text is
        // "7" and the item reads "Lv.7". A null result or level 0 hides both.
        if (levelData != null && levelData.level > 0) {
            levelIconView.setVisibility(View.VISIBLE);
            levelIconView.getLevelText().setText("" + levelData.level);
            // levelName is passed as the image source, with br_icon as the fallback drawable.
            PicassoUtils.loadImageSafe(levelData.levelName, levelIconView.getLevelImg(), R.drawable.br_icon);
            liveLevelItem.getRightText().setVisibility(View.VISIBLE);
            liveLevelItem.getRightText().setText("Lv." + levelData.level);
        } else {
            levelIconView.setVisibility(View.GONE);
            liveLevelItem.getRightText().setVisibility(View.GONE);
        }
    }

    @Override
    public String applyWindowParams() {
        // Always returns "MineActivity".
        return MineActivity.class.getSimpleName();
    }


    /**
     * Tells updateUserData which counters to reload; the three flags are set once in the
     * constructor and never changed.
     */
    public static class UpdateDataEvent {
        private boolean commissionChanged;
        private boolean giftChanged;
        private boolean fansChanged;

        /**
         * The argument order is commission, gift, fans, which is not the order updateUserData
         * checks them in.
         */
        public UpdateDataEvent(boolean commissionChanged, boolean giftChanged, boolean fansChanged) {
            this.commissionChanged = commissionChanged;
            this.giftChanged = giftChanged;
            this.fansChanged = fansChanged;
        }
    }


}
