/*
 * Reactive contract for an anchor's linked third-party accounts and bio: fetching, binding,
 * unbinding, toggling display and updating the bio. Each returns a raw Observable, and all but the
 * first take a request object.
 */
package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.mine.request.AnchorBindThirdAccountRequest;
import com.dallevex.nimo.repository.mine.request.AnchorThirdAccountDisplaySwitchRequest;
import com.dallevex.nimo.repository.mine.request.AnchorThirdAccountListRequest;
import com.dallevex.nimo.repository.mine.request.AnchorUnbindThirdAccountRequest;
import com.calnorel.wup.nimo_buss.UpdateUserBioReq;

import io.reactivex.Observable;

public interface IAnchorSocialModel {

    /**
     * fetch anchor social accounts
     */
    Observable fetchSocialAccounts(long anchorId, String lcId);

    /**
     * fetch third account list
     */
    Observable fetchThirdAccountList(AnchorThirdAccountListRequest thirdAccountListRequest);

    /**
     * Bind and unbind each take their own request type; neither shares a request with the other.
     */
    Observable bindThirdAccount(AnchorBindThirdAccountRequest bindThirdAccountRequest);

    Observable unBindThirdAccount(AnchorUnbindThirdAccountRequest unbindThirdAccountRequest);

    /**
     * Takes an UpdateUserBioReq directly rather than a request type from this package.
     */
    Observable updateUserBio2(UpdateUserBioReq userBioReq);

    /**
     * Changes whether third-party accounts are displayed, through its own request type.
     */
    Observable setThirdAccountDisplaySwitch(AnchorThirdAccountDisplaySwitchRequest displaySwitchRequest);
}
