/*
 * Adapts a lambda into a lifecycle Observer that forwards each changed value, null included.
 */
package com.dallevex.nimo.features.edit_video

import androidx.lifecycle.Observer

private class ObserverAdapter<T>(private val function: (t: T?) -> Unit) : Observer<T> {
    override fun onChanged(t: T?) {
        function(t)
    }
}
