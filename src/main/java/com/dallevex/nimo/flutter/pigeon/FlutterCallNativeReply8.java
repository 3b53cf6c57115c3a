/*
 * Adapts a String Pigeon.Result to a Flutter reply. Success replies with the results list, value
 * at index 0; error replies with the list that Pigeon.wrapError builds and leaves results alone.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply8 implements Pigeon.Result<String> {
  FlutterCallNativeReply8(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // Each success call inserts once more and replies again, since the list is shared and changed
    // in place.
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
