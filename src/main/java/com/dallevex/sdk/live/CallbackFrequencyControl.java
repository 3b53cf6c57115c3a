/*
 * Throttles per-stream delivery of decoded video and audio frames so that a slow consumer cannot
 * pile up unlimited pending callbacks. startControl registers a Controller for a stream id,
 * callback asks that Controller whether another frame may be sent and posts it with its sequence
 * index, and the receiver reports progress back through Controller.feedback. stopControl removes
 * the stream's Controller. Each map has its own lock, and the counter state is logged at most
 * every five seconds.
 */
package com.dallevex.sdk.live;

import android.annotation.SuppressLint;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
class CallbackFrequencyControl {
    static final String TAG = "CallbackFrequencyControl";



    /**
     * Maximum number of unacknowledged callbacks per stream before frames are dropped: 30 for
     * decoded video and 60 for decoded audio.
     */
    public final static int DECODED_VIDEO_THRESHOLD =30;
    public final static int DECODED_AUDIO_THRESHOLD =60;

    /**
     * These type codes select which controller map and lock callback, startControl and stopControl
     * use; any other value matches no case.
     */
    public final static int DECODED_VIDEO_DATA = 0;
    public final static int DECODED_AUDIO_DATA = 1;
    public final static int ENCODED_VIDEO_DATA = 2;
    public final static int ENCODED_AUDIO_DATA = 3;

    private long mLastLogTime = 0;
    /**
     * There is one lock per map, so video and audio streams never wait on each other.
     */
    private final Object mDecVideoLock = new Object();
    private final Object mDecAudioLock = new Object();
    private final Object mEncVideoLock = new Object();
    private final Object mEncAudioLock = new Object();

    /**
     * Each map is keyed by stream id and holds at most one Controller per stream.
     */
    private Map<Long, Controller> mDecVideoController = new HashMap<>();  //解码视频
    private Map<Long, Controller> mDecAudioController = new HashMap<>();  //解码音频
    private Map<Long, Controller> mEncVideoController = new HashMap<>();  //编码视频
    private Map<Long, Controller> mEncAudioController = new HashMap<>();  //编码音频


    /**
     * Because mLastLogTime starts at zero, the first call always logs; after that, calls within
     * 5000 ms of the last dump return at once. The time check runs outside any lock.
     */
    private void printLog() {
        if (mLastLogTime != 0 && System.currentTimeMillis() - mLastLogTime <= 5000) return;
        synchronized (mDecVideoLock) {
            printLog(mDecVideoController, "DecVideoFreCtrl:");
        }
        synchronized (mDecAudioLock) {
            printLog(mDecAudioController, "DecAudioFreCtrl:");
        }
        synchronized (mEncVideoLock) {
            printLog(mEncVideoController, "EncVideoFreCtrl:");
        }
        synchronized (mEncAudioLock) {
            printLog(mEncAudioController, "EncAudioFreCtrl:");
        }
        mLastLogTime = System.currentTimeMillis();
    }

    /**
     * Looks up the stream's Controller and, if it allows the frame, posts it as message 605 for
     * video or 606 for audio. Frames for unregistered streams or unknown types are not sent, but
     * the log dump is still attempted.
     */
    void callback(int type, long streamId, Object obj) {
        switch (type) {
            case DECODED_VIDEO_DATA: //解码后的视频数据
                synchronized (mDecVideoLock) {
                    Controller controller = mDecVideoController.get(streamId);
                    if (controller == null) {
                        YCLog.info(TAG, "callback  cannot find controller type:" + type + " streamId:" + streamId);
                        // This break leaves the switch and releases the lock, so control still
                        // reaches printLog.
                        break;
                    }
                    // A refused frame is simply dropped; the Controller has already counted it as
                    // discarded.
                    if (!controller.callback()) break;

                    MediaEvent.METDecodedVideoData decodedVideoData = (MediaEvent.METDecodedVideoData) obj;
                    // The message carries both the index and the Controller, so the receiver can
                    // acknowledge progress by calling feedback with that index.
                    HYMedia.getInstance().sendMessage(605, new YCMessage.DecodedVideoData(decodedVideoData, controller.getCallbackIndex(), controller));
                }
                break;
            case DECODED_AUDIO_DATA://解码后的音频数据
                synchronized (mDecAudioLock) {
                    Controller controller = mDecAudioController.get(streamId);
                    if (controller == null) {
                        YCLog.info(TAG, "callback  cannot find controller type:" + type + " streamId:" + streamId);
                        break;
                    }
                    if (!controller.callback()) break;

                    MediaEvent.METDecodedAudioData decodedAudioData = (MediaEvent.METDecodedAudioData) obj;
                    HYMedia.getInstance().sendMessage(606, new YCMessage.DecodedAudioData(decodedAudioData.streamId, decodedAudioData.sampleRate, decodedAudioData.channels, decodedAudioData.bitsPerSample, decodedAudioData.data, controller.getCallbackIndex(), controller));
                }
                break;
        }
        printLog();
    }

