/*
 * Base type for stream-setting presenters; it only fixes the presenter's view type to
 * IStreamSettingView.
 */
package com.dallevex.nimo.voicebroad.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.voicebroad.view.IStreamSettingView;

public abstract class AbsStreamSettingPresenter extends AbsBasePresenter<IStreamSettingView> {

}
