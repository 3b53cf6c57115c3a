package com.dallevex.live.common.api.features;

/**
 * Feature switches are announced through report(); reportScene reports once, straight away, for
 * the given scene.
 */
public interface FeaturesReportApi {

    /**
     * 业务的具体开关信息统一如此告知上报
     *
     * @param featureName 新功能Key
     * @param enable      是否启用
     * */
    void report(String featureName, boolean enable);

    /**
     * 业务的具体开关信息统一如此告知上报，以及是否更新生效值
     *
     * @param featureName 新功能Key
     * @param enable      是否启用
     * @param isUpdate    是否更新上报参数
     * */
    void report(String featureName, boolean enable, boolean isUpdate);

    void clear();

    /**
     * 主动上报一次
     *
     * @param scene 场景
     * @param enable 是否启用
     */
    void reportScene(String scene, boolean enable);

    String buildFeatureString();

    String getScene();
}
