/*
 * Eagerly created singleton that answers environment questions: whether the running package is the
 * nimo app and whether open-living is set, and it turns the debug flag on for QA or DEV
 * broadcaster environments. Each method prints and swallows exceptions, and the two queries return
 * false when one occurs.
 */
package com.dallevex.nimogameassist.core.util;

import com.dallevex.nimogameassist.core.App;

public class NimoAppUtil {

    private static NimoAppUtil sInstance = new NimoAppUtil();

    public static NimoAppUtil getInstance(){
        return sInstance;
    }


    private static final String DEV = "DEV";
    private static final String QA = "QA";

    private NimoAppUtil() {
    }

    public boolean isNimoApp() {
        try {
            String pkgName = App.getContext().getPackageName();
            // Matches "com.dallevex.nimo" exactly or a dotted suffix of it. "com.dallevex.nimo.debug"
            // matches, and "com.dallevex.nimogameassist" does not.
            if (pkgName != null && (pkgName.equals("com.dallevex.nimo") || pkgName.startsWith("com.dallevex.nimo."))) {
                return true;
            }
            return false;
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return false;
    }

    public void setBroadcasterEnv(String environment) {

        try {
            // This only turns the flag on; any other value, such as "PROD", leaves it as it was,
            // and a null environment throws an exception that the catch below prints.
            if (environment.equalsIgnoreCase(QA) || environment.equalsIgnoreCase(DEV)) {
                SystemUtil.setDebugFlag(true);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public boolean isOpenLiving() {
        try{
            // A null value from the property fails unboxing and also ends in the false below.
            return NimoAppDataAdapter.openLiving.get();
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
