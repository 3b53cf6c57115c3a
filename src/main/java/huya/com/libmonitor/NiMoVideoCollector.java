/*
 * Base class for metric collectors that do their work on one background HandlerThread, which every
 * instance shares, each through its own Handler. onStart must run before anything is sent, because
 * every send and remove does nothing while mHandler is null. reportMetric queues a
 * dimension-params message and then the subclass's collection message. The handler applies the
 * params through setDimensionParams and passes other messages to doCollect when doFilter accepts
 * them. onConfig toggles isEnabled, and cdnIp resolves the stream host for the CDN dimension.
 */
package huya.com.libmonitor;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.util.Pair;

import com.duowan.monitor.core.OnStatusChangeListener;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public abstract class NiMoVideoCollector implements OnStatusChangeListener {
  /**
   * Returned by onCollectorMessagePair to mean that no collection message should be queued.
   */
  protected static final int SEND_NO_MESSAGE_EVENT = -1000;

  /**
   * Message what codes; each subclass picks the ones it handles in doFilter.
   */
  protected static final int SEND_VIDEO_OPEN_PUT_EVENT = 1000;
  protected static final int SEND_VIDEO_FIRST_FRAME_EVENT = 1001;
  protected static final int SEND_BLACK_SCREEN_EVENT = 1002;
  protected static final int SEND_VIDEO_JITTER_COUNT_EVENT = 1003;
  protected static final int SEND_HY_VIDEO_JITTER_COUNT_EVENT = 1004;
  protected static final int SEND_VIDEO_MEDIA_INFO_EVENT = 1005;
  protected static final int SEND_API_STATIC_EVENT = 1006;
  protected static final int SEND_ANCHOR_PUSH_EVENT = 1007;
  protected static final int SEND_WEB_SOCKET_EVENT = 1008;
  protected static final int SEND_AGORA_VIDEO_EVENT = 1009;
  protected static final int SEND_WEBVIEW_EVENT = 1010;
  protected static final int SEND_REACT_NATIVE_EVENT = 1011;
  protected static final int SEND_PLAYBACK_VIDEO_FIRST_FRAME_EVENT = 1012;
  protected static final int SEND_PLAYBACK_BLACK_SCREEN_EVENT = 1013;
  protected static final int SEND_PUSH_REGISTER_EVENT = 1014;
  protected static final int SEND_SPECIAL_CRASH_EVENT = 1015;
  protected static final int SEND_RESOURCE_DOWNLOAD_EVENT = 1016;
  protected static final int SEND_FLUTTER_EVENT = 1017;
  protected static final int SEND_MATRIX_EVENT = 1018;
  protected static final int SEND_RESOURCE_DOWNLOAD_TIME_EVENT = 1019;
  protected static final int SEND_PULL_STREAM_ERROR_EVENT = 1020;
  protected static final int SEND_START_HOME_TIME_EVENT = 1021;
  protected static final int SEND_HOME_COVER_LOAD_EVENT = 1022;
  protected static final int SEND_HOME_COVER_TIMEOUT_EVENT = 1023;
  protected static final int SEND_HOME_COVER_MEMORY_EVENT = 1024;
  protected static final int SEND_BIND_PHONE_EVENT = 1025;
  protected static final int SEND_NIMO_OAK_WEBVIEW_EVENT = 1026;
  protected static final int SEND_SHOW_SLIDE_EVENT = 1027;

  /**
   * Internal code whose obj carries a dimension map; the handler applies it itself and never
   * passes it to doFilter.
   */
  protected static final int SEND_SETTING_DIMENSION_PARAMS_EVENT= -999;

  protected static final String LIVING_ROOM_TYPE = "biz_type";
  protected static final String FIELD_UPLOAD_NAME = "requiredUpload";
  private static final String FIELD_FULL_URL_NAME = "full_url_type";
  private static final String TAG = "NiMoVideoCollector";
  /**
   * Static, so one thread is started for the process behind the isInit guard, and later instances
   * reuse its looper.
   */
  private static HandlerThread handlerThread;
  private Handler mHandler;
  private static volatile boolean isInit = false;
  protected volatile boolean isEnabled = true;
  protected String namespace = "Video";
  protected boolean mShouldUpload = false;
  protected String mFullUrl = "";
  /**
   * Replaced as a whole by setDimensionParams on the handler thread; it holds the common params
   * overlaid by the latest reported ones.
   */
  protected Map<String, String> dimensionParams;
  /**
   * Set by subclasses; the playback collector stores the total load time or the 0/1 black-screen
   * flag here.
   */
  protected double mValue;

  protected String cdnIp() {
    try {
      LogUtil.verboseFormat(TAG, "fullUrl:%s", mFullUrl);
      // Returns the first address that DNS gives for the URL's host; an empty URL or any
      // exception, such as a failed lookup, yields "none". The lookup blocks, so it belongs on the
      // handler thread.
      if(!CommonUtil.isEmpty(mFullUrl)){
        Uri uri =Uri.parse(mFullUrl);
        String host = uri.getHost();
        InetAddress[] inetAddress= InetAddress.getAllByName(host);
        String address = inetAddress[0].getHostAddress();
        LogUtil.verboseFormat(TAG, "cdnIp:%s", address);
        return address;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "none";
  }

  @Override
  public void onConfig(JSONObject jsonObject) {
    if (jsonObject != null) {
      // optBoolean gives false when the key is missing, so a config without "enabled" turns
      // collection off; a null config leaves the flag unchanged.
      isEnabled = jsonObject.optBoolean("enabled");
      LogUtil.debug(TAG, String.format("onConfig isEnable=%b", isEnabled));
    }
  }

  @Override
  public void onStart() {
    if (!isInit) {
      isInit = true;
      if (handlerThread == null) {
        handlerThread = new HandlerThread("NiMoVideoLoadStatus", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
      }
    }

    // A second onStart keeps the existing handler and passes it to the manager again.
    if (mHandler == null) {
      mHandler = new Handler(handlerThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
          try {
            LogUtil.debug(TAG, "Handler handleMessage start");
            if (msg == null) {
              return;
            }

            int messageType = msg.what;

            LogUtil.debugFormat(TAG, "Handler handleMessage end messageType%s enable:%s", messageType, isEnabled);
            // Dimension updates skip isEnabled and doFilter, so the params stay current even while
            // collection is disabled.
            if (SEND_SETTING_DIMENSION_PARAMS_EVENT == messageType) {
              Object obj = msg.obj;
              if (obj instanceof Map) {
                setDimensionParams((Map)obj);
              }
            } else {
              if (doFilter(msg)) {
                doCollect(msg);
              }
            }
          } catch (Exception e) {
            LogUtil.debugFormat(TAG, "Handler handleMessage fail: %s", e.getMessage());
          }
        }
      };
    }

    NiMoMonitorManager.getInstance().processHandlerMessage(mHandler);
  }

  @Override
  public void onStop() {
    NiMoMonitorManager.getInstance().removeProcessHandler(mHandler);
  }

  /**
   * Cancels pending messages with this code; does nothing before onStart.
   */
  protected void removeUploadMessage(int eventType) {
    if (mHandler != null) {
      mHandler.removeMessages(eventType);
    }
  }

  protected void removeUploadMessage(int eventType, Object object) {
    if (mHandler != null) {
      mHandler.removeMessages(eventType, object);
    }
  }

  public void reportMetric(Map<String, String> dimensionParams) {
    Pair<Message, Integer> messageIntegerPair = onCollectorMessagePair();
    if (messageIntegerPair == null) {
      LogUtil.info(TAG, "onCollectorMessagePair can not return null");
      return;
    }

    // The params go first; both messages go undelayed to the same handler, so they run in order
    // and doCollect sees the new params.
    if (dimensionParams != null) {
      sendDimensionParamMessage(dimensionParams);
    }

    // A prepared message takes priority over the event code.
    if (messageIntegerPair.first != null) {
      sendUploadMessage(messageIntegerPair.first);
    } else if (messageIntegerPair.second != SEND_NO_MESSAGE_EVENT){
      sendUploadMessage(messageIntegerPair.second);
    }
  }

  protected abstract Pair<Message, Integer> onCollectorMessagePair();

  protected abstract String onCollectorName();

  protected abstract void doDimensionParams(Map<String, String> dimensionParams);

  protected boolean needFirstUpload() {
    return true;
  }

  protected abstract void doCollect(Message message);

  /**
   * Removing pending messages with the same code first means a later call replaces an earlier
   * timer; for example, a delay of 0 replaces a pending 10-second check.
   */
  protected final void sendDelayEmptyMessage(int eventType, int delayTime) {
    if(mHandler != null){
      mHandler.removeMessages(eventType);
      mHandler.sendEmptyMessageDelayed(eventType, delayTime);
    }

  }

  protected void sendUploadDelayMessage(Message message, int delayTime) {
    if (mHandler != null) {
      mHandler.removeMessages(message.what);
      mHandler.sendMessageDelayed(message, delayTime);
    }
  }

  /**
   * Removes only pending messages with this code that carry the same object, so timers for
   * different objects run side by side.
   */
  protected void sendDelayEmptyMessage(int eventType, int delayTime, Object object) {
    if(mHandler != null){
      Message msg = mHandler.obtainMessage();
      msg.what = eventType;
      msg.obj = object;
      mHandler.removeMessages(eventType, object);
      mHandler.sendMessageDelayed(msg, delayTime);
    }
  }

  private void sendDimensionParamMessage(Map<String, String> dimensionParams) {
    if (mHandler != null) {
      Message msg = mHandler.obtainMessage();
      msg.what = SEND_SETTING_DIMENSION_PARAMS_EVENT;
      msg.obj = dimensionParams;
      mHandler.sendMessage(msg);
    }
  }

  private void sendUploadMessage(Message message) {
    if (mHandler != null) {
      mHandler.sendMessage(message);
    }
  }

  private void sendUploadMessage(int eventType) {
    if (mHandler != null) {
      Message msg = mHandler.obtainMessage();
      msg.what = eventType;
      mHandler.sendMessage(msg);
    }
  }

  public void setDimensionParams(Map<String, String> messageDimensions) {
    // A fresh map is built on each call, so keys missing from this call are dropped; a null
    // argument leaves the map empty.
    dimensionParams = new ConcurrentHashMap<>();
    if (messageDimensions != null) {
      // Common params go in first so that reported values with the same key overwrite them; null
      // or empty keys and values are skipped.
      for (Map.Entry<String, String> dimensionEntry : NiMoMonitorManager.getInstance().getCommonMap().entrySet()) {
        String key = dimensionEntry.getKey();
        String value = dimensionEntry.getValue();
        if (!CommonUtil.isEmpty(key) && !CommonUtil.isEmpty(value)) {
          dimensionParams.put(key, value);
        }
      }

      for (Map.Entry<String, String> dimensionEntry : messageDimensions.entrySet()) {
        String key = dimensionEntry.getKey();
        String value = dimensionEntry.getValue();
        if (!CommonUtil.isEmpty(key) && !CommonUtil.isEmpty(value)) {
          if (FIELD_UPLOAD_NAME.equalsIgnoreCase(key)) {
            if ("true".equalsIgnoreCase(value)) {
              mShouldUpload = true;
            }
            dimensionParams.put(key, value);
          } else if (FIELD_FULL_URL_NAME.equalsIgnoreCase(key)) {
            mFullUrl = value;
          } else {
            dimensionParams.put(key, value);
          }
        }
      }

      // When needFirstUpload returns false, the subclass hook is skipped and upload is switched
      // on.
      if (needFirstUpload()) {
        doDimensionParams(dimensionParams);
      } else {
        mShouldUpload = true;
      }
    }
  }

  protected abstract boolean doFilter(Message message);
}
