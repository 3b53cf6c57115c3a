/*
 * Declares two operations: building a Call from a Request, and updating experiment-group settings
 * from a string-to-string map.
 */
package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.core.Call;
import com.dallevex.mtp.hyns.api.Request;

import java.util.Map;

public interface BaseBiz {
    Call newCall(Request request);

    /**
     * 更新实验组信息
     *
     * @param customInfo 映射信息
     */
    void updateExperimentConfig(Map<String, String> customInfo);
}
