/*
 * Loads a properties asset once and keeps a reverse map from each property value to its key, so
 * for a line "a=b" the lookup of "b" returns "a". getInstance enters a synchronized block on every
 * call.
 */
package huya.com.libmonitor;

import com.dallevex.nimo.provider.AppProvider;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class NiMoApiStaticsProperties {

    private static final String TAG = "NiMoApiStaticsProperties";
    private Properties mProperties;
    private static volatile NiMoApiStaticsProperties mInstance;
    private Map<String, String> mValueMap;

    private NiMoApiStaticsProperties() {
        mValueMap = new HashMap<>();
    }

    public static NiMoApiStaticsProperties getInstance() {
        synchronized (NiMoApiStaticsProperties.class) {
            if (mInstance == null) {
                mInstance = new NiMoApiStaticsProperties();
            }
        }

        return mInstance;
    }

    public Properties getProperties() {
        init();
        return mProperties;
    }

    public String getValueInfo(String value) {
        // A filled reverse map is used directly; the rebuild below only runs if init has not
        // filled it, and with no properties loaded the lookup returns null.
        if (mValueMap.size() > 0) {
            return mValueMap.get(value);
        }

        if (mProperties != null && mProperties.size() > 0) {
            Set<String> keys = mProperties.stringPropertyNames();

            for (String key : keys) {
                // When two keys share a value, the key iterated last wins, and stringPropertyNames
                // gives no order.
                mValueMap.put(mProperties.getProperty(key), key);
            }
        }

        return mValueMap.get(value);
    }

    public void init() {
        // mProperties is created before loading, so after a failed load later calls still return
        // early and the properties stay empty.
        if (mProperties == null) {
            mProperties = new Properties();
        }else {
            return;
        }
        try {
            InputStream fis =
                    AppProvider.getApplication().getAssets().open("logconfig/api_consume_statics.properties");
            try {
                mProperties.load(fis);
            } finally {
                fis.close();
            }

            //添加反向映射
            Set<String> keys = mProperties.stringPropertyNames();
            mValueMap.clear();
            for (String key : keys) {
                mValueMap.put(mProperties.getProperty(key), key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
