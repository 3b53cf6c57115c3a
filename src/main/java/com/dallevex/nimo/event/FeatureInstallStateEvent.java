/*
 * Public mutable fields for module name, status and progress, which no constructor sets.
 */
package com.dallevex.nimo.event;

public class FeatureInstallStateEvent {
    public String moduleName;
    public int status;
    public float progress;
}
