/*
 * Shows a bottom-anchored form where the user types a vote theme and three options, picks a 30, 60
 * or 120 second duration and starts the vote. initView binds the views, then applyWindowParams
 * fills the form from the optional cached data and picks the duration and vote type, and then
 * bindListeners wires the time buttons, the start button and the help panel. A successful start
 * builds the vote data, opens the situation dialog, hands it to the listener and dismisses this
 * dialog. Any dismissal before a successful start instead packs the current text into a new cache
 * object for the listener and reports which field was left empty. Every analytics event carries
 * the current user id, or 0 when no user info is present.
 */
package com.dallevex.nimogameassist.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.vote.VoteCacheData;
import com.dallevex.nimogameassist.vote.VoteThemeBeginData;

public class VoteDialog extends BaseDialog {
    /**
     * Durations in seconds. The cached duration is compared against these, and any other value
     * falls back to 30.
     */
    public static final int DURATION_30 = 30; // 30 seconds
    public static final int DURATION_60 = 60; // 1 minute
    public static final int DURATION_120 = 120; // 2 minutes

    private LinearLayout voteLayout;
    private EditText themeEdit; // Theme
    private EditText barrageEdit; // 1st option
    private EditText barrage2Edit; // 2nd option
    private EditText barrage3Edit; // 3rd option
    private TextView beginButton; // Start
    private RadioGroup timeGroup;
    private RadioButton time30Button;
    private RadioButton time60Button;
    private RadioButton time120Button;
    private TextView tipsText;
    /**
     * Seconds sent as both the vote duration and its starting remaining time. applyWindowParams
     * sets it on both of its branches, so it holds 30, 60 or 120 before any tap.
     */
    private int selectedDuration;

    /**
     * Snapshot of the four text fields. It is taken on a start tap for validation, and again in
     * dismiss for the cache.
     */
    private String themeText;
    private String choice1Text;
    private String choice2Text;
    private String choice3Text;

    private ImageView questionIcon;
    private RelativeLayout questionLayout;
    private ImageView questionCloseIcon;
    private TextView questionContent;

    /**
     * Starts at 0 and becomes 1, 2 or 4 when the form is set up from the cache or the default, or
     * when a time button is tapped. With no cache and no tap, the vote type sent is 1.
     */
    private int selectedTimeIndex = 0; // type of time selection (30 seconds, 1 minute, 2 minutes)
    /**
     * Vote type codes that selectedTimeIndex copies. 30 seconds maps to 1, 60 to 2 and 120 to 4,
     * so a 2-minute vote is sent with type 4.
     */
    private int option30Index = 1;
    private int option60Index = 2;
    private int option3Index = 3;
    private int option120Index = 4;

    /**
     * Not used for this form itself. Both are passed on unchanged when the situation dialog is
     * built.
     */
    private View anchorView;
    private Activity activity;
    /**
     * Becomes true only after all four fields pass validation. dismiss reads it to skip caching
     * and close reporting once a vote has started.
     */
    private boolean submitted = false;
    private IVoteDialogListener listener;
    /**
     * May be null. When present it fills the form, and isAuthorized() adds the extra relaunch
     * analytics events.
     */
    private VoteCacheData cacheData; // Temporarily stored vote data

    private VoteSituationDialog situationDialog;

    /**
     * Only stores references. No view work happens until initView.
     */
    public VoteDialog(Context context, DialogBuild.DialogInfo dialogInfo, View anchorView,
                      Activity activity, IVoteDialogListener listener, VoteCacheData cacheData) {
        super(context, R.style.br_voteDialog, dialogInfo);
        this.anchorView = anchorView;
        this.activity = activity;
        this.listener = listener;
        this.cacheData = cacheData;
    }

