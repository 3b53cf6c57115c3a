/*
 * Static helper that looks up an Initializer for a feature in the shared InitializerContainer.
 * setFeature picks the feature whose initializer addCompleteListener attaches to, and
 * isFeatureComplete reports false when no initializer is registered.
 */
package com.dallevex.nimo.component.libstartup;

public abstract class InitializeGuarantor {

  private static InitializerFeature feature;

  public static void addCompleteListener(Initializer.InitializerCompleteListener listener) {
    // Without a prior setFeature call, or without an initializer for the feature, the listener is
    // dropped.
    if (feature != null) {
      Initializer initializer = InitializerContainer.getInstance().getInitializer(feature);
      if (initializer != null) {
        initializer.addInitializerCompleteListener(listener);
      }
    }
  }

  public static boolean isFeatureComplete(InitializerFeature feature) {
    Initializer initializer = InitializerContainer.getInstance().getInitializer(feature);
    if (initializer != null) {
      return initializer.isComplete();
    }
    return false;
  }

  public static void setFeature(InitializerFeature init) {
    feature = init;
  }
}
