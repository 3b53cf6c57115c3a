/*
 * Sends a String Pigeon.Result back over Flutter messaging. On success the value goes to the front
 * of the shared results list, which is sent. On error the wrapped list from Pigeon.wrapError is
 * sent.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply21 implements Pigeon.Result<String> {
  FlutterCallNativeReply21(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // Inserting at index 0 shifts earlier items, so [a] turns into [result, a].
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
