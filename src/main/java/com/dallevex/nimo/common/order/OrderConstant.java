/*
 * Resolves penalty codes to localized display text for the penalty dialog. Each String field holds
 * a resource string loaded when an instance is constructed. getValue finds a field by its exact
 * name through reflection, so the field names themselves are the lookup keys, built from
 * REASON_TAG, "TYPE_" or "LEVEL_" plus a code.
 */
package com.dallevex.nimo.common.order;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;

import java.lang.reflect.Field;

public class OrderConstant {
    /**
     * Public prefix that callers join with a reason code; getValue also finds this field itself,
     * so the key "REASON_TAG" yields "REASON_".
     */
    public String REASON_TAG = "REASON_";

    /**
     * R-prefixed and bare numeric reason keys resolve to the same five resources, e.g. REASON_R3
     * and REASON_3 both give violation type 18.
     */
    String REASON_R1 = ResourceUtils.getString2(R.string.convention_violation_type16);
    String REASON_R2 = ResourceUtils.getString2(R.string.convention_violation_type17);
    String REASON_R3 = ResourceUtils.getString2(R.string.convention_violation_type18);
    String REASON_R4 = ResourceUtils.getString2(R.string.convention_violation_type19);
    String REASON_R5 = ResourceUtils.getString2(R.string.convention_violation_type20);
    String REASON_1 = ResourceUtils.getString2(R.string.convention_violation_type16);
    String REASON_2 = ResourceUtils.getString2(R.string.convention_violation_type17);
    String REASON_3 = ResourceUtils.getString2(R.string.convention_violation_type18);
    String REASON_4 = ResourceUtils.getString2(R.string.convention_violation_type19);
    String REASON_5 = ResourceUtils.getString2(R.string.convention_violation_type20);

    /**
     * A-series codes map onto violation types by their last digits, e.g. A8013 to type 13; codes
     * absent here, such as A8011, fall through to the empty result of getValue.
     */
    String REASON_A8001 = ResourceUtils.getString2(R.string.convention_violation_type1);
    String REASON_A8002 = ResourceUtils.getString2(R.string.convention_violation_type2);
    String REASON_A8003 = ResourceUtils.getString2(R.string.convention_violation_type3);
    String REASON_A8004 = ResourceUtils.getString2(R.string.convention_violation_type4);
    String REASON_A8005 = ResourceUtils.getString2(R.string.convention_violation_type5);
    String REASON_A8006 = ResourceUtils.getString2(R.string.convention_violation_type6);
    String REASON_A8007 = ResourceUtils.getString2(R.string.convention_violation_type7);
    String REASON_A8008 = ResourceUtils.getString2(R.string.convention_violation_type8);
    String REASON_A8009 = ResourceUtils.getString2(R.string.convention_violation_type9);
    String REASON_A8010 = ResourceUtils.getString2(R.string.convention_violation_type10);
    String REASON_A8013 = ResourceUtils.getString2(R.string.convention_violation_type13);
    String REASON_A8014 = ResourceUtils.getString2(R.string.convention_violation_type14);
    String REASON_A8015 = ResourceUtils.getString2(R.string.convention_violation_type15);

    /**
     * B8018 and B8019 reuse violation type 7 rather than types 18 and 19.
     */
    String REASON_B8001 = ResourceUtils.getString2(R.string.convention_violation_type1);
    String REASON_B8002 = ResourceUtils.getString2(R.string.convention_violation_type2);
    String REASON_B8007 = ResourceUtils.getString2(R.string.convention_violation_type7);
    String REASON_B8008 = ResourceUtils.getString2(R.string.convention_violation_type8);
    String REASON_B8009 = ResourceUtils.getString2(R.string.convention_violation_type9);
    String REASON_B8010 = ResourceUtils.getString2(R.string.convention_violation_type10);
    String REASON_B8011 = ResourceUtils.getString2(R.string.convention_violation_type11);
    String REASON_B8012 = ResourceUtils.getString2(R.string.convention_violation_type12);
    String REASON_B8013 = ResourceUtils.getString2(R.string.convention_violation_type13);
    String REASON_B8014 = ResourceUtils.getString2(R.string.convention_violation_type14);
    String REASON_B8015 = ResourceUtils.getString2(R.string.convention_violation_type15);
    String REASON_B8018 = ResourceUtils.getString2(R.string.convention_violation_type7);
    String REASON_B8019 = ResourceUtils.getString2(R.string.convention_violation_type7);

    /**
     * Only three C-series codes exist; any other C code yields an empty reason.
     */
    String REASON_C8002 = ResourceUtils.getString2(R.string.convention_violation_type2);
    String REASON_C8007 = ResourceUtils.getString2(R.string.convention_violation_type7);

    String REASON_C8015 = ResourceUtils.getString2(R.string.convention_violation_type15);


    /**
     * Type numbers do not follow resource numbers: 1 gives punish type 4, 2 gives 5 and 3 gives 1.
     */
    String TYPE_1 = ResourceUtils.getString2(R.string.convention_punish_type4);
    String TYPE_2 = ResourceUtils.getString2(R.string.convention_punish_type5);
    String TYPE_3 = ResourceUtils.getString2(R.string.convention_punish_type1);

    /**
     * Levels are keyed by letter, with A to C mapping to violation levels 1 to 3.
     */
    String LEVEL_A = ResourceUtils.getString2(R.string.convention_violation_lv1);
    String LEVEL_B = ResourceUtils.getString2(R.string.convention_violation_lv2);
    String LEVEL_C = ResourceUtils.getString2(R.string.convention_violation_lv3);

    // Looks up one of the fields above by its name, e.g. "REASON_A8001"
    public String getValue(String key) {
        try {
            // getDeclaredField sees only fields declared in this class, and the name must match
            // exactly, case included, so renaming a field changes which key finds it and the old
            // key then returns empty.
            Field f = getClass().getDeclaredField(key);
            f.setAccessible(true);
            // The cast assumes every looked-up field is a String; a non-String field would throw
            // ClassCastException, which is not caught.
            return (String) f.get(this);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Both a missing name and a refused access end here, so callers get the same empty string
        // for either failure.
        return "";
    }
}
