/*
 * Shows a bottom-anchored, full-width sheet where four beauty levels (white, thin, buffing, big
 * eye) and a filter strength are tuned with one shared BeautySeekBar, and a filter is picked from
 * a horizontal list. Each level lives in its own field, and currentMode (1 to 5) decides which of
 * them the single seek bar edits; getLevel and setLevel map between a mode and its field. Seek bar
 * moves and filter picks are packed by buildBeautyData into the one beautyData instance and sent
 * to the IBeautyControlListener taken from getData. applyModeData reloads every value without
 * notifying, applyBeautyData stores or pushes outside changes, and dismiss reports the final
 * values as statistics.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.OpenLiveModeAdapter;
import com.dallevex.nimogameassist.bean.openlive.BeautyControlData;
import com.dallevex.nimogameassist.beauty.BeautySettingConfig;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.openlive.BeautySeekBar;

import java.util.HashMap;
import java.util.List;

public class OpenLiveBeautyControlDialog extends BaseDialog<OpenLiveBeautyControlDialog.IBeautyControlListener> {

    private TextView whiteText;
    private TextView thinText;
    private TextView buffingText;
    private TextView bigEyeText;
    private BeautySeekBar seekBar;
    /**
     * Data given at construction; buildBeautyData writes every later notification into this same
     * object, so tab switches that call applyModeData(beautyData) reload the values last sent to
     * the listener.
     */
    private BeautyControlData beautyData;
    private LinearLayout beautyLayout;
    private TextView beautifyTab;
    private TextView filterTab;
    private RecyclerView modeRecyclerView;
    private LinearLayout listLayout;
    /**
     * Filter sent with each notification; set by applyModeData from the data's mode and by picks
     * in the filter list, and it may be null.
     */
    private BeautySettingConfig.Filter selectedFilter;
    private IBeautyControlListener listener;
    private OpenLiveModeAdapter modeAdapter;
    /**
     * Which value the seek bar edits: 1 white, 2 thin, 3 buffing, 4 big eye, 5 filter strength. It
     * is 0 only until initView sets 1, and getLevel gives 0 for it.
     */
    private int currentMode = 0;
    /**
     * Beauty sub-mode saved when the filter tab opens, so returning to the beauty tab can restore
     * it; the filter tab saves only a mode other than 5, so it never holds 5.
     */
    private int previousMode = 0;
    /**
     * While true, seek bar moves still update the levels but send nothing; applyBeautyData and
     * filter picks set it to true, and only setSuppressListener can clear it.
     */
    private boolean suppressListener = false;

    private ImageView resetIcon;
    private TextView resetText;
    private LinearLayout resetLayout;
    private RelativeLayout controlLayout;

    private int whiteLevel;
    private int thinLevel;
    private int buffingLevel;
    private int bigEyeLevel;
    /**
     * Filter strength, edited while currentMode is 5.
     */
    private int modeProgress;
    /**
     * Filters offered in the filter list; replaced only when incoming data carries a non-null
     * list, and its first entry is what reset picks.
     */
    private List<BeautySettingConfig.Filter> filterList;


    /**
     * Only stores the data (fromModeUpdate true), because the seek bar and views exist only after
     * initView runs.
     */
    public OpenLiveBeautyControlDialog(Context context, DialogBuild.DialogInfo info, BeautyControlData beautyData) {
        super(context, R.style.br_beautyDialog, info);
        this.beautyData = beautyData;
        applyBeautyData(beautyData, true);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
        }
        setContentView(R.layout.br_open_live_beauty_new_control);
        beautyLayout = findViewById(R.id.open_live_beauty_layout);
        modeRecyclerView = findViewById(R.id.open_live_beauty_mode);
        resetIcon = findViewById(R.id.open_live_beauty_reset);
        resetText = findViewById(R.id.open_live_beauty_reset_text);
        resetLayout = findViewById(R.id.open_live_beauty_reset_layout);
        controlLayout = findViewById(R.id.open_live_beauty_control_layout);
        whiteText = findViewById(R.id.open_beauty_white_text);
        thinText = findViewById(R.id.open_beauty_thin_text);
        buffingText = findViewById(R.id.open_beauty_buffing_text);
        bigEyeText = findViewById(R.id.open_beauty_big_eye_text);
        beautifyTab = findViewById(R.id.open_live_beauty_beautify);
        filterTab = findViewById(R.id.open_live_beauty_filter);
        listLayout = findViewById(R.id.open_beauty_list_layout);
        // The seek bar is built in code and added to the beauty layout, so it is null before this
        // line; applyModeData and every listener below rely on it.
        seekBar = new BeautySeekBar(getContext());
        beautyLayout.addView(seekBar);
        // Starts on the white sub-tab; currentMode must be 1 before applyModeData so the seek bar
        // shows whiteLevel, and the beautify tab is drawn as selected to match.
        selectTab(1);
        currentMode = 1;
        this.beautifyTab.setTextColor(getContext().getResources().getColor(R.color.br_6f00ed));
        applyModeData(beautyData);
        // Wiring runs before initModeList so listener is already set when the filter list's
        // callback reads it, and applyModeData has already filled filterList for setFilters.
        applyWindowParams();
        initModeList();

    }


    private void applyWindowParams() {
        // The listener may be null, so every notification below checks it first.
        listener = getData();

        // Each drag stores the value for the active mode through setLevel, then, unless
        // suppressed, sends all five values read back from the seek bar with fromMode false.
        seekBar.setiBeautySeekProgress(new iBeautySeekProgress() {
            @Override
            public void onProgressChanged(int progress) {
                setLevel(progress, currentMode);
                if (listener != null && !suppressListener) {
                    listener.onBeautyChanged(buildBeautyData(
                            seekBar.getWhiteType().getValue(),
                            seekBar.getThinType().getValue(),
                            seekBar.getBuffingType().getValue(),
                            seekBar.getBigEyeType().getValue(),
                            seekBar.getModeType().getValue(),
                            selectedFilter, false));
                }
            }
        });

        beautifyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only colors and visibility change; the highlighted sub-tab is left as it was,
                // which matches the previousMode restored below.
                beautifyTab.setTextColor(getContext().getResources().getColor(R.color.br_6f00ed));
                filterTab.setTextColor(getContext().getResources().getColor(R.color.br_b4b4b4));
                listLayout.setVisibility(View.VISIBLE);
                modeRecyclerView.setVisibility(View.GONE);
                // Restore the beauty tab's own level when returning from the filter tab.
                if (currentMode == 5) {
                    // Example: on thin (2), opening filters saves 2 and sets 5; tapping beauty
                    // sets currentMode back to 2, and applyModeData moves the seek bar to
                    // thinLevel.
                    currentMode = previousMode;
                    applyModeData(beautyData);
                }
            }
        });

        filterTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remember which beauty tab is active before switching to filter (previousMode backup).
                if (currentMode != 5) {
                    previousMode = currentMode;
                }
                filterTab.setTextColor(getContext().getResources().getColor(R.color.br_6f00ed));
                beautifyTab.setTextColor(getContext().getResources().getColor(R.color.br_b4b4b4));
                listLayout.setVisibility(View.GONE);
                modeRecyclerView.setVisibility(View.VISIBLE);
                // Mode 5 drives the filter progress.
                currentMode = 5;
                // Reloading with currentMode 5 puts modeProgress on the seek bar; nothing is sent
                // to the listener.
                applyModeData(beautyData);
            }
        });


        // Each sub-tab click highlights its icon, makes its mode current and moves the seek bar to
        // that mode's stored level; setProgress2 takes the mode as well, and the click does not
        // call the listener directly.
        whiteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
                currentMode = 1;
                seekBar.setProgress2(whiteLevel, currentMode);

            }
        });

        thinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
                currentMode = 2;
                seekBar.setProgress2(thinLevel, currentMode);

            }
        });

        buffingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(3);
                currentMode = 3;
                seekBar.setProgress2(buffingLevel, currentMode);

            }
        });

        bigEyeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(4);
                currentMode = 4;
                seekBar.setProgress2(bigEyeLevel, currentMode);

            }
        });

        resetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset filter is chosen in order: first entry of filterList, else first entry
                // of the config's filter list, else the config's original filter.
                BeautySettingConfig.Filter nature;
                if (filterList != null && filterList.size() > 0) {
                    nature = filterList.get(0);
                } else {
                    List<BeautySettingConfig.Filter> local = BeautySettingConfig.getInstance(getContext()).getFilterList();
                    if (local.size() > 0) {
                        nature = local.get(0);
                    } else {
                        nature = BeautySettingConfig.getInstance(getContext()).getOriginalFilter();
                    }
                }
                // Reset values in buildBeautyData order: white 10, thin 20, buffing 70, big eye
                // 12, filter strength 65. buildBeautyData writes them into beautyData and
                // applyModeData shows them; the listener is not called.
                applyModeData(buildBeautyData(
                        10,
                        20,
                        70,
                        12,
                        65,
                        nature, false));
                // The user id falls back to 0 when no user info is loaded.
                StatisticsEvent.reportEvent(
                        UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0L,
                        "live_room_beauty_reset",
                        "");
            }
        });

    }

    private void initModeList() {
        // The adapter receives the filter currently held in beautyData, or null when the dialog
        // has no data.
        modeAdapter = new OpenLiveModeAdapter(getContext(),
                beautyData != null ? beautyData.getMode() : null,
                new OpenLiveModeAdapter.IOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos, BeautySettingConfig.Filter filter) {
                        // A pick sets suppressListener, so the check below passes whenever a
                        // listener exists and later seek moves stop notifying; the pick goes out
                        // with fromMode true and the seek bar's current values.
                        suppressListener = true;
                        selectedFilter = filter;
                        if (listener != null && suppressListener) {
                            listener.onBeautyChanged(buildBeautyData(
                                    seekBar.getWhiteType().getValue(),
                                    seekBar.getThinType().getValue(),
                                    seekBar.getBuffingType().getValue(),
                                    seekBar.getBigEyeType().getValue(),
                                    seekBar.getModeType().getValue(),
                                    filter, true));
                        }
                    }
                });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The filter list scrolls horizontally.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        modeRecyclerView.setLayoutManager(layoutManager);
        // setFilters is called only when applyModeData has stored a list.
        if (filterList != null) {
            modeAdapter.setFilters(filterList);
        }
        modeRecyclerView.setAdapter(modeAdapter);
    }


    /**
     * Applies beauty data to the dialog.
     * @param fromModeUpdate true = only store the data; false = update the seek bar and notify the listener
     */
    public void applyBeautyData(BeautyControlData data, boolean fromModeUpdate) {
        if (data == null){
            return;
        }
        // With fromModeUpdate true the data only replaces beautyData; the constructor takes this
        // path.
        if (fromModeUpdate){
            this.beautyData = data;
            return;
        }
        // Set before the null check, so even a call made before initView suppresses later seek bar
        // notifications.
        suppressListener = true;
        // Before initView the seek bar is null, so nothing is shown or sent.
        if (seekBar == null) return;

        whiteLevel = data.getWhite();
        thinLevel = data.getFaceLift();
        buffingLevel = data.getBuffing();
        bigEyeLevel = data.getBigEye();

        // Shows the level of the current tab. modeProgress and
        // selectedFilter are not changed here; the notification takes them from the seek bar and
        // the last pick.
        seekBar.setProgress2(getLevel(currentMode), currentMode);
        seekBar.getWhiteType().setValue(whiteLevel);
        seekBar.getThinType().setValue(thinLevel);
        seekBar.getBuffingType().setValue(buffingLevel);
        seekBar.getBigEyeType().setValue(bigEyeLevel);

        // suppressListener is true at this point, so the values go out, with fromMode true,
        // whenever a listener exists.
        if (listener != null && suppressListener) {
            listener.onBeautyChanged(buildBeautyData(
                    seekBar.getWhiteType().getValue(),
                    seekBar.getThinType().getValue(),
                    seekBar.getBuffingType().getValue(),
                    seekBar.getBigEyeType().getValue(),
                    seekBar.getModeType().getValue(),
                    selectedFilter, true));
        }
    }

    /**
     * Updates the stored levels, the seek bar and the selected filter from the given data.
     */
    public void applyModeData(BeautyControlData data) {
        // Reloads all five values and writes them into the seek bar without calling the listener.
        if (data == null) return;

        whiteLevel = data.getWhite();
        thinLevel = data.getFaceLift();
        buffingLevel = data.getBuffing();
        bigEyeLevel = data.getBigEye();
        modeProgress = data.getModeProgress();

        // The seek bar first moves to the active mode's level, then every type value is set so a
        // later mode switch reads the same values.
        seekBar.setProgress2(getLevel(currentMode), currentMode);
        seekBar.getWhiteType().setValue(whiteLevel);
        seekBar.getThinType().setValue(thinLevel);
        seekBar.getBuffingType().setValue(buffingLevel);
        seekBar.getBigEyeType().setValue(bigEyeLevel);
        seekBar.getModeType().setValue(modeProgress);

        // selectedFilter is replaced even when the data has no mode, so it can become null;
        // filterList is kept unless a new list arrives.
        selectedFilter = data.getMode();
        if (data.getModeList() != null){
            filterList = data.getModeList();
        }
    }


    /**
     * Gives the chosen sub-tab (1 to 4) its pressed icon and accent color and resets the other
     * three; any other index changes nothing.
     */
    private void selectTab(int index) {
        switch (index) {
            case 1:
                whiteText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_face_white_press), null, null);
                whiteText.setTextColor(getContext().getResources().getColor(R.color.br_6f00ed));
                thinText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_face_thin_normal), null, null);
                thinText.setTextColor(getContext().getResources().getColor(R.color.br_b4b4b4));
                buffingText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_face_buffing_normal), null, null);
                buffingText.setTextColor(getContext().getResources().getColor(R.color.br_b4b4b4));
                bigEyeText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_big_eye_normal), null, null);
                bigEyeText.setTextColor(getContext().getResources().getColor(R.color.br_b4b4b4));
                break;
            case 2:
                thinText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_face_thin_press), null, null);
                thinText.setTextColor(getContext().getResources().getColor(R.color.br_6f00ed));
                whiteText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_face_white_normal), null, null);
                whiteText.setTextColor(getContext().getResources().getColor(R.color.br_b4b4b4));
                buffingText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_face_buffing_normal), null, null);
                buffingText.setTextColor(getContext().getResources().getColor(R.color.br_b4b4b4));
                bigEyeText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_big_eye_normal), null, null);
                bigEyeText.setTextColor(getContext().getResources().getColor(R.color.br_b4b4b4));
                break;
            case 3:
                buffingText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_face_buffing_press), null, null);
                buffingText.setTextColor(getContext().getResources().getColor(R.color.br_6f00ed));
                whiteText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_face_white_normal), null, null);
                whiteText.setTextColor(getContext().getResources().getColor(R.color.br_b4b4b4));
                thinText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_face_thin_normal), null, null);
                thinText.setTextColor(getContext().getResources().getColor(R.color.br_b4b4b4));
                bigEyeText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_big_eye_normal), null, null);
                bigEyeText.setTextColor(getContext().getResources().getColor(R.color.br_b4b4b4));
                break;
            case 4:
                bigEyeText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_big_eye_press), null, null);
                bigEyeText.setTextColor(getContext().getResources().getColor(R.color.br_6f00ed));
                whiteText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_face_white_normal), null, null);
                whiteText.setTextColor(getContext().getResources().getColor(R.color.br_b4b4b4));
                thinText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_face_thin_normal), null, null);
                thinText.setTextColor(getContext().getResources().getColor(R.color.br_b4b4b4));
                buffingText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.br_face_buffing_normal), null, null);
                buffingText.setTextColor(getContext().getResources().getColor(R.color.br_b4b4b4));
                break;
        }
    }


    /**
     * Callback through which the seek bar reports a new progress value for the active mode.
     */
    public interface iBeautySeekProgress {

        void onProgressChanged(int progress);
    }

    @Override
    public void dismiss() {
        // Each level is reported as a percent string, e.g. buffingLevel 70 gives "70%"; a null
        // filter is reported as "nature".
        reportStatistic("live_room_beauty_1", String.valueOf(buffingLevel) + "%"); // 磨皮
        reportStatistic("live_room_beauty_2", String.valueOf(whiteLevel) + "%"); // 美白
        reportStatistic("live_room_beauty_3", String.valueOf(bigEyeLevel) + "%"); // 大眼
        reportStatistic("live_room_beauty_4", String.valueOf(thinLevel) + "%"); // 美瘦
        reportStatistic("live_room_beauty_fliter", selectedFilter != null ? selectedFilter.name : "nature"); // 滤镜

        super.dismiss();
    }

    /**
     * Each statistic sends a map with a single "result" entry under the user's id.
     */
    private void reportStatistic(String id, String result) {
        HashMap<String, String> map = new HashMap<>();
        map.put("result", result);
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), id, map);
    }

    /**
     * Clearing the flag is the only way seek bar moves notify again after applyBeautyData or a
     * filter pick has set it.
     */
    public void setSuppressListener(boolean suppress) {
        this.suppressListener = suppress;
    }


    // Modes: 1 white, 2 thin, 3 buffing, 4 big eye, 5 filter.
    private int getLevel(int mode) {
        switch (mode) {
            case 1:
                return whiteLevel;
            case 2:
                return thinLevel;
            case 3:
                return buffingLevel;
            case 4:
                return bigEyeLevel;
            case 5:
                return modeProgress;
            // Any other mode, such as 0 before initView, shows 0.
            default:
                return 0;
        }
    }

    /**
     * Writes the value into both the seek bar's type for that mode and the matching field; an
     * unknown mode changes nothing.
     */
    private void setLevel(int level, int mode) {
        switch (mode) {
            case 1:
                seekBar.getWhiteType().setValue(level);
                whiteLevel = level;
                break;
            case 2:
                seekBar.getThinType().setValue(level);
                thinLevel = level;
                break;
            case 3:
                seekBar.getBuffingType().setValue(level);
                buffingLevel = level;
                break;
            case 4:
                seekBar.getBigEyeType().setValue(level);
                bigEyeLevel = level;
                break;
            case 5:
                seekBar.getModeType().setValue(level);
                modeProgress = level;
                break;
        }
    }

    /**
     * Creates beautyData only when none exists and otherwise overwrites it in place, so the
     * listener always gets the dialog's own instance. Example: dragging buffing to 50 stores
     * buffing 50 there with fromMode false. The thinLevel and bigEyeLevel parameters hide the
     * fields of the same name, which stay untouched.
     */
    private BeautyControlData buildBeautyData(int white, int thinLevel, int buffing, int bigEyeLevel, int modeProgress, BeautySettingConfig.Filter mode, boolean fromModeUpdate) {
        if (beautyData == null) {
            beautyData = new BeautyControlData(white, thinLevel, buffing, bigEyeLevel, modeProgress, mode);
        }
        beautyData.setData(white, thinLevel, buffing, bigEyeLevel, modeProgress, mode);
        beautyData.setFromMode(fromModeUpdate);
        return beautyData;
    }

    /**
     * Receives each change; the data's fromMode flag is true for filter picks and applyBeautyData
     * pushes, false for drags.
     */
    public interface IBeautyControlListener {
        void onBeautyChanged(BeautyControlData data);
    }

}
