/*
 * Receives fatal React errors and writes only the message to the debug log under a fixed tag; the
 * error type, stack frames, tags and contexts are not used.
 */
package com.dallevex.nimo.react;

import com.facebook.react.devsupport.interfaces.StackFrame;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.oak.IFatalErrorHandler;

import java.util.Map;

public class ReactErrorHandler implements IFatalErrorHandler {

    @Override
    public void onFatalError(ExceptionType type, String message, StackFrame[] affectedStackFrames, Map<String, String> tags, Map<String, Object> contexts) {


        ReactLog.debug("dq-mini-app", "error!!!\n" + message);

    }
}
