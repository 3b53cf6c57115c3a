/*
 * Holds the collaborators the React layer is set up with: an SDK event handler, a page creator, a
 * state view creator, a forced-disable module handler and a module registry. Instances come only
 * from the nested Builder, whose setters each store one value and return the builder so calls can
 * chain. build copies the five current values into an immutable ReactConfig. The fields are
 * package-private so ReactInitializer, in the same package, reads them directly.
 */
package com.dallevex.nimo.react;

import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactStateViewCreator;
import com.dallevex.hybrid.react.oak.ISDKEventHandler;
import com.dallevex.nimo.react.ui.IReactPageCreator;

/**
 *
 * @desc 配置
 */
public final class ReactConfig {
    /**
     * Any of the five fields is null when its setter was never called; ReactInitializer checks
     * pageCreator and moduleRegistry for null and passes the forced-disable handler and state view
     * creator on as given.
     */
    final ISDKEventHandler sdkEventHandler;
    final IReactPageCreator pageCreator;
    final IReactStateViewCreator stateViewCreator;
    final IForceDisableModuleHandler forceDisableModuleHandler;
    final IReactModuleRegistry moduleRegistry;


    private ReactConfig(ISDKEventHandler sdkEventHandler, IReactPageCreator pageCreator,
                        IReactStateViewCreator stateViewCreator, IForceDisableModuleHandler forceDisableModuleHandler,
                        IReactModuleRegistry moduleRegistry) {
        this.sdkEventHandler = sdkEventHandler;
        this.pageCreator = pageCreator;
        this.stateViewCreator = stateViewCreator;
        this.forceDisableModuleHandler = forceDisableModuleHandler;
        this.moduleRegistry = moduleRegistry;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private ISDKEventHandler sdkEventHandler;
        private IReactPageCreator pageCreator;
        private IReactStateViewCreator stateViewCreator;
        private IForceDisableModuleHandler forceDisableModuleHandler;
        private IReactModuleRegistry moduleRegistry;

        public Builder setSdkEventHandler(ISDKEventHandler sdkEventHandler) {
            this.sdkEventHandler = sdkEventHandler;
            return this;
        }

        public Builder setPageCreator(IReactPageCreator pageCreator) {
            this.pageCreator = pageCreator;
            return this;
        }

        public Builder setStateViewCreator(IReactStateViewCreator stateViewCreator) {
            this.stateViewCreator = stateViewCreator;
            return this;
        }

        public Builder setForceDisableModuleHandler(IForceDisableModuleHandler forceDisableModuleHandler) {
            this.forceDisableModuleHandler = forceDisableModuleHandler;
            return this;
        }

        public Builder setModuleRegistry(IReactModuleRegistry moduleRegistry) {
            this.moduleRegistry = moduleRegistry;
            return this;
        }

        /**
         * A builder can be reused: calling build again after more setters gives a new config,
         * while configs built earlier keep their values.
         */
        public ReactConfig build() {
            return new ReactConfig(sdkEventHandler, pageCreator, stateViewCreator,
                    forceDisableModuleHandler, moduleRegistry);
        }
    }

}
