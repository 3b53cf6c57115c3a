/*
 * Show-room leaderboard identical to LivingShowRankListFragment, except that onCreate sets
 * isNotVisibleToUser to true after the parent has set it false.
 */
package com.dallevex.nimo.component.rank.ui.fragment;

import android.os.Bundle;

/**
 * @desc: 与 LivingShowRankListFragment 相同，仅将 isNotVisibleToUser 置为 true
 */

public class LivingShowCurrentRankListFragment extends LivingShowRankListFragment{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isNotVisibleToUser = true;
    }


}
