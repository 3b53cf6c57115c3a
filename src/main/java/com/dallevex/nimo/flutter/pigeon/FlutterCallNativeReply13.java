/*
 * Passes a String Pigeon.Result back over a Flutter BasicMessageChannel. Success prepends the
 * value to the held results list and replies with it; error replies with Pigeon.wrapError's list.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply13 implements Pigeon.Result<String> {
  FlutterCallNativeReply13(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // The shared results list is mutated before it is sent, so the caller sees the inserted value
    // too.
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
