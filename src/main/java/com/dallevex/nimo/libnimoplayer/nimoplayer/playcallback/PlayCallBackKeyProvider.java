package com.dallevex.nimo.libnimoplayer.nimoplayer.playcallback;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;

/**
 * Gives the key under which a source's play record is kept.
 */
public interface PlayCallBackKeyProvider {
    String getKey(DataSource dataSource);
}
