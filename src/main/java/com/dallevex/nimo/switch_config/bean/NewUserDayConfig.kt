/*
 * Gson-mapped, serializable config holding a single count n, which initDefaultValue resets to 1.
 */
package com.dallevex.nimo.switch_config.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NewUserDayConfig: IConfig(), Serializable {

    @SerializedName("n") var n = 1

    override fun initDefaultValue() {
        n = 1
    }

}
