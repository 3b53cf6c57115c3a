/*
 * Declares a presenter typed to IPersonalDefaultView, adding nothing to AbsBasePresenter.
 */
package com.dallevex.nimo.mine.ui.personal.module

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalDefaultView

class PersonalDefaultPresenter <T>: AbsBasePresenter<IPersonalDefaultView>()
