package com.dallevex.nimo.account.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

import java.util.ArrayList;

/**
 * 检验个人信息接口
 */
public interface ISensitiveView extends IBaseActivityView {

    /**
     * 违禁词返回
     */
    void showBannedWords(ArrayList<String> bannedWordsList);

    /**
     * 警告词返回
     */
    void showWarningWords(ArrayList<String> warningWordsList);

    /**
     * 敏感词返回
     */
    void showSensitiveTips(ArrayList<String> sensitiveTipsList);

    /**
     * 请求返回
     */
    void onVerifyResult(int verifyCode);
}
