/*
 * Album screen hooks for showing the empty state, hiding loading and giving its activity.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import androidx.fragment.app.FragmentActivity

interface IPersonalAlbumView {
    fun showEmptyView()
    fun hideLoading()
    fun getActivity(): FragmentActivity?
}
