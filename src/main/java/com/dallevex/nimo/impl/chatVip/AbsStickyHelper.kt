/*
 * Base for sticky helpers, holding a mutable, nullable container view group.
 */
package com.dallevex.nimo.impl.chatVip

import android.view.ViewGroup

abstract class AbsStickyHelper {

    var container: ViewGroup? = null
}
