package com.dallevex.nimogameassist.websocket.handler;

/**
 * Called on the main thread or on RunThreadPool, depending on the dispatch method; getPriority
 * receives the class name.
 */
public interface IDistribute {

    /**
     * Called when a message need to handle.
     *
     * @param uri    the uri of the message
     * @param packet the message
     * @param result the result need to set the dispatch situation
     */
    void distribute(long uri, Object packet, Result result);

    /**
     * Get the priority of the distributor. The higher priority to make it receive the message more first.
     */
    int getPriority(String name);

}
