/*
 * Callback contract with one method that receives LanguageResources.
 */
package com.dallevex.nimogameassist.bean.setting;

public interface ILanguageSetting {
    void language(LanguageResources resources);
}
