package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * Gets each configuration result, with the tag of the request it answers.
 */
public interface IDataConfigListener {
    void onExperimentResult(Map map, String tag);

    void onParamsConfigResult(Map map, String tag);

    void onDynamicConfigRequestError(String errorMsg, String tag);
}
