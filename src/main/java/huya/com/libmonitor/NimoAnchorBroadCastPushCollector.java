/*
 * Reports an "anchorbroadcast" metric under the "push" namespace when a message with what 1007
 * reaches the collector. Callers hand params to setDimensionParams, and doDimensionParams keeps
 * the map it receives. doCollect then turns that map into dimensions, putting a fixed platform tag
 * first and adding one Dimension per entry. The public string constants are the keys callers may
 * put into that params map.
 */
package huya.com.libmonitor;

import android.os.Message;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ProcessUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NimoAnchorBroadCastPushCollector extends NiMoVideoCollector {

    public static  final  String TAG = "NimoAnchorBroadCastPushCollector";

    private static  final String NIMO_PUSH_KEY = "anchorbroadcast";

    /**
     * Declared again here, so code in this class reads "push" and not the inherited namespace
     * field.
     */
    protected String namespace = "push";

    public static final String UDB_USER_ID = "udb_user_id"; //UDB用户uid
    public static final String SERVICE_TYPE = "service_type"; //业务类型
    public static final String PUSH_BACKGROUND = "push_background"; //是否后台推流
    public static final String ANCHOR_ID = "anchor_id"; //ANCHOR UID
    public static final String PUSH_ID = "push_id"; //推流ID
    public static final String DEVICE_ID = "device_id"; //设备ID
    public static final String VERSION_NUM = "version_num"; //客户端版本号


    @Override
    public void setDimensionParams(Map<String, String> params) {
        // super.onStart() runs first only inside the process that ProcessUtil reports as the push
        // process; both branches then pass the params on unchanged.
        if (ProcessUtil.isPushProcess(AppProvider.getContext())) {
            super.onStart();
            super.setDimensionParams(params);
        } else {
            super.setDimensionParams(params);
        }
    }



    @Override
    protected void doDimensionParams(Map<String, String> params) {
        try {
            // Keeps the caller's map itself, so later changes to it appear in the next report.
            this.dimensionParams = params;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doCollect(Message msg) {
        if(!isEnabled) {
            return;
        }

        // Uses the inherited mValue with unit EUnit.s; the metric is reported even when there are
        // no params, just without dimensions.
        Metric metric = MonitorSDK.createMetric(namespace, NIMO_PUSH_KEY, mValue, EUnit.s);
        if (dimensionParams != null && dimensionParams.size() > 0) {
            ArrayList<Dimension> vDimension = new ArrayList<>();
            // Platform goes first, then every param entry: {anchor_id=5} gives [platform=adr,
            // anchor_id=5].
            vDimension.add(new Dimension("platform", "adr"));
            Set<String> keySet = dimensionParams.keySet();
            Iterator<String> iterator = keySet.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = dimensionParams.get(key);
                Dimension dimension = new Dimension(key, value);
                vDimension.add(dimension);
            }
            metric.setVDimension(vDimension);
            LogUtil.debugFormat(TAG, "uploadValue:%s", vDimension.toString());

        }
        MonitorSDK.reportMetric(metric);
    }


    @Override
    protected boolean doFilter(Message message) {
        // Matches the 1007 code paired in onCollectorMessagePair.
        return  message.what == 1007;
    }

    @Override
    protected Pair<Message, Integer> onCollectorMessagePair() {
        return Pair.create(null, 1007);
    }

    @Override
    protected String onCollectorName() {
        return "anchorBroadCastPush";
    }
}
