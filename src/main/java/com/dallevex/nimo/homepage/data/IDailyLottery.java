/*
 * Declares one call that draws a reward and emits the server's response.
 */
package com.dallevex.nimo.homepage.data;

import com.dallevex.nimo.homepage.data.response.ActivityRewardResponse;

import io.reactivex.Observable;

public interface IDailyLottery {

    public Observable<ActivityRewardResponse> drawReward();
}
