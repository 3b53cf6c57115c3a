package com.dallevex.nimogameassist.websocket.handler.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AnalysisPacket {

    long fallbackUri = -999L;  // If uri is -999, the message will be handled by this method as a fallback.
    long defaultUri = -998L;  // If uri is -998, the message will be handled by this method as a default.
    long ignoredUri = -1000L; // Ignored entry in uris.

    /**
     * With the default -998, the method is registered as the default handler.
     */
    long uri()  default -998L;

    /**
     * The default {-1000} is skipped by the scanner, so no extra uris are added unless set.
     */
    long[] uris() default {-1000L};
}
