package com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;

/**
 * The controls that an OnAssistPlayEventHandler works on when a consumer asks the player.
 */
public interface LiteAssistPlay {
    void pause();

    void resume();

    void seekTo(int position);

    void setDataSource(DataSource dataSource);

    DataSource getDataSource();

    void start(int position);
}
