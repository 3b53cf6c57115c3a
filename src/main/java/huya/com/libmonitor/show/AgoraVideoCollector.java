/*
 * Collects interactive-live statistics for one channel session and reports them as metrics. The
 * constructor registers five IAgoraVideo reporters keyed by type code. It also builds an event
 * handler whose stats callbacks turn each reading into an "id,value" string and pass it to the
 * matching reporter through notifyAgoraVideo. init and initLiveType set the uid, channel, supplier
 * and live type. joinChannel resets every reporter, reports a one-time join metric and starts a
 * 20-second interval that posts message 1009; doFilter accepts that message and doCollect reports
 * one metric per reporter. leaveChannel reports a one-time leave metric and stops the interval.
 */
package huya.com.libmonitor.show;

import android.os.Message;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import huya.com.libmonitor.NiMoVideoCollector;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class AgoraVideoCollector extends NiMoVideoCollector {

    public static final String TAG = "AgoraVideoCollector";

    /**
     * Used as the metric value of the one-time join report; LEAVE_CHANNEL plays the same role for
     * leave.
     */
    private static final double JOIN_CHANNEL = 10086d; //进房

    private static final double LEAVE_CHANNEL = 10089d; //离房

    public static final String SUPPLY_HUYA = "huya";

    public static final String SUPPLY_AGORA = "agora"; //声网

    /**
     * Type codes 1 and 2 select the one-time reports, and codes 3 to 7 key the reporters in
     * iAgoraVideoMap.
     */
    public static final int NIMO_SHOW_JOIN = 1;   //进房

    public static final int NIMO_SHOW_LEAVE = 2;  //离房

    public static final int NIMO_SHOW_AUDIO_LOST = 3; //音频丢包

    public static final int NIMO_SHOW_VIDEO_LOST = 4; //视频丢包

    public static final int NIMO_SHOW_NETWORK_QUALITY= 5; //网络质量

    public static final int NIMO_SHOW_AUDIO_LATENCY = 6; //音频接受延时

    public static final int NIMO_SHOW_VIDEO_LATENCY = 7; // 视频接受延时

    /**
     * Chooses "agora" or "huya" for the player_version and supplier dimensions; stays true until
     * init sets it otherwise.
     */
    private boolean isAgoraLink = true;

    /**
     * Passed as the type argument of onParamDimension in one-time reports and as arg1 of each
     * timer message.
     */
    private int liveType = 2;

    /**
     * Maps type code to reporter; created in the constructor before any listener is added.
     */
    private Map<Integer, IAgoraVideo> iAgoraVideoMap;

    private String channelId;

    /**
     * Interval subscription started by joinChannel and disposed by leaveChannel.
     */
    private Disposable mDispose;

    /**
     * Compared with callback uids to keep only local network quality, and reported as user_id.
     */
    private long myUid;

    private HYInteractiveLiveProxy.EventHandler mHandler;

    @Override
    protected boolean doFilter(Message message) {
        // Matches the what value set on the timer messages in joinChannel.
        return message.what == 1009;
    }

    protected  void doStart(){

        // getHandler returns this instance; readings reach the reporters only through its
        // overridden callbacks.
        mHandler = new HYInteractiveLiveProxy.EventHandler() {

            @Override
            public void onUserJoined(long uid) {
                super.onUserJoined(uid);
            }

            @Override
            public void onRemoteVideoTransportStats(long id, int delay, int lost, int rxKBitRate) {
                LogUtil.debugFormat(TAG, "onRemoteVideoTransportStats current id:%d delay:%d lost:%d", id, delay, lost);

                super.onRemoteVideoTransportStats(id, delay, lost, rxKBitRate);

                // Example: id 42, delay 120, lost 3 gives "42,3" for video loss and "42,120" for
                // video latency.
                String value = id + "," + lost;
                //视频丢包数
                notifyAgoraVideo(value, NIMO_SHOW_VIDEO_LOST);

                String latencyValue = id + "," + delay;
                //视频延时
                notifyAgoraVideo(latencyValue, NIMO_SHOW_VIDEO_LATENCY);
            }


            @Override
            public void onRemoteAudioTransportStats(long id, int delay, int lost, int rxKBitRate) {
                LogUtil.debugFormat(TAG, "onRemoteAudioTransportStats current id:%d delay:%d lost:%d", id, delay, lost);
                super.onRemoteAudioTransportStats(id, delay, lost, rxKBitRate);
                // Same split as the video callback, routed to the audio loss and audio latency
                // reporters.
                String value = id + "," + lost;
                //音频丢包数
                notifyAgoraVideo(value, NIMO_SHOW_AUDIO_LOST);

                //音频延时
                String latencyValue = id + "," + delay;
                notifyAgoraVideo(latencyValue, NIMO_SHOW_AUDIO_LATENCY);
            }

            @Override
            public void onNetworkQuality(long uid, int txQuality, int rxQuality) {
                super.onNetworkQuality(uid, txQuality, rxQuality);
                LogUtil.debugFormat(TAG, "onNetworkQuality current keyId:%d txQuality:%d rxQuality:%d", uid, txQuality, rxQuality);
                // Only readings for the local uid, or for uid 0, are kept; quality reported for
                // other users is dropped.
                if (myUid == uid || uid == 0L) {
                    // The uid is left out, so the reporter receives "tx,rx" and uses tx as its map
                    // key.
                    String value = txQuality + "," + rxQuality;
                    notifyAgoraVideo(value, NIMO_SHOW_NETWORK_QUALITY);
                }
            }
        };
    }

    public HYInteractiveLiveProxy.EventHandler getHandler() {
        return  mHandler;
    }

    private void initListener() {
        // Join and leave reporters are not registered here, because uploadOneTimeVideo builds them
        // for each report.
        addAgoraVideoListener(NIMO_SHOW_AUDIO_LOST, new AgoraAudioLost());
        addAgoraVideoListener(NIMO_SHOW_VIDEO_LOST, new AgoraVideoLost());
        addAgoraVideoListener(NIMO_SHOW_NETWORK_QUALITY, new AgoraNetWorkQuality());
        addAgoraVideoListener(NIMO_SHOW_AUDIO_LATENCY, new AgoraAudioLatency());
        addAgoraVideoListener(NIMO_SHOW_VIDEO_LATENCY, new AgoraVideoLatency());

        // Runs last, so the handler exists once construction finishes.
        doStart();
    }


    public AgoraVideoCollector() {
        // Must exist before initListener runs, because addAgoraVideoListener returns early on a
        // null map.
        iAgoraVideoMap = new ConcurrentHashMap<>();
        initListener();
    }

    /**
     * 进房/离房时单次上报
     * @param type 1 为进房，其他为离房
     */
    private  void uploadOneTimeVideo(String value, int type) {
        try {
            if(!isEnabled) {
                return;
            }
            LogUtil.debugFormat(TAG, "uploadOneTimeVideo uploadValue:%s uploadType:%d", value,type);
            IAgoraVideo iAgoraVideo;
            String metricName;
            double metricValue;
            if(type != 1) {
                // A new reporter per call means no state carries over between join and leave
                // reports.
                iAgoraVideo = new AgoraLeaveVideo();
                metricValue = LEAVE_CHANNEL;
            } else {
                iAgoraVideo = new AgoraJoinVideo();
                metricValue = JOIN_CHANNEL;
            }
            metricName = iAgoraVideo.onMetricName();
            Metric metric = MonitorSDK.createMetric(namespace, metricName, metricValue, EUnit.g);
            // Without dimension params the metric is sent bare, and the value is never passed to
            // the reporter.
            if (dimensionParams != null && dimensionParams.size() > 0) {
                ArrayList<Dimension> vDimension = new ArrayList<>();
                vDimension.add(new Dimension("player_version", isAgoraLink ? SUPPLY_AGORA : SUPPLY_HUYA));
                vDimension.add(new Dimension("biz_type", "2"));
                vDimension.add(new Dimension("supplier", isAgoraLink ? SUPPLY_AGORA : SUPPLY_HUYA));
                vDimension.add(new Dimension("channel_id", channelId));
                vDimension.add(new Dimension("user_id", myUid + ""));
                // Fills a copy, so the reporter's keys do not change dimensionParams itself.
                Map<String,String> paramMap = new ConcurrentHashMap<>();
                paramMap.putAll(dimensionParams);
                // Must run before onParamDimension, or the fresh reporter would put a null value.
                iAgoraVideo.onValueCallBack(value);
                iAgoraVideo.onParamDimension(paramMap,liveType);
                Set<String> keySet = paramMap.keySet();
                Iterator<String> iterator = keySet.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String paramValue = paramMap.get(key);
                    Dimension dimension = new Dimension(key, paramValue);
                    vDimension.add(dimension);
                }
                metric.setVDimension(vDimension);
            }
            MonitorSDK.reportMetric(metric);
        } catch (Exception e) {
            // Any exception is printed and nothing is reported for this call.
            e.printStackTrace();
        }
    }

    /**
     * 全局通知监听
     */
    public  void addAgoraVideoListener(Integer type, IAgoraVideo iAgoraVideo) {
        // A reporter instance already stored under any type is not added again; a new reporter
        // under an existing type replaces the old one.
        if (iAgoraVideoMap == null || iAgoraVideoMap.containsValue(iAgoraVideo)) {
            return;
        }
        iAgoraVideoMap.put(type, iAgoraVideo);
    }

    /**
     * 将回调数据分发给对应类型的监听
     */
     private <T> void notifyAgoraVideo(T value, int ... types) {
        // Unknown type codes are skipped, and the whole dispatch stops if the map is null.
        for (int i = 0; i < types.length; i++) {
            int type = types[i];
            if (iAgoraVideoMap == null) {
                return;
            }
            IAgoraVideo<T> iAgoraVideo = iAgoraVideoMap.get(type);
            if (iAgoraVideo == null) {
                continue;
            }
            // The reporter only stores the reading; nothing is sent until the next doCollect
            // round.
            iAgoraVideo.onValueCallBack(value);
        }
    }

    /**
     * 定时上报各项指标
     */
    @Override
    public void doCollect(Message msg) {
        try {
            if(!isEnabled) {
                return;
            }
            if (iAgoraVideoMap == null) {
                return;
            }
            // Reports one metric per registered reporter, using the inherited mValue and unit
            // EUnit.g.
            Set<Integer> integers = iAgoraVideoMap.keySet();
            for (Integer type : integers) {
                IAgoraVideo iAgoraVideo = iAgoraVideoMap.get(type);
                String metricName = iAgoraVideo.onMetricName();
                LogUtil.debugFormat(TAG, "doCollect metricName:%s", metricName);
                Metric metric = MonitorSDK.createMetric(namespace, metricName, mValue, EUnit.g);
                if (dimensionParams != null && dimensionParams.size() > 0) {
                    ArrayList<Dimension> vDimension = new ArrayList<>();
                    vDimension.add(new Dimension("player_version", isAgoraLink ? SUPPLY_AGORA : SUPPLY_HUYA));
                    vDimension.add(new Dimension("biz_type", "2"));
                    vDimension.add(new Dimension("supplier", isAgoraLink ? SUPPLY_AGORA : SUPPLY_HUYA));
                    vDimension.add(new Dimension("channel_id", channelId));
                    vDimension.add(new Dimension("user_id", myUid + ""));
                    // Each reporter gets its own copy of the shared params, so one reporter's
                    // value and peer_id keys cannot leak into another's report.
                    Map<String, String> paramMap = new ConcurrentHashMap<>();
                    paramMap.putAll(dimensionParams);
                    //每种类型具体处理
                    iAgoraVideo.onParamDimension(paramMap, msg.arg1);
                    // The type passed to onParamDimension is msg.arg1, which holds liveType as it
                    // was when the timer fired.
                    Set<String> keySet = paramMap.keySet();
                    Iterator<String> iterator = keySet.iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String paramValue = paramMap.get(key);
                        Dimension dimension = new Dimension(key, paramValue);
                        vDimension.add(dimension);
                    }
                    LogUtil.debugFormat(TAG, "uploadValue:%s", vDimension.toString());
                    metric.setVDimension(vDimension);
                }
                MonitorSDK.reportMetric(metric);
            }
        } catch (Exception e) {
            // An exception ends the rest of this round's reports.
            e.printStackTrace();
        }
    }

    /**
     * Leaves dimensionParams untouched, unlike the other collectors, which store the given map.
     */
    @Override
    protected void doDimensionParams(Map<String, String> params) {


    }


    public void removeAgoraViderListener(IAgoraVideo iAgoraVideo) {
        // Removal goes through the values view, so every type mapped to this reporter is dropped.
        if (iAgoraVideoMap != null) {
            // 监听存放在值中，按值移除
            iAgoraVideoMap.values().remove(iAgoraVideo);
        }
    }

    /**
     * 进行初始化
     */
    public void init(long uid, String channelId, boolean isAgoraLink) {
        // Call before joinChannel so the join report carries this uid and channel.
        myUid = uid;
        this.channelId = channelId;
        this.isAgoraLink = isAgoraLink;
    }

    /**
     * 初始化liveType
     */
    public void initLiveType(int liveType) {
        // Read on every timer tick, so a change takes effect in the next round.
        this.liveType = liveType;
    }

    /**
     * 进房
     */
    public void joinChannel() {

        LogUtil.debugWithTag(TAG, " joinChannel");
        //开始进房前初始化数据
        if (iAgoraVideoMap != null) {
            // Clears each reporter's readings so a new session starts empty.
            Collection<IAgoraVideo> values = iAgoraVideoMap.values();
            for (IAgoraVideo agoraVideo : values) {
                agoraVideo.onInitial();
            }
        }

        // Millisecond timestamp with no comma, so the join reporter takes it whole.
        String timeStamp = System.currentTimeMillis() + "";
        //进房
        uploadOneTimeVideo(timeStamp, NIMO_SHOW_JOIN);

        //定时上传
        mDispose = Observable.interval(20000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Runs every 20 seconds on an io thread, the first time 20 seconds after
                        // join.
                        Message message = Message.obtain();
                        message.what = 1009;
                        message.arg1 = liveType;
                        sendUploadDelayMessage(message, 0);
                    }
                });
    }

    @Override
    protected Pair<Message, Integer> onCollectorMessagePair() {
        // Pairs no message with -1000, while the other collectors pair their filter code.
        return Pair.create(null, -1000);
    }

    /**
     * 离房
     */
    public void leaveChannel() {

        LogUtil.debugWithTag(TAG, " leaveChannel");

        // Sent before the timer stops, and even if joinChannel was never called.
        String timeStamp = System.currentTimeMillis() + "";
        //离房
        uploadOneTimeVideo(timeStamp, NIMO_SHOW_LEAVE);

        //取消事件轮询
        if (mDispose != null && !mDispose.isDisposed()) {
            // Guarded so that leaving without joining, or leaving twice, does nothing here.
            mDispose.dispose();
        }
    }

    @Override
    protected String onCollectorName() {
        return "agoraVideo";
    }

}
