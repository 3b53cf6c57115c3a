/*
 * Callback contract with one signal for when a share report starts and one for when it is done.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;

public interface ILivingShareReportView extends IBaseFragmentView {

    void onShareReportStart();

    void onShareReportDone();
}
