/*
 * Serialises a CrashData to JSON with Gson and passes it to a CrashLogUploadSpUtil that is created
 * lazily on first use.
 */
package com.dallevex.nimo.volcanic

import com.google.gson.Gson

object CrashUploadUtil {

    private val uploadSpUtilLazy = lazy { createUploadSpUtil() }

    private fun getUploadSpUtil() = uploadSpUtilLazy.value

    private fun createUploadSpUtil(): CrashLogUploadSpUtil {
        return CrashLogUploadSpUtil()
    }


    fun upload(crashData: CrashData) {
        // to json string
        val desc = Gson().toJson(crashData).toString()
        getUploadSpUtil().recordUpload(desc)
    }


}
