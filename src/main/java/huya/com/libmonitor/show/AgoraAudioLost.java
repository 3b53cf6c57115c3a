/*
 * Keeps the latest audio packet loss for each remote peer from "peerId,lost" strings. It writes
 * this as value and peer_id into the report map.
 */
package huya.com.libmonitor.show;

import com.dallevex.nimo.utils.CommonUtil;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AgoraAudioLost implements IAgoraVideo<String> {

    private static final String NIMO_SHOW_AUDIO_UPLOAD_LOST = "Nimo.show.audioLost";

    /**
     * Maps each remote peer id to its most recent lost-packet count; onInitial resets it on each
     * join.
     */
    private Map<String, String> valueMap;

    @Override
    public void onInitial() {
        if (valueMap == null) {
            valueMap = new ConcurrentHashMap();
        } else {
            valueMap.clear();
        }
    }

    @Override
    public void onValueCallBack(String value) {
        if (valueMap == null) {
            valueMap = new ConcurrentHashMap();
        }
        if (!CommonUtil.isEmptyString(value)) {
            String[] split = value.split(",");
            // A repeated peer id replaces its earlier count: "7,3" followed by "7,5" leaves 7
            // mapped to 5.
            valueMap.put(split[0], split[1]);
        }
    }

    @Override
    public String onMetricName() {
        return NIMO_SHOW_AUDIO_UPLOAD_LOST;
    }

    @Override
    public void onParamDimension(Map<String, String> map, int type) {
        if (valueMap != null) {
            Set<String> strings = valueMap.keySet();
            // The keys are rewritten for each entry, so with several peers only the last one
            // iterated is reported.
            for (String key : strings) {
                String s = valueMap.get(key);
                map.put("value", s);
                map.put("peer_id", key);
            }
        }
    }
}
