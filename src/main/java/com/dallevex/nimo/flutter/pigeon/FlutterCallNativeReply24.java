/*
 * Turns a String Pigeon.Result into a Flutter reply. On success the caller's results list goes out
 * with the value at index 0. On error Pigeon.wrapError's list goes out instead.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply24 implements Pigeon.Result<String> {
  FlutterCallNativeReply24(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // Prepending keeps the answer first, e.g. results [a] becomes [result, a].
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
