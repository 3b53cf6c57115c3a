/*
 * Parcelable holder for one sub-list of a paged view: its type, id, title, paging position and
 * loaded items. writeToParcel and the Parcel constructor must handle fields in the same order.
 * CREATOR always rebuilds it as PageSubInfo<Any>.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info

import android.os.Parcel
import android.os.Parcelable

class PageSubInfo<T>() : Parcelable {
    var type: Int? = null //具体的类型
    var id: String? = null //id
    var title: String? = null //标题
    var hasMore: Boolean = false
    var itemCount = 3
    var iPage: Int = 0
    var list: ArrayList<T>? = null//数据
    var loading: Boolean = false
    var initState: Boolean = true
    var showCount: Int = -1

    override fun toString(): String {
        return "PageSubInfo(type=$type, id=$id, title=$title, hasMore=$hasMore, itemCount=$itemCount, iPage=$iPage, list=$list, loading=$loading, initState=$initState, showCount=$showCount)"
    }


    /**
     * Only type, id, title, hasMore, iPage and list are written, so itemCount, loading, initState
     * and showCount return to 3, false, true and -1 after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeValue(type)
            writeString(id)
            writeString(title)
            writeByte(if (hasMore) 1 else 0)
            writeInt(iPage)
            writeList(list)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        parcel.apply {
            // readValue gives null when null was written, and as? leaves type null for any value
            // that is not an Int.
            type = readValue(Int::class.java.classLoader) as? Int
            id = readString()
            title = readString()
            hasMore = readByte() != 0.toByte()
            iPage = readInt()
            list = ArrayList<T>().apply {
                val type = PageSubInfoTypeToken().type //这里用这个函数是为了取到类型
                // Item classes are resolved with this class's loader, and each element must be a
                // type Parcel.writeValue accepts.
                readList(this, PageSubInfo::class.java.classLoader)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PageSubInfo<*>> {
        override fun createFromParcel(parcel: Parcel): PageSubInfo<*> {
            return PageSubInfo<Any>(parcel)
        }

        override fun newArray(size: Int): Array<PageSubInfo<*>?> {
            return arrayOfNulls(size)
        }
    }


}
