/*
 * Abstract task base; each subclass supplies its own execute() body.
 */
package com.dallevex.nimogameassist.agora.task;

public abstract class TranscodingTask {

    /**
     * execute the task.
     */
    public abstract void execute();
}
