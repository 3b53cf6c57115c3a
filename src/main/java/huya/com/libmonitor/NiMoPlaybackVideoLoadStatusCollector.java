/*
 * Measures how long playback video takes to show its first frame, and whether a frame appears at
 * all, and reports both as metrics through MonitorSDK. Lifecycle callbacks record wall-clock
 * timestamps on the caller's thread. Metric building runs on the base class's handler thread
 * through doCollect, which doFilter limits to the first-frame and black-screen codes.
 * onPullStreamStart arms a 10-second black-screen check. A first frame reports the split load
 * times and then fires that check at once, so it reports 0 instead of 1.
 */
package huya.com.libmonitor;

import android.os.Message;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class NiMoPlaybackVideoLoadStatusCollector extends NiMoVideoCollector implements DemandLoadStatus {
  public static final String TAG = "PlaybackLoadStatus";

  private static final String FIELD_VALUE = "value";
  private static final String FIELD_UI_TIME_VALUE = "ui_value";
  private static final String FIELD_VIDEO_TIME_VALUE = "video_value";
  private static final String FIELD_LAYOUT_TIME_VALUE = "layout_value";
  private static final String LOAD_TIME_OUT_KEY = "loadTimeOut";
  private static final String BLACK_SCREEN_KEY = "blackscreen";
  private static final String CDN_NODE_IP = "cdn_node_ip";
  /**
   * Static, so it is shared by every instance and set by the latest pull start; 1, 2 and 3 become
   * the biz_type dimension, and any other value adds none.
   */
  protected static int sliveType;

  // 首帧
  private boolean mVideoRender = false;
  /**
   * When true, doCollect drops every message; nothing shown here sets it.
   */
  private boolean pauseCollect = false;

  /**
   * Millisecond timestamps from System.currentTimeMillis; 0 means the step has not happened since
   * the last reset, and onFirstKeyFrame branches on that.
   */
  private long mSetVideoLayoutTime;
  private long mJoinChannelTime;
  private long mStartPullSteamTime;
  /**
   * Durations derived in onFirstKeyFrame, clamped at 0 and sent as the video_value, ui_value and
   * layout_value fields.
   */
  private long mPullStreamTimeValue;
  private long mUiTimeValue;
  private long mSetVideoLayoutValue;

  @Override
  public void onJoinChannel() {
    mJoinChannelTime = System.currentTimeMillis();
    LogUtil.info(TAG, "onJoinChannel: " + mJoinChannelTime);
  }

  @Override
  public void onPullStreamStart(int cliveType) {
    sliveType = cliveType;
    // Clearing the flag stops a frame from an earlier stream from turning this stream's
    // black-screen check into 0.
    mVideoRender = false;
    mStartPullSteamTime = System.currentTimeMillis();
    LogUtil.info(TAG, "onPullStreamStart: " + mStartPullSteamTime);
    // report a black screen unless the first frame arrives within 10 seconds
    sendDelayEmptyMessage(SEND_PLAYBACK_BLACK_SCREEN_EVENT, 10000);
  }

  @Override
  public void onSetVideoLayout() {
    mSetVideoLayoutTime = System.currentTimeMillis();
    LogUtil.info(TAG, "onSetVideoLayout: " + mSetVideoLayoutTime);
  }

  @Override
  public void onVideoStreamError() {

  }

  @Override
  public void onVideoStreamStop() {
    // Cancels the pending black-screen check so a stopped stream reports nothing; zeroing
    // mJoinChannelTime makes later first-frame events return early until onJoinChannel runs again.
    removeUploadMessage(SEND_PLAYBACK_BLACK_SCREEN_EVENT);
    mJoinChannelTime = 0;
    mStartPullSteamTime = 0;
    mSetVideoLayoutTime = 0;
    mUiTimeValue = 0;
    mValue = 0;
    mPullStreamTimeValue = 0;
    mSetVideoLayoutValue = 0;
  }

  @Override
  public void doCollect(Message message) {
    LogUtil.info(TAG, "doCollect: " + isEnabled + " " + pauseCollect + " " + message.what);
    if (!isEnabled) {
      return;
    }

    if (pauseCollect) {
      return;
    }
    int eventType = message.what;
    // The first-frame time is read when the handler thread processes the message, so time spent
    // waiting in the queue counts toward the load time.
    long currentTime = System.currentTimeMillis();
    if (eventType == SEND_PLAYBACK_VIDEO_FIRST_FRAME_EVENT) {
      onFirstKeyFrame("FirstKeyFrame", currentTime);
    } else if (eventType == SEND_PLAYBACK_BLACK_SCREEN_EVENT) {
      onBlackScreen();
    }
  }

  @Override
  protected boolean doFilter(Message message) {
    int messageType = message.what;

    switch (messageType) {
      case SEND_PLAYBACK_BLACK_SCREEN_EVENT:
      case SEND_PLAYBACK_VIDEO_FIRST_FRAME_EVENT:
        return true;
      default:
        return false;
    }
  }

  /**
   * Left empty because both metrics read the inherited dimensionParams map when they are built.
   */
  @Override
  protected void doDimensionParams(Map<String, String> dimensionParams) {
  }

  private void onBlackScreen() {
    MetricDetail metricDetail = MonitorSDK.createMetricDetail(namespace, BLACK_SCREEN_KEY);
    // 1 means no frame was rendered since the last onPullStreamStart when the check fired; 0 means
    // onFirstKeyFrame ran first and fired this check immediately.
    if (mVideoRender) {
      mValue = 0;
    } else {
      mValue = 1;
    }
    ArrayList<Dimension> dimensionArrayList = new ArrayList<Dimension>();
    ArrayList<Field> fieldArrayList = new ArrayList<Field>();

    // init default dimension
    dimensionArrayList.add(new Dimension("player_version", "hy"));

    Field vFieldVal = new Field();
    vFieldVal.sName = FIELD_VALUE;
    vFieldVal.fValue = mValue;
    fieldArrayList.add(vFieldVal);

    // When there are no dimension params, only the fields are sent and the player_version
    // dimension built above is not attached.
    if (dimensionParams != null && dimensionParams.size() > 0) {
      if (sliveType == 1) {
        dimensionArrayList.add(new Dimension(LIVING_ROOM_TYPE, "1"));
      } else if (sliveType == 2) {
        dimensionArrayList.add(new Dimension(LIVING_ROOM_TYPE, "2"));
      } else if (sliveType == 3) {
        dimensionArrayList.add(new Dimension(LIVING_ROOM_TYPE, "3"));
      }
      // cdnIp does a DNS lookup on this handler thread and gives "none" when it fails or no URL is
      // known.
      dimensionArrayList.add(new Dimension(CDN_NODE_IP, cdnIp()));

      Set<String> keys = dimensionParams.keySet();
      for (String key : keys) {
        String value = dimensionParams.get(key);
        // A requiredUpload value of "true", in any case, also switches on mShouldUpload in the
        // base class.
        if (FIELD_UPLOAD_NAME.equalsIgnoreCase(key) && "true".equalsIgnoreCase(value)) {
          mShouldUpload = true;
        }
        dimensionArrayList.add(new Dimension(key, value));
      }
      metricDetail.setVDimension(dimensionArrayList);
    }
    metricDetail.setVFiled(fieldArrayList);
    MonitorSDK.reportMetricDetail(metricDetail);
  }

  public void onFirstKeyFrame(String eventName, long currentTimeStamp) {
    // Also drops repeat first-frame events after a report, because the end of this method zeroes
    // the timestamps.
    if(mJoinChannelTime==0){
      return;
    }
    // Example: join 1000, pull start 1300, layout 1500 and frame 2200 give total 1200, ui 500,
    // layout 200 and video 700; with no layout time they give ui 300, video 900 and layout 0; with
    // neither they give ui 0 and video 1200.
    long totalTimeStampValue = currentTimeStamp - mJoinChannelTime;
    if (mSetVideoLayoutTime == 0 && mStartPullSteamTime == 0) {
      mUiTimeValue = 0;
      mPullStreamTimeValue = currentTimeStamp - mJoinChannelTime;
      mSetVideoLayoutValue = 0;
    } else if (mSetVideoLayoutTime == 0) {
      mUiTimeValue = mStartPullSteamTime - mJoinChannelTime;
      mPullStreamTimeValue = currentTimeStamp - mStartPullSteamTime;
      mSetVideoLayoutValue = 0;
    } else {
      mPullStreamTimeValue = currentTimeStamp - mSetVideoLayoutTime;
      mSetVideoLayoutValue = mSetVideoLayoutTime - mStartPullSteamTime;
      mUiTimeValue = mSetVideoLayoutTime - mJoinChannelTime;
    }
    // Clamping keeps the fields non-negative when steps arrive out of order, such as a layout time
    // earlier than the pull start.
    if (mUiTimeValue < 0) {
      mUiTimeValue = 0;
    }
    if (mSetVideoLayoutValue < 0) {
      mSetVideoLayoutValue = 0;
    }
    if (mPullStreamTimeValue < 0) {
      mPullStreamTimeValue = 0;
    }
    mValue = totalTimeStampValue;
    // The flag must be set before the zero-delay black-screen message is queued; that message runs
    // after this method returns, sees the flag and reports 0.
    mVideoRender = true;
    sendDelayEmptyMessage(SEND_PLAYBACK_BLACK_SCREEN_EVENT, 0);
    //update dimensionMap and fieldMap
    ArrayList<Dimension> dimensionArrayList = new ArrayList<Dimension>();
    ArrayList<Field> fieldArrayList = new ArrayList<Field>();
    MetricDetail metricDetail = MonitorSDK.createMetricDetail(namespace, LOAD_TIME_OUT_KEY);

    Field vFieldUITime = new Field();
    vFieldUITime.sName = FIELD_UI_TIME_VALUE;
    vFieldUITime.fValue = mUiTimeValue;
    fieldArrayList.add(vFieldUITime);

    Field vFieldLoadTime = new Field();
    vFieldLoadTime.sName = FIELD_VIDEO_TIME_VALUE;
    vFieldLoadTime.fValue = mPullStreamTimeValue;
    fieldArrayList.add(vFieldLoadTime);

    Field vFieldVideoViewTime = new Field();
    vFieldVideoViewTime.sName = FIELD_LAYOUT_TIME_VALUE;
    vFieldVideoViewTime.fValue = mSetVideoLayoutValue;
    fieldArrayList.add(vFieldVideoViewTime);

    // init default dimension
    dimensionArrayList.add(new Dimension("player_version", "hy"));

    Field fieldTotalTime = new Field();
    fieldTotalTime.sName = FIELD_VALUE;
    fieldTotalTime.fValue = mValue;
    fieldArrayList.add(fieldTotalTime);

    if (dimensionParams != null && dimensionParams.size() > 0) {
      if (sliveType == 1) {
        dimensionArrayList.add(new Dimension(LIVING_ROOM_TYPE, "1"));
      } else if (sliveType == 2) {
        dimensionArrayList.add(new Dimension(LIVING_ROOM_TYPE, "2"));
      } else if (sliveType == 3) {
        dimensionArrayList.add(new Dimension(LIVING_ROOM_TYPE, "3"));
      }
      // stream_type goes only on the load-time metric, not the black-screen one.
      dimensionArrayList.add(new Dimension("stream_type", "1"));

      dimensionArrayList.add(new Dimension(CDN_NODE_IP, cdnIp()));

      Set<String> keys = dimensionParams.keySet();
      for (String key : keys) {
        String value = dimensionParams.get(key);
        dimensionArrayList.add(new Dimension(key, value));
      }

      metricDetail.setVDimension(dimensionArrayList);
    }
    LogUtil.info(TAG, "totalTime: uiTime: pullStreamTime: mSetVideoLayoutTime:" + mValue + " " + mUiTimeValue + " " + mPullStreamTimeValue + " " + mSetVideoLayoutValue + " ");
    LogUtil.infoFormat(TAG, "mShouldUpload: "+ "metricName:%s,dimensions:%s fieldArrayList:%s", metricDetail.sMetricName, dimensionArrayList.toString(), fieldArrayList.toString());
    metricDetail.setVFiled(fieldArrayList);
    MonitorSDK.reportMetricDetail(metricDetail);

    // The next report needs a fresh onJoinChannel; mVideoRender stays true until the next pull
    // start.
    mJoinChannelTime = 0;
    mStartPullSteamTime = 0;
    mSetVideoLayoutTime = 0;
    mUiTimeValue = 0;
    mValue = 0;
    mPullStreamTimeValue = 0;
    mSetVideoLayoutValue = 0;
  }

  @Override
  protected Pair<Message, Integer> onCollectorMessagePair() {
    return Pair.create(null, SEND_NO_MESSAGE_EVENT);
  }

  @Override
  protected String onCollectorName() {
    return "playbackVideoLoadStatus";
  }

}
