/*
 * Declares a KR module that overrides nothing in KuiklyRenderBaseModule.
 */
package com.dallevex.nimo.jalderel.module

import com.tencent.kuikly.core.render.android.export.KuiklyRenderBaseModule

/**
 * 分享模块（暂无实现）
 */
class KRShareModule : KuiklyRenderBaseModule() {

    companion object
}
