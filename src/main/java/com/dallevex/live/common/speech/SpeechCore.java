/*
 * Singleton that gates, cleans and queues chat text for a SpeechPlayer, using the current user's
 * SpeechConfig. start reloads the config if the login uid has changed, raises the interval to
 * SpeechProperties.minSpeechInterval when it is lower, and creates the player. stop releases the
 * player, so speak queues nothing until start runs again. speak drops text unless the config is
 * enabled and available is true. Comments also pass through filter words, whitespace stripping and
 * a length cap. Voice type and speed changes go both to the config and to any live player.
 */
package com.dallevex.live.common.speech;

import android.text.TextUtils;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.util.L;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.one.util.TimeLogUtil;
import com.dallevex.component.login.api.LoginApi;

//语音弹幕模块内容
public class SpeechCore {
    private static SpeechCore instance;
    private boolean started = false;
    private long lastLoginUid = 0;
    private volatile SpeechPlayer player = null;
    /**
     * When true, comments are also reduced to a fixed character set and dropped above 30 weighted
     * units.
     */
    private BooleanProperty lengthControl = new BooleanProperty(true, "speechLengthControl");
    private SpeechConfig config = new SpeechConfig();
    private boolean available;

    private SpeechCore() {
        lastLoginUid = LoginApi.getLastLoginUid();
        config.load();
    }

    private boolean containsFilterWord(String text) {
        if (config.filterWords != null && config.filterWords.size() > 0) {
            for (String filterWord : config.filterWords) {
                if (text.contains(filterWord)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Created lazily on first call; the constructor loads the config of the uid logged in at that
     * moment.
     */
    public static SpeechCore getInstance() {
        if (instance == null) {
            synchronized (SpeechCore.class) {
                if (instance == null) {
                    instance = new SpeechCore();
                }
            }
        }
        return instance;
    }

    /**
     * 去除空格、换行
     */
    private String stripSpaces(String text) {
        if (text.contains(" ")) {
            text = text.replaceAll(" ", "");
        }
        if (text.contains("\n")) {
            text = text.replaceAll("\n", "");
        }
        return text;
    }

    private static int getTextLength(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.substring(i, i + 1).matches("[\u0391-\uffe5]")) {
                length += 2;
            } else {
                length++;
            }
        }
        return length;
    }

    private void playText(String text, boolean isComment) {
        if (player != null) {
            player.enqueue(text, isComment);
        }
    }

    private void initPlayer() {
        if (player == null) {
            player = new SpeechPlayer();
            player.startPlayer();
            // The interval is read from config.rate whenever the player calls back rather than
            // copied, so a later rate change needs no new player.
            player.setCallback(new SpeechPlayer.Callback() {
                @Override
                public int getIntervalSeconds() {
                    return SpeechCore.this.config.rate;
                }
            });
            player.setVolume(config.speed);
            player.setVoiceType(config.voiceType);
            player.setListener(new SpeechPlayer.Listener() {
                @Override
                public void onSynthesizeStart(String utteranceId) {

                }

                @Override
                public void onSynthesized(String utteranceId, byte[] audioData, int progress) {

                }

                @Override
                public void onPlayStart(String utteranceId) {
                    // Reports one event for each utterance that starts playing.
                    Report.reportEvent("sys/pageshow/audiomsg-query", "系统/页面展示/语音读弹幕播报数量");
                }

                @Override
                public void onPlayEnd(String utteranceId) {

                }
            });
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.stopPlayer();
            player = null;
        }
    }

    private void syncRate() {
        L.info("SpeechCore", "init: mSpeechConfig.rate " + config.rate);
        Property minSpeechInterval = SpeechProperties.minSpeechInterval;
        // Example: rate 20 with a minimum of 30 becomes 30. This changes the config in memory but
        // does not save it.
        if (config.rate < (Integer) minSpeechInterval.get()) {
            config.rate = (Integer) minSpeechInterval.get();
            L.info("SpeechCore", "init: mSpeechConfig.rate modify " + config.rate);
        }
    }

    public SpeechConfig getConfig() {
        return config;
    }

    public void start() {
        if (started) {
            return;
        }
        // The config is reloaded only when another user has logged in since it was last loaded; a
        // repeated start while started returns early above.
        if (lastLoginUid != LoginApi.getLastLoginUid()) {
            lastLoginUid = LoginApi.getLastLoginUid();
            config.load();
        }
        syncRate();
        initPlayer();
        started = true;
    }

    public boolean isEnabled() {
        return config.enabled && available;
    }

    public void stop() {
        releasePlayer();
        started = false;
    }

    public void setVoiceType(String code) {
        config.voiceType = code;
        if(player != null){
            player.setVoiceType(code);
        }
    }

    public void setSpeed(float speed) {
        config.speed = speed;
        if (player != null) {
            player.setVolume(speed);
        }
    }

    public void speak(String text, boolean isComment) {
        if(!isEnabled()){
            return;
        }
        if (isComment) {
            // Filter words are matched as substrings of the raw text, before spaces and newlines
            // are removed.
            if (containsFilterWord(text)) {
                return;
            }
            text = stripSpaces(text);
            if (TextUtils.isEmpty(text)) {
                return;
            }

            if (lengthControl.get()) {
                //去掉这些合法字符以外的字符
                text = text.replaceAll("[^。.?？，,！ !、/A-Za-z0-9\u4e00-\u9fa5]+", "");
                // Length is measured after cleaning: 16 Chinese characters give 32 > 30 and are
                // dropped, while 30 ASCII letters give exactly 30 and pass.
                int length = getTextLength(text);
                L.debug("SpeechCore", "speak: " + text + " length:" + length);
                if (length > 30) {
                    TimeLogUtil.logThrottled("SpeechCore", 10000L, "SpeechCore", "speak return !!!!:" + text);
                    return;
                }
            }
        }
        // Non-comment text skips every filter and is queued as it is, provided a player exists.
        playText(text, isComment);
    }
}
