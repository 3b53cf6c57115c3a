/*
 * A horizontal row of an optional icon, a 0–100 seek bar and a percentage label, which also keeps
 * one stored value for each of five beauty settings. initView inflates the row, creates the five
 * records at 0 and attaches the change listener. Each change of the bar, whether dragged or set
 * through setProgress2, rewrites the label as "N%" and forwards N to the registered
 * iBeautySeekProgress. Only setProgress2 updates the progress field and the record chosen by its
 * type argument. Dragging leaves both untouched.
 */
package com.dallevex.nimogameassist.view.openlive;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.dialog.OpenLiveBeautyControlDialog;

public class BeautySeekBar extends LinearLayout {

    private ImageView image;
    private AppCompatSeekBar seekBar;
    private TextView progressText;
    private int progress; //仅关心当前的
    private Drawable drawable;
    //仅关心当前类型
    private int type;
    //美白
    private BeautyDataType whiteType;
    //大眼
    private BeautyDataType bigEyeType;
    //美型
    private BeautyDataType thinType;
    //磨皮

    private BeautyDataType buffingType;
    //滤镜模式
    private BeautyDataType modeType;
    /**
     * Upper bound of the bar, applied in initView. The label shows the raw progress with a percent
     * sign, so it reads as a true percentage only because this bound is 100.
     */
    public static final int maxProgress = 100;

    /**
     * Optional. While it is null, bar changes only update the label.
     */
    private OpenLiveBeautyControlDialog.iBeautySeekProgress progressListener;

    public BeautySeekBar(Context context) {
        super(context);
        initView(context);
    }

    public BeautySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BeautySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called by each constructor. It fills the image, bar and label fields that the listener,
     * setters and getters all rely on.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.br_beauty_seek_bar, this);
        image = (ImageView)findViewById(R.id.beauty_seek_bar_img);
        seekBar = (AppCompatSeekBar) findViewById(R.id.beauty_seek_bar);
        progressText = (TextView)findViewById(R.id.beauty_seek_bar_process);
        seekBar.setMax(maxProgress);
        if (drawable != null) {
            image.setVisibility(VISIBLE);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageDrawable(drawable);
        }
        // Each record starts at 0 and is tied to one type constant. applyProgress changes these
        // same objects in place, so references returned by the getters see later values.
        whiteType = new BeautyDataType(BeautyDataType.TYPE_WHITE, 0);
        thinType = new BeautyDataType(BeautyDataType.TYPE_THIN, 0);
        buffingType = new BeautyDataType(BeautyDataType.TYPE_BUFFING, 0);
        bigEyeType = new BeautyDataType(BeautyDataType.TYPE_BIG_EYE, 0);
        modeType = new BeautyDataType(BeautyDataType.TYPE_MODE, 0);

        // Attached after the records exist. From here on every change of the bar reaches the
        // label.
        initSeekBarListener();

    }

    public void setiBeautySeekProgress(OpenLiveBeautyControlDialog.iBeautySeekProgress iBeautySeekProgress) {
        this.progressListener = iBeautySeekProgress;
    }

    private void initSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This reads the progressText field on every call, so a label swapped in through
                // setProgressText receives later updates. The callback also fires for setProgress
                // calls made in code, whenever the value actually changes.
                progressText.setText(progress + "%");
                if (progressListener != null) {
                    progressListener.onProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Returns this so calls can be chained. A null drawable leaves the current icon and its
     * visibility as they were.
     */
    public BeautySeekBar setDrawable(Drawable drawable) {
        this.drawable = drawable;
        if (this.drawable != null) {
            image.setVisibility(VISIBLE);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageDrawable(this.drawable);
        }

        return this;
    }

    public void setProgressText(TextView progressText) {
        this.progressText = progressText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Creates a detached bar only if the field is null. After initView this returns the inflated
     * bar.
     */
    public AppCompatSeekBar getSeekBar() {
        if (seekBar == null) {
            seekBar = new AppCompatSeekBar(getContext());
        }
        return seekBar;
    }

    public int getProgress() {
        return progress;
    }


    /**
     * 根据类型选择
     *
     * @param progress 进度
     * @param type     类型 仅通知进度条表现数据
     */
    public void setProgress2(int progress, int type) {
        // Example: setProgress2(40, TYPE_BIG_EYE) stores 40, sets bigEyeType's value to 40 and
        // moves the bar to 40, which shows "40%". The type argument does not change the type
        // field.
        this.progress = progress;
        applyProgress(progress, type);
        getSeekBar().setProgress(progress);
    }


    //按类型记录
    private void applyProgress(int progress, int type) {
        // A type outside 1–5, including the type field's default of 0, matches no case and records
        // nothing.
        switch (type) {
            case BeautyDataType.TYPE_WHITE:
                whiteType.setValue(progress);
                break;
            case BeautyDataType.TYPE_BIG_EYE:
                bigEyeType.setValue(progress);
                break;
            case BeautyDataType.TYPE_THIN:
                thinType.setValue(progress);
                break;
            case BeautyDataType.TYPE_BUFFING:
                buffingType.setValue(progress);
                break;
            case BeautyDataType.TYPE_MODE:
                modeType.setValue(progress);
                break;
        }

    }


    public TextView getProgressText() {
        return progressText;
    }

    public BeautyDataType getWhiteType() {
        return whiteType;
    }

    public BeautyDataType getThinType() {
        return thinType;
    }

    public BeautyDataType getBuffingType() {
        return buffingType;
    }

    public BeautyDataType getBigEyeType() {
        return bigEyeType;
    }

    public BeautyDataType getModeType() {
        return modeType;
    }

    /**
     * An inner, non-static class, so instances are created through a BeautySeekBar. Each one pairs
     * a type constant with the last value recorded for it.
     */
    public class BeautyDataType {
        private int dataType;
        private int value;

        public BeautyDataType(int dataType, int value1) {
            this.dataType = dataType;
            this.value = value1;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        /**
         * Numeric codes shared by the switch in applyProgress and the records built in initView.
         */
        public static final int TYPE_WHITE = 1;
        public static final int TYPE_THIN = 2;
        public static final int TYPE_BUFFING = 3;
        public static final int TYPE_BIG_EYE = 4;
        public static final int TYPE_MODE = 5;


    }
}
