/*
 * Base for collectors that turn one typed parameter object into a monitoring report. report(data)
 * clears the shared dimension and field maps, lets the subclass fill dimensions, then extras, then
 * calls buildFields under the lock; in the subclasses here buildFields itself sends the data
 * through reportMetric or reportDetail. The enabled flag, set by onConfig and cleared by onStop,
 * gates both send methods. getCollectorKey derives a key from the subclass's generic argument,
 * which MonitorManager uses to route a parameter object to its collector.
 */
package com.dallevex.nimogameassist.common.monitor;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseMonitorCollector<T> implements OnStatusChangeListener {

    private static final String TAG = "MonitorCollector";

    /**
     * 采样总值
     */
    protected double sampleValue;
    /**
     * 开启状态
     */
    protected Boolean enabled = true;

    /**
     * 内容模块名称，用于区分不同监控数据
     */
    protected String moduleName = "app_stream";

    /**
     * 线程同步锁
     */
    private final Object lock = new Object();

    /**
     * 取样维度
     */
    protected Map<String, String> dimensions = new HashMap<>();

    /**
     * 取样指标
     */
    protected Map<String, Double> fields = new HashMap<>();

    /**
     * 获取采集器模块名
     */
    public String getModuleName() { return moduleName; }

    /**
     * 注册监控名称
     *
     * @return 已注册MonitorManager的名称
     */
    protected abstract String getRegistrationName();

    /**
     * 构建采样维度Dimension
     *
     * @param data 注册器泛型传入的上报参数
     */
    protected abstract void buildDimensions(T data);

    /**
     * 构建采样指标Fields
     *
     * @param data 注册器泛型传入的上报参数
     */
    protected abstract void buildFields(T data);

    /**
     * 开始采集
     */
    protected abstract void startCollecting();

    /**
     * 停止采集
     */
    protected abstract void stopCollecting();

    /**
     * Set on the first onStart and not cleared anywhere in this class, so startCollecting runs at
     * most once per instance, even across onStop.
     */
    private volatile boolean started;

    @Override
    public void onStart() {
        if (!started) {
            startCollecting();
            started = true;
        }
    }

    @Override
    public void onStop() {
        // Sending is disabled before collection stops; onConfig, or a subclass override of it, can
        // turn it back on.
        enabled = false;
        stopCollecting();
    }

    @Override
    public void onConfig(JSONObject config) {
        if (config != null) {
            // optBoolean yields false when the key is absent, so a config without "enabled" turns
            // reporting off; a null config leaves the flag unchanged.
            enabled = config.optBoolean("enabled");
        }
    }

    /**
     * 直接设置采样点的维度Map
     *
     * @param dimsMap 采样点自定义维度
     */
    public void setDimensions(Map<String, String> dimsMap) {
        // Keeps the caller's map object itself, so later add calls and the clear in report()
        // change that map too.
        synchronized (lock) {
            dimensions = dimsMap;
        }
    }

    /**
     * 添加单个采样点维度
     *
     * @param key   维度键
     * @param value 维度值
     */
    public void addDimension(String key, String value) {
        synchronized (lock) {
            dimensions.put(key, value);
        }
    }

    /**
     * 添加多个采样点维度
     *
     * @param dimsMap 采样点自定义维度集
     */
    public void addDimensions(Map<String, String> dimsMap) {
        synchronized (lock) {
            dimensions.putAll(dimsMap);
        }
    }

    /**
     * 添加采样点的指标Field
     *
     * @param key   指标名
     * @param value 指标值
     */
    public void addField(String key, Double value) {
        synchronized (lock) {
            fields.put(key, value);
        }
    }

    private void reportLocked(T data) {
        // The lock is reentrant, so buildFields may call addDimension, addField or the send
        // methods without deadlocking.
        synchronized (lock) {
            buildFields(data);
        }
    }

    /**
     * 参数推送主动上报当前参数
     *
     * @param data 注册器泛型传入的上报参数
     */
    public void report(T data) {
        synchronized (lock) {
            // Clearing first keeps values from the previous report out of this one.
            dimensions.clear();
            fields.clear();
        }
        // Dimension and extras building run outside the lock; each addDimension or addField call
        // takes it separately.
        buildDimensions(data);
        //注册器可能有子类参数，若要在父类维度和指标区分子类数据，在buildExtras中处理
        buildExtras(data);
        reportLocked(data);
    }

    /**
     * 获取子采集器指定参数类型的Class
     */
    private Class<T> getParamClass() {
        // Reads the direct superclass's type argument: for LivebrokenCollector extends
        // BaseMonitorCollector<LivebrokenParam> this returns LivebrokenParam.class. A
        // type-variable argument yields its first bound; a non-generic direct superclass yields
        // null.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superClass;
            Type[] arguments = parameterized.getActualTypeArguments();
            if (arguments != null && arguments.length > 0) {
                Type type = arguments[0];
                if (type instanceof Class<?>) {
                    return (Class<T>) type;
                }
                Type[] bounds = ((TypeVariable) type).getBounds();
                if (bounds != null && bounds.length > 0) {
                    return (Class<T>) bounds[0];
                }
            }
        }
        return null;
    }

    /**
     * 获取子采集器的唯一标志
     */
    public String getCollectorKey() {
        Class<T> cls = getParamClass();
        // Falls back to the collector's own class name when no parameter class is found, e.g. for
        // a subclass that extends a concrete collector without type arguments.
        return cls != null ? cls.getName() : getClass().getName();
    }

    /**
     * 附加维度和指标
     *
     * @param data 注册器泛型传入的上报参数
     */
    protected void buildExtras(T data) { }

    /**
     * 上报明细数据
     *
     * @param metricName 指标名
     */
    protected void reportDetail(String metricName) {
        if (!enabled) {
            return;
        }
        String module = getModuleName();
        // A non-null getModuleName() result is also written into moduleName before use.
        if (module != null)
            moduleName = module;
        MetricDetail metricDetail = MonitorSDK.getMetricDetail(moduleName, metricName);
        // Dimensions and fields are copied into SDK lists only when non-empty; otherwise the
        // detail goes out without them.
        if (dimensions != null && dimensions.size() > 0) {
            ArrayList<Dimension> list = new ArrayList<>();
            for (String key : dimensions.keySet()) {
                String value = dimensions.get(key);
                list.add(new Dimension(key, value));
            }
            metricDetail.setVDimension(list);
        }
        if (fields != null && fields.size() > 0) {
            ArrayList<Field> list = new ArrayList<>();
            for (String key : fields.keySet()) {
                Double value = fields.get(key);
                list.add(new Field(key, value));
            }
            metricDetail.setVFiled(list);
        }
        MonitorSDK.reportMetricDetail(metricDetail);
    }

    /**
     * 上报累计指标
     *
     * @param metricName 指标名
     */
    protected void reportMetric(String metricName, double value, EUnit unit) {
        if (!enabled) {
            return;
        }
        String module = getModuleName();
        if (module != null)
            moduleName = module;
        // Only dimensions are attached here; the fields map is not sent with a metric.
        Metric metric = MonitorSDK.createMetric(moduleName, metricName, value, unit);
        if (dimensions != null && dimensions.size() > 0) {
            ArrayList<Dimension> list = new ArrayList<>();
            for (String key : dimensions.keySet()) {
                String value2 = dimensions.get(key);
                list.add(new Dimension(key, value2));
            }
            metric.setVDimension(list);
        }
        MonitorSDK.reportMetric(metric);
    }

    public void flush() { }
}
