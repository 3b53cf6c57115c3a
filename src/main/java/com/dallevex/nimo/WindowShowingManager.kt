/*
 * Tracks the windows currently shown as a list of WindowShowingBean records inside windowData, and
 * tells registered listeners when one is shown or dismissed. Every public method is synchronized
 * on this object, so list edits run one at a time and listener callbacks run while that lock is
 * held. After each edit, windowData.list is replaced with a fresh copy of the edited list.
 */
package com.dallevex.nimo

import com.dallevex.nimo.common.widget.IWindowShowingListener
import com.dallevex.nimo.common.widget.WindowShowingBean
import com.dallevex.nimo.common.widget.WindowShowingData
import com.dallevex.nimo.utils.LogUtil

object WindowShowingManager {
    private val windowData = WindowShowingData()
    private val listeners: MutableList<IWindowShowingListener> = ArrayList()

    @Synchronized
    fun addListener(listener: IWindowShowingListener?) {
        // Null and already-present listeners, compared by equals, are ignored. Because each new
        // listener goes to the head, the newest listener is notified first.
        if (listener != null && !listeners.contains(listener)) {
            // inserts at the head of the list
            listeners.listIterator().add(listener)
            LogUtil.info("WindowShowingManager",
                    "WindowShowingManager listener : addListener : " + listener.javaClass.simpleName
            )
        }
    }

    @Synchronized
    fun showWindow(name: WindowName) {
        val list: MutableList<WindowShowingBean>? = windowData.list
        // If windowData.list is null, nothing is recorded and no listener is called; this object
        // never creates the first list itself.
        if (list != null) {
            val bean = WindowShowingBean(name, WindowType.ADD)
            // inserts at the head of the list
            list.listIterator().add(bean)
            // Showing the same name twice stores two beans; removeWindow later drops all beans of
            // that name in one call.
            val copyList = ArrayList<WindowShowingBean>()
            copyList.addAll(list)
            windowData.list = copyList
            lastWindowBean = bean
            for (listener in listeners) {
                listener.onWindowShown(name)
            }
        }
    }

    @Synchronized
    fun showLoginWindowIfAbsent(window: String?) {
        // Only the exact string "LoginActivity" does anything. The scan below clears needAdd when
        // any LOGIN bean exists, so this path never adds a second one.
        if (window != null && window.isNotEmpty() && "LoginActivity" == window) {
            var needAdd = true
            val windowList: MutableList<WindowShowingBean>? = windowData.list
            if (windowList != null) {
                for (bean in windowList) {
                    if (WindowName.LOGIN == bean.windowName) {
                        needAdd = false
                    }
                }
            }

            //列表中没有需要添加的login，则重新添加
            if (needAdd) {
                // Calling the synchronized showWindow from here works because the JVM monitor is
                // reentrant for the thread that already holds it.
                showWindow(WindowName.LOGIN)
            }
        }
    }

    @Synchronized
    fun removeWindow(name: WindowName) {
        val list: MutableList<WindowShowingBean>? = windowData.list
        if (list != null) {
            var removeName: WindowName? = null
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Identity comparison is exact for enum constants, and every matching bean is
                // removed; e.g. two LOGIN beans both go in one call.
                if (next.windowName === name) {
                    iterator.remove()
                    removeName = next.windowName
                }
            }
            // The list is copied back even when nothing matched.
            val copyList = ArrayList<WindowShowingBean>()
            copyList.addAll(list)
            windowData.list = copyList
            // Listeners hear of a dismissal, and lastWindowBean records a REMOVE bean, only when
            // at least one bean was actually removed.
            if (removeName != null) {
                lastWindowBean = WindowShowingBean(removeName, WindowType.REMOVE)
                for (listener in listeners) {
                    listener.onWindowDismissed(name)
                }
            }
        }
    }

    private var lastWindowBean: WindowShowingBean? = null

    enum class WindowName {
        LOGIN
    }

    enum class WindowType {
        ADD, REMOVE
    }
}
