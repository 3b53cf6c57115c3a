/*
 * Builds a name-to-collector cache on construction. It loads the asset
 * logconfig/log_config.properties, treats each key as a name and its value as a class name, and
 * instantiates that class with its no-argument constructor. Each instance is stored in the shared
 * map that subclasses read. Exceptions are printed rather than thrown, so a missing asset leaves
 * the map empty.
 */
package huya.com.libcommon.log.businesslog;

import huya.com.libcommon.CommonApplication;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Describe:日志收集工厂抽象类
 */
public abstract class AbsLogCollectFactory {

    /**
     * Keyed by property name; being a ConcurrentHashMap, it holds no null keys or values.
     */
    protected Map<String, AbsLogCollect> map = new ConcurrentHashMap<String, AbsLogCollect>();
    private Properties mProperties;
    public AbsLogCollectFactory() {
        mProperties=new Properties();
        InputStream in = null;
        try {
            in = CommonApplication.getContext().getAssets().open("logconfig/log_config.properties");
            mProperties.load(in);
            Enumeration enumeration = mProperties.propertyNames();
            Object o;
            while (enumeration.hasMoreElements()) {
                o = enumeration.nextElement();
                // An exception on one entry skips that entry only; later entries are still loaded.
                // A null from createLogCollector is not cached, since ConcurrentHashMap
                // rejects nulls.
                try {
                    cacheLogCollector((String)o, Class.forName(mProperties.getProperty((String)o)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从缓存中获取对象
     *
     * @param application
     * @param <T>
     * @return
     */
    protected <T extends AbsLogCollect> T acquireLogCollector(String application) {
        AbsLogCollect absLogCollect = map.get(application);
        // A missing name yields null, which fails instanceof, so null is returned. The cast to T
        // is unchecked, so a caller expecting the wrong subclass fails where it assigns the
        // result.
        if (absLogCollect instanceof AbsLogCollect) {
            return (T) absLogCollect;
        }
        return null;
    }

    /**
     * 根据 类名 获取对象
     *
     * @param application
     * @param <T>
     * @return
     */
    private <T extends AbsLogCollect> T cacheLogCollector(String application, Class t) {
        AbsLogCollect absLogCollect = map.get(application);
        // An existing entry for the name is kept and no new instance is created.
        if (null == absLogCollect) {
            absLogCollect = createLogCollector(t);
            if (absLogCollect != null) {
                map.put(application, absLogCollect);
            }

        }
        return (T) absLogCollect;
    }

    /***
     * 工厂生产AbsLogCollect对象
     * @param <T>
     * @return
     */
    private <T extends AbsLogCollect> T createLogCollector(Class t) {
        AbsLogCollect absLogCollect = null;
        try {
            // Reloads the class by name and needs an accessible no-argument constructor. For a
            // class that is not an AbsLogCollect the cast fails, the exception is printed and null
            // is returned.
            absLogCollect = (AbsLogCollect) (Class.forName(t.getName())).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) absLogCollect;
    }
}
