package com.dallevex.nimo.share.entity

/**
 * One platform in the share panel: its share id (the key of the click history and of the
 * reports), its platform name, the title shown under it and its icon.
 */
class ShareItem(@JvmField val id: Int,
                @JvmField val name: String,
                @JvmField val title: String,
                @JvmField val iconResId: Int)
