/*
 * Volume panel that inflates a seek bar and a back icon, starts the bar at the volume MusicManager
 * restores, and reports each later progress change to an optional ISoundListener. Tapping the back
 * icon tells the listener to go back and then asks MusicManager to save the volume, whether or not
 * a listener is set.
 */
package com.dallevex.nimo.component.music_impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.component.music_impl.manager.MusicManager;

public class MusicSoundLayout extends LinearLayout implements IMusicSoundFunction {

    private MusicSoundSeekBar seekBar;
    private ImageView goBackView;

    private ISoundListener soundListener;

    public MusicSoundLayout(@NonNull Context context) {
        this(context, null);
    }

    public MusicSoundLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicSoundLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.music_seek_bar, this, true);

        seekBar = findViewById(R.id.br_music_seek);
        // Runs before initListeners attaches the change listener, so seeding the restored volume
        // does not reach notifyProgress.
        seekBar.setProgress(getProgress());

        goBackView = findViewById(R.id.ic_music_go_back);

        initListeners();
    }

    /**
     * Does nothing until setSoundListener has supplied a listener.
     */
    public void notifyProgress(int progress) {
        if (soundListener != null) {
            soundListener.onProgress(progress);
        }
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener;

    private void initListeners() {
        seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so programmatic setProgress calls after setup are
                // reported as well as drags.
                notifyProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };

        seekBar.setOnSeekBarChangeListener(seekBarListener);

        goBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (soundListener != null) {
                    soundListener.goBack();
                }
                // Runs even without a sound listener, after goBack has been notified.
                MusicManager.getInstance().saveMusicVolume();
            }
        });
    }

    /**
     * Reads from MusicManager on every call rather than from the seek bar's current position.
     */
    public int getProgress() {
        int volume = MusicManager.getInstance().restoreVolume();
        return volume;
    }

    public void setSoundListener(ISoundListener soundListener) {
        this.soundListener = soundListener;
    }


    public interface ISoundListener {
        void onProgress(int progress);

        void goBack();
    }
}
