/*
 * Lets the user crop one clip, either freely or to a fixed aspect ratio. start() opens it with the
 * clip as a parcelable extra. onCreate copies the clip's path, trim, speed and crop mode, builds a
 * one-clip timeline on a new PlayerContext, and adds a HyVideoCropFragment that previews it. Ratio
 * buttons update the crop view, the copy's crop mode and the highlight, while confirm returns the
 * crop rectangle and mode as the activity result. Back, confirm and close release the player and
 * timeline on a pool thread.
 */
package com.duowan.live.anchor.uploadvideo.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.VideoConstant;
import com.duowan.live.anchor.uploadvideo.sdk.SdkTracker;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.Util;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.HyVideoCropFragment;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.OnFragmentLoadFinishedListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.SimpleHyVideoPlayListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.VideoProgressListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.VideoCropView;
import com.duowan.live.anchor.uploadvideo.util.ThemeUtil;
import com.duowan.live.anchor.uploadvideo.util.VideoReportUtil;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.dallevex.live.base.ui.widget.LiveTextView;
import com.dallevex.svkit.edit.PlayerContext;
import com.dallevex.svkit.edit.SvTimeline;

public class VideoCropActivity extends VideoBaseEditActivity implements View.OnClickListener {

    private ImageView backImage;
    private TextView titleView;
    private LiveTextView sureView;
    private ImageView freeImage;
    private ImageView ratio169Image;
    private ImageView ratio916Image;
    private ImageView ratio11Image;
    private ImageView ratio43Image;
    private HyVideoCropFragment cropFragment;
    /**
     * Partial copy of the incoming clip; the ratio buttons update its crop mode, and confirm
     * returns that mode.
     */
    private ClipInfo clipInfo;
    /**
     * Crop rectangle taken from the incoming clip and applied to the crop view in onResume.
     */
    private RectF cropRect;

    private void bindListeners() {
        // Each progress report updates the fragment's time display and also seeks the preview to
        // that same time.
        cropFragment.setVideoProgressListener(new VideoProgressListener() {
            @Override
            public void onPlayStateChanged(boolean isPlaying) {
                // Only the start of playback is acted on; a report of not playing is ignored.
                if(isPlaying){
                    cropFragment.startPlay();
                }
            }

            @Override
            public void onProgressChanged(long playTime) {
                cropFragment.updateCurPlayTime(playTime);
                seekCropPreview(playTime);
            }
        });
        titleView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        freeImage.setOnClickListener(this);
        ratio169Image.setOnClickListener(this);
        ratio916Image.setOnClickListener(this);
        ratio11Image.setOnClickListener(this);
        ratio43Image.setOnClickListener(this);
        backImage.setOnClickListener(this);
        sureView.setOnClickListener(this);

    }

    /**
     * Must run after the timeline and player context exist, because it hands both to the fragment;
     * the ratio argument comes from TimelineData.
     */
    private void addCropFragment() {
        cropFragment = new HyVideoCropFragment();
        cropFragment.setFragmentLoadFinisedListener(new OnFragmentLoadFinishedListener() {
            @Override
            public void onLoadFinished() {
                // Once the fragment has loaded, it seeks the preview to its current time.
                cropFragment.seekCurrentTime();
            }
        });
        cropFragment.setTimeline(timeline, playerContext);
        cropFragment.setAutoPlay(false);
        cropFragment.setVideoPlayListener(new SimpleHyVideoPlayListener() {
            @Override
            public void onPlayComplete() {
                // At the end of playback the preview returns to time 0.
                cropFragment.seekTimeline(0);
            }
        });
        Bundle args = new Bundle();
        args.putInt("ratio", TimelineData.instance().getMakeRatio());
        cropFragment.setArguments(args);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved, at the cost of that change being lost on restore.
        ft.add(R.id.fragmet_video_crop, cropFragment).commitAllowingStateLoss();
        ft.show(cropFragment);
    }

