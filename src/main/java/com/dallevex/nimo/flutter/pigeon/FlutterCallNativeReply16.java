/*
 * Feeds a String Pigeon.Result into a Flutter channel reply. On success the caller's results list
 * goes out with the value first; on failure the list from Pigeon.wrapError goes out instead.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply16 implements Pigeon.Result<String> {
  FlutterCallNativeReply16(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // Inserting rather than appending keeps the answer at index 0 whatever the list already held.
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
