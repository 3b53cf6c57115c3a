/*
 * Carries the activity, type, text, title, link and extra for one share request through plain
 * getters and setters, with a fixed platform code shared by all instances.
 */
package com.dallevex.nimo.baseapi.share

import android.app.Activity

class ShareInfo {
    companion object {
        @JvmStatic
        fun getSharePlatformCode(): Int {
            return sharePlatformCode
        }
        /**
         * Constant 19, read from Java through the static getSharePlatformCode.
         */
        private val sharePlatformCode=19
    }
    /**
     * Fields start as null or 0 until a setter runs; the activity reference is kept until
     * setActivity(null).
     */
    private var activity: Activity? = null
    private var shareType: Int = 0
    private var text: String? = null
    private var title: String? = null
    private var link: String? = null
    private var extra: String? = null
    fun getShareType(): Int {
        return shareType
    }

    fun getText(): String? {
        return text
    }

    fun getTitle(): String? {
        return title
    }

    fun getLink(): String? {
        return link
    }

    fun getExtra(): String? {
        return extra
    }

    fun getActivity(): Activity? {
        return activity
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }
    fun setShareType(shareType: Int) {
        this.shareType = shareType
    }

    fun setText(text: String?) {
        this.text = text
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setLink(link: String?) {
        this.link = link
    }

    fun setExtra(extra: String?) {
        this.extra = extra
    }

}
