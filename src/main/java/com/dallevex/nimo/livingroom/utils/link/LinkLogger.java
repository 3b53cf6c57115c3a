/*
 * Implements IMintLogger by passing each debug, info, warn and error overload, with its arguments
 * unchanged, to the KLog static method of the same level.
 */
package com.dallevex.nimo.livingroom.utils.link;

import com.dallevex.mint.common.logutils.IMintLogger;
import com.dallevex.mtp.logwrapper.KLog;

public class LinkLogger implements IMintLogger {
    private String tag = "";

    @Override
    public void debug(Object o, String s, Object... objects) {
        KLog.debug(o, s, objects);
    }

    @Override
    public void error(Object o, String s, Object... objects) {
        KLog.error(o, s, objects);
    }

    @Override
    public void info(Object o, String s) {
        KLog.info(o, s);
    }

    @Override
    public void warn(Object o, String s) {
        KLog.warn(o, s);
    }

    @Override
    public void debug(Object o, String s) {
        KLog.debug(o, s);
    }

    @Override
    public void error(Object o, String s) {
        KLog.error(o, s);
    }

    @Override
    public void info(Object o, String s, Object... objects) {
        KLog.info(o, s, objects);
    }

    /**
     * The string-only overloads carry no tag object, so they go to KLog's forms without one.
     */
    @Override
    public void error(String s) {
        KLog.error(s);
    }

    @Override
    public void info(String s) {
        KLog.info(s);
    }

    /**
     * The throwable is passed through to KLog together with the message.
     */
    @Override
    public void error(String s, Throwable throwable) {
        KLog.error(s, throwable);
    }


}
