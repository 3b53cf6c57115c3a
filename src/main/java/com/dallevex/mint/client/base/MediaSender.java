/*
 * Runs an upload on its own HandlerThread and turns every public call into a message that
 * SenderHandler handles in order on that thread. start creates the thread and handler and queues
 * MSG_START, which builds the upload from the factory. stop queues MSG_STOP, which stops the
 * upload and quits the looper, then waits up to three seconds for the thread to end. Every public
 * method checks and posts while holding lock, so posting never races with stop clearing the
 * handler. Calls made before start or after stop are logged and dropped.
 */
package com.dallevex.mint.client.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.upload.api.IUpload;
import com.dallevex.mint.upload.api.UploadConfig;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Sends media data through network.
 */
public class MediaSender {

    private static final String TAG = "MediaSender";

    /**
     * Set and cleared together with senderHandler, always under lock.
     */
    private HandlerThread senderThread;

    /**
     * Volatile as well as guarded by lock; it is null whenever the sender is stopped.
     */
    private volatile SenderHandler senderHandler;

    private final Object lock = new Object();

    /**
     * Start
     */
    public void start(UploadConfig config, IUpload.Listener listener, UploadFactory factory) {
        synchronized (lock) {
            // A second start while running is ignored, and its config, listener and factory are
            // dropped.
            if (senderHandler != null) {
                MintLog.error(TAG, "start, mHandler != null");
                return;
            }
            MintLog.info(TAG, "start");

            senderThread = new HandlerThread("MediaSender");
            senderThread.start();
            senderHandler = new SenderHandler(senderThread.getLooper(), this);
            // The argument order config, listener, factory must match the indices that
            // handleMessage unpacks for MSG_START.
            Message msg = Message.obtain(senderHandler, SenderHandler.MSG_START, new Object[]{config, listener, factory});
            senderHandler.sendMessage(msg);
        }
    }

