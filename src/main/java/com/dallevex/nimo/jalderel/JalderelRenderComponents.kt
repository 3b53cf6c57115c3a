/*
 * Registers the native pieces a Jalderel page can use: seven bridge modules exported under fixed
 * names, one custom Lottie view, and the process-wide adapters held as static fields of
 * KuiklyRenderAdapterManager. registerModules and registerRenderViews take the export object that
 * the render delegator passes to its host's registration callbacks. registerAdapters takes no
 * argument and writes global state, so it must run before a page is attached. Each call to
 * registerAdapters replaces whatever adapters were set before.
 */
package com.dallevex.nimo.jalderel

import android.content.Context

import com.dallevex.nimo.jalderel.adapter.KRColorParserAdapter
import com.dallevex.nimo.jalderel.adapter.KRFontAdapter
import com.dallevex.nimo.jalderel.adapter.KRImageAdapter
import com.dallevex.nimo.jalderel.adapter.KRLogAdapter
import com.dallevex.nimo.jalderel.adapter.KRRouterAdapter
import com.dallevex.nimo.jalderel.adapter.KRThreadAdapter
import com.dallevex.nimo.jalderel.adapter.KRUncaughtExceptionHandlerAdapter
import com.dallevex.nimo.jalderel.module.KRBridgeModule
import com.dallevex.nimo.jalderel.module.KRLogModule
import com.dallevex.nimo.jalderel.module.KRLoginModule
import com.dallevex.nimo.jalderel.module.KRRouterModule
import com.dallevex.nimo.jalderel.module.KRShareModule
import com.dallevex.nimo.jalderel.module.KRStatisticsModule
import com.dallevex.nimo.jalderel.module.KRWupModule
import com.tencent.kuikly.core.render.android.IKuiklyRenderExport
import com.tencent.kuikly.core.render.android.adapter.KuiklyRenderAdapterManager
import com.tencent.kuikly.core.render.android.export.IKuiklyRenderModuleExport
import com.tencent.kuikly.core.render.android.export.IKuiklyRenderViewExport

import huya.com.libcommon.CommonApplication

/**
 * Jalderel SDK 全局组件管理
 */
internal object JalderelRenderComponents {

    // ======== 模块创建 ========

    private fun createBridgeModule(): IKuiklyRenderModuleExport {
        return KRBridgeModule()
    }

    private fun createShareModule(): IKuiklyRenderModuleExport {
        return KRShareModule()
    }

    private fun createLoginModule(): IKuiklyRenderModuleExport {
        return KRLoginModule()
    }

    private fun createLogModule(): IKuiklyRenderModuleExport {
        return KRLogModule()
    }

    private fun createRouterModule(): IKuiklyRenderModuleExport {
        return KRRouterModule()
    }

    private fun createWupModule(): IKuiklyRenderModuleExport {
        return KRWupModule()
    }

    private fun createStatisticsModule(): IKuiklyRenderModuleExport {
        return KRStatisticsModule()
    }

    // ======== 模块注册 ========

    /**
     * 注册所有 Jalderel 模块
     */
    fun registerModules(jalderelRenderExport: IKuiklyRenderExport) {
        // The string is the name each module is exported under to Jalderel pages, so renaming it
        // breaks page code that uses the old name. Each lambda builds a new module instance
        // whenever it is invoked.
        jalderelRenderExport.moduleExport("HRBridgeModule") { createBridgeModule() }
        jalderelRenderExport.moduleExport("HRShareModule") { createShareModule() }
        jalderelRenderExport.moduleExport("NimoLoginModule") { createLoginModule() }
        jalderelRenderExport.moduleExport("NimoLogModule") { createLogModule() }
        jalderelRenderExport.moduleExport("NimoRouterModule") { createRouterModule() }
        jalderelRenderExport.moduleExport("NimoWupModule") { createWupModule() }
        jalderelRenderExport.moduleExport("NimoStatisticsModule") { createStatisticsModule() }
    }

    // ======== View 注册 ========

    /**
     * 注册所有 Jalderel View
     */
    fun registerRenderViews(jalderelRenderExport: IKuiklyRenderExport) {
        // 自定义 View
        jalderelRenderExport.renderViewExport(
            "KRLottieView",
            { context -> createLottieView(context) },
            null
        )
    }

    /**
     * Each view built through this factory gets the Context passed in by the render framework, not
     * a stored one; the third argument to renderViewExport is passed as null.
     */
    private fun createLottieView(context: Context): IKuiklyRenderViewExport {
        return KRLottieView(context)
    }

    // ======== 适配器注册 ========

    /**
     * 注册所有 Jalderel 适配器
     */
    fun registerAdapters() {
        // This method receives no Context, so it takes one from CommonApplication; the image
        // adapter is the only adapter here that is given it.
        val app = CommonApplication.getContext()

        // KRImageAdapter, KRColorParserAdapter and KRThreadAdapter are constructed anew on every
        // call, so repeated calls swap in fresh instances.
        KuiklyRenderAdapterManager.krImageAdapter = KRImageAdapter(app)
        // KRLogAdapter, KRUncaughtExceptionHandlerAdapter, KRFontAdapter and KRRouterAdapter are
        // used as values without construction, so they are Kotlin objects and the same instance is
        // reassigned on each call.
        KuiklyRenderAdapterManager.krLogAdapter = KRLogAdapter
        KuiklyRenderAdapterManager.krUncaughtExceptionHandlerAdapter = KRUncaughtExceptionHandlerAdapter
        KuiklyRenderAdapterManager.krFontAdapter = KRFontAdapter
        KuiklyRenderAdapterManager.krColorParseAdapter = KRColorParserAdapter()
        KuiklyRenderAdapterManager.krRouterAdapter = KRRouterAdapter
        KuiklyRenderAdapterManager.krThreadAdapter = KRThreadAdapter()
    }
}
