/*
 * Declares the search data operations, each returning an untyped RxJava Observable: user
 * suggestions, keyword and paged user searches, room search, searches built from a
 * SearchBaseRequest, user info, hot words and following a user.
 */
package com.dallevex.nimo.repository.search.model;

import com.dallevex.nimo.repository.search.api.request.SearchBaseRequest;

import io.reactivex.Observable;

public interface ISearch {
    Observable getUserSuggestions(long userId, int num);

    Observable searchByKeyword(String data, int timeoutMills);

    Observable getUserInfo(long mOwnerId);

    Observable getHotSearchWords(int errorNum, int page, int num);

    Observable searchUsersPage(String word, int page, long lgSessionId, long sessionId, int searchType, String searchId);

    Observable searchWithRequest(String word, SearchBaseRequest request);

    Observable searchRooms(String word, long lgSessionId, long sessionId, int searchType, String searchId);

    Observable followUser(long userId, boolean isFollow, boolean statusFlag);

}
