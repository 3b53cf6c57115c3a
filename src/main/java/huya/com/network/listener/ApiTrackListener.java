package huya.com.network.listener;

import huya.com.network.ApiRecorder;

/**
 * Receives each tracked API call: its result code, URL, whether it succeeded, the failure message
 * and the recorded times.
 */
public interface ApiTrackListener {
    void onTrack(int code, String url, boolean success, String message, ApiRecorder recorder);
}
