/*
 * Stores a flag that a crash record was taken, plus the record's text, in the "crash_log" shared
 * preferences. recordUpload is the only public path, and it writes the flag before the
 * description.
 */
package com.dallevex.nimo.volcanic

import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager

class CrashLogUploadSpUtil {
    /**
     * The keys are fixed constants, so every call writes to the same two entries rather than
     * adding new ones.
     */
    private fun saveUploadFlag(uploaded: Boolean) {
        LogUtil.debugWithTag(TAG, "saveUploadFlag: $uploaded")
        SharedPreferenceManager.putBoolean(SP_PLACE_NAME, SP_KEY_UPLOAD_LOG_FLAG, uploaded)
    }

    private fun saveUploadDesc(desc: String?) {
        LogUtil.debugWithTag(TAG, "saveUploadDesc: $desc")
        SharedPreferenceManager.putString(SP_PLACE_NAME, SP_KEY_UPLOAD_LOG_DESC, desc)
    }

    fun recordUpload(desc: String) {
        saveUploadFlag(true)
        saveUploadDesc(desc)
    }

    companion object {
        private const val TAG = "CrashLogUploadSpUtil"
        private const val SP_PLACE_NAME = "crash_log"
        private const val SP_KEY_UPLOAD_LOG_FLAG = "upload_log_flag"
        private const val SP_KEY_UPLOAD_LOG_DESC = "upload_log_desc"
    }
}
