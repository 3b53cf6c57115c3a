/*
 * Creates a list holder inside a parent, then binds a living-room message event to that holder.
 */
package com.dallevex.nimo.impl.chatVip

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.impl.event.LivingRoomMessageEvent

interface ISticky {
    fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder
    fun bindHolder(holder: RecyclerView.ViewHolder, data: LivingRoomMessageEvent<*>)

}
