/*
 * Turns a map of API-call dimensions into one MonitorSDK metric. doDimensionParams stores the map
 * and reads its numeric value. doCollect runs for messages whose what is 1006: it builds a metric
 * in the "api" namespace with that value in seconds, copies the other map entries in as dimensions
 * and reports it. The map stored by the first call is the input of the second, so a report
 * reflects whichever map was passed in last.
 */
package huya.com.libmonitor;

import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Description: (API耗时监控)
 ***/
public class NiMoApiStaticsCollector extends NiMoVideoCollector {

    public static final String TAG = "NiMoApiStaticsCollector";
    public static final String RESPONSE_CODE = "api_retcode";

    public static final String SUCCESS = "api_success";
    public static final String BUSSINESS_CODE = "api_busscode";
    public static final String API_METRIC = "api_metric";
    public static final String USE_TAG = "useTag";
    public static final String URL_PATH = "path";
    public static final String URL_DOMAIN = "domain";
    public static final String REASON = "reason";

    public static final String API_TIME_OUT = "timeout";
    public static final String API_UN_KNOWN_HOST = "unKnownHost";
    public static final String API_UN_KNOWN = "unKnown";
    public static final String API_LOCAL_CODE = "api_localcode";
    public static final String API_PROTOCOL_TYPE = "api_protocol_type";
    public static final String API_DEVICE_ID = "device_id";

    public static final String API_STATICS_KEY = "responseinfo";
    public static final String API_STATICS_VALUE = "value";
    public static final String API_STATICS_XL_KEY = "responseinfo_xl";

    protected String namespace = "api";

    @Override
    protected boolean doFilter(Message msg) {
        // Pairs with onCollectorMessagePair, which declares the same code.
        return msg.what == 1006;
    }

    @Override
    protected void doDimensionParams(Map<String, String> dimensionMap) {
        try {
            // Keeps a reference to the caller's map, not a copy, so later changes the caller makes
            // to it are seen by doCollect.
            dimensionParams = dimensionMap;
            String value = dimensionParams.get(API_STATICS_VALUE);
            // mValue is only assigned when the entry is non-empty; an unparsable number is caught
            // below and also leaves it unchanged.
            if (!CommonUtil.isEmptyString(value)) {
                this.mValue = Double.parseDouble(value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doCollect(Message msg) {
        if (!isEnabled) {
            return;
        }

        // Nothing is reported until a non-empty map has been supplied.
        if (dimensionParams == null || dimensionParams.size() <= 0) {
            return;
        }

        String metricName = dimensionParams.get(API_METRIC);
        if (TextUtils.isEmpty(metricName)) {
            LogUtil.h(TAG, "metricName can not null!");
        }

        Metric mc = MonitorSDK.createMetric(namespace, metricName,
                mValue, EUnit.s);

        ArrayList<Dimension> valueDim = new ArrayList<>();
        // Fixed platform dimension added ahead of the map entries.
        valueDim.add(new Dimension("platform", "adr"));

        Set<String> keys = dimensionParams.keySet();
        Iterator<String> iter = keys.iterator();
        while (iter.hasNext()) {
            String dimensionKey = iter.next();
            // Success and return-code entries must parse as integers, because parseInt throws
            // otherwise and nothing is reported. With no continue after them, they are also kept
            // as ordinary dimensions.
            if (SUCCESS.equals(dimensionKey)) {
                mc.iSuccess = Integer.parseInt(dimensionParams.get(dimensionKey));
            }
            if (RESPONSE_CODE.equals(dimensionKey)) {
                mc.iRetCode = Integer.parseInt(dimensionParams.get(dimensionKey));
            }
            // The value entry is skipped because it already travels as the metric value; for
            // example {api_metric=x, value=0.3, api_success=1} gives value 0.3, iSuccess 1 and the
            // dimensions platform, api_metric and api_success.
            if (API_STATICS_VALUE.equals(dimensionKey)) {
                continue;
            }
            String dimensionValue = dimensionParams.get(dimensionKey);

            valueDim.add(new Dimension(dimensionKey, dimensionValue));
        }

        LogUtil.info(TAG, "uploadValue:%s", valueDim.toString());
        mc.setVDimension(valueDim);
        MonitorSDK.reportMetric(mc);
    }

    @Override
    protected String onCollectorName() {
        return "apiStatic";
    }

    @Override
    protected Pair<Message, Integer> onCollectorMessagePair() {
        return Pair.create(null, 1006);
    }
}
