/*
 * Declares a presenter bound to IPersonalDynamicView that adds nothing of its own to
 * AbsBasePresenter.
 */
package com.dallevex.nimo.mine.ui.personal.module

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalDynamicView

open class PersonalDynamicPresenterImpl<T> : AbsBasePresenter<IPersonalDynamicView>() {

}
