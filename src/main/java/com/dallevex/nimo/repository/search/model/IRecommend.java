/*
 * Contract for fetching search recommendations as an RxJava Observable.
 */
package com.dallevex.nimo.repository.search.model;

import com.dallevex.nimo.repository.search.bean.SearchRecommendUserBean;

import io.reactivex.Observable;

public interface IRecommend {

    Observable<SearchRecommendUserBean> fetchRecommend();
}
