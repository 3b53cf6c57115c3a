/*
 * Stand-in for io.flutter.plugin.common.BinaryMessenger (Flutter's Android embedding, which Maven Central does not serve).
 * No Dart engine runs here: an engine runs no code, so pages stay empty and messages to Dart get no answer.
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Sends messages to Dart on named channels and takes the messages Dart sends. */
public interface BinaryMessenger {

    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** Gets the answer to a message; null when nobody answered. */
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    /** Handles the messages of one channel. */
    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
