/*
 * Makes a String Pigeon.Result answer through a Flutter channel reply. On success the caller's
 * results list is sent with the value first. On error Pigeon.wrapError's list replaces it.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply7 implements Pigeon.Result<String> {
  FlutterCallNativeReply7(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // Prepending turns [a] into [result, a], keeping the answer at a fixed index.
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
