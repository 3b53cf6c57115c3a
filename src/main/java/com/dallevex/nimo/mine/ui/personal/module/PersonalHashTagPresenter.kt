/*
 * Declares a presenter typed to IPersonalHashTagView, adding nothing to AbsBasePresenter.
 */
package com.dallevex.nimo.mine.ui.personal.module

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalHashTagView

class PersonalHashTagPresenter : AbsBasePresenter<IPersonalHashTagView>()
