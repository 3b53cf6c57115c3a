/*
 * View contract that adds no methods beyond the base view.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;

public interface INimoShowLivingAnchorReportView extends IBaseView {
}
