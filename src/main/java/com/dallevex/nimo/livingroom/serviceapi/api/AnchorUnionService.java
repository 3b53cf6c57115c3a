/*
 * Declares one Retrofit POST call that fetches an anchor's union data, pairing a request body with
 * four values written into the URL path.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.nimo.livingroom.serviceapi.request.AnchorUnionInfoRequest;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AnchorUnionService {

    @POST("https://guild.live-app.example/oversea/app/api/v1/guild/getAnchorGuildInfo/{anchorId}/{language}/{countryCode}/{keyType}")
    Observable<AnchorUnionResponse> getAnchorUnionInfo(
            @Body AnchorUnionInfoRequest anchorUnionInfoRequest,
            @Path("anchorId") long anchorId,
            @Path("language") String language,
            @Path("countryCode") String countryCode,
            @Path("keyType") int keyType
    );
}
