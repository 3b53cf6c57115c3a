package com.dallevex.nimo.features.push.ui.view

import huya.com.libcommon.view.base.IBaseView

/**
 * Marker view for the push settings screen; it adds nothing to IBaseView.
 */
interface IPushSettingView : IBaseView
