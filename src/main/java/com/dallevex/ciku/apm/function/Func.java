package com.dallevex.ciku.apm.function;

import com.duowan.auk.util.L;

import java.util.Map;

/**
 * Function monitoring: each call of a monitored function reports its result code with its data.
 * The monitoring server is not part of this build, so a report goes to the log.
 */
public final class Func {

    private static final String TAG = "Func";

    private Func() {
    }

    public static void report(AbsCode code, Map<String, ?> data) {
        if (code == null) {
            return;
        }
        L.info(TAG, code.getClass().getSimpleName() + " code=" + code.getCode() + " msg=" + code.getMsg() + " data=" + data);
    }
}
