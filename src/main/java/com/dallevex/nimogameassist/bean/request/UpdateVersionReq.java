package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the upgrade service whether a newer version exists for this terminal type and language.
 */
public class UpdateVersionReq extends BaseRequest {
    public int terminalType;
    public String language;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("terminalType", terminalType);
        map.put("language", language);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
