/*
 * Shows the end-of-stream summary for the streamer and lets them share it or rate the app.
 * onCreate prepares a share cache directory, reads the stream length and game id from the intent,
 * and sets up the share grid and the result list. It then requests the end-of-live stats and the
 * clip count. Each stats reply, success or failure, runs refreshFinishData, which rebuilds the
 * result rows and starts a background render of a share card PNG whose path onItemClick later
 * attaches. A rating dialog is driven by counters in SharedConfig from two places: handleLiveTime
 * at creation, and onResume after an EventBus share event. onDestroy unregisters the listeners and
 * deletes the cache directory.
 */
package com.dallevex.nimogameassist.ui.liveroom;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.dialog.ShareItemAdapter;
import com.dallevex.nimogameassist.adapter.live.LiveFinishAdapter;
import com.dallevex.nimogameassist.adapter.live.LiveFinishItemDecoration;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.live.LiveFinishData;
import com.dallevex.nimogameassist.bean.response.CutPointCountRsp;
import com.dallevex.nimogameassist.bean.response.EndLiveRsp;
import com.dallevex.nimogameassist.bean.response.PromotionResponse;
import com.dallevex.nimogameassist.bean.share.ShareItemType;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.StatusBarUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.dialog.ShareChoiseDialog;
import com.dallevex.nimogameassist.endlive.LiveEndWebActivity;
import com.dallevex.nimogameassist.live.level.ILevelUpdateApi;
import com.dallevex.nimogameassist.live.level.LevelData;
import com.dallevex.nimogameassist.live.level.LevelManager;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.share.ShareUrl;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.livevideo.LiveVideoApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.MyVideoActivity;
import com.dallevex.nimogameassist.ui.level.LevelActivity;
import com.dallevex.nimogameassist.user.UserApi;
import com.dallevex.nimogameassist.utils.BitmapUtils;
import com.dallevex.nimogameassist.utils.GlideCircleTransform;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.utils.ScreenShotManager;
import com.dallevex.nimogameassist.utils.ShareUtil;
import com.dallevex.nimogameassist.utils.SharedUtils;
import com.dallevex.nimogameassist.utils.TimesUtils;
import com.dallevex.nimogameassist.view.LevelIconView;
import com.dallevex.nimogameassist.webview.helper.ReactWebHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for the close button and the clip layout, as the share grid's
 * item listener, and as a LevelManager listener that receives onLevelUpdate.
 */
public class FinishLiveActivity extends BaseAppCompatActivity implements View.OnClickListener, ShareItemAdapter.ShareItemClickListener, ILevelUpdateApi {
    public final static String DATA_BEAN_KEY = "data_bean_key";
    /**
     * Intent extra holding the stream length in seconds, read as an int with default 0.
     */
    public final static String LIVE_TIME_KEY = "data_live_time";
    /**
     * Intent extra holding the game id, read as a long with default 0; it is only sent in the clip
     * statistics maps.
     */
    public final static String GAME_ID_KEY = "data_live_game_id";
    /**
     * Trigger passed to showFiveStarDialog from handleLiveTime; it selects the "...1" statistics
     * event names and is reported as the "type" value.
     */
    public final static int FIVE_STAR_TRIGGER_LIVE = 1;
    /**
     * Trigger passed from onResume; it selects the "...2" statistics event names.
     */
    public final static int FIVE_STAR_TRIGGER_RESUME = 2;
    /**
     * Minute threshold used by handleLiveTime; onResume compares against the literal 30 instead of
     * this constant.
     */
    public final static int MIN_LIVE_MINUTES = 30;

    private final static String LIVE_END_URL = SystemUtil.isTestEnv() ? "https://article-test.live.example/rn/liveend/index.html?_lang=%s" : "https://article.live.example/rn/liveend/index.html?_lang=%s";

    /**
     * A value of 0, the default when the extra is missing, keeps both rating paths from firing.
     */
    private int mLiveTime = 0; //单位：秒
    private long mGameId;
    /**
     * Kept in a field so the 2-second timer started after a rating can find and dismiss the
     * dialog.
     */
    private BaseDialog mFiveStarDialog;
    /**
     * When this is null or empty, onItemClick falls back to ShareUrl.buildShareContent() for the
     * share text.
     */
    private String mShareUrl;
    /**
     * Set by saveShareImage on a pool thread and reset to null if writing fails; onItemClick
     * attaches the file only if it exists at click time.
     */
    private String mShareImagePath;
    /**
     * Stays null until endLive succeeds; every display path substitutes the intent duration, an
     * empty value or "0" while it is null.
     */
    private EndLiveRsp.DataBean mEndLiveRsp;

    /**
     * Filled by markActivityCalled. saveShareImage writes into this directory and deleteCacheDir
     * removes it in onDestroy.
     */
    private String mCacheDir;
    /**
     * Set when the More share item is picked and cleared in onResume together with the share-event
     * flag.
     */
    private boolean mIsShowMoreShare = false;
    /**
     * Set by the EventBus ShareEvent subscriber and cleared once onResume shows the rating dialog,
     * so each dialog from onResume needs a new share event.
     */
    private boolean mIsShareEventArrived = false;

