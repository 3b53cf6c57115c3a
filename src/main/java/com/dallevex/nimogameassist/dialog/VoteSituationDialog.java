/*
 * Shows a full-screen dialog for a vote that is in progress or has ended. It animates out from an
 * anchor view and back into it. The constructor copies timing and title from the theme data, and
 * initView builds three option bars and wires the buttons. updateData refreshes the vote counts
 * and percentages from broadcast data. When the vote is marked ended, updateEndUi greys out the
 * non-winning bars. A main VoteInteractive countdown drives the timer text and bar through the
 * listener callbacks on this class. When that countdown runs out, a second countdown of showTime
 * closes the dialog, and dismiss stops both countdowns and may save the unfinished vote as a
 * cache.
 */
package com.dallevex.nimogameassist.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.SetVoteDataReq;
import com.duowan.NimoStreamer.SetVoteDataRsp;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.TimesUtils;
import com.dallevex.nimogameassist.view.VoteProgressBarContainer;
import com.dallevex.nimogameassist.view.progressBar.VoteProgressBar;
import com.dallevex.nimogameassist.vote.VoteApi;
import com.dallevex.nimogameassist.vote.VoteCacheData;
import com.dallevex.nimogameassist.vote.VoteInteractive;
import com.dallevex.nimogameassist.vote.VoteThemeBeginData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 投票进行中弹窗
 */
public class VoteSituationDialog extends BaseDialog implements VoteInteractive.VoteInteractiveListener{

    /**
     * Keys into progressBars and the mode argument of updateProgress; they match the vote-map keys
     * "1", "2" and "3" in that order.
     */
    public static final int OPTION_FIRST =0;
    public static final int OPTION_SECOND =1;
    public static final int OPTION_THIRD =2;

    /**
     * Both are taken from the display in the constructor and applied as the window size.
     */
    private int screenHeight;
    private int screenWidth;
    private WindowManager windowManager;
    /**
     * Copied from the theme data; it seeds the countdown on update and on a successful restart,
     * and applyWindowParams displays it.
     */
    private int remainTime;
    private int themeType;
    /**
     * The maximum and starting value of the time progress bar.
     */
    private int totalTime;


    private View anchorView;
    private Activity activity;
    private Button cancelButton;
    private Button beginButton;
    private Button rebeginButton;
    private TextView timeText;
    private TextView themeText;
    private VoteProgressBar timeProgressBar;
    private VoteProgressBarContainer progressContainer;
    private LinearLayout progressLayout;
    private LinearLayout twoButtonLayout;
    private LinearLayout oneButtonLayout;
    private VoteInteractive countDownInteractive;
    private VoteInteractive endInteractive;
    private ImageView closeButton;
    private RelativeLayout rootLayout;
    private TextView titleText;
    private Disposable countdownDisposable;
    private VoteThemeBeginData themeData;
    private String title ="";
    private String option1Text ="";
    private String option2Text = "";
    private String option3Text = "";
    /**
     * Time of the last dismiss that got past the two-second guard; starting at zero lets the first
     * dismiss always proceed.
     */
    private long lastDismissTime = 0l;
    private long option1Votes;
    private long totalVotes;
    private long option2Votes;
    private long option3Votes;
    /**
     * Used as showTime when the dialog is not opened in update mode.
     */
    public static final long DEFAULT_SHOW_TIME = 5 * 60L;
    /**
     * Length handed to the end countdown that closes the dialog after the vote ends; updateData
     * overwrites it from the broadcast vote data.
     */
    private long showTime = 0l;
    private VoteDialog.IVoteDialogListener listener;
    /**
     * Filled by addOptionBar with one container per option constant; both updateProgress and
     * setBarColor look bars up here.
     */
    private HashMap<Integer,VoteProgressBarContainer> progressBars = new HashMap<>();
    private boolean isUpdate = false;
    /**
     * Set as soon as dismiss starts, so the end countdown does not call dismiss a second time.
     */
    private boolean isDismissing = false;
    /**
     * Ensures the opening animation runs only on the first show.
     */
    private boolean isShown = false;
    /**
     * When true, saveCacheData skips saving; it is set when the end UI is shown and after a
     * successful restart.
     */
    private boolean isVoteEnded =  false;

