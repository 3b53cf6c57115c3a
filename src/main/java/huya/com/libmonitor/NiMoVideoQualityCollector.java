/*
 * Reports stutter and media-info metrics through MonitorSDK from messages 1003, 1004 and 1005,
 * using the inherited dimensionParams map as shared dimension storage. A 1005 message carries a
 * colon-separated string whose seven parts are written into dimensionParams and reported as a
 * videoInfo metric. A 1003 or 1004 message carries a stutter count in arg1 and reports 100 or 0;
 * while building its dimensions it strips those seven media-info keys from dimensionParams. Both
 * reports are sent only while the inherited mShouldUpload flag is true. biz_type comes from the
 * static sliveType, which all instances share.
 */
package huya.com.libmonitor;

import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class NiMoVideoQualityCollector extends NiMoVideoCollector {

    public static final String TAG = "NiMoVideoQualityCollector";
    public static final String VIDEO_CARLTON_KEY = "videoCarlton";
    private static final String VIDEO_CARLTON_COUNT = "videoCarltonCount";
    public static final String VIDEO_INFO_KEY = "videoInfo";
    //packet_count：累计收到的包数（pps）
    private static final String PACKET_COUNT = "packet_count";
    // decoded_frame_count：累计解码帧数
    private static final String DECODE_FRAME_COUNT = "decoded_frame_count";
    //渲染帧数
    private static final String RENDER_FRAME_COUNT = "render_frame_count";
    //cdn节点ip
    private static final String CDN_NODE_IP = "cdn_node_ip";
    //real_time_bit_rate: 实时码率
    private static final String REAL_BITRATE = "real_time_bit_rate";
    //real_jitter_buffer: jitter_buffer大小
    private static final String REAL_JITTER_BUFFER = "real_jitter_buffer";
    //可播放时长
    private static final String PLAYABLE_TIME_LENGTH = "playable_time_length";

    public static final String VIDEO_STANDARD_CARLTON_KEY = "videocarlton_hy";
    /**
     * Static, so one value serves every instance; 1 to 3 become biz_type, and other values add
     * none. It is not assigned in this class.
     */
    protected static int sliveType = 0;

    @Override
    public void doCollect(Message msg) {
        if (!isEnabled) {
            return;
        }
        int msgType = msg.what;
        switch (msgType) {
            case 1003:
            case 1004:
                onFlvLoad(msg.arg1,msgType);
                break;
            case 1005:
                Object obj = msg.obj;
                // A null obj or an empty toString result ends handling without a report.
                String data="";
                if (obj!=null){
                    data = obj.toString();
                }
                if(TextUtils.isEmpty(data)){
                    return;
                }
                onMediaInfoUpload(data);
                break;
        }

    }

    /**
     * Params passed through this hook are not stored; both reports read and change the inherited
     * dimensionParams directly.
     */
    @Override
    protected void doDimensionParams(Map<String, String> params) {
    }

    /**
     * 播放FLV时统计卡顿次数
     *
     * @param count flv播放时统计到的卡顿次数
     */

    private void onFlvLoad(int count, int msgType) {
        try {
            // Any stutter maps to 100 and none to 0. For example, a count of 3 gives 100, while 0
            // or a negative count gives 0.
            if (count > 0) {
                mValue = 100;
            } else {
                mValue = 0;
            }
            // The raw count is kept as the videoCarltonCount dimension, so it travels with the
            // 100/0 value.
            if (dimensionParams != null) {
                this.dimensionParams.put(VIDEO_CARLTON_COUNT, "" + count);
            }

            ArrayList<Dimension> dimensions = new ArrayList<>();
            Metric metric;
            // 1004 reports under videocarlton_hy and 1003 under videoCarlton, with the same value
            // and dimensions.
            if (msgType == 1004){
                metric = MonitorSDK.createMetric(namespace, VIDEO_STANDARD_CARLTON_KEY, mValue, EUnit.s);
            }else{
                metric = MonitorSDK.createMetric(namespace, VIDEO_CARLTON_KEY, mValue, EUnit.s);
            }
            dimensions.add(new Dimension("player_version", "hy"));
            if (dimensionParams != null && dimensionParams.size() > 0) {
                if (NiMoVideoQualityCollector.sliveType == 1){
                    dimensions.add(new Dimension("biz_type", "1"));
                }else if (NiMoVideoQualityCollector.sliveType == 2){
                    dimensions.add(new Dimension("biz_type", "2"));
                }else if (NiMoVideoQualityCollector.sliveType == 3){
                    dimensions.add(new Dimension("biz_type", "3"));
                }
                dimensions.add(new Dimension(CDN_NODE_IP, cdnIp()));
                Iterator<String> iterator = this.dimensionParams.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = this.dimensionParams.get(key);
                    //上报时过滤的移除
                    switch (key) {
                        case PACKET_COUNT:
                        case DECODE_FRAME_COUNT:
                        case RENDER_FRAME_COUNT:
                        case REAL_BITRATE:
                        case REAL_JITTER_BUFFER:
                        case PLAYABLE_TIME_LENGTH:
                        case CDN_NODE_IP:
                            iterator.remove();
                            break;
                        default:
                            dimensions.add(new Dimension(key, value));
                            break;
                    }

                }
                metric.setVDimension(dimensions);
            }
            if (mShouldUpload) {
                LogUtil.debugFormat(TAG, "uploadValue:%s", dimensions.toString());
                MonitorSDK.reportMetric(metric);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onMediaInfoUpload(String record) {

        try {
            LogUtil.debugFormat(TAG, "current mediaInfo:%s", record);
            // Expects seven colon-separated parts in the order of the puts below. With only six
            // parts, strings[6] throws after six values have already been written, and the catch
            // below stops the report.
            String[] strings = record.split(":");
            this.dimensionParams.put(PACKET_COUNT, strings[0]);
            this.dimensionParams.put(DECODE_FRAME_COUNT, strings[1]);
            this.dimensionParams.put(RENDER_FRAME_COUNT, strings[2]);
            this.dimensionParams.put(REAL_BITRATE, strings[3]);
            this.dimensionParams.put(REAL_JITTER_BUFFER, strings[4]);
            this.dimensionParams.put(PLAYABLE_TIME_LENGTH, strings[5]);
            this.dimensionParams.put(CDN_NODE_IP, strings[6]);

            ArrayList<Dimension> dimensions = new ArrayList<>();
            Metric metric = MonitorSDK.createMetric(namespace, VIDEO_INFO_KEY, 11000, EUnit.s);
            if (dimensionParams != null && dimensionParams.size() > 0) {
                dimensions.add(new Dimension("player_version", "nimo"));
                if (NiMoVideoQualityCollector.sliveType == 1){
                    dimensions.add(new Dimension("biz_type", "1"));
                }else if (NiMoVideoQualityCollector.sliveType == 2){
                    dimensions.add(new Dimension("biz_type", "2"));
                }else if (NiMoVideoQualityCollector.sliveType == 3){
                    dimensions.add(new Dimension("biz_type", "3"));
                }
                // All entries become dimensions here, including the seven media-info values just
                // written.
                Iterator<String> iterator = this.dimensionParams.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = this.dimensionParams.get(key);
                    dimensions.add(new Dimension(key, value));
                }
                metric.setVDimension(dimensions);
            }
            if (mShouldUpload) {
                LogUtil.debugFormat(TAG, "uploadValue:%s", dimensions.toString());
                MonitorSDK.reportMetric(metric);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected boolean doFilter(Message msg) {
        int msgType = msg.what;
        return msgType == 1003
                || msgType == 1004
                ||msgType == 1005;
    }

    @Override
    protected Pair<Message, Integer> onCollectorMessagePair() {
        return Pair.create(null, -1000);
    }

    @Override
    protected String onCollectorName() {
        return "videoQuality";
    }

    @Override
    protected boolean needFirstUpload() {
        return false;
    }
}
