/*
 * Startup stage that gives two tasks, gift update and game resource, to the base Initializer. It
 * wraps the base init in a trace section so its whole run shows under one label in system traces.
 */
package com.dallevex.nimo.initializer

import android.content.Context
import android.os.Trace
import com.dallevex.nimo.component.libstartup.InitExecutorService
import com.dallevex.nimo.component.libstartup.Initializer
import com.dallevex.nimo.component.libstartup.InitializerTask
import com.dallevex.nimo.initializer.tasks.GameResourceTask
import com.dallevex.nimo.initializer.tasks.GiftUpdateTask

class AppMainAfterDrawInitializer(dependsOn: Initializer?) : Initializer(dependsOn) {
    override fun init(context: Context, initService: InitExecutorService?) {
        Trace.beginSection("AppMainAfterDrawInitializer.init")
        super.init(context, initService)
        Trace.endSection()
    }

    override fun initialTasks(): List<InitializerTask> {
        return mutableListOf(
                GiftUpdateTask(context),
                GameResourceTask(context)
        )
    }
}
