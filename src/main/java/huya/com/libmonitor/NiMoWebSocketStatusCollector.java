/*
 * Reports one MonitorSDK metric under the "ws" namespace for each 1008 message, taking the metric
 * name and value from the last params given to doDimensionParams. That method stores the params
 * map and replaces the static WEBSOCKET_KEY with the map's entry under the current key, initially
 * "connect". It also parses the "value" entry into mValue. doCollect then adds every other entry
 * as a dimension.
 */
package huya.com.libmonitor;

import android.os.Message;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * WebSocket状态收集
 *
 */

public class NiMoWebSocketStatusCollector extends NiMoVideoCollector {
    public static final String TAG = "WebSocketStatusCollector";
    /**
     * Set to "ws" in the constructor and used as the namespace in doCollect.
     */
    protected String namespace;
    /**
     * Static and reassigned by doDimensionParams, so all instances share it. After params
     * {connect: "open"}, it holds "open", and the next call looks up "open" as its key.
     */
    public static String WEBSOCKET_KEY = "connect";

    public static String VALUE = "value";

    public NiMoWebSocketStatusCollector() {
        namespace = "ws";
    }


    @Override
    public void doCollect(Message msg) {
        if (!isEnabled) {
            return;
        }
        int msgType = msg.what;
        LogUtil.debugFormat(TAG, "Current upload type %d", msgType);
        // mValue is whatever the last successful parse left; the metric is reported even when no
        // dimensions exist.
        Metric metric = MonitorSDK.createMetric(namespace, WEBSOCKET_KEY, mValue, EUnit.s);
        //设置自定义维度
        if (dimensionParams != null && dimensionParams.size() > 0) {
            ArrayList<Dimension> dimensions = new ArrayList<>();
            Iterator<String> iterator = this.dimensionParams.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // The entries that supplied the metric name and value are not repeated as
                // dimensions.
                if (WEBSOCKET_KEY.equals(key) || VALUE.equals(key)) {
                    continue;
                }
                String value = this.dimensionParams.get(key);
                dimensions.add(new Dimension(key, value));
            }
            LogUtil.debugFormat(TAG, "uploadValue:%s", dimensions.toString());
            metric.setVDimension(dimensions);
        }
        MonitorSDK.reportMetric(metric);
    }

    @Override
    protected void doDimensionParams(Map<String, String> params) {
        try {
            // Stores the caller's map itself, so later changes to that map show up in doCollect.
            this.dimensionParams = params;
            WEBSOCKET_KEY = this.dimensionParams.get(WEBSOCKET_KEY);
            String value = this.dimensionParams.get(VALUE);
            // parseDouble throws on null or non-numeric text; the catch leaves mValue unchanged,
            // while the map and WEBSOCKET_KEY are already updated. For example, "1" gives 1.0.
            mValue = Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean doFilter(Message msg) {
        int msgType = msg.what;
        return msgType == 1008;
    }

    @Override
    protected Pair<Message, Integer> onCollectorMessagePair() {
        return Pair.create(null, 1008);
    }

    @Override
    protected String onCollectorName() {
        return "webSocket";
    }
}
