/*
 * Connects the host to the Kuikly core. On the first call it registers three page routes and a
 * native bridge, then it forwards that call and every later one to BridgeManager. Calls from
 * Kotlin back to the host pass through the NativeBridge, whose delegate relays them to this
 * entry's own delegate.
 */
package com.tencent.kuikly.core.android

import com.jalderel.nimokuikly.ImageAdapterStandardTest
import com.jalderel.nimokuikly.RouterPage
import com.tencent.kuikly.core.IKuiklyCoreEntry
import com.tencent.kuikly.core.manager.BridgeManager
import com.tencent.kuikly.core.nvi.NativeBridge
import drama.DramaHome

class JalderelCoreEntry : IKuiklyCoreEntry {
    private var hadRegisterNativeBridge: Boolean = false
    override var delegate: IKuiklyCoreEntry.Delegate? = null

    override fun callKotlinMethod(
        methodId: Int,
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?
    ) {
        // Setup runs only on the first call. That call's arg0 must be a String because it keys the
        // native bridge, otherwise the cast below throws ClassCastException.
        if (!hadRegisterNativeBridge) {
            triggerRegisterPages()
            hadRegisterNativeBridge = true
            val nativeBridge = NativeBridge()
            nativeBridge.delegate = object : NativeBridge.NativeBridgeDelegate {
                override fun callNative(
                    methodId: Int,
                    arg0: Any?,
                    arg1: Any?,
                    arg2: Any?,
                    arg3: Any?,
                    arg4: Any?,
                    arg5: Any?
                ): Any? {
                    // The delegate is read on each call, so one assigned or replaced later is
                    // still used. While it is null, the call returns null.
                    return this@JalderelCoreEntry.delegate?.callNative(methodId, arg0, arg1, arg2, arg3, arg4, arg5)
                }
            }
            BridgeManager.registerNativeBridge(arg0 as String, nativeBridge)

        }
        // Runs after setup as well, so the very first call is also dispatched.
        BridgeManager.callKotlinMethod(methodId, arg0, arg1, arg2, arg3, arg4, arg5)
    }

    /**
     * Each route name maps to a lambda that builds a new page object every time it is invoked.
     */
    override fun triggerRegisterPages() {
        BridgeManager.registerPageRouter("image_adapter") {
            ImageAdapterStandardTest()
        }
        BridgeManager.registerPageRouter("router") {
            RouterPage()
        }
        BridgeManager.registerPageRouter("drama_home") {
            DramaHome()
        }
    }

}
