/*
 * Startup stage that gives a single task, FeatureResIdContainerTask, to the base Initializer. init
 * wraps the base run in a trace section labeled with this class name, so its cost shows up in
 * system traces.
 */
package com.dallevex.nimo.initializer

import android.content.Context
import android.os.Trace
import com.dallevex.nimo.component.libstartup.InitExecutorService
import com.dallevex.nimo.component.libstartup.Initializer
import com.dallevex.nimo.component.libstartup.InitializerTask
import com.dallevex.nimo.initializer.tasks.FeatureResIdContainerTask

class OtherInitializer(dependsOn: Initializer?) : Initializer(dependsOn) {
    companion object {
        const val TAG = "OtherInitializer"
    }

    override fun init(context: Context, initService: InitExecutorService?) {
        Trace.beginSection("OtherInitializer.init")
        super.init(context, initService)
        Trace.endSection()
    }

    override fun initialTasks(): List<InitializerTask> {
        return mutableListOf(
            FeatureResIdContainerTask(context)
        )
    }
}
