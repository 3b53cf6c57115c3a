/*
 * Runs the audio panel of the video editor. The user can add library music, hold a button to
 * record a voice-over, pick a sound effect, set the original and music volume, and delete the
 * selected item. Each music or record item is kept in three places: an entry in musicList or
 * recordList, a timeline clip, and a track in trackFrameView keyed by the item's hashCode.
 * Timeline edits run on a worker pool between notifyEditStarted and notifyEditStopped. Work that
 * changes selection or menus comes back to the main thread first. What is selected decides which
 * menu actions are shown.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.music;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.EPresenterVideoMaterial;
import com.duowan.HUYA.GetVideoSDKMaterialPkgAbstractRsp;
import com.duowan.HUYA.VideoSDKMaterialClass;
import com.duowan.auk.ArkValue;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.adapter.ChangeSoundAdapter;
import com.duowan.live.anchor.uploadvideo.adapter.MenuActionAdapter;
import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter;
import com.duowan.live.anchor.uploadvideo.sdk.data.ChangeSoundCons;
import com.duowan.live.anchor.uploadvideo.sdk.data.MenuActionBean;
import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.MusicMenuActionCons;
import com.duowan.live.anchor.uploadvideo.sdk.data.RecordInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.PathUtils;
import com.duowan.live.anchor.uploadvideo.sdk.view.BaseVideoEditView;
import com.duowan.live.anchor.uploadvideo.sdk.view.caption.VideoCaptionView;
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.PageTabNsHelper;
import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackData;
import com.duowan.live.anchor.uploadvideo.util.VideoReportUtil;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.duowan.live.one.util.ToastUtil;
import com.dallevex.live.utils.ClickViewDelayHelper;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.permissions.Action;
import com.dallevex.permissions.AndPermissions;
import com.dallevex.svkit.basic.entity.Changes;
import com.dallevex.svkit.edit.SvAudioClip;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Extends BaseVideoEditView, which supplies the timeline, playerContext, videoFragment,
 * trackFrameView and listener fields used below. It implements View.OnClickListener so the
 * synthetic voice layout can hand its clicks to this view.
 */
public class VideoMusicView extends BaseVideoEditView implements View.OnClickListener{
    /**
     * Selected music item. selectAt and selectAudio clear both selection fields before setting at
     * most one of them, so music and record selection never hold together after those calls.
     */
    private MusicInfo selectedMusic;
    /**
     * Music items on the timeline, taken from TimelineData at construction. The list is raw, and
     * clipTrack treats its elements as MusicInfo.
     */
    List musicList;
    private RecordInfo selectedRecord;
    /**
     * Recorded items on the timeline, taken from TimelineData at construction. clipTrack treats
     * its elements as RecordInfo.
     */
    private ArrayList recordList;
    private RecyclerView menuRecycler;
    private MenuActionAdapter menuAdapter;
    /**
     * Backing list for menuAdapter. updateMenu clears and refills this same list, so a position in
     * the click handler indexes exactly what is shown.
     */
    private List menuActions;
    // 默认为 false，如果有宿主音乐数据，更新
    private boolean materialClassFound = false;
    private VideoCaptionView captionView;

    /**
     * Set to true when the finger lifts, a press is throttled, or recording is stopped or
     * cancelled. The delayed start in the touch handler checks it, so a short tap never starts the
     * recorder.
     */
    private boolean recordTouchEnded = false;
    /**
     * True from a successful onRecordStart until the record is saved in onRecordStop. The error
     * branch rolls back the track only while it is set.
     */
    private boolean recordInProgress = false;
    /**
     * Source of the audio material request in getMaterialData and holder of its cached response.
     * It is also passed to the music list dialog.
     */
    private PageTabNsHelper pageTabHelper = new PageTabNsHelper<>();

    private RecordManager recordManager;
    /**
     * Record being captured. onRecordStart creates it, and onRecordStop fills in its final range
     * and stores it.
     */
    private RecordInfo currentRecord;
    /**
     * Base for default record titles. The next record is named 录音 plus recordCount + 1, so after
     * two saved records the third is 录音3. It goes up only when a record is saved.
     */
    private int recordCount;
    /**
     * Subscription of the auto-stop timer started in startRecordCountTime.
     */
    private Disposable recordTimerDisposable;
    /**
     * Pending material request. cancelMaterialRequest disposes it and sets it to null, so only the
     * newest request can deliver.
     */
    private Disposable materialDisposable;

    private LinearLayout musicBottomLayout;
    private ImageView musicFinishImg;
    private TextView recordTextView;
    private LinearLayout videoVolumeLayout;
    private ImageView videoVolumeFinishImg;
    private LinearLayout musicVolumeLayout;
    private ImageView musicVolumeFinishImg;
    private SeekBar videoVolumeSeekBar;
    private TextView videoVolumeValueTv;
    private SeekBar musicVolumeSeekBar;
    private TextView musicVolumeValueTv;
    private LinearLayout veRecordLayout;
    private LinearLayout recordLayout;
    private ImageView recordFinishImg;
    private ViewStub changeSoundStub;
    private View changeSoundView;
    private RecyclerView changeSoundRecycler;
    private ImageView changeSoundFinishImg;
    private ChangeSoundAdapter changeSoundAdapter;
    private ViewStub syntheticVoiceStub;
    private View syntheticVoiceInflated;
    private LayoutSyntheticVoice syntheticVoiceLayout;
    /**
     * Item being previewed from the music dialog. onMusicSelected sets it and toggles its preview.
     */
    private MusicInfo pendingMusic;

