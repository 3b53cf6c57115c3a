package com.dallevex.nimo.living_room.ui.view;

import huya.com.libcommon.view.base.IBaseView;

/**
 * Adds nothing to IBaseView; it only gives the view a distinct type.
 */
public interface INimoShowLivingAnchorReportView extends IBaseView {
}
