/*
 * Builds a uri-to-method table from an object's public methods that carry AnalysisPacket.
 */
package com.dallevex.nimogameassist.websocket.handler.annotation;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class AnalysisProcessor {

    public static Map<Long, Method> scanAnnotatedMethods(Object object) {
        Map<Long, Method> map = new HashMap<>();
        try {
            Class<?> cls = object.getClass();
            // getMethods includes inherited public methods in no fixed order, so when two methods
            // claim the same uri, which one wins is not fixed.
            Method[] methods = cls.getMethods();
            for (Method method : methods) {
                AnalysisPacket annotation = method.getAnnotation(AnalysisPacket.class);
                if (annotation != null) {
                    long[] uris = annotation.uris();
                    if (uris != null) {
                        for (long uri : uris) {
                            if (uri != AnalysisPacket.ignoredUri) {
                                map.put(uri, method);
                            }
                        }
                    }
                    // This is added for every annotated method even when uris is set, so a method
                    // that leaves uri at its default also becomes the -998 default handler.
                    map.put(annotation.uri(), method);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
