/*
 * Shows a volume seek bar and a back button, bridging them to an optional ISoundListener and the
 * MusicManager singleton. At construction it reads the starting volume, preferring the manager's
 * saved value and falling back to the system music stream scaled to 0–100, writes it into the
 * manager and sets the bar. Afterwards each progress change is reported through onVolumeChanged,
 * and the back button notifies onBackClicked and then asks the manager to save the volume.
 */
package com.dallevex.nimogameassist.view.music;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.view.music.manager.MusicManager;

/**
 * 音乐声音界面
 */
public class MusicSoundLayout extends LinearLayout implements IMusicSoundFunction {
    private MusicSoundSeekBar seekBar;
    private ImageView backButton;
    private ISoundListener soundListener;
    private SeekBar.OnSeekBarChangeListener seekBarListener;

    public MusicSoundLayout(Context context) {
        this(context, null);
    }

    public MusicSoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicSoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.br_music_seek_bar, this, true);
        seekBar = findViewById(R.id.br_music_seek);
        // Set before the change listener is attached in setListeners, so the initial progress does
        // not fire onVolumeChanged.
        seekBar.setProgress(getVolume());
        backButton = findViewById(R.id.ic_music_go_back);
        setListeners();
    }

    public void setSoundListener(ISoundListener soundListener) {
        this.soundListener = soundListener;
    }

    private void setListeners() {
        seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Forwards every progress change, whether from the user or from code, since the
                // fromUser flag is not checked.
                MusicSoundLayout.this.setVolume(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };
        seekBar.setOnSeekBarChangeListener(seekBarListener);

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (soundListener != null) {
                    soundListener.onBackClicked();
                }
                // Saved even when no sound listener is registered.
                MusicManager.getInstance().saveVolume();
            }
        });
    }

    @Override
    public int getVolume() {
        int savedVolume = MusicManager.getInstance().getSavedVolume();
        // A saved value of -1 means nothing is stored, so the system stream volume is used
        // instead.
        if (savedVolume == -1) {
            savedVolume = getStreamMusicVolume();
        }
        // Each call also writes the chosen value into the manager, so reading the volume has a
        // side effect.
        MusicManager.getInstance().setVolume(savedVolume);
        return savedVolume;
    }

    @Override
    public void setVolume(int volume) {
        // Only notifies the listener; the manager's stored volume is not changed here.
        if (soundListener != null) {
            soundListener.onVolumeChanged(volume);
        }
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * 返回当前手机系统上的音量
     */
    private int getStreamMusicVolume(){
        AudioManager audioManager = (AudioManager) App.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // Multiplies before dividing to keep integer precision: a stream volume of 7 with a stream
        // maximum of 15 gives 7 * 100 / 15 = 46, where dividing first would give 0.
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                * getMaxVolume() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        KLog.info("MusicManager ->", "currentVolume=" + currentVolume);
        return currentVolume;
    }

    @Override
    public int getMinVolume() {
        return 0;
    }

    @Override
    public int getMaxVolume() {
        return 100;
    }

    public interface ISoundListener {
        void onBackClicked();
        void onVolumeChanged(int volume);
    }
}