    /**
     * @param anchorView 动画的锚点
     * @param themeData  投票信息
     * @param isUpdate 是否为更新状态
     */
    public VoteSituationDialog(Context context, DialogBuild.DialogInfo dialogInfo, View anchorView, Activity activity, VoteThemeBeginData themeData, boolean isUpdate) {
        // When themeData is null, the counts, times and showTime stay zero and the title stays
        // empty.
        super(context, R.style.br_dialogFullscreen, dialogInfo);
        if(themeData != null){
            this.themeType = themeData.getOptionCount();
            this.remainTime = themeData.getRemainingTime();
            this.totalTime = themeData.getDuration();
            this.themeData = themeData;
            this.title = themeData.getTitle();
            this.showTime = themeData.getShowTime();
        }
        this.isUpdate = isUpdate;
        this.anchorView = anchorView;
        this.activity = activity;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        // The virtual navigation bar width is added so the window also covers the area taken by
        // that bar in landscape.
        screenWidth = displayMetrics.widthPixels + SystemUtil.getVirtualNavBarWidth(context);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = screenWidth;
        lp.height = screenHeight;
        // Sizing the window here, before any content is set, makes the dialog cover the whole
        // screen.
        window.setAttributes(lp);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_vote_situation_dialog);
        progressLayout = findViewById(R.id.vote_situation_progress_container);
        closeButton = findViewById(R.id.br_vote_close);
        rootLayout = findViewById(R.id.vote_situation_layout);
        cancelButton = findViewById(R.id.vote_two_button_cancel);
        beginButton = findViewById(R.id.vote_two_button_begin);
        rebeginButton = findViewById(R.id.vote_two_button_rebegin);
        timeText = findViewById(R.id.vote_situation_time);
        timeProgressBar = findViewById(R.id.vote_situation_time_progress);
        themeText = findViewById(R.id.vote_situation_theme);
        twoButtonLayout = findViewById(R.id.vote_two_button_ll);
        oneButtonLayout = findViewById(R.id.vote_one_button_ll);
        titleText = findViewById(R.id.br_vote_title);
        themeText.setText(title);
        // The bar starts full and counts down from totalTime; the countdown ticks then move it
        // toward zero.
        timeProgressBar.setMaxValue(totalTime);
        timeProgressBar.setCurrentValue(totalTime);
        timeText.setText(TimesUtils.formatDurationMs(totalTime));
        initOptionBars();
        initClickListeners();
        // The user id falls back to 0 when no user info is loaded; every statistics call in this
        // class uses the same pattern.
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "votelaunch_startagain_show", "");
    }

    /**
     * Adds three bars whatever the option count is, using empty names when themeData is null. It
     * then either resumes a running vote or sets the default end display time.
     */
    private void initOptionBars() {
        int colorBlue = getContext().getResources().getColor(R.color.br_vote_color_blue);
        addOptionBar(OPTION_FIRST,"1",
                colorBlue,themeData != null ? themeData.getOption1():"");
        int colorPurple = getContext().getResources().getColor(R.color.br_vote_color_purple);
        addOptionBar(OPTION_SECOND,"2",
                colorPurple,themeData != null ? themeData.getOption2():"");
        int colorPink = getContext().getResources().getColor(R.color.br_vote_color_pink);
        addOptionBar(OPTION_THIRD,"3",
                colorPink,themeData != null ? themeData.getOption3():"");
        // Update mode means the dialog reopens on a vote that already exists, so the remaining
        // time and the current counts are restored instead of starting fresh.
        if(isUpdate){

            // With time left the countdown resumes. Otherwise the timer shows 00:00, and only the
            // single-button row is left visible.
            if(remainTime > 0){
                startCountDown(remainTime);
            }else{
                timeText.setTextColor(getContext().getResources().getColor(R.color.br_login_edit_hint));
                timeText.setText("00:00");
                timeProgressBar.setCurrentValue(0).refresh();
                // 标记成结束状态
                twoButtonLayout.setVisibility(View.GONE);
                oneButtonLayout.setVisibility(View.VISIBLE);
            }
            if(themeData != null && themeData.getVoteBroadData() != null && themeData.getVoteBroadData().getVotedata() != null){
                // An ended vote starts the closing countdown right away, because the main
                // countdown will not run to zero to trigger it.
                if(themeData.getVoteBroadData().getVotedata().bVoteStatus){
                    startEndCountDown(showTime);
                }
            }
            // Runs last, so that the counts and end colouring apply to the bars just created.
            updateData(themeData);
            LogUtils.b("jdoe actionVoteDialog is update");
        }else {
            // A fresh dialog has no broadcast showTime yet, so the default is used until
            // updateData supplies one.
            this.showTime = DEFAULT_SHOW_TIME; // 结束阶段持续时间

            LogUtils.b("jdoe actionVoteDialog is update showTime : " + showTime);
        }


    }

    public void setListener(VoteDialog.IVoteDialogListener listener){
        this.listener = listener;
    }
    private void initClickListeners() {
        // Every button is throttled to one click per second so that a double tap cannot dismiss or
        // submit twice.
        RxClickUtils.clicks(closeButton)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        RxClickUtils.clicks(cancelButton)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        RxClickUtils.clicks(beginButton)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Falls back to type 1 and to the previously stored title and option texts
                        // when themeData is null.
                        int dialogType = 1;

                        if (themeData != null) {
                            title = themeData.getTitle();
                            option1Text = themeData.getOption1();
                            option2Text = themeData.getOption2();
                            option3Text = themeData.getOption3();
                            dialogType = themeData.getVoteType();
                        }
                        // option参数
                        int count = 1;
                        // Option texts are keyed "1" to "3", the same keys that updateData reads
                        // back from the vote counts.
                        Map<String, String> topicMap = new HashMap<>();
                        topicMap.put(String.valueOf(count), option1Text);
                        topicMap.put(String.valueOf(count + 1), option2Text);
                        topicMap.put(String.valueOf(count + 2), option3Text);

                        SetVoteDataReq setVoteDataReq = new SetVoteDataReq();
                        setVoteDataReq.setSTitle(title);
                        setVoteDataReq.setTimeType(dialogType);
                        setVoteDataReq.setMVoteTopic(topicMap);
                        submitVote(setVoteDataReq);
                        StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "votelaunch_startagain_click", "");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        RxClickUtils.clicks(rebeginButton)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Opens a fresh VoteDialog with an empty cache before this dialog is
                        // dismissed, so the new dialog is shown before this one closes.
                        VoteCacheData cache = new VoteCacheData("", "", "", "", 30, true);
                        DialogBuild.with(activity)
                                .setDialogClass(VoteDialog.class, anchorView, activity, listener, cache)
                                .show();
                        StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "revotelaunch_startagain_show", "");
                        // Dismissing here also runs saveCacheData, which saves the current theme
                        // unless isVoteEnded is already true.
                        dismiss();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Each call creates a new container and overwrites the progressContainer field. Only the map
     * entry keyed by mode keeps each bar reachable later.
     */
    private void addOptionBar(int mode, String optionSign, int color, String optionName) {
        progressContainer = new VoteProgressBarContainer(getContext());
        // The maximum of 100 is only a starting value; updateProgress later sets the maximum to
        // the total vote count.
        progressContainer.getProgressBar().setMaxValue(100).setProgressColor(color).setStrokeColor(getContext().getResources().getColor(R.color.white));
        progressContainer.setVoteName(optionName,color);
        progressContainer.setVoteSign(optionSign,color);
        progressLayout.addView(progressContainer);
        // Texts are applied after the view is added, so the name and sign render with the option
        // colour.
        progressContainer.applyTexts();
        progressBars.put(mode,progressContainer);
    }

    /**
     * Ignores input without broadcast data, so stale counts are kept rather than being cleared to
     * zero.
     */
    public void updateData(VoteThemeBeginData themeBeginData){
        if(themeBeginData == null || themeBeginData.getVoteBroadData() == null) return;
        themeData = themeBeginData;
        if(themeData.getVoteBroadData().getVotedata() != null){
            // Only when vote data is present are showTime and the title replaced; otherwise the
            // earlier values stay.
            showTime = themeData.getVoteBroadData().getVotedata().getLshowtime();
            title = themeData.getVoteBroadData().getVotedata().getSTitle();
            LogUtils.b("jdoe updateData showTime : " + showTime);
        }
        // Receiving live data hides both button rows; updateEndUi shows the single row again if
        // the vote has ended.
        if(twoButtonLayout.getVisibility() == View.VISIBLE)
            twoButtonLayout.setVisibility(View.GONE);
        if(oneButtonLayout.getVisibility() == View.VISIBLE)
            oneButtonLayout.setVisibility(View.GONE);
        // 更新各个选项的票数信息
        totalVotes = 0;
        Map<String,Long> mapValue = themeBeginData.getVoteBroadData().getMVoteTopnumbers();
        // When the count map is missing, the previous option counts stay and the total is rebuilt
        // from them.
        if(mapValue != null){
            option1Votes = mapValue.containsKey("1") ? mapValue.get("1") : 0;
            option2Votes = mapValue.containsKey("2") ? mapValue.get("2") : 0;
            option3Votes = mapValue.containsKey("3") ? mapValue.get("3") : 0;
        }
        // For example, counts of 1, 2 and 0 give a total of 3, which becomes the maximum of every
        // bar.
        totalVotes = option1Votes + option2Votes + option3Votes;
        themeText.setText(title == null ? "" : title);
        updateProgress(OPTION_FIRST,option1Votes,totalVotes);
        updateProgress(OPTION_SECOND,option2Votes,totalVotes);
        updateProgress(OPTION_THIRD,option3Votes,totalVotes);
        updateEndUi();
    }


    /**
     * Runs only when the broadcast vote status is true, and switches the title, timer colour and
     * buttons to the ended look.
     */
    private void updateEndUi() {
        // 如果收到了结束消息,而且在投票结束阶段,更新界面到结束状态
        if(themeData != null && themeData.getVoteBroadData() != null && themeData.getVoteBroadData().getVotedata() != null ){
            boolean isEnd = themeData.getVoteBroadData().getVotedata().getBVoteStatus();
            if(!isEnd) return;
            oneButtonLayout.setVisibility(View.VISIBLE);
            titleText.setText(getContext().getResources().getString(R.string.br_steamer_votetalk_end));
            timeText.setTextColor(getContext().getResources().getColor(R.color.br_login_edit_hint));
            isVoteEnded =  true;
            LogUtils.b("jdoe voteSituationDialog endUIUpdate end");
            // 开始比较大小,将胜利选项变为其原色，将其他选项变灰色
            if(option1Votes == option2Votes && option1Votes == option3Votes){
                return;
            }
            long maxInt = maxOf(option1Votes,option2Votes,option3Votes);
            LogUtils.b("jdoe voteSituationDialog endUIUpdate endMax : " + maxInt);
            // Every bar is greyed first, then each bar equal to the maximum gets its own colour
            // back, so tied leaders both stay coloured. For example, 4, 4 and 1 colours options
            // one and two.
            setBarColor(progressBars,OPTION_FIRST,getContext().getResources().getColor(R.color.br_vote_color_gray));
            setBarColor(progressBars,OPTION_SECOND,getContext().getResources().getColor(R.color.br_vote_color_gray));
            setBarColor(progressBars,OPTION_THIRD,getContext().getResources().getColor(R.color.br_vote_color_gray));
            if(maxInt == option1Votes){
                setBarColor(progressBars,OPTION_FIRST,getContext().getResources().getColor(R.color.br_vote_color_blue));
            }
            if(maxInt == option2Votes){
                setBarColor(progressBars,OPTION_SECOND,getContext().getResources().getColor(R.color.br_vote_color_purple));
            }
            if(maxInt == option3Votes){
                setBarColor(progressBars,OPTION_THIRD,getContext().getResources().getColor(R.color.br_vote_color_pink));
            }
        }
    }

    /**
     * Bars missing from the map are skipped silently.
     */
    private void setBarColor(HashMap<Integer, VoteProgressBarContainer> progressBars, int option, int color) {
        if(progressBars != null && progressBars.containsKey(option)){
            progressBars.get(option).getProgressBar().setProgressColor(color).refresh();
        }
    }

    /**
     * Returns the largest of the three; on ties it returns the shared value. For example, (5, 3,
     * 5) falls through to return c, which is 5.
     */
    private long maxOf(long a, long b, long c) {
        if(a > b){
            if(a > c){
                return a;
            }
        }else if(b > c){
            return b;
        }
        return c;
    }

    private void submitVote(SetVoteDataReq voteDataReq) {
        // The subscription is registered through addDisposable; a failure only shows a toast, and
        // the dialog stays as it was.
        addDisposable(VoteApi.startVote2(voteDataReq)
                .subscribe(new Consumer<SetVoteDataRsp>() {
                    @Override
                    public void accept(SetVoteDataRsp setVoteDataRsp) throws Exception {
                        // 开始投票成功
                        startCountDown(remainTime);
                        // Setting this stops dismiss from saving the theme as an unfinished cache,
                        // since a new round is running.
                        isVoteEnded = true;
                        // 清除缓存
                        VoteCacheData cacheData = new VoteCacheData("", "", "", "", 30, false);
                        if (listener != null) {
                            listener.onCacheSaved(cacheData);
                        }
                        twoButtonLayout.setVisibility(View.GONE);
                        oneButtonLayout.setVisibility(View.GONE);//直接进入新一轮投票状态
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0,
                                "votelaunch_start_success", "", "time", totalTime + "");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ThrowbleTipsToast.show(throwable);
                    }
                }));
    }

    /**
     * A zero total returns early, which avoids dividing by zero and leaves the bars as they were.
     */
    public void updateProgress(int mode, long count, long total) {
        if (total == 0)
            return;
        if (progressBars == null)
            return;
        if(mode == OPTION_FIRST && progressBars.containsKey(OPTION_FIRST)){
            // The bar maximum is the total, so the filled share equals this option's share of all
            // votes.
            progressBars.get(OPTION_FIRST).getProgressBar().setCurrentValue(count).setMaxValue(total).refresh();
            // The percentage is rounded to the nearest whole number. For example, 2 of 3 votes
            // gives 66.67, shown as 67%, and 1 of 3 shows 33%, so the shown figures need not add
            // up to 100.
            progressBars.get(OPTION_FIRST).setTicketPercentage(Math.round((float) count / total * 100f)+"%").setTicketNum(count+"").applyTexts();
        }else if(mode == OPTION_SECOND && progressBars.containsKey(OPTION_SECOND)){
            progressBars.get(OPTION_SECOND).getProgressBar().setCurrentValue(count).setMaxValue(total).refresh();
            progressBars.get(OPTION_SECOND).setTicketPercentage(Math.round((float) count / total * 100f)+"%").setTicketNum(count+"").applyTexts();
        }else if(mode == OPTION_THIRD && progressBars.containsKey(OPTION_THIRD)){
            progressBars.get(OPTION_THIRD).getProgressBar().setCurrentValue(count).setMaxValue(total).refresh();
            progressBars.get(OPTION_THIRD).setTicketPercentage(Math.round((float) count / total * 100f)+"%").setTicketNum(count+"").applyTexts();
        }
    }

    /**
     * 退出时若投票尚无结果,保存当前投票数据
     */
    private void saveCacheData(VoteThemeBeginData data) {
        // Saves only when there is theme data and no result or restart yet, so the listener can
        // reopen the same title, options and duration.
        if(isVoteEnded || data == null) return; // isVoteEnded为true 意味着现在的投票已经有结果了 直接显示结果即可
        VoteCacheData cacheData = new VoteCacheData(data.getTitle(),data.getOption1(),data.getOption2(),data.getOption3(),data.getDuration(),false);
        if(listener != null){
            listener.onCacheSaved(cacheData);
        }
    }

    /**
     *  开始倒计时
     */
    private void startCountDown(int seconds) {
        // This dialog is the listener, so onTick, onFinish and applyWindowParams update the timer.
        countDownInteractive = new VoteInteractive(this,null);
        countDownInteractive.start(seconds);
    }

    @Override
    public void show() {
        super.show();
        try{
            // The entrance animation needs the anchor to start from; without one the dialog just
            // appears.
            if (!isShown && anchorView != null) {
                isShown = true;
                showWithAnimation(anchorView);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try{
            isDismissing = true;
            // Runs before the throttle check, so the cache is saved even on a dismiss that is then
            // ignored.
            saveCacheData(themeData); // dismiss的时候把开始投票界面的数据保存
            // Calls within two seconds of the previous dismiss return at once, because the exit
            // animation of that dismiss is still running.
            if((System.currentTimeMillis() - lastDismissTime)/1000l < 2){
                return;
            }
            lastDismissTime = System.currentTimeMillis();
            // Both countdowns are stopped first, so no tick or finish callback runs against a
            // closing dialog.
            if(countDownInteractive != null && !countDownInteractive.isStopped()){
                countDownInteractive.stop(true);
            }
            if(endInteractive != null && !endInteractive.isStopped()){
                endInteractive.stop(true);
            }
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "votelaunch_startagain_close", "");
            // With an anchor, the real dismiss is delayed until the shrink animation ends; without
            // one it happens at once.
            if(anchorView != null){
                hideWithAnimation(anchorView);
            }else {
                super.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
            // On any failure the countdowns are stopped and the dialog is closed at once, so it
            // never stays open after a dismiss request.
            if(countDownInteractive != null){
                countDownInteractive.stop(true);
            }
            if(endInteractive != null){
                endInteractive.stop(true);
            }
            super.dismiss();
        }
    }

    public void showWithAnimation(View v) { // 动画的起始位置是对应弹窗的位置
        int[] startLocation = new int[2];//一个是长度2的数组，x方向位置，y方向位置
        v.getLocationOnScreen(startLocation);//获取在整个屏幕内的绝对坐标,注意这个值是要从屏幕顶端算起，也就是包括了通知栏的高度

        int[] endLocation = new int[2];
        rootLayout.getLocationOnScreen(endLocation);// rootLayout 是弹窗布局的根View
        AnimationSet animationSet = new AnimationSet(true);

        AlphaAnimation alphaAnim = new AlphaAnimation(0.1f,1f);
        // Scales around the layout's top-left corner while the translation below moves it from the
        // anchor's screen position to its final place. Together they make the dialog grow out of
        // the anchor.
        ScaleAnimation scanAnim = new ScaleAnimation(0.1f, 1f, 0.1f, 1f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f);
        // The start offsets are the anchor's absolute screen coordinates, used as deltas from the
        // layout's laid-out position.
        TranslateAnimation translationAnim = new TranslateAnimation(startLocation[0], 0, startLocation[1], 0f);

        animationSet.addAnimation(alphaAnim);
        animationSet.addAnimation(scanAnim);
        animationSet.addAnimation(translationAnim);
        animationSet.setDuration(500);
        rootLayout.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

        });
    }

    public void hideWithAnimation(View v) { // 动画的起始位置是对应弹窗的位置
        int[] startLocation = new int[2];//一个是长度2的数组，x方向位置，y方向位置
        v.getLocationOnScreen(startLocation);//获取在整个屏幕内的绝对坐标,注意这个值是要从屏幕顶端算起，也就是包括了通知栏的高度

        int[] endLocation = new int[2];
        rootLayout.getLocationOnScreen(endLocation);// rootLayout 是弹窗布局的根View

        // The centre of the anchor in screen coordinates.
        int startX = (int) (startLocation[0] + v.getMeasuredWidth()/2f);
        int startY = (int) (startLocation[1] + v.getMeasuredHeight()/2f);
        // Turns the anchor centre into a fraction of the root layout's size, so the dialog shrinks
        // toward it. For example, an anchor centre at x 950 over a root at x 0 and 1000 wide gives
        // 0.95.
        float pivotX = (startX - endLocation[0]) * 1.0f / rootLayout.getMeasuredWidth();
        float pivotY = (startY - endLocation[1]) * 1.0f / rootLayout.getMeasuredHeight();
        AnimationSet animationSet = new AnimationSet(true);

        AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0.1f);
        ScaleAnimation scanAnim = new ScaleAnimation(1f, 0.1f, 1f, 0.1f,
                Animation.RELATIVE_TO_SELF, pivotX,
                Animation.RELATIVE_TO_SELF, pivotY);

        animationSet.addAnimation(alphaAnim);
        animationSet.addAnimation(scanAnim);
        animationSet.setDuration(500);
        rootLayout.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting the real dismiss defers it until after the animation callback returns,
                // rather than tearing the window down inside it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Calls the base dismiss directly; calling this class's dismiss here would
                        // save the cache and animate again.
                        VoteSituationDialog.super.dismiss();
                    }
                });
            }

        });
    }


    /**
     * Called through the countdown listener; it shows the stored remainTime in the timer text and
     * bar.
     */
    @Override
    public void applyWindowParams() {
        timeText.setText(TimesUtils.formatDurationMs(remainTime));
        timeProgressBar.setCurrentValue(remainTime).refresh();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The tick value is sent to both the text and the bar, so they move together from
        // totalTime down to zero.
        timeText.setText(TimesUtils.formatDurationMs((int) millisUntilFinished));
        timeProgressBar.setCurrentValue(millisUntilFinished).refresh();
    }

    @Override
    public void onFinish(boolean isStopped, long millisUntilFinished) {
        // A value of zero or less means the countdown ran out rather than being stopped early. In
        // that case the ended look is shown and the closing countdown starts.
        if(millisUntilFinished <= 0 ){
            LogUtils.b("jdoe voteEnd voteShowTimeInteractive time : " + millisUntilFinished);
            updateEndUi();
            startEndCountDown(showTime);
        }
        // The two-button row is hidden however the countdown ends.
        twoButtonLayout.setVisibility(View.GONE);
    }

    /**
     * A second countdown that shows nothing and only closes the dialog when it runs out. It is
     * kept in endInteractive so that dismiss can stop it.
     */
    private void startEndCountDown(long showTime){
        endInteractive = new VoteInteractive(new VoteInteractive.VoteInteractiveListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.b("jdoe updateCountDown time : " + millisUntilFinished);
            }

            @Override
            public void onFinish(boolean isStopped, long millisUntilFinished) {
                // Acts only when the countdown reaches zero, and skips the call if a dismiss is
                // already under way.
                if( millisUntilFinished <= 0){ // 要先判断其是否已经消失了
                    if(!isDismissing) {
                        dismiss();
                        LogUtils.b("jdoe end time : " + millisUntilFinished);
                    }
                }
            }

            @Override
            public void applyWindowParams() {

            }
        },null);
        endInteractive.start(showTime);
    }
}
