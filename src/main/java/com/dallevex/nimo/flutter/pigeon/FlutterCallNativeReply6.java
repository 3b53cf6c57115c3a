/*
 * Bridges a String Pigeon.Result and a Flutter BasicMessageChannel reply. On success the value is
 * sent first in the results list; on error the list from Pigeon.wrapError is sent instead.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply6 implements Pigeon.Result<String> {
  FlutterCallNativeReply6(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // The value is placed at slot 0 even when null, and earlier entries shift right.
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
