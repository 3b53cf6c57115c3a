/*
 * Assembles the device, app and user fields attached as dimensions to monitoring metrics. The
 * values come from the app context, version, region, network and build info, and are read fresh on
 * every property access. commonDimensions gives the full set; simpleDimensions gives a subset
 * without country_code, network, device_name and os_ver.
 */
package huya.com.libmonitor

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.config.BuildChannel
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.NetworkManager
import com.dallevex.nimo.utils.VersionUtil

class CollectorConstant {
    companion object {

        /**
         * Builds a new mutable map on each read, so callers may add or remove keys without
         * affecting later reads. Every value reflects state at the moment of the call.
         */
        val commonDimensions: MutableMap<String, String>
            get() {
                val dimensionParams = mutableMapOf<String, String>()
                val context: Context = AppProvider.getContext()
                dimensionParams["platform"] = "adr"
                dimensionParams["version"] = VersionUtil.getVersionName()
                dimensionParams["country_code"] = LanguageUtil.getCountry()
                dimensionParams["device_id"] = CommonUtil.getAndroidId(context)
                val countryFlg = RegionProvider.getLanguageCode()
                // An empty or null language code is reported as "other", so this key is always
                // present.
                dimensionParams["country_flg"] = if (TextUtils.isEmpty(countryFlg)) "other" else countryFlg
                dimensionParams["network"] = NetworkManager.getNetworkType(context).toString()
                // Despite its name this holds Build.MODEL, reused for both the model and
                // device_name keys.
                val manufacturer = Build.MODEL
                dimensionParams["model"] = manufacturer
                dimensionParams["os_version"] = Build.VERSION.RELEASE
                dimensionParams["bundle_id"] = context.packageName
                dimensionParams["application_build_version"] = VersionUtil.getVersionCode().toString()
                dimensionParams["_uid"] = AppProvider.getUserId().toString()
                dimensionParams["is_test_env"] = BuildChannel.isTestEnv().toString()
                // Brand and model joined by an underscore, e.g. brand "Acme" and model "X1" give
                // "Acme_X1".
                dimensionParams["device_name"] = Build.BRAND + "_" + manufacturer
                dimensionParams["os_ver"] = Build.VERSION.SDK_INT.toString()

                return dimensionParams
            }

        /**
         * Same fill steps as commonDimensions minus four keys, returned as a read-only Map over a
         * freshly built map.
         */
        val simpleDimensions: Map<String, String>
            get() {
                val dimensionParams = mutableMapOf<String, String>()
                val context: Context = AppProvider.getContext()
                dimensionParams["platform"] = "adr"
                dimensionParams["version"] = VersionUtil.getVersionName()
                dimensionParams["device_id"] = CommonUtil.getAndroidId(context)
                val countryFlg = RegionProvider.getLanguageCode()
                dimensionParams["country_flg"] = if (TextUtils.isEmpty(countryFlg)) "other" else countryFlg
                dimensionParams["model"] = Build.MODEL
                dimensionParams["os_version"] = Build.VERSION.RELEASE
                dimensionParams["bundle_id"] = context.packageName
                dimensionParams["application_build_version"] = VersionUtil.getVersionCode().toString()
                dimensionParams["_uid"] = AppProvider.getUserId().toString()
                dimensionParams["is_test_env"] = BuildChannel.isTestEnv().toString()
                return dimensionParams
            }


    }
}