    @Override
    protected void initView() {
        // The layout must be set before any findViewById call below, or the lookups find nothing.
        setContentView(R.layout.br_vote_dialog);
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        voteLayout = findViewById(R.id.vote_layout);
        themeEdit = findViewById(R.id.br_vote_theme_edit);
        barrageEdit = findViewById(R.id.br_vote_barrage_edit);
        barrage2Edit = findViewById(R.id.br_vote_barrage2_edit);
        barrage3Edit = findViewById(R.id.br_vote_barrage3_edit);
        beginButton = findViewById(R.id.br_vote_begin);
        timeGroup = findViewById(R.id.br_vote_time_group);
        time30Button = findViewById(R.id.br_vote_time_30);
        time60Button = findViewById(R.id.br_vote_time_60);
        time120Button = findViewById(R.id.br_vote_time_120);
        questionIcon = findViewById(R.id.vote_question);
        questionLayout = findViewById(R.id.vote_question_layout);
        questionCloseIcon = findViewById(R.id.vote_question_close);
        questionContent = findViewById(R.id.vote_question_content);
        tipsText = findViewById(R.id.br_vote_tips);
        // The tip line stays hidden until a start tap fails validation.
        tipsText.setVisibility(View.GONE);
        // 30 seconds is checked by default. applyWindowParams may then check another button in the
        // same group, which replaces this choice.
        time30Button.setChecked(true);
        // Must run after the view lookups, because it writes into those views. Listeners are bound
        // after the form is filled.
        applyWindowParams();
        bindListeners();
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "votelaunch_show", "");
    }

    /**
     * Fills the form from the cache, writing "" in place of any null field. It marks only the
     * chosen time button purple, and the other buttons keep their layout colour.
     */
    private void applyWindowParams(){
        if (cacheData != null) {
            themeEdit.setText(cacheData.getTitle() != null ? cacheData.getTitle() : "");
            barrageEdit.setText(cacheData.getOption1() != null ? cacheData.getOption1() : "");
            barrage2Edit.setText(cacheData.getOption2() != null ? cacheData.getOption2() : "");
            barrage3Edit.setText(cacheData.getOption3() != null ? cacheData.getOption3() : "");
            // Select pre-selected time
            int duration = cacheData.getDuration();
            // Maps the cached duration to a button, a duration and a type. For example, a cached
            // 60 checks the 60 button and sets type 2, while a cached 45 falls through to 30
            // seconds and type 1.
            if (duration == DURATION_30) {
                time30Button.setChecked(true);
                time30Button.setTextColor(getContext().getResources().getColor(R.color.br_common_normal_purple));
                selectedDuration = DURATION_30;
                selectedTimeIndex = option30Index;
            } else if (duration == DURATION_60) {
                time60Button.setChecked(true);
                time60Button.setTextColor(getContext().getResources().getColor(R.color.br_common_normal_purple));
                selectedDuration = DURATION_60;
                selectedTimeIndex = option60Index;
            } else if (duration == DURATION_120) {
                time120Button.setChecked(true);
                time120Button.setTextColor(getContext().getResources().getColor(R.color.br_common_normal_purple));
                selectedDuration = DURATION_120;
                selectedTimeIndex = option120Index;
            } else {
                time30Button.setChecked(true);
                time30Button.setTextColor(getContext().getResources().getColor(R.color.br_common_normal_purple));
                selectedDuration = DURATION_30;
                selectedTimeIndex = option30Index;
            }
        } else {
            // No cache: the 30 button is already checked from initView, so only its colour,
            // duration and type are set here.
            selectedDuration = DURATION_30;
            selectedTimeIndex = option30Index;
            time30Button.setTextColor(getContext().getResources().getColor(R.color.br_common_normal_purple));
        }

        // Joins seven help strings with blank lines between them. The result is shown in the help
        // panel that the question icon opens.
        String questionStr = getContext().getResources().getString(R.string.br_live_streamervote_explain1)+"\n\n"+//1
                getContext().getResources().getString(R.string.br_live_streamervote_explain2)+"\n\n"+//2
                getContext().getResources().getString(R.string.br_live_streamervote_explain3)+"\n\n"+//3
                getContext().getResources().getString(R.string.br_live_streamervote_explain4)+"\n\n"+//4
                getContext().getResources().getString(R.string.br_live_streamervote_explain5)+"\n\n"+//5
                getContext().getResources().getString(R.string.br_live_streamervote_explain6)+"\n\n"+//6
                getContext().getResources().getString(R.string.br_live_streamervote_explain7);//7
        questionContent.setText(questionStr);
    }

    private void bindListeners() {
        // Each time handler sets the duration and type and recolours the buttons, making the
        // tapped one purple and the others black. The radio group keeps track of which one is
        // checked.
        time30Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDuration = DURATION_30;
                selectedTimeIndex = option30Index;
                time30Button.setTextColor(getContext().getResources().getColor(R.color.br_common_normal_purple));
                time60Button.setTextColor(getContext().getResources().getColor(R.color.black));
                time120Button.setTextColor(getContext().getResources().getColor(R.color.black));
            }
        });

        time60Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTimeIndex = option60Index;
                selectedDuration = DURATION_60;
                time60Button.setTextColor(getContext().getResources().getColor(R.color.br_common_normal_purple));
                time30Button.setTextColor(getContext().getResources().getColor(R.color.black));
                time60Button.setTextColor(getContext().getResources().getColor(R.color.br_common_normal_purple));
                time120Button.setTextColor(getContext().getResources().getColor(R.color.black));
            }
        });

        time120Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTimeIndex = option120Index;
                selectedDuration = DURATION_120;
                time120Button.setTextColor(getContext().getResources().getColor(R.color.br_common_normal_purple));
                time30Button.setTextColor(getContext().getResources().getColor(R.color.black));
                time60Button.setTextColor(getContext().getResources().getColor(R.color.black));
                time120Button.setTextColor(getContext().getResources().getColor(R.color.br_common_normal_purple));
            }
        });

        beginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads all four fields before validating. The untrimmed text is what gets sent if
                // the start succeeds.
                themeText = themeEdit.getText().toString();
                choice1Text = barrageEdit.getText().toString();
                choice2Text = barrage2Edit.getText().toString();
                choice3Text = barrage3Edit.getText().toString();
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "votelaunch_start_click", "");
                // A start tap from an authorized cache also reports a relaunch event, in addition
                // to the plain start click.
                if (cacheData != null && cacheData.isAuthorized()) {
                    StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "revotelaunch_startagain_click", "");
                }
                // When this check fails, the else branch shows the theme tip.
                if (themeText != null && choice1Text != null && choice2Text != null && choice3Text != null) {
                    // Checks the theme, then option 1, 2 and 3 in that order, after trimming, so
                    // text made only of spaces counts as blank. The first blank field shows its
                    // tip, reports its field name and returns with the dialog still open. For
                    // example, a theme of "  " shows the theme tip and reports "theme".
                    if (TextUtils.isEmpty(themeText.trim())) {
                        tipsText.setVisibility(View.VISIBLE);
                        tipsText.setText(getContext().getResources().getString(R.string.br_steamer_votetalk_themeattenton));
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "votelaunch_start_fail", "", "unfil", "theme");
                        return;
                    }
                    if (TextUtils.isEmpty(choice1Text.trim())) {
                        tipsText.setVisibility(View.VISIBLE);
                        tipsText.setText(getContext().getResources().getString(R.string.br_steamer_votetalk_choiceattenton));
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "votelaunch_start_fail", "", "unfil", "choise1");
                        return;
                    }
                    if (TextUtils.isEmpty(choice2Text.trim())) {
                        tipsText.setVisibility(View.VISIBLE);
                        tipsText.setText(getContext().getResources().getString(R.string.br_steamer_votetalk_choiceattenton));
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "votelaunch_start_fail", "", "unfil", "choise2");
                        return;
                    }
                    if (TextUtils.isEmpty(choice3Text.trim())) {
                        tipsText.setVisibility(View.VISIBLE);
                        tipsText.setText(getContext().getResources().getString(R.string.br_steamer_votetalk_choiceattenton));
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "votelaunch_start_fail", "", "unfil", "choise3");
                        return;
                    }
                    // Must be set before the dismiss below, so that dismiss neither caches the
                    // form nor reports a close.
                    submitted = true;
                    tipsText.setVisibility(View.GONE);
                    // Holds the raw field text, the option count 3, and the duration used for both
                    // total and remaining time. For example, a 120 choice sends duration 120,
                    // remaining 120 and type 4.
                    VoteThemeBeginData beginData = new VoteThemeBeginData();
                    beginData.setTitle(themeText)
                            .setOption1(choice1Text)
                            .setOption2(choice2Text)
                            .setOption3(choice3Text)
                            .setDuration(selectedDuration)
                            .setRemainingTime(selectedDuration)
                            .setVoteType(selectedTimeIndex)
                            .setOptionCount(3);

                    // Shows the situation dialog and gives it the same listener, so later
                    // callbacks from that dialog reach the same owner.
                    situationDialog = (VoteSituationDialog) DialogBuild.builder(activity).setDialogClass(VoteSituationDialog.class, anchorView, activity, beginData, false).show();
                    situationDialog.setListener(listener);
                    // The owner is told about the new dialog only after it is shown and has its
                    // listener.
                    if (listener != null) {
                        listener.onSituationDialogCreated(situationDialog);
                    }
                    // Runs the overridden dismiss, which skips caching now that submitted is true.
                    VoteDialog.this.dismiss();
                } else {
                    tipsText.setVisibility(View.VISIBLE);
                    tipsText.setText(getContext().getResources().getString(R.string.br_steamer_votetalk_themeattenton));
                }
            }
        });
        // Open Help
        questionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the form for the help panel. The visibility check makes repeated taps do
                // nothing, though the click is still reported on every tap.
                if(questionLayout.getVisibility()==View.GONE) {
                    voteLayout.setVisibility(View.GONE);
                    questionLayout.setVisibility(View.VISIBLE);
                }
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "votelaunch_gamedoc_click", "");
            }
        });
        //Close Help
        questionCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the swap and brings the form back. It does nothing if the help panel is
                // already hidden.
                if(questionLayout.getVisibility()==View.VISIBLE) {
                    voteLayout.setVisibility(View.VISIBLE);
                    questionLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Covers every dismissal path, including one that follows a failed validation. If no vote has
     * started, it snapshots the fields into a new cache object with false as its last argument and
     * passes it to the listener. The local variable hides the field, so the cacheData field itself
     * stays unchanged. super.dismiss runs in all cases.
     */
    @Override
    public void dismiss() {
        if (!submitted) {
            // Temporarily store
            themeText = themeEdit.getText().toString();
            choice1Text = barrageEdit.getText().toString();
            choice2Text = barrage2Edit.getText().toString();
            choice3Text = barrage3Edit.getText().toString();
            VoteCacheData cacheData = new VoteCacheData(themeText, choice1Text, choice2Text, choice3Text, selectedDuration, false);
            if (listener != null) {
                listener.onCacheSaved(cacheData);
            }
            reportCloseEvent(themeText, choice1Text, choice2Text, choice3Text);
        }
        super.dismiss();
    }

    /**
     * Uses untrimmed isEmpty, so a field holding only spaces counts as filled here, unlike in
     * start validation. Only the first empty field is reported, and a fully filled form reports no
     * close event. For example, theme "a" with an empty option 1 reports "choise1".
     */
    private void reportCloseEvent(String themeText, String choice1Text, String choice2Text, String choice3Text) {
        if (cacheData != null && cacheData.isAuthorized()) {
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "revotelaunch_startagain_close", "");
        }
        // All four fields empty reports the label "all fill".
        if ((TextUtils.isEmpty(themeText) && TextUtils.isEmpty(choice1Text) && TextUtils.isEmpty(choice2Text) && TextUtils.isEmpty(choice3Text)) ) {
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "votelaunch_close_click", "", "unfil", "all fill");
        }else if(TextUtils.isEmpty(themeText)){
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "votelaunch_close_click", "", "unfil", "theme");
        }else if(TextUtils.isEmpty(choice1Text)) {
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "votelaunch_close_click", "", "unfil", "choise1");
        }else if(TextUtils.isEmpty(choice2Text)){
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "votelaunch_close_click", "", "unfil", "choise2");
        }else if(TextUtils.isEmpty(choice3Text)){
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "votelaunch_close_click", "", "unfil", "choise3");
        }
    }

    /**
     * super.show runs first so the window exists before its attributes are changed. The window is
     * then pinned to the bottom at full width, and setAttributes applies the change.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * onSituationDialogCreated fires after a successful start has shown the situation dialog.
     * onCacheSaved fires on any dismissal before a successful start.
     */
    public interface IVoteDialogListener {
        void onSituationDialogCreated(VoteSituationDialog situationDialog);
        void onCacheSaved(VoteCacheData cacheData);
    }
}
