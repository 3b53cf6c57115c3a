package com.dallevex.nimogameassist.bean.request.user;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the languages a streamer may give the room; it sends only the common keys.
 */
public class StreamerLanguageRequest extends BaseRequest {

    @Override
    public Map<String, Object> toMap() {
        return new HashMap<>();
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