    /**
     * Stop
     */
    public void stop() {
        synchronized (lock) {
            if (senderHandler == null) {
                MintLog.error(TAG, "stop, mHandler == null");
                return;
            }
            MintLog.info(TAG, "stop start");
            // MSG_STOP is queued behind all earlier messages, so audio and video already queued
            // are handed to the upload before it stops.
            senderHandler.sendEmptyMessage(SenderHandler.MSG_STOP);
            try {
                // Waits at most 3000 ms while still holding lock, so other callers block
                // meanwhile; if the wait times out the fields are still cleared below.
                senderThread.join(3 * 1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that join cleared, so the caller can still see the
                // interruption.
                Thread.currentThread().interrupt();
            }
            MintLog.info(TAG, "stop success");
            senderHandler = null;
            senderThread = null;
        }
    }

    /**
     * Send audio
     *
     * @param data         audio data
     * @param sendTs  send timestamp
     * @param size data size
     */
    public void sendAudio(byte[] data, int size, long sendTs) {
        synchronized (lock) {
            if (senderHandler == null) {
                MintLog.error(TAG, "sendAudio, mHandler == null");
                return;
            }
            // Audio is queued like video, so the upload is only used on the sender thread. The
            // bytes are copied because the caller may reuse its buffer after this returns.
            Message msg = Message.obtain(senderHandler, SenderHandler.MSG_SEND_AUDIO,
                    new Object[]{data != null ? data.clone() : null, size, sendTs});
            senderHandler.sendMessage(msg);
        }
    }

    /**
     * Send video
     *
     * @param data         video data
     * @param size         size of data
     * @param ts           timestamp
     * @param timing       timing of video
     * @param tag          a tag
     * @param videoCollect video collect info
     */
    public void sendVideo(byte[] data, int size, long ts, long timing, int tag, VideoCollect videoCollect) {
        synchronized (lock) {
            if (senderHandler == null) {
                MintLog.error(TAG, "sendVideo, mHandler == null");
                return;
            }
            // The video bytes are queued as they are, not copied, so changes made to the array
            // before the sender thread handles the message reach the upload.
            Message msg = Message.obtain(senderHandler, SenderHandler.MSG_SEND_VIDEO,
                    new Object[]{data, size, ts, timing, tag, videoCollect});
            senderHandler.sendMessage(msg);
        }
    }

    /**
     * Modify cloud stream information
     *
     * @param liveId   stream id
     * @param bodyMap request params
     */
    public void modifyCloudStream(String liveId, Map<String, String> bodyMap) {
        synchronized (lock) {
            if (senderHandler == null) {
                MintLog.error(TAG, "modifyCloudStreamTask, mHandler == null");
                return;
            }
            Message msg = Message.obtain(senderHandler, SenderHandler.MSG_MODIFY_CLOUD_STREAM,
                    new Object[]{liveId, bodyMap});
            senderHandler.sendMessage(msg);
        }
    }

    /**
     * Update upload config
     */
    public void updateConfig(UploadConfig config) {
        synchronized (lock) {
            if (senderHandler == null) {
                MintLog.error(TAG, "updateConfig, mHandler == null");
                return;
            }
            // The config object is queued as it is and read later on the sender thread.
            Message msg = Message.obtain(senderHandler, SenderHandler.MSG_UPDATE_CONFIG, config);
            senderHandler.sendMessage(msg);
        }
    }

    /**
     * Set whether only push audio
     */
    public void setOnlyAudioPush(boolean onlyAudio) {
        synchronized (lock) {
            if (senderHandler == null) {
                MintLog.error(TAG, "setOnlyAudioPush, mHandler == null");
                return;
            }
            // The boolean is boxed into msg.obj and unboxed in handleMessage.
            Message msg = Message.obtain(senderHandler, SenderHandler.MSG_SET_ONLY_AUDIO, onlyAudio);
            senderHandler.sendMessage(msg);
        }
    }

    /**
     * Factory interface of {@link IUpload}.
     */
    public interface UploadFactory {

        /**
         * Called on the sender thread with config.uploadType; it must not return null, since the
         * result is used straight away.
         */
        IUpload createUpload(int type);
    }

    /**
     * Handler
     */
    private static class SenderHandler extends Handler {

        private static final String TAG = "SenderHandler";

        /**
         * Message codes; each public method of MediaSender posts exactly one of them.
         */
        private static final int MSG_START = 0;
        private static final int MSG_STOP = 1;

        private static final int MSG_SEND_AUDIO = 2;
        private static final int MSG_SEND_VIDEO = 3;

        private static final int MSG_MODIFY_CLOUD_STREAM = 4;

        private static final int MSG_UPDATE_CONFIG = 5;

        private static final int MSG_SET_ONLY_AUDIO = 6;

        /**
         * Messages are ignored once the owning MediaSender is no longer reachable.
         */
        private final WeakReference<MediaSender> senderRef;

        /**
         * Read and written only on the sender thread, from handleMessage.
         */
        private IUpload upload;

        private SenderHandler(Looper looper, MediaSender sender) {
            super(looper);
            senderRef = new WeakReference<>(sender);
        }

        @Override
        public void handleMessage(Message msg) {
            if (senderRef.get() == null) {
                MintLog.error(TAG, "handleMessage, mWrapper.get() == null");
                return;
            }

            switch (msg.what) {
                case MSG_START:
                    Object[] startObjs = (Object[]) msg.obj;
                    startUpload((UploadConfig) startObjs[0], (IUpload.Listener) startObjs[1], (UploadFactory) startObjs[2]);
                    break;
                case MSG_STOP:
                    stopUpload();
                    // Quitting the looper ends the HandlerThread so stop's join can return;
                    // messages still queued behind MSG_STOP are discarded.
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        looper.quit();
                    }
                    break;

                case MSG_SEND_AUDIO:
                    Object[] audioObjs = (Object[]) msg.obj;
                    sendAudio((byte[]) audioObjs[0], (int) audioObjs[1], (long) audioObjs[2]);
                    break;

                case MSG_SEND_VIDEO:
                    Object[] videoObjs = (Object[]) msg.obj;
                    sendVideo((byte[]) videoObjs[0], (int) videoObjs[1], (long) videoObjs[2], (long) videoObjs[3],
                            (int) videoObjs[4], (VideoCollect) videoObjs[5]);
                    break;

                case MSG_MODIFY_CLOUD_STREAM:
                    Object[] modifyCloudStreamObjs = (Object[]) msg.obj;
                    // The map type cannot be checked at run time; it relies on modifyCloudStream
                    // always queuing a Map<String, String>.
                    modifyCloudStream((String) modifyCloudStreamObjs[0], (Map<String, String>) modifyCloudStreamObjs[1]);
                    break;

                case MSG_UPDATE_CONFIG:
                    updateConfig((UploadConfig) msg.obj);
                    break;

                case MSG_SET_ONLY_AUDIO:
                    setOnlyAudioPush((boolean) msg.obj);
                    break;

                default:
                    break;
            }
        }

        private void startUpload(final UploadConfig config, final IUpload.Listener listener, UploadFactory factory) {
            // A repeated MSG_START replaces the current upload after stopping it, rather than
            // running two.
            if (upload != null) {
                MintLog.error(TAG, "start, mUpload != null so stop first.");
                stopUpload();
            }
            // With no factory, no upload exists, so every later send on this thread is logged and
            // dropped.
            if (factory == null) {
                MintLog.error(TAG, "start, uploadFactory is null");
                return;
            }
            upload = factory.createUpload(config.uploadType);
            // The listener is attached before start, so events raised during start already reach
            // it.
            upload.setListener(listener);
            upload.start(config);
        }

        private void stopUpload() {
            if (upload == null) {
                MintLog.error(TAG, "stop, mUpload == null.");
                return;
            }
            // The listener is detached before stop, so nothing the upload reports while stopping
            // reaches the client.
            upload.setListener(null);
            upload.stop();
            upload = null;
        }

        // Called on the sender thread from handleMessage; the field is read once.
        private void sendAudio(byte[] data, int length, long timestamp) {
            IUpload current = this.upload;
            if (current == null) {
                MintLog.error(TAG, "sendAudio, mUpload == null.");
                return;
            }
            current.sendAudio(data, length, timestamp);
        }

        private void sendVideo(byte[] data, int length, long pts, long dts, int tag, VideoCollect videoCollect) {
            // Video sent before MSG_START has taken effect, or after MSG_STOP, is logged and
            // dropped here.
            if (upload == null) {
                MintLog.error(TAG, "sendVideo, mUpload == null.");
                return;
            }

            upload.sendVideo(data, length, pts, dts, tag, videoCollect);
        }

        private void modifyCloudStream(String liveId, Map<String, String> bodyMap) {
            if (upload == null) {
                MintLog.error(TAG, "modifyCloudStreamTask, mUpload == null.");
                return;
            }

            // Runs only after every message queued before it, so the change is ordered with the
            // media already sent.
            upload.modifyCloudStream(liveId, bodyMap);
        }

        private void updateConfig(UploadConfig config) {
            if (upload == null) {
                MintLog.error(TAG, "updateConfig, mUpload == null.");
                return;
            }
            // Applies the new config to the running upload; this only takes effect if the upload
            // has already been created.
            upload.updateConfig(config);
        }

        private void setOnlyAudioPush(boolean onlyAudio) {
            if (upload == null) {
                MintLog.error(TAG, "setOnlyAudioPush, mUpload == null.");
                return;
            }
            // The flag is applied to the running upload only and is not kept for an upload created
            // by a later start.
            upload.setOnlyAudioPush(onlyAudio);
        }
    }
}
