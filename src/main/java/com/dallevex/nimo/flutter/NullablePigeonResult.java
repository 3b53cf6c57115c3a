/*
 * Pigeon result callback that only logs, under a fixed tag, the prefix with a success or failure
 * marker. The result value and the error are discarded.
 */
package com.dallevex.nimo.flutter;

import com.dallevex.nimo.flutter.pigeon.Pigeon;
import com.dallevex.nimo.utils.LogUtil;

public class NullablePigeonResult<Void> implements Pigeon.Result<Void> {

    private static final String tag = "NullablePigeonResult";

    private String prefix;
    NullablePigeonResult(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public void success(Object result) {
        LogUtil.debugWithTag(tag, prefix + " 成功");
    }

    @Override
    public void error(Throwable error) {
        LogUtil.debugWithTag(tag, prefix + " 失败");
    }
}
