/*
 * Abstract presenter for a star-wall view, declaring one load for the whole wall and one filtered
 * by team.
 */
package com.dallevex.nimo.homepage.ui.presenter.abs;

import com.dallevex.nimo.homepage.ui.view.StarWallView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class AbsStarWallPresenter extends AbsBasePresenter<StarWallView>{

    public abstract void loadWall();

    public abstract void loadWallByCategory(String teamId);

}
