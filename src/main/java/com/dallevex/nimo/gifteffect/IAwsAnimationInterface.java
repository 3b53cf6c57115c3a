package com.dallevex.nimo.gifteffect;

import com.dallevex.nimo.animation.NiMoAwsView;

import java.util.Map;

/**
 * What an awesome animation view answers: where its resources come from, where it draws, and
 * start, pause and resume. Setters return the view so calls can be chained before start().
 */
public interface IAwsAnimationInterface {
    void start();

    NiMoAwsView setResourceUrls(String resurls, String resindexurls);

    NiMoAwsView setAnimationUrls(String path, String indexurls);

    NiMoAwsView setFilePath(String zipPath, String anurl, String anindexurl, Map frameMap, Map eventMap);

    NiMoAwsView setPriority(int priority);

    void setDisplayRect(int x, int y, int width, int height);

    void pause();

    void resume();

    void setAdapter(IGiftEffectAdapter adapter);

    void setAnimationListener(IAnimationListener listener);

    void setAudio(boolean audio);
}
