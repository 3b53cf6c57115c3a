/*
 * Callback contract for a report flow: start, reasons as a raw list, success, or an error code.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;

import java.util.List;

public interface ILivingReportView extends IBaseFragmentView {

    void onReportStart();

    void onReportReasons(List data);

    void onReportSuccess();

    void onReportError(int code);
}
