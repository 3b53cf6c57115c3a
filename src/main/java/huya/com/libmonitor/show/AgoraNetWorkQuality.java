/*
 * Holds the latest local network quality pair, sent as "tx,rx" by AgoraVideoCollector. It writes
 * the pair as tx_quality and rx_quality into each report.
 */
package huya.com.libmonitor.show;

import com.dallevex.nimo.utils.CommonUtil;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AgoraNetWorkQuality implements IAgoraVideo<String> {

    private  String TX_QUALITY = "tx_quality";
    private  String RV_QUALITY = "rx_quality";

    /**
     * Holds at most one entry after any non-empty callback, because each callback clears the map
     * first.
     */
    private Map<String, String> valueMap;

    private static final String NIMO_SHOW_NETWORK_QUALITY = "nimo.show.networkQuality"; //网络质量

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
            String[] quality = value.split(",");
            // Clearing keeps only the newest reading, rather than one entry per distinct tx value.
            valueMap.clear();
            valueMap.put(quality[0], quality[1]);
        }
    }

    @Override
    public String onMetricName() {
        return NIMO_SHOW_NETWORK_QUALITY;
    }

    @Override
    public void onParamDimension(Map<String, String> map, int type) {
        if (valueMap != null) {
            // Example: "3,1" yields tx_quality=3 and rx_quality=1; an empty map writes nothing.
            Set<String> strings = valueMap.keySet();
            for (String key : strings) {
                String s = valueMap.get(key);
                // 键为上行质量，值为下行质量
                map.put(TX_QUALITY, key);
                map.put(RV_QUALITY, s);
            }
        }
    }

}
