/*
 * Collects per-peer packet-loss values, reported as "uid,value" strings, into a concurrent map and
 * copies them into metric parameters under a fixed metric name. onInitial creates or empties the
 * map, onValueCallBack fills it, and onParamDimension reads it.
 */
package huya.com.libmonitor.show;

import com.dallevex.nimo.utils.CommonUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 音视频丢包率
 *
 */

public class AgoraVideoLost implements IAgoraVideo<String> {

    private static final String NIMO_SHOW_VIDEO_UPLOAD_LOST = "nimo.show.videoLost";
    private Map<String, String> valueMap;


    @Override
    public void onInitial() {
        if (valueMap == null) {
            valueMap = new ConcurrentHashMap<>();
        } else {
            valueMap.clear();
        }
    }

    @Override
    public String onMetricName() {
        return NIMO_SHOW_VIDEO_UPLOAD_LOST;
    }

    @Override
    public void onParamDimension(Map<String, String> paramMap, int type) {
        if (valueMap != null) {
            // Both keys are written on each pass, so later entries replace earlier ones and
            // paramMap ends up holding one uid and its value.
            for (String uid : valueMap.keySet()) {
                paramMap.put("value", valueMap.get(uid));
                paramMap.put("peer_id", uid);
            }
        }
    }

    /**
     * @param data 直播: uid + "," + 丢包率
     */
    @Override
    public void onValueCallBack(String data) {
        if (valueMap == null) {
            valueMap = new ConcurrentHashMap<>();
        }
        if (!CommonUtil.isEmptyString(data)) {
            // For example, "1001,0.05" splits into ["1001", "0.05"] and stores key 1001 with value
            // 0.05; a repeated uid replaces its earlier value.
            String[] array = data.split(",");
            valueMap.put(array[0], array[1]);
        }
    }
}
