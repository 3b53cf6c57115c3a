/*
 * One adapter entry holding a view type, optional data and a span size, which defaults to 1, all
 * read-only from outside once built.
 */
package com.dallevex.nimo.commons.list.flexible

class FlexibleBean{

    constructor(viewType: Int) {
        this.viewType = viewType
    }

    constructor(viewType: Int, data: Any?, spanSize: Int) {
        this.viewType = viewType
        this.data = data
        this.spanSize = spanSize
    }

    var viewType: Int //type
        private set
    var spanSize: Int = 1 //列占用数,决定一行多少列
        private set

    var data: Any? = null
        private set
}
