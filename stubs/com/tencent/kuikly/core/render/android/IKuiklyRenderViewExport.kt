/*
 * Stand-in for com.tencent.kuikly.core.render.android.IKuiklyRenderViewExport (the Kuikly render engine, which Maven Central does not serve).
 * No Kuikly page code runs here: a page shows an empty container, and its modules and views are
 * registered but never called by a page.
 */
package com.tencent.kuikly.core.render.android

/** The native view interface, under the package some callers name. */
typealias IKuiklyRenderViewExport = com.tencent.kuikly.core.render.android.export.IKuiklyRenderViewExport
