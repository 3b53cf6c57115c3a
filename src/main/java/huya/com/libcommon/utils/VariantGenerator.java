/*
 * Assigns a user a single-letter variant from uid modulo parameterCount and caches it in shared
 * preferences, recomputing only when no variant is stored or the stored uid differs from this one.
 */
package huya.com.libcommon.utils;

import android.text.TextUtils;

import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class VariantGenerator {

    public static String genVar(String prefName, String key, long uid, int parameterCount)
    {
        if(parameterCount > 26)
        {
            throw  new RuntimeException("over rang of  parameterCount");
        }
        String result = SharedPreferenceManager.getString(prefName, key, null);
        String lastUid = SharedPreferenceManager.getString(prefName, "ab_testing_udb_preference", "");
        if (TextUtils.isEmpty(result) || !String.valueOf(uid).equals(lastUid)) {
            // Example: uid 10 with parameterCount 3 gives k = 1 and variant "b"; a parameterCount
            // of 0 throws ArithmeticException at this modulo.
            int k = (int) (uid % parameterCount) ;
            result = String.valueOf((char) ('a' + k)) ;
            LogUtil.debugWithTag("VariantGenerator", "random:" +k+",var:"+result);
            SharedPreferenceManager.putString(prefName , key , result) ;

            SharedPreferenceManager.putString(prefName, "ab_testing_udb_preference", String.valueOf(uid));
        }
        LogUtil.debugWithTag("VariantGenerator", key +":" +result);
        return result;


    }
}
