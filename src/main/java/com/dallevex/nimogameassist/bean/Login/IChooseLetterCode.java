/*
 * Callback interface that reports a changed AreaCode.Data entry through onCodeChange.
 */
package com.dallevex.nimogameassist.bean.Login;

public interface IChooseLetterCode {
    void onCodeChange(AreaCode.Data data);
}
