package com.dallevex.nimo.home.ui.bottomtab

/**
 * Declares no members, and DynamicBottomTab implements it with nothing to override.
 */
interface IBottomTab {
}
