/*
 * Holder for rows that show a layout but no data, so binding leaves its views untouched.
 */
package com.dallevex.nimo.commons.list.flexible

import android.view.View

/**
 * 不绑定任何数据的ViewHolder
 */
class FlexEmptyViewHolder(itemView: View) : FlexViewHolder(itemView) {
    override fun bind(bean: Any?, position: Int) {
    }
}
