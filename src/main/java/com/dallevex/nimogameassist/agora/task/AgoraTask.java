/*
 * Defines a task type with one no-argument, no-result execute() method.
 */
package com.dallevex.nimogameassist.agora.task;

public interface AgoraTask {

    void execute();
}