    private void initViews() {
        backImage = findViewById(R.id.iv_crop_back_img);
        titleView = findViewById(R.id.iv_crop_tite);
        sureView = findViewById(R.id.iv_crop_sure);
        freeImage = findViewById(R.id.iv_crop_free);
        ratio169Image = findViewById(R.id.iv_crop_16_9);
        ratio916Image = findViewById(R.id.iv_crop_9_16);
        ratio11Image = findViewById(R.id.iv_crop_1_1);
        ratio43Image = findViewById(R.id.iv_crop_4_3);
        // A nonzero editMode is used as a drawable resource id for the free-crop button; 0 keeps
        // the layout's image.
        if (VideoConstant.editMode != 0) {
            freeImage.setImageDrawable(getDrawable(VideoConstant.editMode));
        }

        // The status bar is made immersive in onCreate, so these top-row views get a margin that
        // keeps them below it.
        ThemeUtil.addStatusBarMargin(titleView);
        ThemeUtil.addStatusBarMargin(backImage);
        ThemeUtil.addStatusBarMargin(sureView);
    }

    /**
     * Unbinds, releases the timeline, stops and releases the player on a pool thread so the caller
     * is not blocked; the fields are copied into locals first, and playerContext is cleared only
     * after release.
     */
    private void releasePlayer() {
        L.info("VideoCropActivity", "onQuit...");
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                L.info("VideoCropActivity", "onQuit:playerContext.release start");
                PlayerContext pc = playerContext;
                SvTimeline tl = timeline;
                // With no player context, nothing is released here, including the timeline.
                if (pc != null) {
                    if (tl != null) {
                        pc.unBind(tl);
                    }
                    releaseTimeline();
                    pc.stop(null);
                    pc.release(null);
                    // Pairs with addPlayerContext in initData, using the same hashCode key.
                    SdkTracker.getInstance().removePlayerContext(pc.hashCode());
                    playerContext = null;
                }
                L.info("VideoCropActivity", "onQuit:playerContext.release finish!");
            }
        });


    }

    private void seekCropPreview(long progress) {
        if (cropFragment != null) {
            cropFragment.seekTimeline(progress);
        }
    }

    private void initData() {
        // Requires the result_clip_info extra that start() sets.
        ClipInfo clipInfo = getIntent().getParcelableExtra("result_clip_info");
        // Only path, trim, speed and crop mode are copied; width and height are read from the
        // incoming clip further down.
        this.clipInfo = new ClipInfo();
        this.clipInfo.setFilePath(clipInfo.getFilePath());
        this.clipInfo.setTrimIn(clipInfo.getTrimIn());
        this.clipInfo.setTrimOut(clipInfo.getTrimOut());
        this.clipInfo.setSpeed(clipInfo.getSpeed());
        this.clipInfo.setCropMode(clipInfo.getCropMode());
        cropRect = clipInfo.getCropRectF();
        // Setup runs only when the copy reports a crop rectangle; otherwise no fragment is added
        // and onCreate closes the screen.
        if (this.clipInfo != null && this.clipInfo.getCropRectF() != null) {
            L.info("VideoCropActivity", "NEW ");
            playerContext = new PlayerContext(ArkValue.gContext);
            SdkTracker.getInstance().addPlayerContext(playerContext.hashCode(), "VideoCrop");
            // The preview resolution is derived from the source clip's width and height through
            // Util.
            int maxResolution = Util.getMaxResolution(clipInfo.getWidth(), clipInfo.getHeight());
            timeline = HyTimelineUtil.createSingleClipTimelineWithResolution(playerContext, this.clipInfo,
                    true, Util.getVideoResolution(maxResolution, clipInfo.getWidth(), clipInfo.getHeight()));
            // If no timeline can be created, the fragment is not added, and onCreate then releases
            // the player and finishes.
            if (timeline == null) {
                return;
            }
            addCropFragment();
            selectCropMode(this.clipInfo.getCropMode());
        }
    }

    /**
     * Used once at setup, so it only sets a highlight; any id outside the four ratios falls back
     * to the free button.
     */
    private void selectCropMode(int mode) {
        if (mode == VideoCropView.CropModeEnum.FREE.getID()) {
            freeImage.setSelected(true);
        } else if (mode == VideoCropView.CropModeEnum.RATIO_16_9.getID()) {
            ratio169Image.setSelected(true);
        } else if (mode == VideoCropView.CropModeEnum.RATIO_9_16.getID()) {
            ratio916Image.setSelected(true);
        } else if (mode == VideoCropView.CropModeEnum.RATIO_1_1.getID()) {
            ratio11Image.setSelected(true);
        } else if (mode == VideoCropView.CropModeEnum.RATIO_4_3.getID()) {
            ratio43Image.setSelected(true);
        } else {
            freeImage.setSelected(true);
        }
    }

    /**
     * Clears all five crop buttons and then selects the clicked one, so exactly one stays
     * highlighted; resId must be one of these five.
     */
    private void updateSelectedView(int resId) {
        freeImage.setSelected(false);
        ratio169Image.setSelected(false);
        ratio916Image.setSelected(false);
        ratio11Image.setSelected(false);
        ratio43Image.setSelected(false);
        findViewById(resId).setSelected(true);
    }

    /**
     * The caller's onActivityResult gets result_crop as a RectF and result_crop_mode as an int
     * under requestCode.
     */
    public static void start(Activity context, ClipInfo clipInfo, int requestCode) {
        Intent intent = new Intent(context, VideoCropActivity.class);
        intent.putExtra("result_clip_info", (Parcelable) clipInfo);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        releasePlayer();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Clicks, including back, are ignored until the fragment's crop view exists.
        if (cropFragment.getViewCrop() == null) {
            return;
        }
        if (v.getId() == R.id.iv_crop_free) {
            cropFragment.getViewCrop().setCropMode(VideoCropView.CropModeEnum.FREE);
            clipInfo.setCropMode(VideoCropView.CropModeEnum.FREE.getID());
            updateSelectedView(v.getId());
        } else if (v.getId() == R.id.iv_crop_16_9) {
            cropFragment.getViewCrop().setCropMode(VideoCropView.CropModeEnum.RATIO_16_9);
            clipInfo.setCropMode(VideoCropView.CropModeEnum.RATIO_16_9.getID());
            updateSelectedView(v.getId());
        } else if (v.getId() == R.id.iv_crop_9_16) {
            cropFragment.getViewCrop().setCropMode(VideoCropView.CropModeEnum.RATIO_9_16);
            clipInfo.setCropMode(VideoCropView.CropModeEnum.RATIO_9_16.getID());
            updateSelectedView(v.getId());
        } else if (v.getId() == R.id.iv_crop_1_1) {
            cropFragment.getViewCrop().setCropMode(VideoCropView.CropModeEnum.RATIO_1_1);
            clipInfo.setCropMode(VideoCropView.CropModeEnum.RATIO_1_1.getID());
            updateSelectedView(v.getId());
        } else if (v.getId() == R.id.iv_crop_4_3) {
            cropFragment.getViewCrop().setCropMode(VideoCropView.CropModeEnum.RATIO_4_3);
            clipInfo.setCropMode(VideoCropView.CropModeEnum.RATIO_4_3.getID());
            updateSelectedView(v.getId());
        } else if (v.getId() == R.id.iv_crop_sure) {
            // The rectangle is read from the crop view, so it reflects what the user set rather
            // than the rectangle passed in.
            RectF cropRect = cropFragment.getViewCrop().getCropRect();
            Intent intent = new Intent();
            intent.putExtra("result_crop", cropRect);
            intent.putExtra("result_crop_mode", clipInfo.getCropMode());
            setResult(Activity.RESULT_OK, intent);
            VideoReportUtil.reportProportionSelect(cropFragment.getViewCrop().getCropMode().name());
            releasePlayer();
            finish();
        } else if (v.getId() == R.id.iv_crop_back_img) {
            releasePlayer();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Also closes the screen when video editing is turned off.
        if (ArkValue.gContext == null || !VideoConstant.enableVideoEdit) {
            L.error("base api need init");
            finish();
            return;
        }
        setContentView(R.layout.activity_video_crop);
        ThemeUtil.setImmersiveStatusBar(this, true);
        initViews();
        initData();
        // cropFragment stays null when initData skipped setup, either for lack of a crop rectangle
        // or of a timeline; releasePlayer then frees any player context already created.
        if (cropFragment == null) {
            releasePlayer();
            finish();
            return;
        }
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cropFragment.getViewCrop() == null || clipInfo == null) {
            return;
        }
        // Posting to the crop view defers applying the saved rectangle until the UI work already
        // queued, such as layout, has run.
        cropFragment.getViewCrop().post(new Runnable() {
            @Override
            public void run() {
                if (cropRect != null) {
                    cropFragment.getViewCrop().setFrameRectf(cropRect);
                }
            }
        });
    }
}
