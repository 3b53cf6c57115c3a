/*
 * Callback interface that hands a chosen AreaCode.Data entry to onCodeChoose.
 */
package com.dallevex.nimogameassist.bean.Login;

public interface IChooseLetterClickListener {
    void onCodeChoose(AreaCode.Data data);
}
