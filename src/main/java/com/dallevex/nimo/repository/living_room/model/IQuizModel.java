/*
 * Declares quiz calls that fetch info by version, submit an answer for a question, and load the
 * rank.
 */
package com.dallevex.nimo.repository.living_room.model;

import io.reactivex.Observable;

public interface IQuizModel {

    Observable getQuizInfo(long version);
    Observable submitQuizAnswer(long presenterRoomId,String retString,long sendRoomId,long questionId);
    Observable getQuizRank(int feedbackPage,int currentPage,int  eventCacheCount);
}
