/*
 * Contract for the three sensitive-word requests; each returns an untyped Observable that emits
 * the matching server response.
 */
package com.dallevex.nimo.component.anchorcenter_impl.repository.model;

import io.reactivex.Observable;

public interface ISensitiveWordModel {

    Observable getSensitiveWordList(long rid,long revUid,String accessToken, String bizToken);

    Observable removeSensitiveWord(long rid,long revUid,String word,String accessToken, String bizToken);

    Observable addSensitiveWord(long rid,long revUid,String word,String accessToken, String bizToken);
}
