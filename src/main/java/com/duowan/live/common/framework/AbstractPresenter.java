/*
 * An abstract subclass of BasePresenter that adds nothing, so it cannot be instantiated directly.
 */
package com.duowan.live.common.framework;

public abstract class AbstractPresenter extends BasePresenter {
}
