/*
 * Keeps the latest video delay for each remote peer from "peerId,delay" strings. It reports one
 * value and peer_id pair in each collection round.
 */
package huya.com.libmonitor.show;

import com.dallevex.nimo.utils.CommonUtil;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AgoraVideoLatency implements IAgoraVideo<String> {

    private Map<String, String> valueMap; //用于存放uid与延时

    private static final String NIMO_SHOW_VIDEO_LATENCY = "nimo.show.videoLatency"; //视频延时

    /**
     * 进房间初始化数据
     */
    @Override
    public void onInitial() {
        // Runs from joinChannel and reuses the map when it already exists.
        if (valueMap == null) {
            valueMap = new ConcurrentHashMap();
        } else {
            valueMap.clear();
        }
    }

    @Override
    public void onValueCallBack(String value) {
        // Also created lazily, so a callback that arrives before onInitial still has a map to
        // write to.
        if (valueMap == null) {
            valueMap = new ConcurrentHashMap();
        }
        if (!CommonUtil.isEmptyString(value)) {
            String[] split = value.split(",");
            valueMap.put(split[0], split[1]);
        }
    }

    @Override
    public String onMetricName() {
        return NIMO_SHOW_VIDEO_LATENCY;
    }

    @Override
    public void onParamDimension(Map<String, String> map, int type) {
        if (valueMap != null) {
            Set<String> strings = valueMap.keySet();
            // The same keys are overwritten for each entry, so only the last peer iterated is
            // reported.
            for (String key : strings) {
                String s = valueMap.get(key);
                map.put("value", s);
                map.put("peer_id", key);
            }
        }
    }
}
