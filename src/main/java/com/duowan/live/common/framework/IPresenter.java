package com.duowan.live.common.framework;

/**
 * What the live common framework's presenters are (AbsPresenter and its subclasses); it names no
 * member of its own.
 */
public interface IPresenter {
}
