/*
 * Subscribe request for one anchor, with key type 2, that overrides encode with its own AES step.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;

import java.util.Map;

public class SubscribeRequest extends AccountBaseRequest {
    public long anchorId;

    public long getAnchorId() {
        return anchorId;
    }

    @Override
    protected void putParams(Map<String, Object> objectMap) {
        super.putParams(objectMap);
        // The string concatenation turns the id into text, so 1024 becomes "1024".
        objectMap.put("anchorId", "" + anchorId);
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public String encode() {
        // The value 2 from getKeyType picks the AES key through selectEncodedValue, and the text
        // that gets encrypted is this object's toString output.
        String aesKey = CommonUtil.selectEncodedValue(getKeyType());
        return AESUtil.encrypt(aesKey, this.toString());
    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
