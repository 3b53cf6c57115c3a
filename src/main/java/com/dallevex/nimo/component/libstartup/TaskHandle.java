/*
 * Empty abstract type that tasks keep as pending handles.
 */
package com.dallevex.nimo.component.libstartup;

public abstract class TaskHandle {}
