/*
 * Carries a page url and title between Android components as a Parcelable, created either directly
 * or through the chained Builder.
 */
package com.duowan.live.anchor.uploadvideo.webview.api

import android.os.Parcel
import android.os.Parcelable

class WebViewInfo : Parcelable{

    var url: String? = null

    var title: String? = null

    constructor()

    /**
     * Reads url then title, the same order writeToParcel writes them; changing one order without
     * the other would put each value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        url = parcel.readString()
        title = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static member named CREATOR, which this named companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<WebViewInfo> {
        override fun createFromParcel(parcel: Parcel): WebViewInfo {
            return WebViewInfo(parcel)
        }

        override fun newArray(size: Int): Array<WebViewInfo?> {
            return arrayOfNulls(size)
        }
    }

    class Builder {
        var mUrl: String? = null

        var mTitle: String? = null

        /**
         * Copies the builder's current values into a new object, so the builder can be reused;
         * fields never set stay null.
         */
        fun build() : WebViewInfo {
            return WebViewInfo().apply {
                this.url = mUrl
                this.title = mTitle
            }
        }

        fun setTitle(mTitle: String?): Builder {
            this.mTitle = mTitle
            return this
        }

        fun setUrl(mUrl: String?): Builder {
            this.mUrl = mUrl
            return this
        }
    }
}
