/*
 * Defines two report entries, one for a web resource that failed to load and one for a JavaScript
 * error, plus the handler methods that receive them. Each entry class computes app version, OS API
 * level and device brand/model once, in its companion init, and copies them into per-instance
 * fields that callers may overwrite. Callers fill in the error fields and pass the entry to
 * reportErrorResourceEntry or reportJSErrorEntry. The entry exposes its data as fresh string maps,
 * split into dimensions and fields, or merged by toMap.
 */
package com.dallevex.hybrid.webview.core

import android.os.Build
import android.text.TextUtils
import com.dallevex.mtp.api.MTPApi
import com.raldavex.collections.MapEx

interface IErrorResourceHandler {
    class WebReportErrorResourceEntry(val mUrl: String) {
        companion object {
            val APP_VERSION : String
            val OS_VERSION : String
            val DEVICE_TYPE : String

            init {
                val delegate = MTPApi.ENVVAR
                var curVer = delegate.versionName
                if (!TextUtils.isEmpty(curVer)) {
                    // drop any "-suffix" from the version name
                    val index = curVer.indexOf('-')
                    if (index != -1) {
                        curVer = curVer.substring(0, index)
                    }
                } else {
                    curVer = "0.0.0"
                }
                APP_VERSION = curVer +"." + delegate.hotFixVersionCode
                OS_VERSION = Build.VERSION.SDK_INT.toString()
                // Brand and model joined by an underscore, with no other formatting.
                DEVICE_TYPE = Build.BRAND + "_" + Build.MODEL

            }
        }

        /**
         * Appears only in fieldsMap and toMap, never among the dimensions.
         */
        var mErrorCode: String = ""
        var mAppVersion : String = APP_VERSION
        var mOsVersion  : String = OS_VERSION
        var mDeviceType : String = DEVICE_TYPE
        /**
         * Nullable; a null origin URL is written as an empty string in every map.
         */
        var mOriginUrl: String? = ""
        var mWuid         : String = ""

        /**
         * Builds a new HashMap on each call with every property except the error code.
         */
        fun dimensionsMap() : Map<String, String> {
            val map = HashMap<String, String>()
            MapEx.put(map, "appversion", mAppVersion)
            MapEx.put(map, "osversion", mOsVersion)
            MapEx.put(map, "devicetype", mDeviceType)
            MapEx.put(map, "url", mUrl)
            MapEx.put(map, "originurl", mOriginUrl ?: "")
            MapEx.put(map, "wuid", mWuid)
            return map
        }

        fun fieldsMap() : Map<String, String> {
            val map = HashMap<String, String>()
            MapEx.put(map, "errorcode", mErrorCode)
            return map
        }

        /**
         * Holds the same keys as dimensionsMap and fieldsMap combined.
         */
        fun toMap(): Map<String, String> {
            val map = HashMap<String, String>()
            MapEx.put(map, "appversion", mAppVersion)
            MapEx.put(map, "osversion", mOsVersion)
            MapEx.put(map, "devicetype", mDeviceType)
            MapEx.put(map, "url", mUrl)
            MapEx.put(map, "wuid", mWuid)
            MapEx.put(map, "originurl", mOriginUrl ?: "")
            MapEx.put(map, "errorcode", mErrorCode)
            return map
        }
    }

    class WebReportJSErrorEntry(val mUrl: String) {
        companion object {
            val APP_VERSION : String
            val OS_VERSION : String
            val DEVICE_TYPE : String

            init {
                val delegate = MTPApi.ENVVAR
                var curVer = delegate.versionName
                if (!TextUtils.isEmpty(curVer)) {
                    // drop any "-suffix" from the version name
                    val index = curVer.indexOf('-')
                    if (index != -1) {
                        curVer = curVer.substring(0, index)
                    }
                } else {
                    curVer = "0.0.0"
                }
                // Same derivation as the resource entry, so both report identical version strings
                // for one process.
                APP_VERSION = curVer +"." + delegate.hotFixVersionCode
                OS_VERSION = Build.VERSION.SDK_INT.toString()
                DEVICE_TYPE = Build.BRAND + "_" + Build.MODEL

            }
        }

        var mAppVersion : String = APP_VERSION
        var mOsVersion  : String = OS_VERSION
        var mDeviceType : String = DEVICE_TYPE
        var mWuid         : String = ""
        /**
         * Unlike the resource entry's error code, the description goes into the dimensions.
         */
        var mErrorDesc          : String= ""
        var mOriginUrl : String? = ""

        fun dimensionsMap() : Map<String, String> {
            val map = HashMap<String, String>()
            MapEx.put(map, "appversion", mAppVersion)
            MapEx.put(map, "osversion", mOsVersion)
            MapEx.put(map, "devicetype", mDeviceType)
            MapEx.put(map, "url", mUrl)
            MapEx.put(map, "originurl", mOriginUrl ?: "")
            MapEx.put(map, "wuid", mWuid)
            MapEx.put(map, "errordesc", mErrorDesc)
            return map
        }

        /**
         * Always returns an empty map, since this entry puts all of its data in the dimensions.
         */
        fun fieldsMap() : Map<String, String> {
            val map = HashMap<String, String>()
            return map
        }

        /**
         * Holds the same keys as dimensionsMap except originurl.
         */
        fun toMap(): Map<String, String> {
            val map = HashMap<String, String>()
            MapEx.put(map, "appversion", mAppVersion)
            MapEx.put(map, "osversion", mOsVersion)
            MapEx.put(map, "devicetype", mDeviceType)
            MapEx.put(map, "url", mUrl)
            MapEx.put(map, "wuid", mWuid)
            MapEx.put(map, "errordesc", mErrorDesc)
            return map
        }
    }

    fun reportErrorResourceEntry(entry: WebReportErrorResourceEntry)

    fun reportJSErrorEntry(entry: WebReportJSErrorEntry)
}
