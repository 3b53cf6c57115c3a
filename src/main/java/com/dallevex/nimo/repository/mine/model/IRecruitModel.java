/*
 * Reactive calls that fetch the highest recruit id, switch recruiting and list recruits. The list
 * request type comes from a different package than the other two.
 */
package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.usersystem.serviceapi.request.RecruitListRequest;
import com.dallevex.nimo.repository.mine.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;

import io.reactivex.Observable;

public interface IRecruitModel {
    Observable fetchRecruitMaxId(RecruitMaxIdRequest request);

    Observable switchRecruit(RecruitSwitchRequest request);

    Observable fetchRecruitList(RecruitListRequest request);
}
