package com.dallevex.nimo.initializer;

import com.dallevex.nimo.component.libstartup.InitializerFeature;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The startup features, each naming the Initializer class that the container loads, with its
 * parent. ALL (the main process) and PUSH_PROCESS list them parents first, the order
 * registerFeature needs. The activities wait for APP_MAIN_FEATURE; the after-draw feature is
 * lazy: the home screen starts LAZY once it has drawn. The streamer feature is lazy too: it is
 * initialized once its module is installed.
 */
public final class Feature {
    public static final InitializerFeature FEATURE_PRE =
            new InitializerFeature("com.dallevex.nimo.initializer.PreInitializer", null);
    public static final InitializerFeature FEATURE_LOGIN =
            new InitializerFeature("com.dallevex.nimo.account.LoginInitializer", FEATURE_PRE);
    public static final InitializerFeature FEATURE_PUSH =
            new InitializerFeature("com.dallevex.nimo.features.push.PushMainInitializer", FEATURE_LOGIN);
    public static final InitializerFeature FEATURE_FLUTTER =
            new InitializerFeature("com.dallevex.nimo.initializer.FlutterInitializer", FEATURE_PRE);
    public static final InitializerFeature FEATURE_OTHER =
            new InitializerFeature("com.dallevex.nimo.initializer.OtherInitializer", FEATURE_PRE);
    public static final InitializerFeature APP_MAIN_FEATURE =
            new InitializerFeature("com.dallevex.nimo.initializer.AppMainInitializer", FEATURE_OTHER);
    public static final InitializerFeature FEATURE_APP_MAIN_AFTER_DRAW =
            new InitializerFeature("com.dallevex.nimo.initializer.AppMainAfterDrawInitializer", APP_MAIN_FEATURE, true, true);
    public static final InitializerFeature FEATURE_PUSH_SUB =
            new InitializerFeature("com.dallevex.nimo.features.push.PushSubInitializer", FEATURE_PRE);
    public static final InitializerFeature FEATURE_STREAMER =
            new InitializerFeature("com.dallevex.nimo.streamer.StreamerInitializer", FEATURE_PRE, true, false);

    public static final List<InitializerFeature> ALL = Arrays.asList(FEATURE_PRE, FEATURE_LOGIN,
            FEATURE_PUSH, FEATURE_FLUTTER, FEATURE_OTHER, APP_MAIN_FEATURE, FEATURE_APP_MAIN_AFTER_DRAW,
            FEATURE_STREAMER);

    /** The features of the ":push" process. */
    public static final List<InitializerFeature> PUSH_PROCESS = Arrays.asList(FEATURE_PRE, FEATURE_PUSH_SUB);

    public static final List<InitializerFeature> LAZY = Collections.singletonList(FEATURE_APP_MAIN_AFTER_DRAW);

    private Feature() {
    }
}
