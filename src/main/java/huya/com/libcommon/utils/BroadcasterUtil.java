/*
 * Reports whether a named adapter class can be loaded and exposes that class name and an init
 * method name, through one eagerly created shared instance.
 */
package huya.com.libcommon.utils;

public class BroadcasterUtil {

    private final static String NIMO_INIT_NAME = "initApplication";
    private final static String NIMO_ADAPTER = "com.dallevex.nimogameassist.utils.NimoBroadcasterApplicationAdapter";

    private static BroadcasterUtil sInstance = new BroadcasterUtil();

    private BroadcasterUtil() {

    }

    public static BroadcasterUtil getInstance() {
        return sInstance;
    }

    public boolean isNimoBroadcasterIntegrated() {
        boolean isIntegrated;

        // Class.forName also runs the class's static initializer on first load; only a missing
        // class counts as not integrated.
        try {
            Class.forName(NIMO_ADAPTER);
            isIntegrated = true;
        } catch (ClassNotFoundException e) {
            isIntegrated = false;
        }

        return isIntegrated;
    }

    public String getNimoBroadcasterAdatper(){
        return NIMO_ADAPTER;
    }

    public String getInitNimoBroadcasterName(){
        return NIMO_INIT_NAME;
    }
}
