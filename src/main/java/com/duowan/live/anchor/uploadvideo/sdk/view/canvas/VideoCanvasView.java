/*
 * Panel for picking the canvas aspect ratio (16:9, 9:16 or free, coded 0, 1 and -1) and the
 * background fill (plain color or blur) of the edited video. State lives in the shared
 * TimelineData singleton: each select method repaints its buttons and saves the choice there
 * straight away, and applyRatio or applyBlurToTrack then pushes it onto the inherited timeline.
 * savedRatio and savedBlur hold a snapshot taken at construction, in show2 or in setRatio, which
 * the close button restores. The finish button only hides, keeping what was already saved.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.canvas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.auk.ArkValue;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.Util;
import com.duowan.live.anchor.uploadvideo.sdk.view.BaseVideoEditView;
import com.duowan.live.anchor.videoedit.impl.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.svkit.edit.SvVideoTrack;

import java.util.ArrayList;

public class VideoCanvasView extends BaseVideoEditView {

    /**
     * Snapshot of the ratio and blur flag when the panel was opened; the close button writes these
     * back to undo changes made since.
     */
    private int savedRatio;
    private boolean savedBlur;
    /**
     * Current ratio code: 0 for 16:9, 1 for 9:16, -1 for free, as set by the matching select
     * methods.
     */
    private int ratio;
    private boolean useBlur;
    private TextView ratio16v9Text, ratio9v16Text, freeRatioText, colorText, blurText;
    private ImageView finishImage, closeImage;
    private int lastRatio = TimelineData.instance().getMakeRatio();

    /**
     * Size used for free ratio: first taken from TimelineData's video resolution, then replaced by
     * the first clip's size once updateRatioIcon runs.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    private View freeRatioLayout, freeRatioIcon;

    public VideoCanvasView(@NonNull Context context) {
        this(context, null);
    }

    public VideoCanvasView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both snapshots start equal to the live values, so a close with no changes reverts
        // nothing.
        savedRatio = ratio = TimelineData.instance().getMakeRatio();
        useBlur = TimelineData.instance().isUseBackgroudBlur();
        savedBlur = useBlur;
        initView(context);
    }

    /**
     * True only when the sticker list is non-null and non-empty; while true, every ratio button
     * refuses to switch.
     */
    private boolean hasFrameStickers() {
        return TimelineData.instance().getFrameStickerArray() != null && TimelineData.instance().getFrameStickerArray().size() > 0;
    }

    private void initView(Context context) {
        // Without a stored resolution, videoWidth and videoHeight stay 0 until updateRatioIcon
        // fills them from the first clip.
        if (TimelineData.instance().getVideoResolution() != null) {
            videoWidth = TimelineData.instance().getVideoResolution().width;
            videoHeight = TimelineData.instance().getVideoResolution().height;
        }
        LayoutInflater.from(context).inflate(R.layout.ve_view_canvas, this);
        ratio16v9Text = (TextView) findViewById(R.id.ve_ratio_16_9);
        ratio9v16Text = (TextView) findViewById(R.id.ve_ratio_9_16);
        freeRatioText = (TextView) findViewById(R.id.ve_ratio_free);
        freeRatioLayout = findViewById(R.id.ll_ratio_free);
        freeRatioIcon = findViewById(R.id.view_free_icon);
        colorText = (TextView) findViewById(R.id.ve_color_tv);
        blurText = (TextView) findViewById(R.id.ve_blur_tv);
        finishImage = (ImageView) findViewById(R.id.canvas_finish_img);
        closeImage = (ImageView) findViewById(R.id.ve_close_img);

        // The select methods also save back to TimelineData, so building the view rewrites the
        // current ratio, resolution and blur flag. A ratio code other than 0, 1 or -1 selects no
        // ratio button.
        if (ratio == 0) {
            select16v9Ratio();
        } else if (ratio == 1) {
            select9v16Ratio();
        } else if (ratio == -1) {
            selectFreeRatio();
        }
        lastRatio = ratio;
        if (useBlur) {
            selectBlurStyle();
        } else {
            selectColorStyle();
        }
        bindClickListeners();
        updateRatioIcon();
    }

    /**
     * Runs 500 ms later on the main handler and reads the clip list then, giving up if it is
     * empty, its first clip is null or has a zero side. The free-ratio icon is scaled so its
     * longer side is 22 dp and the shorter keeps the clip's proportion; for a 1920x1080 clip with
     * 22 dp = 66 px, width becomes 66 and height 66*1080/1920 = 37 after integer division.
     */
    private void updateRatioIcon() {
        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ArrayList<ClipInfo> mClipInfoArray = TimelineData.instance().getClipInfoData();
                if (mClipInfoArray == null) {
                    return;
                }
                if (mClipInfoArray.size() == 0 || mClipInfoArray.get(0) == null) {
                    return;
                }
                int width = mClipInfoArray.get(0).getWidth();
                int height = mClipInfoArray.get(0).getHeight();
                if (width == 0 || height == 0) {
                    return;
                }
                // Updated before the icon sizes are scaled, so free ratio later uses the real clip
                // size, not the scaled icon size.
                videoWidth = width;
                videoHeight = height;
                //根据宽高改变 icon 比例
                int maxSize = DensityUtil.dip2px(getContext(), 22.0F);
                if (width > height) {
                    height = maxSize * height / width;
                    width = maxSize;
                } else {
                    width = maxSize * width / height;
                    height = maxSize;
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) freeRatioIcon.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                freeRatioIcon.setLayoutParams(layoutParams);
            }
        }, 500);
    }

    private void bindClickListeners() {
        freeRatioLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the already selected ratio is ignored, so the timeline is not reset and
                // the image clip area not cleared for nothing.
                if (ratio == -1) {
                    return;
                }
                if (hasFrameStickers()) {
                    ArkToast.show(R.string.ve_switch_ratio_not_support);
                    return;
                }
                selectFreeRatio();
                applyRatio();
            }
        });
        ratio16v9Text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ratio == 0) {
                    return;
                }
                if (hasFrameStickers()) {
                    ArkToast.show(R.string.ve_switch_ratio_not_support);
                    return;
                }
                select16v9Ratio();
                applyRatio();
            }
        });
        ratio9v16Text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ratio == 1) {
                    return;
                }
                if (hasFrameStickers()) {
                    ArkToast.show(R.string.ve_switch_ratio_not_support);
                    return;
                }
                ratio = 1;
                select9v16Ratio();
                applyRatio();
            }
        });
        // Same guard as the ratio buttons: a click on the fill style already in use does nothing.
        colorText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!useBlur) {
                    return;
                }
                useBlur = false;
                selectColorStyle();
                applyBlurToTrack();
            }
        });
        blurText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (useBlur) {
                    return;
                }
                useBlur = true;
                selectBlurStyle();
                applyBlurToTrack();
            }
        });

        // Undoes only what differs from the snapshot. The ratio is saved again with isFree
        // matching -1 so the stored resolution is rebuilt, then reapplied to the timeline; the
        // blur flag is saved and reapplied likewise. The buttons are not repainted here;
        // restoreState does that on the next show2.
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (ratio != savedRatio) {
                    ratio = savedRatio;
                    if (ratio == -1) {
                        saveRatioSetting(true);
                    } else {
                        saveRatioSetting(false);
                    }
                    applyRatio();
                }
                if (useBlur != savedBlur) {
                    useBlur = savedBlur;
                    saveBlurSetting();
                    applyBlurToTrack();
                }
            }
        });
        // Choices were saved to TimelineData as they were made, so finishing only hides the panel.
        finishImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Does nothing when the inherited timeline has no video track yet; otherwise sets the track's
     * blur from useBlur and seeks to the current time.
     */
    private void applyBlurToTrack() {
        SvVideoTrack track = timeline.getVideoTrack();
        if (track == null) {
            return;
        }
        HyTimelineUtil.setBackgroundBlur(track, useBlur);
        seekToCurrentTime();
    }

    /**
     * Needs at least one clip with a non-null first entry, else it returns before touching the
     * timeline. Fixed ratios pass the first clip's size to setAspectRatio, free ratio passes
     * videoWidth and videoHeight instead. The preview window ratio is updated only when
     * videoFragment is set, and the stored image clip area is cleared after every applied change.
     */
    private void applyRatio() {
        ArrayList<ClipInfo> mClipInfoArray = TimelineData.instance().getClipInfoData();
        if (mClipInfoArray == null) {
            return;
        }
        if (mClipInfoArray.size() == 0 || mClipInfoArray.get(0) == null) {
            return;
        }

        int width = mClipInfoArray.get(0).getWidth();
        int height = mClipInfoArray.get(0).getHeight();
        if (ratio == -1) {
            width = videoWidth;
            height = videoHeight;
        }
        HyTimelineUtil.setAspectRatio(timeline, ratio, width, height);
        if (videoFragment != null) {
            videoFragment.setLiveWindowRatio(ratio);
        }
        seekToCurrentTime();
        TimelineData.instance().clearImageClipArea();
    }

    /**
     * Called on each show2 to re-read ratio and blur from TimelineData, make them the new snapshot
     * and repaint the buttons. It does not call applyRatio, so the timeline is left as it is.
     */
    private void restoreState() {
        ratio = TimelineData.instance().getMakeRatio();
        useBlur = TimelineData.instance().isUseBackgroudBlur();
        savedRatio = ratio;
        savedBlur = useBlur;
        if (ratio == 1) {
            select9v16Ratio();
        } else if (ratio == 0) {
            select16v9Ratio();
        } else if (ratio == -1) {
            selectFreeRatio();
        }
        if (useBlur) {
            selectBlurStyle();
        } else {
            selectColorStyle();
        }
    }

    private void saveBlurSetting() {
        TimelineData.instance().setUseBackgroudBlur(useBlur);
    }

    /**
     * Free ratio builds the resolution from videoWidth and videoHeight; fixed ratios build it from
     * the first clip's size. With no clip data, a fixed ratio saves neither the ratio nor a
     * resolution, so TimelineData keeps its old values.
     */
    private void saveRatioSetting(boolean isFree) {
        if (isFree) {
            TimelineData.instance().setMakeRatio(ratio);
            TimelineData.instance().setVideoResolution(Util.createVideoResolution(ratio, videoWidth, videoHeight));
            return;
        }
        if (TimelineData.instance().getClipInfoData() != null && TimelineData.instance().getClipInfoData().size() > 0) {
            int width = TimelineData.instance().getClipInfoData().get(0).getWidth();
            int height = TimelineData.instance().getClipInfoData().get(0).getHeight();
            TimelineData.instance().setMakeRatio(ratio);
            TimelineData.instance().setVideoResolution(Util.createVideoResolution(ratio, width, height));
        }
    }


    /**
     * Repaints blur as selected and color as dimmed, then saves useBlur; callers set useBlur
     * first, or the old value is saved.
     */
    private void selectBlurStyle() {
        blurText.setTextColor(ContextCompat.getColor(ArkValue.gContext,
                R.color.hyzs_color_dedede));
        blurText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ve_blur_select, 0, 0);

        colorText.setTextColor(ContextCompat.getColor(ArkValue.gContext,
                R.color.ve_de_50_percent));
        colorText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ve_black, 0, 0);
        saveBlurSetting();
    }

    private void selectColorStyle() {
        colorText.setTextColor(ContextCompat.getColor(ArkValue.gContext,
                R.color.hyzs_color_dedede));
        colorText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ve_black_select, 0, 0);
        blurText.setTextColor(ContextCompat.getColor(ArkValue.gContext,
                R.color.ve_de_50_percent));
        blurText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ve_blur, 0, 0);
        saveBlurSetting();
    }

    /**
     * Sets ratio to -1 after repainting and saves with isFree true, so the stored resolution comes
     * from videoWidth and videoHeight.
     */
    private void selectFreeRatio() {
        freeRatioText.setTextColor(ContextCompat.getColor(ArkValue.gContext,
                R.color.hyzs_color_dedede));
        freeRatioIcon.setBackground(getResources().getDrawable(R.drawable.ve_bg_ratio_free_select));

        ratio16v9Text.setTextColor(ContextCompat.getColor(ArkValue.gContext,
                R.color.ve_de_50_percent));
        ratio16v9Text.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ve_bg_ratio_16v9, 0, 0);

        ratio9v16Text.setTextColor(ContextCompat.getColor(ArkValue.gContext,
                R.color.ve_de_50_percent));
        ratio9v16Text.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ve_bg_ratio_9v16, 0, 0);
        ratio = -1;
        saveRatioSetting(true);
    }

    /**
     * Sets ratio to 0 before saveRatioSetting, which reads the field, so the new code is the one
     * stored.
     */
    private void select16v9Ratio() {
        ratio16v9Text.setTextColor(ContextCompat.getColor(ArkValue.gContext,
                R.color.hyzs_color_dedede));
        ratio16v9Text.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ve_bg_ratio_16v9_select, 0, 0);

        ratio9v16Text.setTextColor(ContextCompat.getColor(ArkValue.gContext,
                R.color.ve_de_50_percent));
        ratio9v16Text.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ve_bg_ratio_9v16, 0, 0);
        ratio = 0;

        freeRatioText.setTextColor(ContextCompat.getColor(ArkValue.gContext,
                R.color.ve_de_50_percent));
        freeRatioIcon.setBackground(getResources().getDrawable(R.drawable.ve_bg_ratio_free));
        saveRatioSetting(false);
    }

    /**
     * Sets ratio to 1 before saving, as in select16v9Ratio.
     */
    private void select9v16Ratio() {
        ratio9v16Text.setTextColor(ContextCompat.getColor(ArkValue.gContext,
                R.color.hyzs_color_dedede));
        ratio9v16Text.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ve_bg_ratio_9v16_select, 0, 0);

        ratio16v9Text.setTextColor(ContextCompat.getColor(ArkValue.gContext,
                R.color.ve_de_50_percent));
        ratio16v9Text.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ve_bg_ratio_16v9, 0, 0);
        ratio = 1;

        freeRatioText.setTextColor(ContextCompat.getColor(ArkValue.gContext,
                R.color.ve_de_50_percent));
        freeRatioIcon.setBackground(getResources().getDrawable(R.drawable.ve_bg_ratio_free));
        saveRatioSetting(false);
    }

    //=============== public interface ===============//
    @Override
    public void show2() {
        // The snapshot is refreshed after the base class shows the panel, so a later close reverts
        // only changes made during this showing.
        super.show2();
        restoreState();
    }

    /**
     * Takes the ratio from the caller but the blur flag from TimelineData, and resets both
     * snapshots. Any ratio other than 1 takes the 16:9 branch, which overwrites this.ratio with 0
     * before applyRatio runs.
     */
    public void setRatio(int ratio) {
        this.ratio = ratio;
        savedRatio = ratio;
        this.useBlur = TimelineData.instance().isUseBackgroudBlur();
        savedBlur = useBlur;
        if (ratio == 1) {
            select9v16Ratio();
        } else {
            select16v9Ratio();
        }
        applyRatio();
    }
}
