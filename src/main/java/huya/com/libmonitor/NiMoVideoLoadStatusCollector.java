/*
 * Tracks timing for each stream session and reports two MonitorSDK metrics: a load-time breakdown
 * and a black-screen flag. LiveLoadStatus callbacks stamp wall-clock times into a PendingData
 * record held in a concurrent map, keyed by streamer uid and player hashcode. onJoinChannel is the
 * only callback that creates a record, so the other callbacks do nothing until it has run. Message
 * 1001 computes and reports the load times. Messages 1002 and 1020, scheduled with the record as
 * payload, report the black-screen value and drop the record. cancelUpload and onVideoStreamStop
 * drop a record early and withdraw its scheduled 1002 message; cancelUpload also withdraws 1020.
 */
package huya.com.libmonitor;

import android.os.Bundle;
import android.os.Message;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoRenderStartBack;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public class NiMoVideoLoadStatusCollector extends NiMoVideoCollector implements LiveLoadStatus {
    public static final String TAG = "VideoStatusCollector";
    private static final String BLACK_SCREEN_KEY = "blackscreen";
    private static final String LOAD_TIME_OUT_KEY = "loadTimeOut";

    private static final String FIELD_VALUE = "value";
    private static final String FIELD_UI_TIME_VALUE = "ui_value";
    private static final String FIELD_VIDEO_TIME_VALUE = "video_value";
    private static final String FIELD_LAYOUT_TIME_VALUE = "layout_value";
    private static final String CDN_NODE_IP = "cdn_node_ip";
    public static final String KEY_STREAMER_ID = "streamerUid";
    public static final String KEY_PLAYER_HASHCODE = "playerHashcode";
    /**
     * Ten seconds in milliseconds. It is the delay of the 1002 report scheduled at pull start, and
     * the window after pull start in which an error or first frame brings that report forward.
     */
    public static final int BLACK_SCREEN_TIME_OUT = 10 * 1000;
    /**
     * Holds one PendingData per session under "key_<uid>_<hashcode>"; a record stays here until a
     * report, cancelUpload or onVideoStreamStop removes it.
     */
    private final ConcurrentHashMap<String, PendingData> pendingUploads;

    public NiMoVideoLoadStatusCollector() {
        pendingUploads = new ConcurrentHashMap<>();
    }

    private PendingData findPendingData(long uid, int hashCode) {
        return pendingUploads.get(getKey(uid, hashCode));
    }

    private PendingData findPendingData(String key) {
        return pendingUploads.get(key);
    }

    /**
     * Any record already under the key is replaced by a fresh one with all times zero. The old
     * object is then no longer in the map, so a 1002 message still queued for it fails
     * onBlackScreen's containsValue check and reports nothing.
     */
    @NotNull
    private PendingData createPendingData(long uid, int hashCode) {
        String key = getKey(uid, hashCode);
        if (findPendingData(key)!= null) {
            pendingUploads.remove(key);
        }
        PendingData data = new PendingData();
        data.streamerUid = uid;
        data.playerHashcode = hashCode;
        pendingUploads.put(key, data);
        return data;
    }

    private PendingData removePendingData(long uid, int hashCode) {
        return removePendingData(getKey(uid, hashCode));
    }

    private PendingData removePendingData(String key) {
        return pendingUploads.remove(key);
    }

    private String getKey(long uid, int hashCode) {
        return "key_" + uid + "_" + hashCode;
    }

    /**
     * Uses the same format as the numeric overload, so getKey("42","7") and getKey(42L,7) both
     * give "key_42_7". A missing param is concatenated as "null", which yields a key no numeric
     * call produces.
     */
    private String getKey(String uid, String hashCode) {
        return "key_" + uid + "_" + hashCode;
    }


    /**
     * Removes the record and withdraws both scheduled reports, so no black-screen metric is sent
     * for this session; does nothing if no record exists.
     */
    public void cancelUpload(long uid, int hastCode) {
        LogUtil.info(TAG, "取消上报，主播：" + uid);
        PendingData  data = removePendingData(uid, hastCode);
        if (data==null){
            return;
        }
        removeUploadMessage(1002,data);
        removeUploadMessage(1020,data);
    }

    @Override
    protected void doDimensionParams(Map<String, String> params) {
        LogUtil.info(TAG, "设置基础参数：" + params);
        // Only a record whose uid and hashcode, read here as strings, match the join callback
        // receives the params; the ConcurrentHashMap constructor copies the entries.
        PendingData data = findPendingData(getKey(params.get(KEY_STREAMER_ID), params.get(KEY_PLAYER_HASHCODE)));
        if (data != null) {
            data.dimensionParams = new ConcurrentHashMap<>(params);
        }
    }

    @Override
    protected Pair<Message, Integer> onCollectorMessagePair() {
        return Pair.create(null, -1000);
    }

    @Override
    protected boolean doFilter(Message msg) {
        int msgType = msg.what;
        return msgType == 1001 || msgType == 1002
                || msgType == 1020;
    }

    @Override
    protected String onCollectorName() {
        return "videoLoadStatus";
    }

    @Override
    public void doCollect(Message msg) {
        LogUtil.error(TAG, "doCollect: " + isEnabled + " " + msg.what);
        if (!isEnabled) {
            return;
        }
        int msgType = msg.what;
        long time = System.currentTimeMillis();
        LogUtil.error(TAG, "Current upload type: " + msgType  + " " + time);
        // With a render-start payload, its renderStartTime replaces the current time, so the load
        // times end at render start rather than at message handling.
        if (msg.obj instanceof NiMoRenderStartBack) {
            NiMoRenderStartBack back = (NiMoRenderStartBack) msg.obj;
            time = back.renderStartTime;
        }
        LogUtil.error(TAG, "Current upload type: " + msgType  + " " + time + ",data:"+msg.getData()+",obj:"+msg.obj);
        // For 1001 the session is found from the Bundle's ids; for 1002 and 1020 the PendingData
        // itself travels as msg.obj.
        if (msgType == 1001) {
            onFirstKeyFrame(msg.getData(), time);
        } else if (msgType == 1002 || msgType == 1020) {
            if (msg.obj instanceof PendingData) {
                onBlackScreen((PendingData) msg.obj);
            }
        }
    }

    @Override
    public void onJoinApi(long streamerUid, int hash) {
        // onJoinApi, onLine, onSetStreamArrived and onSetVideoLayout only stamp an existing
        // record; without a prior onJoinChannel they are ignored.
        PendingData data = findPendingData(streamerUid, hash);
        if (data != null) {
            data.mJoinApiTime = System.currentTimeMillis();
            LogUtil.error(TAG, "onJoinApiTime: " + streamerUid + ",time:" + data.mJoinApiTime);
        }
    }

    @Override
    public void onJoinChannel(long streamerUid, int hash) {
        // Starts a session; mJoinChannelTime is the zero point for totalTime and uiTime in
        // onFirstKeyFrame.
        PendingData data = createPendingData(streamerUid, hash);
        data.mJoinChannelTime = System.currentTimeMillis();
        LogUtil.error(TAG, "onJoinChannel: " + streamerUid + ",time:" + data.mJoinChannelTime);
    }

    @Override
    public void onLine(long streamerUid, int hash) {
        PendingData data = findPendingData(streamerUid, hash);
        if (data != null) {
            data.mLineTime = System.currentTimeMillis();
            LogUtil.error(TAG, "onLine: " + streamerUid + ",time:" + data.mLineTime);
        }
    }

    @Override
    public void onPullStreamStart(long streamerUid, int hash, int liveType) {
        PendingData data = findPendingData(streamerUid, hash);
        if (data != null) {
            data.liveType = liveType;
            data.mStartPullSteamTime = System.currentTimeMillis();
            LogUtil.error(TAG, "onPullStreamStart: " + streamerUid + ",time:" + data.mStartPullSteamTime
            + ",liveType:"+data.liveType);
            // Schedules the black-screen report ten seconds out with the record attached. If
            // neither a first frame nor an error replaces it, onBlackScreen runs with mVideoRender
            // false and reports 1.
            sendDelayEmptyMessage(1002, BLACK_SCREEN_TIME_OUT,data);
        }
    }

    @Override
    public void onVideoStreamStop(long streamerUid, int hash) {
        LogUtil.error(TAG, "onVideoStreamStop: " + streamerUid);
        // The record is removed first, so even a 1002 message already queued fails the
        // containsValue check in onBlackScreen.
        PendingData data =removePendingData(streamerUid,hash) ;
        if (data!=null){
            removeUploadMessage(1002,data);
        }
    }

    @Override
    public void onVideoStreamError(long streamerUid, int hash) {
        PendingData data = findPendingData(streamerUid, hash);
        if (data != null) {
            long stopPullStreamTime = System.currentTimeMillis();
            LogUtil.error(TAG, "onVideoStreamError: " + streamerUid + ",time:" + stopPullStreamTime);
            // Only errors within ten seconds of pull start count. Example: pull start 1000, error
            // 6000, so 5000 < 10000; the delayed 1002 is withdrawn and 1020 is sent at once,
            // reporting 1 unless a frame has rendered. If pull never started, the difference is
            // the full clock value and nothing happens.
            if (stopPullStreamTime - data.mStartPullSteamTime < BLACK_SCREEN_TIME_OUT) {
                removeUploadMessage(1002,data);
                sendDelayEmptyMessage(1020, 0,data);
            }
        }
    }

    @Override
    public void onSetStreamArrived(long streamerUid, int hash) {
        PendingData data = findPendingData(streamerUid, hash);
        if (data != null) {
            data.mSetStreamArrivedTime = System.currentTimeMillis();
            LogUtil.error(TAG, "onSetStreamArrived: " + streamerUid + ",time:" + data.mSetStreamArrivedTime);
        }
    }

    @Override
    public void onSetVideoLayout(long streamerUid, int hash) {
        PendingData data = findPendingData(streamerUid, hash);
        if (data != null) {
            data.mSetVideoLayoutTime = System.currentTimeMillis();
            LogUtil.error(TAG, "onSetVideoLayout: " + streamerUid + ",time:" + data.mSetVideoLayoutTime);
        }
    }

    /**
     * 首帧渲染时上报加载耗时
     */
    private void onFirstKeyFrame(Bundle data, long time) {
        // A report needs a bundle with nonzero uid and hashcode, plus a record whose join-channel
        // time is set; otherwise this returns silently.
        if (data == null) {
            return;
        }
        long streamerUid = data.getLong(KEY_STREAMER_ID,0);
        int hashCode = data.getInt(KEY_PLAYER_HASHCODE,0);
        if (streamerUid == 0 ||  hashCode==0) {
            return;
        }
        PendingData pendingData = findPendingData(streamerUid,hashCode);
        if (pendingData == null) {
            LogUtil.info(TAG, "首帧但无数据，上报key："+streamerUid+","+hashCode );
            return;
        }
        if (pendingData.mJoinChannelTime == 0) {
            return;
        }
        // Marks the record so the black-screen report that follows sends 0.
        pendingData.mVideoRender = true;
        long joinTime = pendingData.mJoinApiTime - pendingData.mJoinChannelTime;
        long totalTime = time - pendingData.mJoinChannelTime;
        long lineTime = pendingData.mLineTime > pendingData.mJoinApiTime ? pendingData.mLineTime - pendingData.mJoinApiTime : 0;
        long decodeRenderTime = time - pendingData.mSetStreamArrivedTime;
        long networkTime = pendingData.mSetStreamArrivedTime - pendingData.mJoinApiTime - lineTime;

        long uiTime;
        long pullStreamTime;
        long setVideoLayoutTime;
        // Without layout or pull-start times, the whole span after join counts as pull time. With
        // only pull start, ui is join to pull start and pull is pull start to frame. With a layout
        // time, for example join 1000, pull 1800, layout 2100 and frame 2600, the results are ui
        // 1100, layout 300 and pull 500.
        if (pendingData.mSetVideoLayoutTime == 0 && pendingData.mStartPullSteamTime == 0) {
            pullStreamTime = time - pendingData.mJoinChannelTime;
            setVideoLayoutTime = 0;
            uiTime = 0;
        } else if (pendingData.mSetVideoLayoutTime == 0) {
            uiTime = pendingData.mStartPullSteamTime - pendingData.mJoinChannelTime;
            setVideoLayoutTime = 0;
            pullStreamTime = time - pendingData.mStartPullSteamTime;
        } else {
            uiTime = pendingData.mSetVideoLayoutTime - pendingData.mJoinChannelTime;
            setVideoLayoutTime = pendingData.mSetVideoLayoutTime - pendingData.mStartPullSteamTime;
            pullStreamTime = time - pendingData.mSetVideoLayoutTime;
        }
        // Negative spans, such as a layout time stamped before pull start, are reported as 0.
        if (uiTime < 0) {
            uiTime = 0;
        }
        if (setVideoLayoutTime < 0) {
            setVideoLayoutTime = 0;
        }
        if (pullStreamTime < 0) {
            pullStreamTime = 0;
        }

        ArrayList<Dimension> dimensions = new ArrayList<>();
        // The metric carries four fields: value for the total, ui_value, video_value and
        // layout_value; only the three UI, video and layout spans are clamped.
        MetricDetail metric = MonitorSDK.getMetricDetail(namespace, LOAD_TIME_OUT_KEY);
        ArrayList<Field> fields = new ArrayList<>();
        Field uiValueField = new Field();
        uiValueField.sName = FIELD_UI_TIME_VALUE;
        uiValueField.fValue = (uiTime);
        fields.add(uiValueField);
        Field videoValueField = new Field();
        videoValueField.sName = FIELD_VIDEO_TIME_VALUE;
        videoValueField.fValue = (pullStreamTime);
        fields.add(videoValueField);
        Field layoutValueField = new Field();
        layoutValueField.sName = FIELD_LAYOUT_TIME_VALUE;
        layoutValueField.fValue = (setVideoLayoutTime);
        fields.add(layoutValueField);
        // 存入后台版本号
        dimensions.add(new Dimension("player_version", "hy"));
        // 存入总体时间
        Field totalValueField = new Field();
        totalValueField.sName = FIELD_VALUE;
        totalValueField.fValue = (totalTime);
        fields.add(totalValueField);
        String from = "";
        // Dimensions, including player_version, are attached only when dimension params were set;
        // otherwise the metric goes out with fields alone.
        if (pendingData.dimensionParams != null && !pendingData.dimensionParams.isEmpty()) {
            // liveType 1 to 3 becomes biz_type; any other value, including the default 0, adds no
            // biz_type.
            if (pendingData.liveType == 1) {
                dimensions.add(new Dimension("biz_type", "1"));
            } else if (pendingData.liveType == 2) {
                dimensions.add(new Dimension("biz_type", "2"));
            } else if (pendingData.liveType == 3) {
                dimensions.add(new Dimension("biz_type", "3"));
            }
            dimensions.add(new Dimension(CDN_NODE_IP, cdnIp()));
            Iterator<String> iterator = pendingData.dimensionParams.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = pendingData.dimensionParams.get(key);
                dimensions.add(new Dimension(key, value));
            }
            metric.setVDimension(dimensions);
            // Also passed to the listener below; it stays "" when no params were set.
            from = pendingData.dimensionParams.get("from");
            LogUtil.info(TAG, String.format("秒开数据 主播:%s, totalTime:%s, uiTime:%s, pullStreamTime:%s, setVideoLayoutTime:%s, from:%s, liveType:%s",
                    streamerUid, totalTime, uiTime, pullStreamTime, setVideoLayoutTime, from, pendingData.liveType)
                    + String.format("\n开始->joinRoom：%s, joinRoom->解析完流包：%s, 解析完流包->拉到流：%s, 解码渲染耗时：%s", joinTime, lineTime,
                    networkTime, decodeRenderTime));
        }
        metric.setVFiled(fields);
        MonitorSDK.reportMetricDetail(metric);
        if (LivingMonitorManager.getInstance().getLivingDataListener() != null) {
            LivingMonitorManager.getInstance().getLivingDataListener().onGetPullTime(streamerUid, totalTime, joinTime, lineTime,
                    networkTime, decodeRenderTime, uiTime, from);
        }
        // When the frame lands within ten seconds of pull start, or pull never started, the
        // delayed 1002 is replaced by an immediate one, so the session reports 0 and its record is
        // removed.
        if (time - pendingData.mStartPullSteamTime < BLACK_SCREEN_TIME_OUT || pendingData.mStartPullSteamTime == 0) {
            removeUploadMessage(1002, pendingData);
            sendDelayEmptyMessage(1002, 0, pendingData);
        }
    }

    /**
     * 上报是否黑屏
     */
    private void onBlackScreen(PendingData pendingData) {

        if (pendingData == null) {
            LogUtil.info(TAG, "黑屏但无数据 null ");
            return;
        }
        // Rejects payloads whose record was replaced or removed in the meantime, so each record
        // object can pass this check at most once.
        if(!pendingUploads.containsValue(pendingData)){
            LogUtil.info(TAG, "黑屏但无数据 has data");
            return;
        }
        // Removed before reporting, so any later 1002 or 1020 carrying the same record is ignored.
        removePendingData(pendingData.streamerUid,pendingData.playerHashcode);
        MetricDetail metric = MonitorSDK.getMetricDetail(namespace, BLACK_SCREEN_KEY);
        // 1 means no first frame was seen for this session before the report fired.
        int blackScreen = pendingData.mVideoRender ? 0 : 1;
        LogUtil.info(TAG, "黑屏数据，主播：" + pendingData.streamerUid + ",是否黑屏：" + blackScreen);
        ArrayList<Dimension> dimensions = new ArrayList<>();
        ArrayList<Field> fields = new ArrayList<>();
        dimensions.add(new Dimension("player_version", "hy"));
        Field valueField = new Field();
        valueField.sName = FIELD_VALUE;
        valueField.fValue = (blackScreen);
        fields.add(valueField);
        if (pendingData.dimensionParams != null && !pendingData.dimensionParams.isEmpty()) {
            if (pendingData.liveType == 1) {
                dimensions.add(new Dimension("biz_type", "1"));
            } else if (pendingData.liveType == 2) {
                dimensions.add(new Dimension("biz_type", "2"));
            } else if (pendingData.liveType == 3) {
                dimensions.add(new Dimension("biz_type", "3"));
            }
            dimensions.add(new Dimension(CDN_NODE_IP, cdnIp()));
            Iterator<String> iterator = pendingData.dimensionParams.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = pendingData.dimensionParams.get(key);
                // A requiredUpload=true param sets the inherited mShouldUpload flag; nothing in
                // this class clears it again.
                if ("requiredUpload".equalsIgnoreCase(key) && "true".equalsIgnoreCase(value)) {
                    mShouldUpload = true;
                }
                dimensions.add(new Dimension(key, value));
            }
            metric.setVDimension(dimensions);
        }
        metric.setVFiled(fields);
        MonitorSDK.reportMetricDetail(metric);
    }

    /**
     * Times hold System.currentTimeMillis values, or the render start time; 0 means the step has
     * not been seen, and several calculations branch on that.
     */
    private static class PendingData {
        long streamerUid;
        boolean mVideoRender;
        long mJoinApiTime;
        long mJoinChannelTime;
        long mLineTime;
        long mSetStreamArrivedTime;
        long mStartPullSteamTime;
        long mSetVideoLayoutTime;
        Map<String, String> dimensionParams;
        int playerHashcode;
        int liveType;
    }
}