    public void startControl(int type, long streamId) {
        YCLog.info(TAG, "startControl type:" + type + " streamId:" + streamId);
        switch (type) {
            case DECODED_VIDEO_DATA: //解码后的视频数据
                synchronized (mDecVideoLock) {
                    // put replaces any Controller already registered for this stream, which
                    // restarts its counters at zero.
                    mDecVideoController.put(streamId, new Controller(DECODED_VIDEO_DATA, DECODED_VIDEO_THRESHOLD));
                }
                break;
            case DECODED_AUDIO_DATA://解码后的音频数据
                synchronized (mDecAudioLock) {
                    mDecAudioController.put(streamId, new Controller(DECODED_AUDIO_DATA, DECODED_AUDIO_THRESHOLD));
                }
                break;
        }
    }

    public void stopControl(int type, long streamId) {
        // The leading space separates the removed Controller's state from the rest of the log
        // text. If no Controller was removed, only the space is added.
        String str = " ";
        switch (type) {
            case DECODED_VIDEO_DATA: //解码后的视频数据
                synchronized (mDecVideoLock) {
                    Controller controller = mDecVideoController.remove(streamId);
                    str += (controller == null) ? "" : controller.toString();
                }
                break;
            case DECODED_AUDIO_DATA://解码后的音频数据
                synchronized (mDecAudioLock) {
                    Controller controller = mDecAudioController.remove(streamId);
                    str += (controller == null) ? "" : controller.toString();
                }
                break;
        }
        YCLog.info(TAG, "stopControl type:" + type + " streamId:" + streamId + str);
        printLog();
    }

    /**
     * Tracks frames sent and frames acknowledged for one stream, guarded by its own mLock, which
     * is separate from the map locks.
     */
    class Controller {
        private long mCallbackIndex = 0;
        private long mFeedbackIndex = 0;
        private long mDiscardCount = 0;
        private final int mType;
        private final int mFrequencyThreshold;
        private final Object mLock = new Object();

        Controller(int type, int frequencyThreshold) {
            mType = type;
            mFrequencyThreshold = frequencyThreshold;
        }

        // Drops the callback once the number of unacknowledged callbacks reaches the threshold.
        boolean callback() {
            synchronized (mLock) {
                // For example, with a threshold of 30, a call index of 30 and a feedback index of
                // 0, the gap is 30 >= 30, so the frame is dropped. After feedback(10), the gap is
                // 20 and the next call is allowed, raising the index to 31.
                if (mCallbackIndex - mFeedbackIndex >= mFrequencyThreshold) {
                    mDiscardCount++;
                    return false;
                }
                mCallbackIndex++;
            }
            return true;
        }

        void feedback(long feedbackIndex) {
            synchronized (mLock) {
                // The value is overwritten rather than maximised, so an older index arriving late
                // lowers the acknowledged count.
                mFeedbackIndex = feedbackIndex;
            }
        }

        /**
         * This is read without mLock; callback calls it while still holding the map lock, right
         * after callback() has incremented the index.
         */
        long getCallbackIndex() {
            return mCallbackIndex;
        }

        @Override
        public String toString() {
            return "Controller{" +
                    "call=" + mCallbackIndex +
                    ", feed=" + mFeedbackIndex +
                    ", discard=" + mDiscardCount +
                    ", type=" + mType +
                    ", threshold=" + mFrequencyThreshold +
                    '}';
        }
    }

    /**
     * Appends every Controller's text with no separator and logs nothing for an empty map.
     */
    private void printLog(Map<Long, Controller> controller, String flag) {
        if (!controller.isEmpty()) {
            StringBuilder controllerPrint = new StringBuilder();
            for (Controller ctrl : controller.values()) {
                controllerPrint.append(ctrl.toString());
            }
            YCLog.info(TAG, flag + controllerPrint.toString());
        }
    }
}
