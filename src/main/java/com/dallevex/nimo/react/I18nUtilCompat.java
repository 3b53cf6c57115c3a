package com.dallevex.nimo.react;

import android.app.Activity;
import android.text.TextUtils;

import com.dallevex.nimo.utils.AppLanguageLocal;
import com.dallevex.nimo.utils.LanguageUtil;

/**
 * React 页面使用 App 内选择的语言, 而不是系统语言
 */
public final class I18nUtilCompat {

    private I18nUtilCompat() {
    }

    /**
     * 把已保存的 App 语言应用到页面的资源配置上; 没有保存过语言时跟随系统
     */
    public static void applyLanguage(Activity activity) {
        String lcid = LanguageUtil.getSavedLcid();
        if (!TextUtils.isEmpty(lcid)) {
            AppLanguageLocal.applyLocale(activity, lcid);
        }
    }
}
