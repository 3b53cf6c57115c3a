/*
 * Stand-in for the streamer's screen-capture manager (com.dallevex.nimogameassist.rtmp.screen),
 * which drives the capture service, the camera and the encoders: a device, not rebuilt here. It
 * holds only the members that the streamer's code calls; no capture ever starts, so the screens
 * are told nothing about a stream. The switches it is given are kept.
 */
package com.dallevex.nimogameassist.rtmp.screen;

import com.dallevex.nimogameassist.core.definition.DefinitionInfo;
import com.dallevex.nimogameassist.rtmp.aidl.IScreenShot;
import com.dallevex.nimogameassist.rtmp.model.PushUrlParam;
import com.dallevex.nimogameassist.rtmp.model.StreamUserInfo;
import com.dallevex.nimogameassist.rtmp.model.TextMarkInfo;

import java.util.ArrayList;
import java.util.List;

public class CaptureManageHelper {

    /** Not started: there is no capture device here. */
    public static final int CAPTURE_UNAVAILABLE = -1;

    /** What the capture side reports to the screen that drives it (the push test screen's names). */
    public interface ICaptureManager {
        void onServiceConnected2();

        void onStopStream(int code);

        void onStatusChanged(int status);

        void onNetworkStatus(long totalPkg, long cachePkg, int state);

        void onError(int code);
    }

    private DefinitionInfo definition;
    private ICaptureManager captureManager;
    private final List<TextMarkInfo> textMarks = new ArrayList<>();
    private boolean audioMuted;
    private boolean videoMuted;
    private boolean hidden;
    private boolean privacy;
    private String topActivityName;

    public int startCapture(PushUrlParam pushUrlParam, StreamUserInfo streamUserInfo, int resultCode, DefinitionInfo info) {
        if (info != null) {
            definition = info;
        }
        return CAPTURE_UNAVAILABLE;
    }

    public void pushDefinition(DefinitionInfo info) {
        definition = info;
    }

    public void stopAll() {
    }

    public void setCaptureManager(ICaptureManager manager) {
        captureManager = manager;
    }

    /** No capture service runs here, so nothing is bound and onServiceConnected2 never comes. */
    public void bindCaptureService(Class<?> serviceClass) {
    }

    public void setTopActivityName(String name) {
        topActivityName = name;
    }

    public void goHome(String activityName) {
    }

    public void addTextMark(TextMarkInfo info) {
        textMarks.add(info);
    }

    public void updateTextMark(TextMarkInfo info) {
    }

    public void removeTextMark(long id, boolean keep) {
    }

    public void setAudioMuted(boolean muted) {
        audioMuted = muted;
    }

    public void setVideoMuted(boolean muted) {
        videoMuted = muted;
    }

    public void setAudioVideoMuted(boolean audio, boolean video) {
        audioMuted = audio;
        videoMuted = video;
    }

    public void setCameraEnabled(boolean enabled, boolean mirror) {
    }

    public void setCoverEnabled(boolean enabled) {
    }

    public void setVoiceEnabled(boolean enabled) {
    }

    public void setEditingTextStream(boolean editing) {
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setPrivacy(boolean privacy) {
        this.privacy = privacy;
    }

    /** Nothing is captured, so no screenshot is taken and shotCb is not called. */
    public void takeScreenShot(boolean streamShot, IScreenShot shotCb) {
    }
}
