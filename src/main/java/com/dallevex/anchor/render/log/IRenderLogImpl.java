/*
 * Sink that RenderLog forwards its debug, error and info messages to.
 */
package com.dallevex.anchor.render.log;

public interface IRenderLogImpl {


    void d(String tag, String msg);


    void e(String tag, String msg);


    void i(String tag, String msg);

}
