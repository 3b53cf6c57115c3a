package com.dallevex.nimogameassist.openlive.presenter;

import com.dallevex.nimogameassist.base.BasePresenter;

/**
 * Presenter of the live room's text input; OpenLiveInputTextContainer makes none yet.
 */
public abstract class OpenLiveInputTextPresenter extends BasePresenter {
}
