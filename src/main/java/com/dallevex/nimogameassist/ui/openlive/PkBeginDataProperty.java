/*
 * Keeps one PKInviteResultBean persisted as JSON under the key "PkBeginDataProperty". getInstance
 * lazily creates the single instance through the Singleton helper. The getter and setter read and
 * write straight through the preference, so the value survives beyond this object.
 */
package com.dallevex.nimogameassist.ui.openlive;

import com.dallevex.nimogameassist.bean.openlive.PKInviteResultBean;
import com.dallevex.nimo.utils.Singleton;
import com.dallevex.nimogameassist.udb.property.JsonPreference;

public class PkBeginDataProperty {
    private static Singleton<PkBeginDataProperty, Void> singleton = new Singleton<PkBeginDataProperty, Void>() {

        @Override
        protected PkBeginDataProperty create(Void param) {
            return new PkBeginDataProperty();
        }
    };

    /**
     * Constructed with PKInviteResultBean(0, ""), the bean's class for JSON parsing and the
     * storage key.
     */
    private JsonPreference<PKInviteResultBean> preference = new JsonPreference<>(new PKInviteResultBean(0, ""), "PkBeginDataProperty", PKInviteResultBean.class);

    private PkBeginDataProperty() {
    }

    public static PkBeginDataProperty getInstance() {
        return singleton.get(null);
    }

    public PKInviteResultBean getPkInviteResult() {
        return preference != null ? preference.get() : null;
    }

    public void setPkInviteResult(PKInviteResultBean bean) {
        if (preference != null) {
            preference.set(bean);
        }
    }
}
