/*
 * Parcelable top-level tab that owns an ordered list of PageSubInfo sub-lists. Fields are written
 * in a fixed order, and the Parcel constructor reads them back in that same order. Each
 * PageSubInfo in list is written through its own writeToParcel and restored through its CREATOR.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info

import android.os.Parcel
import android.os.Parcelable

/**
 * 一级标签
 */
class PageTabInfo<T>() : Parcelable {
    var type: Int? = null
    var id: String? = null
    var title: String? = null
    /**
     * Starts empty rather than null, so callers can append sub-lists at once.
     */
    var list: ArrayList<PageSubInfo<T>> = ArrayList()

    override fun toString(): String {
        return "PageTabInfo(type=$type, id=$id, title=$title, list=$list)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeValue(type)
            writeString(id)
            writeString(title)
            writeList(list)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        parcel.apply {
            type = readValue(Int::class.java.classLoader) as? Int
            id = readString()
            title = readString()
            list =  ArrayList<PageSubInfo<T>>().apply {
                val type = PageTabInfoTypeToken().type //这里用这个函数是为了取到类型
                // The nested elements are rebuilt with a loader that sees PageSubInfo, and they
                // come back with item type Any.
                readList(this, PageSubInfo::class.java.classLoader)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PageTabInfo<*>> {
        override fun createFromParcel(parcel: Parcel): PageTabInfo<*> {

            return PageTabInfo<Any>(parcel)
        }

        override fun newArray(size: Int): Array<PageTabInfo<*>?> {
            return arrayOfNulls(size)
        }
    }

}