    public VideoMusicView(@NonNull Context context) {
        this(context, null);
    }

    public VideoMusicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Takes the two list references first, because the handlers read them. Then it inflates the
     * layout into this view, binds the widgets, builds the menu and wires the listeners.
     */
    private void initView(Context context) {
        musicList = TimelineData.instance().getMusicData();
        recordList = TimelineData.instance().getRecordAudioData();
        // With this view as the root, the layout's children are attached here, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.ve_view_music, this);

        musicBottomLayout = (LinearLayout) findViewById(R.id.music_bottom_ly);
        videoVolumeLayout = (LinearLayout) findViewById(R.id.video_volume_ly);
        musicVolumeLayout = (LinearLayout) findViewById(R.id.music_volume_ly);
        syntheticVoiceStub = findViewById(R.id.vs_layout_music_synthetic_voice);

        videoVolumeFinishImg = (ImageView) findViewById(R.id.video_volume_finish_img);
        musicVolumeFinishImg = (ImageView) findViewById(R.id.music_volume_finish_img);
        videoVolumeSeekBar = (SeekBar) findViewById(R.id.video_volume_seekbar);
        videoVolumeValueTv = (TextView) findViewById(R.id.video_volume_value_tv);
        musicVolumeSeekBar = (SeekBar) findViewById(R.id.music_volume_seekbar);
        musicVolumeValueTv = (TextView) findViewById(R.id.music_volume_value_tv);
        musicFinishImg = (ImageView) findViewById(R.id.music_finish_img);
        recordTextView = (TextView) findViewById(R.id.record_tv);
        veRecordLayout = (LinearLayout) findViewById(R.id.ve_record_ly);
        recordLayout = (LinearLayout) findViewById(R.id.record_ly);
        recordFinishImg = (ImageView) findViewById(R.id.record_finish_img);
        // The change-sound and synthetic voice panels stay as ViewStubs until first used. The
        // id_change_sound action and showSyntheticVoice inflate them.
        changeSoundStub = (ViewStub) findViewById(R.id.vs_layout_music_change_sound);
        initMenu();
        initListeners();
        // Starts with the menu for nothing selected, with the material flag still false.
        refreshMenu(false,false);
    }