    /**
     * Builds the share targets in display order. Five entries fill exactly one row of the 5-column
     * grid set up in initViews.
     */
    private List<ShareItemAdapter.ItemData> getShareItems() {
        List<ShareItemAdapter.ItemData> data = new ArrayList<>();

        data.add(new ShareItemAdapter.ItemData(ShareItemType.Facebook, R.drawable.br_share_facebook, "facebook"));
        data.add(new ShareItemAdapter.ItemData(ShareItemType.Instagram, R.drawable.br_share_ins, "ins"));
        data.add(new ShareItemAdapter.ItemData(ShareItemType.Whatapps, R.drawable.br_share_whatsapp, "whatsapp"));
        data.add(new ShareItemAdapter.ItemData(ShareItemType.Line, R.drawable.br_share_line, "line"));
        data.add(new ShareItemAdapter.ItemData(ShareItemType.More, R.drawable.br_share_more, "more"));
        return data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure in the flag write or the status bar styling is only logged, so the screen
        // still builds.
        try {
            SharedConfig.getInstance(this).commitBoolean("is_lock_app_open_stream", false);
            StatusBarUtil.setTranslucentStatus(this);
            StatusBarUtil.setStatusBarLightMode(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run before anything can call saveShareImage, because that method returns early
        // while mCacheDir is empty.
        markActivityCalled();
        setContentView(R.layout.br_activity_finish_live_view);
        // Reads the extras before handleLiveTime and refreshFinishData use mLiveTime.
        readIntentExtras();
        // The views must exist before loadLiveData, because its callbacks write to
        // mMyVideoNumLayout, mFinishItemDecoration and mLevelExp.
        initViews();

        loadLiveData();

        // The listener is set on a singleton; onDestroy calls stopListening so no further
        // callbacks arrive after this screen is gone.
        ScreenShotManager.getInstance().setListener(new ScreenShotManager.OnScreenShotListener() {
            @Override
            public void onScreenShotSaved(String filePath, Uri uri) {
                try {
                    DialogBuild.create(FinishLiveActivity.this)
                            .setDialogClass(ShareChoiseDialog.class, filePath, uri, FinishLiveActivity.this, "over")
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScreenShotDetected() {
                // Debounces detections: a second detection only 1000 ms after the last one is
                // ignored, while one 1600 ms later passes, as long as the screen is resumed.
                if (isResumed && System.currentTimeMillis() - mLastScreenShotTime > 1500) {
                    mLastScreenShotTime = System.currentTimeMillis();
                    try {
                        // Asks for read and write storage permission through the base class's
                        // permissions helper.
                        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isGranted) throws Exception {
                                isGranted.booleanValue();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Runs after readIntentExtras so it sees the real stream length.
        handleLiveTime(mLiveTime);

        // The EventBus registration delivers ShareEvent to onEventMainThread. The LevelManager
        // listener plus refreshLevelData lead to onLevelUpdate, and the posted LevelUpdate message
        // notifies other subscribers.
        EventBusUtil.register(this);
        LevelManager.getInstance().addListener(this);
        LevelManager.getInstance().refreshLevelData();
        EventBusUtil.post(new EBMessage.LevelUpdate());
    }

    /**
     * Creates the live_finish_share cache directory if it is missing and stores its path in
     * mCacheDir.
     */
    private void markActivityCalled() {
        String domainMediaCachePath = FileUtil.getCacheFilePath(this,"live_finish_share");
        File dir = new File(domainMediaCachePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mCacheDir = domainMediaCachePath;
    }

    /**
     * Both values default to 0 when the extra is absent.
     */
    private void readIntentExtras() {
        mLiveTime = getIntent().getIntExtra(LIVE_TIME_KEY, 0);
        mGameId = getIntent().getLongExtra(GAME_ID_KEY, 0);
    }

    private RecyclerView mShareRecycleView;
    private LevelIconView mLevelIconView;
    private TextView mLevelExp;
    private View mMyVideoNumLayout;
    private TextView mMyVideoNumTv;
    private TextView mMyVideoTipsTv;
    private TextView mLevelDetail;
    private RecyclerView mResultRecycler;
    private LiveFinishAdapter mFinishAdapter;
    /**
     * refreshFinishData sets its banner and compact modes from the end-live data before it sets
     * the adapter items.
     */
    private LiveFinishItemDecoration mFinishItemDecoration;
    private String[] mStringList = new String[5];
    /**
     * Reused on every refresh; it is cleared and refilled rather than replaced.
     */
    private List<LiveFinishData> mLiveFinishDataList = new ArrayList<>();
    /**
     * Time of the last accepted screenshot detection, used for the 1500 ms debounce.
     */
    private long mLastScreenShotTime = 0;
    /**
     * Toggled by onResume and onPause; screenshot detections only count while it is true.
     */
    private boolean isResumed = false;
    /**
     * Binds the header (avatar, nickname), the share grid, the result list and the level links. An
     * empty avatar URL or nickname is used when there is no user info.
     */
    private void initViews() {
        findViewById(R.id.btn_finish_live_close).setOnClickListener(this);
        ImageView iv = (ImageView) findViewById(R.id.activity_finish_header_iv);
        PicassoUtils.loadCircleAvatar(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().avatarUrl : "", iv,true);

        TextView tv = (TextView) findViewById(R.id.activity_finish_name_tv);
        tv.setText(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().nickName : "");

        mShareRecycleView = (RecyclerView) findViewById(R.id.live_finish_share_choise_recycle_view);

        mMyVideoNumLayout = findViewById(R.id.myvideo_num_layout);
        mLevelIconView = findViewById(R.id.user_icon);
        mLevelExp = findViewById(R.id.level_tips_exc);
        mLevelDetail = findViewById(R.id.level_tips_detail);
        mMyVideoNumLayout.setOnClickListener(this);
        mMyVideoNumTv = (TextView) findViewById(R.id.finish_myvideo_count_tv);
        mMyVideoTipsTv = (TextView) findViewById(R.id.finish_myvideo_hint_tv);

        // Five columns, matching the five items from getShareItems.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 5);
        mShareRecycleView.setLayoutManager(linearLayoutManager);
        // The spacing comes from the br_dp10 dimension in pixels, truncated to an int.
        mShareRecycleView.addItemDecoration(new ShareItemAdapter.SpacesItemDecoration((int) getResources().getDimension(R.dimen.br_dp10)));
        ShareItemAdapter adapter = new ShareItemAdapter(this, getShareItems(), this);
        mShareRecycleView.setAdapter(adapter);

        mResultRecycler = findViewById(R.id.finish_result_recycler);
        mFinishAdapter = new LiveFinishAdapter(this);
        mFinishItemDecoration = new LiveFinishItemDecoration();
        mResultRecycler.addItemDecoration(mFinishItemDecoration);
        mResultRecycler.setLayoutManager(new LinearLayoutManager(this));
        mResultRecycler.setAdapter(mFinishAdapter);

        // Opens the level page and reports the click under the current user id.
        mLevelDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FinishLiveActivity.this, LevelActivity.class);
                startActivity(intent);
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "ending_mylevel_enter_click","");
            }
        });
    }


    /**
     * Counts streams of at least 30 minutes in "live_30_times". Integer division means 1800 s
     * gives 30 and counts, while 1799 s gives 29 and is skipped. From the third qualifying stream
     * on, each qualifying stream shows the rating dialog unless "has_comment" or "has_close" is
     * set. The new count is saved after the decision, so a first-ever count goes 0 to 1 with no
     * dialog.
     */
    private void handleLiveTime(int liveSecond) {
        int min = liveSecond / 60;
        if (min >= MIN_LIVE_MINUTES) {
            int times = SharedConfig.getInstance(this).getInt("live_30_times", 0);
            times = times + 1;
            LogUtils.b("jdoe setLiveTime times : " + times);
            if (times >= 3) {
                if (!SharedConfig.getInstance(this).getBoolean("has_comment", false) && !SharedConfig.getInstance(App.getContext()).getBoolean("has_close", false)) {
                    showFiveStarDialog(FIVE_STAR_TRIGGER_LIVE);
                }
            }
            SharedConfig.getInstance(this).commitInt("live_30_times", times);
        }
    }

    /**
     * Increments the "five_star_show" counter and reports the show event with the trigger as
     * "type". It then builds the type 16 dialog with a rating listener and a cancel listener,
     * blocks the back key, and shows it.
     */
    private void showFiveStarDialog(int trigger) {
        int times = SharedConfig.getInstance(this).getInt("five_star_show", 0);
        SharedConfig.getInstance(this).commitInt("five_star_show", ++times);
        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "enline_appraisefw_show", "", "type", "" + trigger);
        mFiveStarDialog = DialogBuild.create(this)
                .setType(16)
                .setData(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        LogUtils.b("jdoe showFiveStar rating : " + rating);
                        ratingBar.setRating(rating);
                        // Any rating sets "has_comment", which stops both handleLiveTime and
                        // onResume from showing the dialog again.
                        SharedConfig.getInstance(FinishLiveActivity.this).commitBoolean("has_comment", true);
                        // Only a full 5-star rating opens the store; lower ratings show a
                        // thank-you style toast instead.
                        if (rating >= 5) {
                            openAppStore();
                        } else {
                            ToastHelper.showToast(getResources().getString(R.string.br_enline_appraisefw_toast), Toast.LENGTH_SHORT);
                        }
                        if (trigger == FIVE_STAR_TRIGGER_LIVE) {
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "enline_appraisefw_click1", "", "result", "appraise");
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "enline_appraisefw_appraise1", "", "result", "" + rating);
                        } else if (trigger == FIVE_STAR_TRIGGER_RESUME) {
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "enline_appraisefw_click2", "", "result", "appraise");
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "enline_appraisefw_appraise2", "", "result", "" + rating);
                        }
                        // Closes the dialog 2 seconds after a rating. The subscription is
                        // registered through addDisposable, and the error branch also tries to
                        // dismiss.
                        addDisposable(Observable.timer(2, TimeUnit.SECONDS)
                                .observeOn(Schedulers.io())
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        // The dialog may already be closed by the user, so it is
                                        // checked before dismissing.
                                        if (mFiveStarDialog != null && mFiveStarDialog.isShowing()) {
                                            mFiveStarDialog.dismiss();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                        if (mFiveStarDialog != null && mFiveStarDialog.isShowing()) {
                                            mFiveStarDialog.dismiss();
                                        }
                                    }
                                }));
                    }
                })
                .setCancelListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View contentView) {
                        LogUtils.b("jdoe FinishLiveActivity cancel");
                        if (trigger == FIVE_STAR_TRIGGER_LIVE) {
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "enline_appraisefw_click1", "", "result", "close");
                        } else if (trigger == FIVE_STAR_TRIGGER_RESUME) {
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "enline_appraisefw_click2", "", "result", "close");
                        }
                    }
                })
                .build();

        // Consumes the first back-key event, with repeat count 0, so back does not close the
        // dialog; other keys and repeats fall through.
        mFiveStarDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    LogUtils.b("jdoe FinishLiveActivity fiveStarDialog back");
                    return true;
                }
                return false;
            }
        });
        mFiveStarDialog.show();
    }

    /**
     * Opens this app's page through a market: URI bound to the Play Store package. Any failure,
     * such as the store app missing, is caught and logged.
     */
    public void openAppStore() {
        try {
            Uri uri = Uri.parse("market://details?id=" + SystemUtil.getPackageInfo2(this).packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Increments "live_times", whose default of 1 means the first call stores 2, then shows a
     * loading dialog and runs two independent requests: the end-live stats for this user and
     * timestamp, and the current clip count.
     */
    private void loadLiveData() {
        int times = SharedConfig.getInstance(this).getInt("live_times", 1);
        SharedConfig.getInstance(this).commitInt("live_times", ++times);
        LoadingDialog.showLoading(this);
        addDisposable(LiveSettingApi.endLive(UserMgr.getInstance().getUdbUserId(), Properties.timestamp.get()).subscribe(new Consumer<EndLiveRsp>() {
            @Override
            public void accept(EndLiveRsp endLiveRsp) throws Exception {
                // The data object may itself be null; refreshFinishData then uses the defaults.
                mEndLiveRsp = endLiveRsp.getData();
                refreshFinishData();
                LoadingDialog.dismissLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // The failure path refreshes on the main thread with no stats, so the rows show
                // the intent duration and "0" counts.
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismissLoading();
                        refreshFinishData();
                    }
                });

            }
        }));

        // The clip layout stays hidden unless the count is above 0. A null response at any level
        // is ignored, and errors are only logged.
        addDisposable(LiveVideoApi.queryCurrentCutPointCount().subscribe(new Consumer<CutPointCountRsp>() {
            @Override
            public void accept(CutPointCountRsp rsp) throws Exception {
                if (rsp != null && rsp.getData() != null && rsp.getData().getResult() != null) {
                    long count = rsp.getData().getResult().getCount();
                    if (count > 0) {
                        mMyVideoNumLayout.setVisibility(View.VISIBLE);
                        mMyVideoNumTv.setText(String.valueOf(count));
                        String txt = getString(R.string.br_app_clip_gotoedit);
                        try {
                            // If formatting throws, the raw template string from resources is
                            // shown instead.
                            txt = SystemUtil.formatString(txt, String.valueOf(count));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mMyVideoTipsTv.setText(txt);

                        // The show event carries the anchor id and the game id as strings.
                        HashMap<String, String> map = new HashMap<>();

                        map.put("anchor", String.valueOf(UserMgr.getInstance().getUdbUserId()));
                        map.put("gameid", String.valueOf(mGameId));
                        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "liveover_clip_show", map);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Normalizes the text: an empty title becomes "" and empty content becomes "0". For example,
     * the gift row built with mEndLiveRsp null gets content "" and displays "0".
     */
    private LiveFinishData buildFinishData(int index, String title, String content, int drawableId){
        LiveFinishData data = new LiveFinishData(index,
                TextUtils.isEmpty(title) ? "" : title,
                TextUtils.isEmpty(content) ? "0" : content,
                drawableId);
        return data;
    }

    /**
     * Rebuilds the result rows as an ordered list of row ids, then maps each id to title, content
     * and icon. Each call also starts loadAvatar, which re-renders the share card with the current
     * stats.
     */
    private void refreshFinishData() {
        loadAvatar();

        mLiveFinishDataList.clear();
        // The fans-subscriber row needs the level feature flag to equal 1.
        boolean isLevelOpen = Properties.level.get() == 1;
        boolean isShowFans = isLevelOpen;
        boolean isShowSub = false;
        boolean isShowBanner = false;
        if (mEndLiveRsp != null){
            // A negative VIP count hides the subscriber row. The banner row additionally needs a
            // positive subscription income. Both also set the decoration modes.
            isShowSub = mEndLiveRsp.getVipCount() >= 0;
            mFinishItemDecoration.setBannerShown(isShowSub);
            isShowBanner = isShowSub && mEndLiveRsp.getSubscribeIncome() > 0;
            mFinishItemDecoration.setCompact(isShowBanner);
        }

        // The row order is fixed. With every flag true it is 1,2,3,4,5,6,8,7; with no response it
        // is 1,2,4,5,6,7. Row 8 is always placed before row 7.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(2);
        if (isShowBanner && isLevelOpen){
            list.add(3);
        }
        list.add(4);
        list.add(5);
        list.add(6);
        if (isShowSub && isShowFans){
            list.add(8);
        }
        list.add(7);

        for (int i = 0; i < list.size(); i++){
            LiveFinishData data = null;
            switch (list.get(i)){
                case 1:
                    String title = getResources().getString(R.string.br_finish_live_time);
                    // The intent's seconds are the fallback; the server's live time, cast to int,
                    // replaces them when a response exists.
                    String content = TimesUtils.formatDurationHms(mLiveTime);
                    if (null != mEndLiveRsp){
                        content = TimesUtils.formatDurationHms((int) mEndLiveRsp.getLiveTime());
                    }
                    data = buildFinishData(1
                            ,SystemUtil.formatString(title,"")
                            ,content
                            ,R.drawable.br_finish_time);
                    break;
                case 2:
                    title = getResources().getString(R.string.br_finish_live_gift_hint);
                    content = null == mEndLiveRsp ? "" : mEndLiveRsp.getGiftCount() + "";
                    data = buildFinishData(2
                            ,title
                            ,content
                            ,R.drawable.br_finish_gem);
                    break;
                case 3:
                    // The banner row has no title and an icon id of 0; its content is the
                    // subscription income.
                    title = "";
                    content = null == mEndLiveRsp ? "" : mEndLiveRsp.getSubscribeIncome() + "";
                    data = buildFinishData(3
                            ,title
                            ,content
                            ,0);
                    break;
                case 4:
                    title = getResources().getString(R.string.br_finish_live_persion_hint);
                    content = null == mEndLiveRsp ? "" : mEndLiveRsp.getMaxAttendee() + "";
                    data = buildFinishData(4
                            ,title
                            ,content
                            ,R.drawable.br_finish_audience);
                    break;
                case 5:
                    title = getResources().getString(R.string.br_danmu);
                    content= null == mEndLiveRsp ? "" : mEndLiveRsp.getMsgCount() + "";
                    data = buildFinishData(5
                            ,title
                            ,content
                            ,R.drawable.br_finish_bullet);
                    break;
                case 6:
                    title = getResources().getString(R.string.br_finish_live_newadd_hint);
                    content = null == mEndLiveRsp ? "" : mEndLiveRsp.getFansCount() + "";
                    data = buildFinishData(6
                            ,title
                            ,content
                            ,R.drawable.br_finish_follow);
                    break;
                case 7:
                    title = getResources().getString(R.string.br_finish_live_newfans_hint);
                    content = null == mEndLiveRsp ? "" : mEndLiveRsp.getFanGroupCount() + "";
                    data = buildFinishData(7
                            ,title
                            ,content
                            ,R.drawable.br_finish_fans);
                    break;
                case 8:
                    title = getResources().getString(R.string.br_subscribe_end_subscriber);
                    content = null == mEndLiveRsp ? "" : mEndLiveRsp.getVipCount() + "";
                    data = buildFinishData(8, title, content, R.drawable.br_finish_subscriber);
                    break;
                default:
                    break;
            }
            if (data != null){
                mLiveFinishDataList.add(data);
            }
        }

        // Items are only pushed when at least one row was built.
        if (mLiveFinishDataList != null && mLiveFinishDataList.size() > 0 && mFinishAdapter != null){
            mFinishAdapter.setItems(mLiveFinishDataList);
        }

        // The experience text shows "0" when there is no response or the response has no
        // experience value.
        if (mEndLiveRsp == null) {
            mLevelExp.setText(SystemUtil.formatString(App.getContext().getResources().getString(R.string.br_exp_gotten), "0"));
        } else {
            mLevelExp.setText(SystemUtil.formatString(App.getContext().getResources().getString(R.string.br_exp_gotten), mEndLiveRsp.getExperience() != null ? mEndLiveRsp.getExperience() : "0"));
        }

    }

    /**
     * Returns at once for a null activity; any exception while reading the picture is only logged.
     */
    private void bindPromotion(final PromotionResponse.DataBean.ActivityListBean activity) {
        if (activity == null) {
            return;
        }
        try {
            TextUtils.isEmpty(activity.getPicture());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the promotion list and passes each non-null entry whose position is 2 to
     * bindPromotion; request errors are only logged.
     */
    private void loadPromotion() {
        UserApi.getPromotionList().subscribe(new Consumer<PromotionResponse>() {
            @Override
            public void accept(PromotionResponse response) throws Exception {
                if (response != null && response.getData() != null && response.getData().getActivityList() != null) {
                    List<PromotionResponse.DataBean.ActivityListBean> activityList = response.getData().getActivityList();
                    for (int i = 0; i < activityList.size(); i++) {
                        if (activityList.get(i) == null) {
                            continue;
                        }
                        if (activityList.get(i).getPosition() == 2) {
                            bindPromotion(activityList.get(i));
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.b("jdoe getAdPromotion error");
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Second rating path, taken after a share. It needs a stream of at least 1800 s, a ShareEvent
     * since the last dialog, no "has_comment" or "has_close", and "live_times" above 1.
     * loadLiveData stores at least 2 there. Clearing both flags means another share event is
     * needed before this can repeat.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        if (mLiveTime > 0 && mLiveTime / 60 >= 30) {
            if (mIsShareEventArrived) {
                if (!SharedConfig.getInstance(this).getBoolean("has_comment", false) && !SharedConfig.getInstance(App.getContext()).getBoolean("has_close", false)) {
                    int times = SharedConfig.getInstance(this).getInt("live_times", 1);
                    if (times > 1) {
                        showFiveStarDialog(FIVE_STAR_TRIGGER_RESUME);
                        mIsShareEventArrived = false;
                        mIsShowMoreShare = false;
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * EventBus delivers this on the main thread; it only records that a share happened, and
     * onResume acts on it later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShareEvent shareEvent) {
        mIsShareEventArrived = true;
    }

    /**
     * Tears down in the reverse order of onCreate's setup. Deleting the cache directory also
     * removes the rendered share PNG that mShareImagePath points to.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialog.dismissLoading();
        ScreenShotManager.getInstance().stopListening();
        EventBusUtil.unregister(this);
        LevelManager.getInstance().removeListener(this);
        deleteCacheDir();
    }

    /**
     * Returns early if markActivityCalled never set the path, and otherwise deletes the directory
     * only when it exists.
     */
    private void deleteCacheDir() {
        if(TextUtils.isEmpty(mCacheDir)) {
            return;
        }
        File file = new File(mCacheDir);
        if (file.exists()) {
            FileUtil.deleteFile(file);
        }
    }
    /**
     * Close reports the click and finishes the screen; the clip layout opens the video list and
     * reports the anchor and game id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_finish_live_close) {
            StatisticsEvent.sendSimpleEventWithRegion( UserMgr.getInstance().getUdbUserId(), "endlive_ok_click", "");
            finish();
        } else if (id == R.id.myvideo_num_layout) {
            startActivity(new Intent(this, MyVideoActivity.class));
            HashMap<String, String> map = new HashMap<>();

            map.put("anchor", String.valueOf(UserMgr.getInstance().getUdbUserId()));
            map.put("gameid", String.valueOf(mGameId));
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "liveover_editclip_click", map);
        }
    }

    /**
     * Reports the room share and builds the room link tagged "over". The image URI goes through
     * the FileProvider authority packageName + ".fileProvider" only when the PNG exists. It stays
     * Uri.EMPTY if the background render has not finished or failed. Errors from any share target
     * are caught and logged.
     */
    @Override
    public void onItemClick(final ShareItemAdapter.ItemData data) {
        SharedUtils.reportRoomShared(LiveConfigProperties.getRoomId());
        String link = SharedUtils.buildLiveShareUrl(LiveConfigProperties.getRoomId(), "over");
        String shareContent = mShareUrl;
        if (mShareUrl == null || mShareUrl.length() <= 0) {
            shareContent = ShareUrl.buildShareContent();
        }
        Uri imageUri = Uri.EMPTY;
        if (mShareImagePath != null && new File(mShareImagePath).exists()) {
            imageUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileProvider",new File(mShareImagePath));
        }
        try {
            // Facebook receives only the link, Line and Messenger receive text and link, and
            // Twitter, Instagram and WhatsApp also receive the image URI.
            switch (data.getType()) {
                case Twitter:
                    ShareUtil.shareToTwitter(this, shareContent, imageUri, link);
                    break;
                case Facebook:
                    ShareUtil.shareLinkToFacebook(this, link);
                    break;
                case Messnger:
                    ShareUtil.shareToMessenger(this, shareContent, link);
                    break;
                case Line:
                    ShareUtil.shareToLine(this, shareContent, link);
                    break;
                case Instagram:
                    ShareUtil.shareToInstagram(this, shareContent, imageUri, link);
                    break;
                case Whatapps:
                    ShareUtil.shareToWhatsApp(this, shareContent, imageUri, link);
                    break;
                // Marks the More path and opens the share chooser with freshly built share content
                // and the saved image path, rather than mShareUrl.
                case More:
                    mIsShowMoreShare = true;
                    DialogBuild.create(this)
                            .setDialogClass(ShareChoiseDialog.class, ShareUrl.buildShareContent(), mShareImagePath, imageUri, this, "over")
                            .show();
                    break;
                case CopyLine:
                    ShareUtil.copyToClipboard(link);
                    ToastHelper.showLongText(App.getStringById(R.string.br_share_copy_toast));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 10011 is forwarded to ShareUtil's callback manager when one exists. Code 10012
     * is the Twitter return, and only RESULT_OK reports success with code 7.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 10011 && ShareUtil.getCallbackManager() != null) {
                ShareUtil.getCallbackManager().onActivityResult(requestCode, resultCode, data);
            }
            if (requestCode == 10012) {
                LogUtils.b("jdoe twitter finishActivity callback");
                if (resultCode == RESULT_OK) {
                    ShareUtil.reportShareSuccess(7);
                    LogUtils.b("jdoe twitter finishActivity callback success");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the pool thread started by loadAvatar. It renders the share card and writes it as
     * mCacheDir + "/" + current millis + ".png". It returns without writing if rendering failed or
     * the directory path is empty. On any write failure the partial file is deleted and the path
     * reset to null, so onItemClick sends no image.
     */
    private void saveShareImage(Drawable drawable) {
        Bitmap bt = createShareBitmap(drawable);
        if (bt == null) {
            return;
        }
        if (TextUtils.isEmpty(mCacheDir)) {
            return;
        }
        mShareImagePath = mCacheDir + "/" + System.currentTimeMillis() + ".png";
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mShareImagePath);
            // compress returning false is turned into an exception so the catch block cleans up.
            if (!bt.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            new File(mShareImagePath).delete();
            mShareImagePath = null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lays out the share view off-screen as an exact square of the br_dp360 dimension and draws it
     * into a bitmap. It returns null on any exception.
     */
    private Bitmap createShareBitmap(Drawable img) {
        try {
            View v = inflateShareView(img);
            v.measure(View.MeasureSpec.makeMeasureSpec((int) getResources().getDimension(R.dimen.br_dp360), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec((int) getResources().getDimension(R.dimen.br_dp360), View.MeasureSpec.EXACTLY));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            // ARGB_8888 uses 4 bytes per pixel; if the dimension resolves to 1080 px, the bitmap
            // takes about 4.7 MB.
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            // The white fill comes first so transparent areas of the layout come out white in the
            // PNG.
            c.drawColor(Color.WHITE);
            v.draw(c);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Skips the render when there is no user info or avatar URL. Otherwise a pool thread loads the
     * avatar as a circle, with the default avatar as placeholder and error image, and saves the
     * share card. Every failure, including running out of memory, is only logged.
     */
    private void loadAvatar() {
        if (UserMgr.getInstance().getUserInfo() == null || UserMgr.getInstance().getUserInfo().avatarUrl == null){
            return;
        }
        RunThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.transform(new GlideCircleTransform(App.getContext())).placeholder(new BitmapDrawable(BitmapUtils.toCircleBitmap(BitmapFactory.decodeResource(App.getAppResources(), R.drawable.br_default_avatar)))).error(new BitmapDrawable(BitmapUtils.toCircleBitmap(BitmapFactory.decodeResource(App.getAppResources(), R.drawable.br_default_avatar))));
                    // submit().get() blocks until Glide finishes, which is why this runs on
                    // RunThreadPool and not the calling thread.
                    Drawable drawable = Glide.with(FinishLiveActivity.this).load(UserMgr.getInstance().getUserInfo().avatarUrl).apply(requestOptions).submit().get();
                    saveShareImage(drawable);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void reserved(int i){

    }

    /**
     * Fills the fixed share card layout with six stats (time, gifts, peak audience, messages,
     * follows, fan group), with no banner or subscriber row. Unlike refreshFinishData, the index
     * passed to buildFinishData is the loop position, not the row id. The URL line formats
     * LIVE_URL_FORMAT with the room id.
     */
    private View inflateShareView(Drawable img) {
        View shareView = LayoutInflater.from(this).inflate(R.layout.br_share_image_view, null);
        ImageView iv = (ImageView) shareView.findViewById(R.id.activity_finish_header_iv);
        if (img != null) {
            iv.setImageDrawable(img);
        }

        LinearLayout timeLayout = (LinearLayout) shareView.findViewById(R.id.finish_time);
        LinearLayout gemLayout = (LinearLayout) shareView.findViewById(R.id.finish_gem);
        LinearLayout audienceLayout = (LinearLayout) shareView.findViewById(R.id.finish_audience);
        LinearLayout bulletLayout = (LinearLayout) shareView.findViewById(R.id.finish_bullet);
        LinearLayout followLayout = (LinearLayout) shareView.findViewById(R.id.finish_follow);
        LinearLayout fanLayout = (LinearLayout) shareView.findViewById(R.id.finish_fan);

        TextView shareUrlTv = shareView.findViewById(R.id.share_url_tv);
        shareUrlTv.setText(SystemUtil.formatString(SharedUtils.LIVE_URL_FORMAT, String.valueOf(LiveConfigProperties.getRoomId())));
        ArrayList<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(2);
        list.add(4);
        list.add(5);
        list.add(6);
        list.add(7);
        LogUtils.b("jdoe screen data : " + mEndLiveRsp);
        for (int i = 0; i < list.size(); i++){
            switch (list.get(i)){
                case 1:
                    String title = getResources().getString(R.string.br_finish_live_time);
                    String content = TimesUtils.formatDurationHms(mLiveTime);
                    if (null != mEndLiveRsp){
                        content = TimesUtils.formatDurationHms((int) mEndLiveRsp.getLiveTime());
                    }
                    LiveFinishData data = buildFinishData(i
                            ,SystemUtil.formatString(title,"")
                            ,content
                            ,R.drawable.br_finish_time);
                    bindFinishItem(timeLayout, data);
                    break;
                case 2:
                    title = getResources().getString(R.string.br_finish_live_gift_hint);
                    content = null == mEndLiveRsp ? "" : mEndLiveRsp.getGiftCount() + "";
                    data = buildFinishData(i
                            ,title
                            ,content
                            ,R.drawable.br_finish_gem);
                    bindFinishItem(gemLayout,data);
                    break;
                case 4:
                    title = getResources().getString(R.string.br_finish_live_persion_hint);
                    content = null == mEndLiveRsp ? "" : mEndLiveRsp.getMaxAttendee() + "";
                    data = buildFinishData(i
                            ,title
                            ,content
                            ,R.drawable.br_finish_audience);
                    bindFinishItem(audienceLayout,data);
                    break;
                case 5:
                    title = getResources().getString(R.string.br_danmu);
                    content = null == mEndLiveRsp ? "" : mEndLiveRsp.getMsgCount() + "";
                    data = buildFinishData(i
                            ,title
                            ,content
                            ,R.drawable.br_finish_bullet);
                    bindFinishItem(bulletLayout,data);
                    break;
                case 6:
                    title = getResources().getString(R.string.br_finish_live_newadd_hint);
                    content = null == mEndLiveRsp ? "" : mEndLiveRsp.getFansCount() + "";
                    data = buildFinishData(i
                            ,title
                            ,content
                            ,R.drawable.br_finish_follow);
                    bindFinishItem(followLayout,data);
                    break;
                case 7:
                    title = getResources().getString(R.string.br_finish_live_newfans_hint);
                    content = null == mEndLiveRsp ? "" : mEndLiveRsp.getFanGroupCount() + "";
                    data = buildFinishData(i
                            ,title
                            ,content
                            ,R.drawable.br_finish_fans);
                    bindFinishItem(fanLayout,data);
                    break;
                default:
                    break;
            }
        }
        return shareView;
    }

    /**
     * Writes the title, content and icon into a row layout; a missing row, data or child view is
     * skipped instead of failing.
     */
    private void bindFinishItem(LinearLayout layout, LiveFinishData data){
        if (data == null || layout == null){
            return;
        }
        TextView title = layout.findViewById(R.id.title_text);
        TextView content = layout.findViewById(R.id.content_text);
        ImageView imageView = layout.findViewById(R.id.title_img);
        if (title != null) {
            title.setText(data.getTitle());
            LogUtils.b("jdoe updateLayout title : " + data.getTitle());
        }
        if (content != null) {
            content.setText(data.getContent());
            LogUtils.b("jdoe updateLayout content : " + data.getContent());
        }
        if (imageView != null) {
            imageView.setImageDrawable(getResources().getDrawable(data.drawableId));
        }
    }

    /**
     * Does nothing until the level view and its content layout exist. No data or a level of 0 or
     * less hides the icon; otherwise it shows the number and loads the image from levelName, with
     * br_icon as fallback.
     */
    @Override
    public void onLevelUpdate(LevelData data) {
        if (mLevelIconView == null){
            return;
        }
        if (mLevelIconView.getContentLayout() == null){
            return;
        }
        if (null == data || data.level <= 0){
            mLevelIconView.setVisibility(View.GONE);
        } else {
            mLevelIconView.setVisibility(View.VISIBLE);
            mLevelIconView.getLevelText().setText(data.level + "");
            PicassoUtils.loadImageSafe(data.levelName, mLevelIconView.getLevelImg(), R.drawable.br_icon);
        }
    }

    @Override
    public String applyWindowParams() {
        return FinishLiveActivity.class.getName();
    }

    /**
     * Opens the live-end web page in the current process. The URL is BaseConstant.LIVE_END_URL
     * with the room id and language code appended, passed as "web_url" inside a bundle stored
     * under "web_content".
     */
    public static void launchLiveEnd(Context context, long roomId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("web_url", UrlUtils.appendBusinessParams(BaseConstant.LIVE_END_URL, roomId, com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode()));
        intent.putExtra("web_content", bundle);
        ReactWebHelper.startInCurrentProcess(context, LiveEndWebActivity.class.getName(), intent);
    }

}
