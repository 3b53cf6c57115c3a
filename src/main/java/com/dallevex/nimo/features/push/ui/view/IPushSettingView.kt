/*
 * Declares no members of its own beyond those inherited from IBaseView.
 */
package com.dallevex.nimo.features.push.ui.view

import com.dallevex.nimo.commons.base.view.IBaseView

interface IPushSettingView : IBaseView