    /**
     * Runs once, right after the change-sound stub is inflated. It fills a horizontal list with
     * every sound bean, marks the tapped one as selected, and wires the close button.
     */
    private void initChangeSoundView(){
        changeSoundRecycler = changeSoundView.findViewById(R.id.rv_change_sound);
        changeSoundFinishImg = changeSoundView.findViewById(R.id.ve_change_sound_finish_img);
        changeSoundAdapter = new ChangeSoundAdapter();
        changeSoundAdapter.setDatas(ChangeSoundCons.getAllSoundBeans());
        changeSoundRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        changeSoundRecycler.setAdapter(changeSoundAdapter);
        changeSoundAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ChangeSoundCons.ChangeSoundBean bean = changeSoundAdapter.getChangeBean(position);
                changeSoundAdapter.setSelectedChange(bean.getChanges());
                // Stays null when nothing is selected or the item is not found in its list. The
                // listener is still told the chosen Changes, with a null clip.
                SvAudioClip svAudioClip = null;
                if (selectedMusic != null){
                    // A music entry is found by in-point and track id. Its timeline clip is then
                    // found by clip identity with type 1. The Changes is stored on the entry, so
                    // reopening the panel preselects it.
                    MusicInfo addMusic = MusicUtil.findByIdAndType(selectedMusic.getInPoint(), selectedMusic.getTrackId(), musicList);
                    if (addMusic != null){
                        svAudioClip = HyTimelineUtil.getAudioClipByIdentify(timeline, 1, addMusic.getClipIdentify());
                        addMusic.setChanges(bean.getChanges());
                    }
                }else if (selectedRecord != null){
                    // A record is found by in-point alone, and its clip is looked up with type 2.
                    RecordInfo addRecord = RecordUtil.findRecordById(selectedRecord.getInPoint(), recordList);
                    if (addRecord != null){
                        svAudioClip = HyTimelineUtil.getAudioClipByIdentify(timeline, 2, addRecord.getClipIdentify());
                        addRecord.setChanges(bean.getChanges());
                    }
                }

                // Only a listener that is an OnMusicListener is told about the change.
                if (listener instanceof OnMusicListener){
                    ((OnMusicListener) listener).onAudioChanges(svAudioClip, bean.getChanges());
                }
            }
        });

        changeSoundFinishImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //音效上报
                VideoReportUtil.reportChoiceSelect(changeSoundAdapter.findSelectedBean().getName());
                // Reports the chosen effect's name and then hides the panel. The selected item
                // keeps whatever Changes were applied while the panel was open.
                animateHide(changeSoundView);
            }
        });
    }

    /**
     * Registers this view's callback on the RecordManager singleton and wires every control of the
     * always-present panels. The callback stays in place until clearRecordListener sets it to
     * null.
     */
    private void initListeners() {
        recordManager = RecordManager.getInstance();
        recordManager.setRecordListener(new RecordManager.OnRecordListener() {

            @Override
            public void onRecordStart(Long recordId, String path) {
                L.info("onRecordStart = id" + recordId);
                // The playhead position at the moment recording starts becomes the record's
                // in-point.
                long inPoint = playerContext.getCurrentPosition();

                // Refuses to record when the playhead is less than 1000 from the end. For example,
                // with duration 30,000,000 and position 29,999,500 the difference is 500: a toast
                // shows, the button resets, and the recorder is cancelled.
                if (Math.abs(inPoint - playerContext.getDuration()) < 1000) {
                    ToastUtil.showResString(R.string.ve_record_time_limit);
                    updateRecordButton(false);
                    cancelRecording();
                    return;
                }
                updateRecordButton(true);
                currentRecord = new RecordInfo();
                currentRecord.setTitle("录音" + (recordCount + 1));
                currentRecord.setFilePath(path);
                currentRecord.setInPoint(inPoint);

                // Adds a record track at the playhead, passing the in-point as both in and out
                // point. The track's final extent is read back in onRecordStop.
                int trackIndex = addTrack(currentRecord.hashCode(), currentRecord.getTitle(), currentRecord.getDuration(), currentRecord.getInPoint(),
                        currentRecord.getInPoint(), currentRecord.getTrimIn(), currentRecord.getTrimOut(), true, false);
                // A result of -1 means there is no track view, or the track view returned -1.
                // Recording is cancelled and selection cleared before anything is stored.
                if (trackIndex == -1) {
                    updateRecordButton(false);
                    cancelRecording();
                    //取消选中
                    selectAudio(-1, -1, true);
                    return;
                }
                currentRecord.setTrackId(trackIndex);
                recordInProgress = true;
                // Playback is started together with the recording, then the auto-stop timer
                // begins.
                if (null != videoFragment) {
                    videoFragment.startPlay();
                }
                startRecordCountTime();
            }

            @Override
            public void onRecordStop(boolean error) {
                // The engine stops and the track view leaves record mode before the range is
                // computed. The final range comes from the track's pixel extent, not from the
                // recorder.
                if (videoFragment != null) {
                    videoFragment.stopEngine();
                }
                if (trackFrameView != null) {
                    trackFrameView.setRecord(false);
                }
                updateRecordButton(false);
                TrackData recordTrackData = null;
                if (currentRecord != null) {
                    recordTrackData = getTrackData(currentRecord.hashCode());
                }
                if (!error && recordTrackData != null) {
                    // Resets trimming so the whole recorded width is kept. The trim spans 0 to
                    // endX - startX, and the drag bounds minX and maxX match it.
                    recordTrackData.trimInX = 0;
                    recordTrackData.trimOutX = recordTrackData.endX - recordTrackData.startX;
                    recordTrackData.minX = 0;
                    recordTrackData.maxX = recordTrackData.trimOutX;
                    double pixelPerMicrosecond = TimelineData.instance().getPixelPerMicrosecond();
                    // Pixels become time by dividing by pixelPerMicrosecond and rounding to the
                    // nearest value. For example, startX 150 at 0.0001 px/µs gives 1,500,000.
                    long inPoint = (long) Math.floor((recordTrackData.startX / pixelPerMicrosecond) + 0.5d);
                    long outPoint = (long) Math.floor((recordTrackData.endX / pixelPerMicrosecond) + 0.5d);
                    // Recordings shorter than 1000 get a toast and clear the selection, and they
                    // are never added to recordList. The check only applies when outPoint is above
                    // 0.
                    if (outPoint > 0 && (outPoint - inPoint) < 1000) {
                        if (currentRecord != null) {
                            getTrackIndex(currentRecord.hashCode());
                        }
                        //取消选中
                        selectAudio(-1, -1, true);
                        ToastUtil.showResString(R.string.ve_record_limit);
                        return;
                    }
                    // Stores the final range, with trimOut and duration both equal to the length.
                    // An in-point of 1,500,000 and out-point of 4,500,000 gives 3,000,000 for
                    // each.
                    if (currentRecord != null) {
                        currentRecord.setInPoint(inPoint);
                        currentRecord.setOutPoint(outPoint);
                        currentRecord.setTrimOut(outPoint - inPoint);
                        currentRecord.setDuration(outPoint - inPoint);

                        // The list entry, flag and counter change on the main thread before the
                        // timeline clip is added on a worker. The completion then selects the new
                        // item with canCaptionPaste true, which makes selectAudio look in
                        // recordList.
                        recordList.add(currentRecord);
                        recordInProgress = false;
                        recordCount++;
                        notifyEditStarted();

                        final RecordInfo queuedRecord = currentRecord;
                        ThreadPoolUtil.executorAsync(new Runnable() {
                            @Override
                            public void run() {
                                // The recording is captured when the task is queued, not when it runs.
                                // The null check keeps notifyEditStopped paired with the
                                // notifyEditStarted above on every path.
                                RecordInfo recordInfo = queuedRecord;
                                if (recordInfo == null) {
                                    notifyEditStopped();
                                    return;
                                }
                                HyTimelineUtil.addRecordClip(timeline, recordInfo);
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        selectAudio(recordInfo.getTrackId(), recordInfo.hashCode(), true);
                                        notifyEditStopped();
                                    }
                                });
                            }
                        });
                    }
                } else {
                    // On error, or when no track data was found, only a record still in progress
                    // has its track handled and the selection cleared.
                    if (currentRecord != null && recordInProgress) {
                        getTrackIndex(currentRecord.hashCode());
                        //取消选中
                        selectAudio(-1, -1, true);
                    }
                }
            }
        });

        // Closing the whole panel tells an OnMusicListener first, then hides through this class's
        // hide().
        musicFinishImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener instanceof OnMusicListener) {
                    ((OnMusicListener) listener).onMusicClose();
                }
                hide();
            }
        });

        videoVolumeFinishImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoVolume(false);
            }
        });

        musicVolumeFinishImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMusicVolume(false);
            }
        });

        videoVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Progress 0–100 maps to volume 0.0–1.0, so 65 gives 0.65. The fromUser check
                    // ignores the setProgress calls that setVideoVolume makes itself.
                    float volume = (progress * 1.0f) / 100.0f;
                    setVideoVolume(volume);
                    HyTimelineUtil.setOriginVolume(timeline, volume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        musicVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Same mapping as the video slider. The value goes to the label and then to
                    // the selected music or record through applyMusicVolume.
                    float volume = (progress * 1.0f) / 100.0f;
                    setMusicVolume(volume);
                    applyMusicVolume(volume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Handles press-and-hold recording. Returning true for every event keeps the UP and CANCEL
        // events coming to this listener.
        recordLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // A throttled press is consumed and marked ended, so no delayed start
                        // follows it.
                        if (!ClickViewDelayHelper.tryAcquireClick()) {
                            recordTouchEnded = true;
                            return true;
                        }
                        recordTouchEnded = false;
                        // Recording starts only if the finger is still down 200 ms later. A
                        // shorter tap sets recordTouchEnded first, and the runnable then returns.
                        recordLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (recordTouchEnded) {
                                    return;
                                }
                                updateRecordButton(true);
                                // The recorder gets a directory. onRecordStart later receives the
                                // actual file path that is stored on the record.
                                String filePath = PathUtils.getAudioRecordDir();
                                recordManager.startRecord(filePath);
                            }
                        }, 200);
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    // Lifting or cancelling marks the touch ended at once. 300 ms later on the
                    // main thread it resets the button and calls stopRecordingAll.
                    case MotionEvent.ACTION_UP: {
                        recordTouchEnded = true;
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                recordTouchEnded = true;
                                updateRecordButton(false);
                                stopRecordingAll();
                            }
                        }, 300, TimeUnit.MILLISECONDS);
                        break;
                    }
                }

                return true;
            }
        });

        recordFinishImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordPanel(false);
            }
        });
    }

    /**
     * Builds the menu list and adapter. Taps are dispatched by the bean's action id, not by
     * position.
     */
    private void initMenu() {
        menuActions = new ArrayList<MenuActionBean>();
        menuRecycler = findViewById(R.id.ve_rv_music);
        menuRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        menuAdapter = new MenuActionAdapter();
        menuRecycler.setAdapter(menuAdapter);
        refreshMenu(false,false);
        menuAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                MenuActionBean bean = (MenuActionBean) menuActions.get(position);
                String actionId = bean.getActionId();
                switch (actionId) {
                    case "id_host_music"://音乐馆
                        showMusicList(true);
                        break;
                    case "id_add_music"://添加音乐
                        showMusicList(false);
                        break;
                    case "id_record"://添加录音
                        // The record panel opens only after the RECORD_AUDIO runtime permission is
                        // granted. Denial shows a toast, and errors while opening are printed.
                        AndPermissions.create().runtime().permission("android.permission.RECORD_AUDIO").onGranted(new Action<Void>() {
                            @Override
                            public void onAction(Void aVoid) {
                                try {
                                    showRecordPanel(true);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }).onDenied(new Action<Void>() {
                            @Override
                            public void onAction(Void aVoid) {
                                ToastUtil.showResString(R.string.ve_record_permission_denied);
                            }
                        }).start();
                        break;

                    case "id_change_sound":
                        // Inflates the change-sound stub on first use. Later taps reuse
                        // changeSoundView and its adapter.
                        if (changeSoundView == null){
                            changeSoundView = changeSoundStub.inflate();
                            initChangeSoundView();
                        }
                        // Preselects the selected item's Changes, or Changes.None when nothing is
                        // selected or the item has none.
                        Changes changes = null;
                        if (selectedMusic != null){
                            changes = selectedMusic.getChanges();
                        }else if (selectedRecord != null){
                            changes = selectedRecord.getChanges();
                        }

                        changeSoundAdapter.setSelectedChange(changes == null? Changes.None: changes);
                        animateShow(changeSoundView);

                        //上报场景
                        VideoReportUtil.reportChangeSoundOpen();
                        break;

                    case "id_video_origin"://视频原声
                        showVideoVolume(true);
                        break;

                    case "id_volume_music"://音量调节
                        showMusicVolume(true);
                        break;

                    case "id_synthetic_voice":
                        showSyntheticVoice();
                        //上报场景
                        VideoReportUtil.reportSyntheticVoiceOpen();
                        break;

                    // Does nothing unless a music or record item is selected.
                    case "id_delete_music"://删除
                        if (selectedMusic != null || selectedRecord != null){
                            deleteSelectedAudio();
                        }
                        break;

                }
            }
        });
    }

    /**
     * Inflates the synthetic voice stub once and keeps the inflated view. Its onReset callback
     * hides the panel again.
     */
    private void showSyntheticVoice(){
        if (syntheticVoiceInflated == null){
            syntheticVoiceInflated = syntheticVoiceStub.inflate();
            syntheticVoiceLayout = syntheticVoiceInflated.findViewById(R.id.view_synthetic_voice);
            syntheticVoiceLayout.setOnClickListener(this);
            syntheticVoiceLayout.setILayoutSyntheticVoice(new LayoutSyntheticVoice.ILayoutSyntheticVoice() {
                @Override
                public void onReset() {
                    animateHide(syntheticVoiceInflated);
                }
            });
        }
        animateShow(syntheticVoiceInflated);
    }

    /**
     * Removes the selected music item, or failing that the selected record, from its list. It
     * resets the menu to the no-selection state and removes the timeline clip on a worker, with
     * type 1 for music and 2 for records. The in-point is read before the task is queued, so the
     * lookup uses the value at delete time.
     */
    private void deleteSelectedAudio(){
        MusicInfo addMusic = selectedMusic;
        RecordInfo addRecord = selectedRecord;
        if (addMusic != null && musicList != null) {
            musicList.remove(addMusic);
            getTrackIndex(addMusic.hashCode());
            refreshMenu(false, false);
            final long inPoint = addMusic.getInPoint();
            notifyEditStarted();
            ThreadPoolUtil.executorAsync(new Runnable() {
                @Override
                public void run() {
                    HyTimelineUtil.removeAudioClipById(timeline, 1, inPoint, addMusic.getClipIdentify());
                    notifyEditStopped();
                }
            });
        } else if (addRecord != null && recordList != null) {
            recordList.remove(addRecord);
            getTrackIndex(addRecord.hashCode());
            refreshMenu(false, false);
            final long inPoint = addRecord.getInPoint();
            notifyEditStarted();
            ThreadPoolUtil.executorAsync(new Runnable() {
                @Override
                public void run() {
                    HyTimelineUtil.removeAudioClipById(timeline, 2, inPoint, addRecord.getClipIdentify());
                    notifyEditStopped();
                }
            });
        }
    }

    /**
     * Adds a track with volumeEnable false. Callers treat a return of -1 as failure.
     */
    public int addTrack(int hashCode, String n, long duration, long inPointUs, long outPointUs,
                         long trimIn, long trimOut, boolean isRecord, boolean syntheticVoice){
        return addTrackWithFlags(hashCode, n, duration, inPointUs, outPointUs, trimIn, trimOut, isRecord, syntheticVoice,false);
    }

    /**
     * Returns the index from trackFrameView.addTrack, or -1 when there is no track view.
     */
    public int addTrackWithFlags(int hashCode, String n, long duration, long inPointUs, long outPointUs,
                                  long trimIn, long trimOut, boolean isRecord, boolean syntheticVoice, boolean volumeEnable) {
        int indexSelect = -1;
        if (null == trackFrameView) {
            return indexSelect;
        }
        return trackFrameView.addTrack(hashCode, n, duration, inPointUs, outPointUs, trimIn, trimOut, isRecord, syntheticVoice,volumeEnable);
    }

    /**
     * intervalRange with count 60, initial delay 0 and period 1 s emits at seconds 0 through 59,
     * then completes. Completion marks the touch ended, resets the button and stops everything, so
     * a recording ends on its own about 59 seconds after it starts.
     */
    private void startRecordCountTime() {
        recordTimerDisposable = Flowable.intervalRange(0, 60 + 0L, 0L, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {

                    }
                })
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        recordTouchEnded = true;
                        updateRecordButton(false);
                        stopRecordingAll();
                        L.info("VideoMusicView", "startRecordCountTime doOnComplete");
                    }
                })
                .subscribe();

    }

    /**
     * Does nothing if no timer was ever started. Disposing an already disposed subscription has no
     * further effect.
     */
    private void cancelRecordCountTime() {
        if (recordTimerDisposable == null) {
            return;
        }
        recordTimerDisposable.dispose();
    }

    /**
     * Keeps the last known material flag, so callers only pass the selection state.
     */
    private void refreshMenu(boolean isMusicSelect, boolean canCaptionPaste){
        updateMenu(isMusicSelect, canCaptionPaste, materialClassFound);
    }

    /**
     * Asks MusicMenuActionCons for the actions that fit the selection, record and material flags.
     * It refills the shared list and redraws the adapter.
     */
    private void updateMenu(boolean selected, boolean canCaptionPaste, boolean isMaterialFound){
        menuActions.clear();
        menuActions.addAll(MusicMenuActionCons.buildMenuActions(selected, canCaptionPaste, isMaterialFound));
        menuAdapter.setDatas(menuActions);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * listType true opens the dialog on the host music tab. The dialog previews through
     * AudioPlayer, so the editing engine is paused after the dialog is shown.
     */
    private void showMusicList(boolean listType) {
        MusicListDialog dialog = MusicListDialog.newInstance();
        dialog.setPageTabHelper(pageTabHelper);
        dialog.setToHostMusicTab(listType);
        dialog.setVideoMusicListener(new VideoMusicLayout.IVideoMusic() {
            @Override
            public void onMusicSelected(MusicInfo musicInfo) {
                pendingMusic = musicInfo;
                // Tapping the item that is playing pauses it. Otherwise its trim is reset to the
                // full 0..duration range and it is previewed.
                if (pendingMusic.isPlay()) {
                    AudioPlayer.getInstance().pause();
                } else {
                    pendingMusic.setTrimIn(0L);
                    pendingMusic.setTrimOut(pendingMusic.getDuration());
                    AudioPlayer.getInstance().play(pendingMusic, true);
                }
            }

            @Override
            public void onMusicPicked(MusicInfo _musicInfo) {
                // Picking stops the preview and adds the clone. It adds nothing when there is no
                // timeline or player, or when clone returns null.
                AudioPlayer.getInstance().stop();
                if (timeline != null && playerContext != null) {
                    MusicInfo copyMusic = _musicInfo.clone();
                    if (copyMusic != null) {
                        addMusic(copyMusic);
                    }
                }
            }
        });
        // Needs the view's context to be a FragmentActivity for the fragment manager.
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager());
        // 选择音乐时为预览播放，需要停止编辑引擎播放
        pauseEngine();
    }

    /**
     * Places music at the playhead and shortens it to fit the remaining video. Null input and a
     * playhead less than 1000 from the end are rejected, the latter with a toast.
     */
    public void addMusic(MusicInfo _musicInfo) {
        if (_musicInfo == null) {
            return;
        }
        long inPoint = playerContext.getCurrentPosition();
        if (Math.abs(inPoint - playerContext.getDuration()) < 1000) {
            ToastUtil.showResString(R.string.ve_music_time_limit);
            return;
        }
        _musicInfo.setInPoint(inPoint);
        //计算主音轨时长，设置音乐最大长度
        long _duration = playerContext.getDuration() - inPoint;
        // Shortens the trim to the space left. With duration 10,000,000 and playhead 8,000,000 the
        // space is 2,000,000, so a 0..5,000,000 trim becomes 0..2,000,000 and the out-point is
        // 10,000,000.
        if (_musicInfo.getTrimOut() - _musicInfo.getTrimIn() > _duration) {
            _musicInfo.setTrimOut(_musicInfo.getTrimIn() + _duration);
        }
        long outPoint = inPoint + (_musicInfo.getTrimOut() - _musicInfo.getTrimIn());
        // Caps the out-point at the video duration.
        if (outPoint > playerContext.getDuration()) {
            outPoint = playerContext.getDuration();
        }
        _musicInfo.setOutPoint(outPoint);

        final MusicInfo musicInfo = _musicInfo;
        // The track is added before the list entry. A result of -1 returns early, so the list and
        // timeline stay untouched.
        int trackIndex = addTrack(musicInfo.hashCode(), musicInfo.getTitle(), musicInfo.getDuration(), musicInfo.getInPoint()
                , musicInfo.getOutPoint(), musicInfo.getTrimIn(), musicInfo.getTrimOut(), false, musicInfo.isSyntheticVoice());

        if (trackIndex == -1) {
            return;
        }
        musicInfo.setTrackId(trackIndex);
        musicList.add(musicInfo);
        notifyEditStarted();
        // Adds the timeline clip on a worker and returns to the main thread. If the add fails, a
        // toast shows, the track is handled by hash and the entry is removed. Otherwise the track
        // is selected as music, because canCaptionPaste is false.
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                final boolean added = HyTimelineUtil.addMusicClip(timeline, musicInfo);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!added) {
                            ArkToast.show(R.string.ve_audio_type_not_supper);
                            getTrackIndex(musicInfo.hashCode());
                            musicList.remove(musicInfo);
                        } else {
                            selectAudio(trackIndex, musicInfo.hashCode(), false);
                        }
                        notifyEditStopped();
                    }
                });
            }
        });


    }

    /**
     * Sets the base for record titles. Passing 3 makes the next record 录音4.
     */
    public void setRecordCount(int count) {
        this.recordCount = count;
    }

    /**
     * Sets the RecordManager singleton's listener to null, so the callback registered in
     * initListeners no longer runs.
     */
    public void clearRecordListener(){
        recordManager.setRecordListener(null);
    }

    /**
     * Applies a range from the track view to the item with a matching hash code, found by linear
     * search. An unmatched hash returns silently.
     */
    public void clipTrack(int hashCode, long inPoint, long outPoint, long trimIn, long trimOut, boolean recordType) {
        if (recordType == false) { //音乐
            MusicInfo selectMusic = null;
            for (MusicInfo musicInfo : (List<MusicInfo>)musicList) {
                if (musicInfo.hashCode() == hashCode) {
                    selectMusic = musicInfo;
                    break;
                }
            }
            L.info("clipMusicRecordTime....." + "inPointChanged=" + inPoint + ",outPointChanged="
                    + outPoint + ",trimIn=" + trimIn + ",trimOut=" + trimOut + ",musicInfo=" + selectMusic);
            if (selectMusic == null) {
                return;
            }

            // The old in-point is saved before the fields change, because changeAudioClipRange
            // receives it along with the new values.
            long oldInPoint = selectMusic.getInPoint();
            selectMusic.setInPoint(inPoint);
            selectMusic.setOutPoint(outPoint);
            selectMusic.setTrimIn(trimIn);
            selectMusic.setTrimOut(trimOut);
            HyTimelineUtil.changeAudioClipRange(timeline, 1, oldInPoint, 
                        selectMusic.getInPoint(), selectMusic.getOutPoint(), selectMusic.getTrimIn(), selectMusic.getTrimOut(), selectMusic.getClipIdentify());
        } else { //录音
            RecordInfo removeRecord = null;
            for (RecordInfo recordInfo : (ArrayList<RecordInfo>)recordList) {
                if (recordInfo.hashCode() == hashCode) {
                    removeRecord = recordInfo;
                    break;
                }
            }
            if (removeRecord == null) {
                return;
            }
            // Same steps for records: save the old in-point, update the fields, then pass the old
            // in-point and the new range to changeAudioClipRange with type 2.
            long oldInPoint = removeRecord.getInPoint();
            removeRecord.setInPoint(inPoint);
            removeRecord.setOutPoint(outPoint);
            removeRecord.setTrimIn(trimIn);
            removeRecord.setTrimOut(trimOut);
            HyTimelineUtil.changeAudioClipRange(timeline, 2, oldInPoint, 
                                                inPoint, outPoint, removeRecord.getTrimIn(), removeRecord.getTrimOut(), removeRecord.getClipIdentify());
        }
    }

    /**
     * The parameters hide the fields of the same names. It returns when both are null or empty, or
     * when there is no track view. Otherwise it asks the track view to add all music tracks.
     */
    public void notifyTrackChanged(ArrayList musicList, ArrayList recordList) {
        if (musicList == null || musicList.size() == 0) {
            if (recordList == null || recordList.size() == 0) {
                return;
            }
        }
        if (trackFrameView == null) {
            return;
        }
        trackFrameView.addAllMusicTracks();
    }

    /**
     * Clears selection, then looks for music at timeUs first and a record only when none is found.
     * The found item's volume is loaded into the music slider, and the menu's second flag is true
     * only for a record.
     */
    public void selectAt(long timeUs) { //根据时间选中
        selectedMusic = null;
        selectedRecord = null;
        MusicInfo addMusic = MusicUtil.findMusicAtTime(timeUs, musicList);
        if (addMusic != null) {
            selectedMusic = addMusic;
            getTrackDataById(selectedMusic.hashCode());
            setMusicVolume(selectedMusic.getVolume());
        } else {
            RecordInfo addRecord = RecordUtil.findRecordAtTime(timeUs, recordList);
            selectedRecord = addRecord;
            if (addRecord != null) {
                getTrackDataById(selectedRecord.hashCode());
                setMusicVolume(selectedRecord.getVolume());
            }
        }
        refreshMenu( selectedMusic != null || selectedRecord != null, selectedRecord != null);
        setMusicVolumeTv(selectedRecord != null);
    }

    /**
     * An index or hash of -1 only clears selection and resets the menu. Otherwise canCaptionPaste
     * picks the list: recordList when true, musicList when false.
     */
    public void selectAudio(int index, int hashCode, boolean canCaptionPaste){
        selectedMusic = null;
        selectedRecord = null;
        if (index != -1 && hashCode != -1) {
            if (!canCaptionPaste) { //音乐
                selectedMusic = MusicUtil.findByHashCode(hashCode, musicList);
                if (selectedMusic != null) {
                    setMusicVolume(selectedMusic.getVolume());
                }
            } else { //录音
                selectedRecord = RecordUtil.findRecordByHash(hashCode, recordList);
                if (selectedRecord != null) {
                    setMusicVolume(selectedRecord.getVolume());
                }
            }
            setMusicVolumeTv(canCaptionPaste);
        }
        refreshMenu(selectedMusic != null || selectedRecord != null, canCaptionPaste);
    }

    public void showMusicVolume(boolean show) {
        if (show){
            animateShow(musicVolumeLayout);
        }else{
            animateHide(musicVolumeLayout);
        }
    }

    public void showRecordPanel(boolean show){
        if (show){
            animateShow(veRecordLayout);
        }else{
            animateHide(veRecordLayout);
        }
    }

    public void showVideoVolume(boolean show) {
        if (show){
            animateShow(videoVolumeLayout);
        }else{
            animateHide(videoVolumeLayout);
        }
    }

    /**
     * Marks the touch ended so a pending delayed start is skipped. Then it stops the engine, the
     * recorder and the auto-stop timer, skipping any that are null.
     */
    public void stopRecordingAll() {
        recordTouchEnded = true;
        if (videoFragment != null) {
            videoFragment.stopEngine();
        }
        if (recordManager != null) {
            recordManager.stopRecord();
        }
        cancelRecordCountTime();
    }

    /**
     * Marks the touch ended and cancels the recorder instead of stopping it.
     */
    public void cancelRecording() {
        recordTouchEnded = true;
        if (recordManager != null) {
            recordManager.cancelRecord();
        }
    }

    /**
     * Switches the record button's icon, text color, label and background between the pressed and
     * normal looks.
     */
    public void updateRecordButton(boolean pressed) {
        if (pressed){
            recordTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ve_record_enable, 0, 0, 0);
            recordTextView.setTextColor(ContextCompat.getColor(ArkValue.gContext, R.color.hyzs_color_ffa900));
            recordTextView.setText(R.string.ve_press_recording);
            recordLayout.setBackgroundResource(R.drawable.ve_bg_record_shape_enable);
        }else{
            recordTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ve_record_normal, 0, 0, 0);
            recordTextView.setTextColor(ContextCompat.getColor(ArkValue.gContext, R.color.ve_color_de));
            recordTextView.setText(R.string.ve_press_record);
            recordLayout.setBackgroundResource(R.drawable.ve_bg_record_shape);
        }
    }

    public void setMusicVolumeTv(boolean canCaptionPaste) {
    }

    /**
     * Reverses the slider mapping with rounding: 0.755 gives floor(75.5 + 0.5) = 76, shown as 76%.
     * Setting progress here does not reach the user-only branch of the listener.
     */
    public void setMusicVolume(float volume) {
        int progress = (int)Math.floor((volume / 1.0f) * 100 + 0.5d);
        musicVolumeSeekBar.setProgress(progress);
        musicVolumeValueTv.setText(progress + "%");
    }

    /**
     * Cancels any earlier request, then subscribes for audio material between notifyEditStarted
     * and notifyEditStopped. On success the flag resets, the response is cached, and the class
     * tree is searched for a class named hostMusicName. A match sets the flag, rebuilds the menu
     * with the current selection, and ends the search. An error only ends the edit.
     */
    public void getMaterialData() {
        notifyEditStarted();
        cancelMaterialRequest();
        materialDisposable = pageTabHelper.observeMaterialData(EPresenterVideoMaterial.AUDIO)
                .subscribe(new Consumer<GetVideoSDKMaterialPkgAbstractRsp>() {
                    @Override
                    public void accept(GetVideoSDKMaterialPkgAbstractRsp response) {
                        materialClassFound = false;
                        pageTabHelper.setCachedResponse(response);
                        if (response != null && response.vAudioClassTree != null) {
                            for (VideoSDKMaterialClass c : response.vAudioClassTree) {
                                String name = c.sName;
                                if(name != null && name.equals(MusicMenuActionCons.hostMusicName)){
                                    materialClassFound = true;
                                    updateMenu(selectedMusic != null || selectedRecord != null, selectedRecord != null, materialClassFound);
                                    break;
                                }
                            }
                        }
                        notifyEditStopped();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        notifyEditStopped();
                    }
                });

    }

    /**
     * Same rounding as setMusicVolume, applied to the original video slider and its label.
     */
    public void setVideoVolume(float volume) {
        int progress = (int)Math.floor((volume / 1.0f) * 100 + 0.5d);
        videoVolumeSeekBar.setProgress(progress);
        videoVolumeValueTv.setText(progress + "%");
    }

     /**
      * Finds the selected item's list entry the same way the change-sound handler does. It sets
      * that clip's volume on the timeline and keeps the value on the entry, so selecting the item
      * again restores the slider.
      */
     private void applyMusicVolume(float volume) {
            if(selectedMusic != null) {
                MusicInfo addMusic = MusicUtil.findByIdAndType(selectedMusic.getInPoint(), selectedMusic.getTrackId(), musicList);
                if (addMusic != null) {
                    HyTimelineUtil.setAudioClipVolume(timeline, 1, volume, addMusic.getClipIdentify());
                    addMusic.setVolume(volume);
                }
            }else if (selectedRecord != null){
                RecordInfo addRecord = RecordUtil.findRecordById(selectedRecord.getInPoint(), recordList);
                if (addRecord != null){
                    HyTimelineUtil.setAudioClipVolume(timeline, 2, volume, addRecord.getClipIdentify());
                    addRecord.setVolume(volume);
                }
            }
        }


    /**
     * Stores the caption view.
     */
    public void setCaptionView(VideoCaptionView view){
        captionView = view;
    }


    /**
     * Resets the menu, stops any preview, cancels the material request and drops the cached
     * response before the base hide.
     */
    @Override
    public void hide() {
        refreshMenu(false,false);
        AudioPlayer.getInstance().stop();
        cancelMaterialRequest();
        if (pageTabHelper != null) {
            pageTabHelper.clearCachedResponse();
        }
        super.hide();
    }

    private void cancelMaterialRequest() {
        if(materialDisposable != null && !materialDisposable.isDisposed()){
            materialDisposable.dispose();
        }
        // Sets the field to null after disposing, so a later call cannot dispose an old request
        // again.
        materialDisposable = null;
    }

    /**
     * Fetches the material again on every show, which updates the host music menu entry.
     */
    @Override
    public void show2() {
        super.show2();
        getMaterialData();
    }

    @Override
    public void onClick(View v) {

    }
}
