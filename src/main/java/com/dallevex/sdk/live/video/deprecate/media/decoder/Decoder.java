/*
 * Base class for decoders that keeps a list of listeners and relays every decoder event to all of
 * them. The constructor creates one DecoderCallbackAgent per decoder. Each of the agent's methods
 * locks the Decoder and forwards its event to each entry of mDecoderCallbackList, so registering
 * or removing listeners never interleaves with an event being fanned out on another thread. link
 * and unlink notify the same list directly. The used flag, type and hard-decode flag are what
 * DecoderPool reads when it decides whether an instance can be reused or closed.
 */
package com.dallevex.sdk.live.video.deprecate.media.decoder;

import com.dallevex.sdk.live.video.deprecate.OMXAgent;
import com.dallevex.sdk.live.video.deprecate.media.model.VideoStream;
import com.dallevex.sdk.live.video.deprecate.media.proxy.RenderAgent;

import java.util.ArrayList;

abstract public class Decoder {
    protected static final String TAG = "[KWMediaModule]Decoder";
    protected boolean mEnableHardDecode;
    private boolean mIsused = false;

    private int mDecoderType;

    /**
     * Every method takes the outer Decoder's monitor, the same lock add/removeDecoderCallback use;
     * a listener that adds or removes a listener from inside a callback on the same thread
     * re-enters that lock and changes the list mid-iteration, and ArrayList's iterator then throws
     * ConcurrentModificationException.
     */
    public class DecoderCallbackAgent implements DecoderCallback {
        @Override
        public void onDecoderLink() {
            synchronized (Decoder.this) {
                for (DecoderCallback callback : mDecoderCallbackList) {
                    callback.onDecoderLink();
                }
            }
        }

        @Override
        public void onDecoderOpen(int width, int height) {
            synchronized (Decoder.this) {
                for (DecoderCallback callback : mDecoderCallbackList) {
                    callback.onDecoderOpen(width, height);
                }
            }
        }

        @Override
        public void onDecoderStart(int width, boolean sync) {
            synchronized (Decoder.this) {
                for (DecoderCallback callback : mDecoderCallbackList) {
                    callback.onDecoderStart(width, sync);
                }
            }
        }

        @Override
        public void onDecoderUnlink() {
            synchronized (Decoder.this) {
                for (DecoderCallback callback : mDecoderCallbackList) {
                    callback.onDecoderUnlink();
                }
            }
        }

        @Override
        public void onDecoderStop() {
            synchronized (Decoder.this) {
                for (DecoderCallback callback : mDecoderCallbackList) {
                    callback.onDecoderStop();
                }
            }
        }

        @Override
        public void onDecoderClose() {
            synchronized (Decoder.this) {
                for (DecoderCallback callback : mDecoderCallbackList) {
                    callback.onDecoderClose();
                }
            }
        }

        @Override
        public void onHardDecoderError(int i, int i2, boolean fatal) {
            synchronized (Decoder.this) {
                for (DecoderCallback callback : mDecoderCallbackList) {
                    callback.onHardDecoderError(i, i2, fatal);
                }
            }
        }

        @Override
        public void onHardDecoderSlow() {
            synchronized (Decoder.this) {
                for (DecoderCallback callback : mDecoderCallbackList) {
                    callback.onHardDecoderSlow();
                }
            }

        }

        @Override
        public void onHardDecoderCloseError() {
            synchronized (Decoder.this) {
                for (DecoderCallback callback : mDecoderCallbackList) {
                    callback.onHardDecoderCloseError();
                }
            }
        }
    }

    /**
     * Adds link and unlink events to those declared by OMXAgent.OMXCallback, so a single listener
     * type receives both kinds.
     */
    public interface DecoderCallback extends OMXAgent.OMXCallback {
        public void onDecoderLink();

        public void onDecoderUnlink();
    }

    protected DecoderCallbackAgent mDecoderCallbackAgent;
    protected DecoderCallback mDecoderCallback;
    /**
     * Listeners in registration order, guarded by this Decoder's monitor.
     */
    protected ArrayList<DecoderCallback> mDecoderCallbackList = new ArrayList<DecoderCallback>();

    public Decoder(int type) {
        mDecoderType = type;
        mDecoderCallbackAgent = new DecoderCallbackAgent();
    }

    abstract public int getDecodeHeight();

    abstract public int getDecodeWidth();

    /**
     * contains compares with equals, so registering the same listener twice still gives it one
     * notification per event.
     */
    public void addDecoderCallback(DecoderCallback callback) {
        synchronized (this) {
            if (!mDecoderCallbackList.contains(callback)) {
                mDecoderCallbackList.add(callback);
            }
        }
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    public void removeDecoderCallback(DecoderCallback callback) {
        synchronized (this) {
            mDecoderCallbackList.remove(callback);
        }
    }

    abstract public void closeDecoder();

    public int getDecoderType() {
        return mDecoderType;
    }

    public boolean isEnableHardDecode() {
        return mEnableHardDecode;
    }

    /**
     * Base behaviour only notifies every listener with onDecoderLink while holding this Decoder's
     * lock.
     */
    public void link(RenderAgent renderAgent, VideoStream videoStream) {
        synchronized (this) {
            if (mDecoderCallbackList != null) {
                for (DecoderCallback callback : mDecoderCallbackList) {
                    callback.onDecoderLink();
                }
            }
        }
    }

    public boolean isUsed() {
        return mIsused;
    }


    public void setDecoderCallback(DecoderCallback callback) {
        mDecoderCallback = callback;
    }

    public void setEnableHardDecode(boolean enable) {
        mEnableHardDecode = enable;
    }

    /**
     * Marks the instance taken or free; DecoderPool.removeUnusedDecoder closes and drops any
     * decoder left at false.
     */
    public void setUsed(boolean used) {
        mIsused = used;

    }

    /**
     * Mirror of link: notifies every listener with onDecoderUnlink under the same lock.
     */
    public void unlink(RenderAgent renderAgent, VideoStream videoStream) {
        synchronized (this) {
            if (mDecoderCallbackList != null) {
                for (DecoderCallback callback : mDecoderCallbackList) {
                    callback.onDecoderUnlink();
                }
            }
        }
    }

}
