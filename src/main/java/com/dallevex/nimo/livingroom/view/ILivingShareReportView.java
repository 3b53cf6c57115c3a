/*
 * Fragment view callbacks for a share report: the raw response, an error code, a dismiss call and
 * a success notice.
 */
package com.dallevex.nimo.livingroom.view;

import huya.com.libcommon.view.base.IBaseFragmentView;
import huya.com.network.base.response.TafNoReturnRsp;

public interface ILivingShareReportView extends IBaseFragmentView {

    void onShareReportResult(TafNoReturnRsp rsp);

    void showShareReportError(int errCode);

    void dismissShareReport();

    void onShareReportSuccess();
}
