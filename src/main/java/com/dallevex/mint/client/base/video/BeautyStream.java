/*
 * Turns beauty, filter and sticker settings into asynchronous messages for the handler of the
 * VideoStream given to the constructor. Each setter takes stream.lock, returns with no effect if
 * stream.handler is null, then posts a message whose what code, from 219 to 237, picks the
 * operation and whose obj carries the arguments. Nothing takes effect until the handler's thread
 * processes the message. Some methods send their value itself as obj; others pack arguments into
 * an Object[] that the receiving code must index in the same order.
 */
package com.dallevex.mint.client.base.video;

import android.os.Message;

import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.filter.api.beatuty.BeautyKitListener;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;

import java.util.Map;

public class BeautyStream {
    protected static final String TAG                         = "VideoStreamCore";

    /**
     * Supplies both the monitor and the target handler; each method reads handler only while
     * holding that monitor.
     */
    private VideoStream stream;

    public BeautyStream(VideoStream stream) {
        this.stream = stream;
    }

    public void setBeautyKitListener(BeautyKitListener listener) {
        // Holding stream.lock across the null check and the send keeps both on one handler value,
        // as seen by other code that synchronizes on the same object.
        synchronized (stream.lock) {
            // The listener is not stored here, so a request made while handler is null is lost,
            // not replayed later.
            if ( stream.handler == null ) {
                MintLog.info(TAG, "setBeautyKitListener mBaseStream.mHandler == null");
                return;
            }

            MintLog.info(TAG, "setBeautyKitListener=", listener);

            Message msg = stream.handler.obtainMessage(219, listener);
            stream.handler.sendMessage(msg);
        }
    }

    public void setBeautyEnabled(boolean enabled) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                return;
            }

            // The boolean is autoboxed into obj, so the receiver gets a Boolean.
            Message msg = stream.handler.obtainMessage(222, enabled);
            stream.handler.sendMessage(msg);
        }
    }

    /**
     * The lock parameter is only the message payload; the monitor taken is still stream.lock.
     */
    public void restartStream(boolean lock) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                MintLog.info(TAG, "restartStream mBaseStream.mHandler == null");
                return;
            }

            Message msg = stream.handler.obtainMessage(223, lock);
            stream.handler.sendMessage(msg);
        }
    }

    public void setBeautyLevel(int level) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                return;
            }

            // Message.obtain with this handler plus sendToTarget posts the same way as
            // obtainMessage plus sendMessage; level arrives as an Integer.
            Message.obtain(stream.handler, 224, level).sendToTarget();
        }
    }

    public void switchFaceDeform(boolean isOn) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                MintLog.info(TAG, "switchFaceDeform mBaseStream.mHandler == null");
                return;
            }

            MintLog.info(TAG, "switchFaceDeform, isOn=%b", isOn);

            Message msg = stream.handler.obtainMessage(225, isOn);
            stream.handler.sendMessage(msg);
        }
    }

    public void applyBeautyKey(BeautyKey key) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                return;
            }

            // The single key is still wrapped in a one-element Object[], unlike the bare values
            // sent with codes 219 to 225.
            Message msg = stream.handler.obtainMessage(226, new Object[]{key});
            stream.handler.sendMessage(msg);
        }
    }

    public void setBeautyValues(Map<BeautyKey, Float> beautyValues) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                return;
            }
            // The map reference itself becomes obj, so changes the caller makes to it before the
            // handler runs are visible there.
            Message msg = stream.handler.obtainMessage(227, beautyValues);
            stream.handler.sendMessage(msg);
        }
    }

    //通过 BeautyKey 来设置 美颜值
    public void setBeautyValue(BeautyKey beautyKey, float beautyVal) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                return;
            }
            // Array order is key then value, with the float boxed as a Float.
            Message msg = stream.handler.obtainMessage(228, new Object[]{beautyKey, beautyVal});
            stream.handler.sendMessage(msg);
        }
    }

    public void setFilterParam(String filterName, String key, float value) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                return;
            }
            // Indexes: 0 filter name, 1 parameter key, 2 value as a Float.
            Message msg = stream.handler.obtainMessage(229, new Object[]{filterName,key,value});
            stream.handler.sendMessage(msg);
        }
    }

    //通过 id 来设置美颜效果 value
    public void setBeautyValuesById(Map<Integer, Float> beautyValues) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                return;
            }
            // Keyed by Integer ids where code 227 uses BeautyKey; this map too is passed by
            // reference.
            Message msg = stream.handler.obtainMessage(230, beautyValues);
            stream.handler.sendMessage(msg);
        }
    }

    public void setBeautyFlags(boolean useInternalBeauty_thinFaceShape, boolean useInternalBeauty_whitenSkin) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                return;
            }
            // Thin-face flag at index 0, whiten-skin flag at index 1, both boxed as Boolean.
            Message msg = stream.handler.obtainMessage(231, new Object[]{useInternalBeauty_thinFaceShape, useInternalBeauty_whitenSkin} );
            stream.handler.sendMessage(msg);
        }
    }

    public void setFilterConfig(BeautyFilterConfigBean filterConfig, float filterRate) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                return;
            }
            Message msg = stream.handler.obtainMessage(232, new Object[]{filterConfig, filterRate});
            stream.handler.sendMessage(msg);
        }
    }

    public void setIntensity(float intensity) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                return;
            }
            // As with applyBeautyKey, the one value travels inside an Object[] rather than as a
            // bare Float.
            Message msg = stream.handler.obtainMessage(233, new Object[]{intensity});
            stream.handler.sendMessage(msg);
        }
    }

    public void setBeautyOption(int stickerType, String filterName, boolean enable) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                return;
            }
            // Order: sticker type, filter name, enable flag.
            Message msg = stream.handler.obtainMessage(235, new Object[]{stickerType, filterName,enable});
            stream.handler.sendMessage(msg);
        }
    }

    public void setResourceLevel(String name, int value) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                return;
            }
            Message msg = stream.handler.obtainMessage(236, new Object[]{name, value});
            stream.handler.sendMessage(msg);
        }
    }

    public void setResourcePath(String path) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                return;
            }
            // The path string is sent bare as obj, not in an array.
            Message msg = stream.handler.obtainMessage(237, path);
            stream.handler.sendMessage(msg);
        }
    }

    public void setStickerParams(String path, float x, float y,boolean isFilp, int removeFilterMode) {
        synchronized (stream.lock) {
            if ( stream.handler == null ) {
                return;
            }
            // Code 234 sits between 233 and 235 in numbering; the five values keep parameter
            // order: path, x, y, isFilp, removeFilterMode.
            Message msg = stream.handler.obtainMessage(234, new Object[]{path, x, y, isFilp, removeFilterMode});
            stream.handler.sendMessage(msg);
        }
    }


}
