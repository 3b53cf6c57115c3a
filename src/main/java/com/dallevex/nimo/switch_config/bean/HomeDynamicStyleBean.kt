/*
 * Gson-mapped, serializable model of the dynamic home page style: an enableConfig switch plus
 * optional colour and background sub-configs, accepted or rejected as a whole by isConfigValid.
 * The sub-configs are checked with short-circuiting in a fixed order, so the first invalid one
 * stops the chain and is the only one logged.
 */
package com.dallevex.nimo.switch_config.bean

import com.google.gson.annotations.SerializedName
import com.dallevex.nimo.switch_config.bean.homestyle.BottomTabDynamicStyleBean
import com.dallevex.nimo.switch_config.bean.homestyle.IConfigValid
import com.dallevex.nimo.switch_config.bean.homestyle.RecommendTitleColor
import com.dallevex.nimo.utils.LogUtil
import java.io.Serializable

/**
 * Description: 动态化的首页配置模型
 */
data class HomeDynamicStyleBean(
        @SerializedName("enableConfig")
        val enableConfig: Int = 0,
        @SerializedName("recommendTitleColor")
        val recommendTitleColor: RecommendTitleColor? = null,
        @SerializedName("recommendTopBackground")
        val recommendTopBackground: DynamicResUrl? = null,
        @SerializedName("homeTopBackground")
        val homeTopBackground: DynamicResUrl? = null,
        @SerializedName("mineTopBackground")
        val mineTopBackground: DynamicResUrl? = null,
        @SerializedName("bottomBackground")
        val bottomBackground: DynamicResUrl? = null,
        @SerializedName("navigationBarColor")
        val navigationBarColor: DynamicResUrl? = null,
        @SerializedName("bottomTabDynamicStyleBean")
        val bottomTabDynamicStyleBean: BottomTabDynamicStyleBean? = null,
) : Serializable, IConfigValid {

    /**
     * Treats a missing sub-config as valid, so a null field never fails the whole config; only a
     * sub-config that is present and reports itself invalid returns false, after logging it.
     */
    private fun checkConfig(config: IConfigValid?): Boolean {
        config ?: return true
        if (!config.isConfigValid()) {
            LogUtil.info("HomeDynamicStyleBean", "isConfigValid=false, config=${config}")
            return false
        }
        return true
    }

    override fun isConfigValid(): Boolean {
        // Any enableConfig other than 0 counts as enabled, for example 1 or -1. A value of 0,
        // which is also the default when the key is absent, rejects the config before any
        // sub-config is checked.
        if (enableConfig == 0) {
            LogUtil.warn("HomeDynamicStyleBean", "isConfigValid=false: enableConfig==0.")
            return false
        }
        return checkConfig(recommendTitleColor)
                && checkConfig(recommendTopBackground)
                && checkConfig(homeTopBackground)
                && checkConfig(mineTopBackground)
                && checkConfig(bottomBackground)
                && checkConfig(bottomTabDynamicStyleBean)
    }
}
