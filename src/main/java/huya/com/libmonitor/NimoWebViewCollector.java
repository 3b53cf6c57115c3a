/*
 * Reports web view load timings as a "loadtime" metric detail under the "webview" namespace when a
 * message with what 1010 arrives. doDimensionParams keeps the params map, and doCollect splits it.
 * The "value" entry is parsed into a numeric Field, and every other entry becomes a Dimension
 * after a fixed platform tag. DurationType and the key constants name the entries callers may
 * supply.
 */
package huya.com.libmonitor;

import android.os.Message;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NimoWebViewCollector extends NiMoVideoCollector {

    public static final String TAG = "NimoWebViewCollector";

    private static final String NIMO_WEB_VIEW_PUSH_KEY = "loadtime";

    /**
     * Declared again here, so this class reports under "webview" and not the inherited namespace
     * field.
     */
    protected String namespace = "webview";

    public static final String URL = "url"; //URL

    public static final String WAY = "way"; //h5加载方式

    public static final String VERSION = "version"; //版本号

    public static final String LCID = "lcid"; //国家编号

    public static final String COUNTRY_CODE = "country_code"; //国家码

    public static final String UID = "_uid"; //用户id

    /**
     * An annotation type that serves as a holder for duration-type strings; its members are
     * implicitly public static final constants.
     */
    public @interface DurationType {
        String LOAD_TO_DOM_LOADED = "load_to_domLoaded";

        String PENDING_TO_START = "pending_to_start";

        String PENDING_TO_DOM_LOADED = "pending_to_domLoaded";

        String PENDING_TO_LOAD_END = "pending_to_loadEnd";

        String DOM_LOADED_TO_LOAD_END = "domLoaded_to_loadEnd";

        String START_TO_LOAD = "start_to_load";
    }

    public static final String KEY_DURATION_TYPE = "duration_type";

    public static final String KEY_PAGE_TYPE = "page_type";

    /**
     * Entries under this key are read as the measured number, not as a dimension.
     */
    public static final String VALUE = "value"; //耗时时长

    @Override
    protected Pair<Message, Integer> onCollectorMessagePair() {
        return Pair.create(null, 1010);
    }

    @Override
    protected String onCollectorName() {
        return "webViewCollector";
    }

    @Override
    public void doCollect(Message msg) {
        if (!isEnabled) {
            return;
        }
        MetricDetail metric = MonitorSDK.getMetricDetail(namespace, NIMO_WEB_VIEW_PUSH_KEY);
        if (dimensionParams != null && dimensionParams.size() > 0) {
            ArrayList<Dimension> vDimension = new ArrayList<>();
            vDimension.add(new Dimension("platform", "adr"));
            Set<String> keySet = dimensionParams.keySet();
            Iterator<String> iterator = keySet.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = dimensionParams.get(key);
                // Example: {url=a, value=12.5} yields dimensions [platform=adr, url=a] and one
                // Field named value with 12.5.
                if (VALUE.equals(key)) {
                    try {
                        ArrayList<Field> vField = new ArrayList<>();
                        Field field = new Field();
                        field.sName = VALUE;
                        field.fValue = Float.parseFloat(value);
                        vField.add(field);
                        metric.setVFiled(vField);
                    } catch (NumberFormatException e) {
                        // A non-numeric value leaves the metric without fields, while the other
                        // entries are still added as dimensions.
                        e.printStackTrace();
                    }
                } else {
                    Dimension dimension = new Dimension(key, value);
                    vDimension.add(dimension);
                }
            }
            metric.setVDimension(vDimension);
            LogUtil.debugFormat(TAG, "uploadValue:%s", vDimension.toString());
        }
        // Sent even with no params, in which case it carries neither dimensions nor fields.
        MonitorSDK.reportMetricDetail(metric);
    }

    @Override
    protected void doDimensionParams(Map<String, String> params) {
        try {
            // Stores the caller's map by reference.
            this.dimensionParams = params;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean doFilter(Message message) {
        // Matches the 1010 code returned by onCollectorMessagePair.
        return message.what == 1010;
    }
}
