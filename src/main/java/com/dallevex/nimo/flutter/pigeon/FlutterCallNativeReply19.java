/*
 * Bridges a String Pigeon.Result to a Flutter BasicMessageChannel reply. On success the results
 * list is sent with the value prepended. On error the list Pigeon.wrapError builds takes its
 * place.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply19 implements Pigeon.Result<String> {
  FlutterCallNativeReply19(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // Slot 0 receives the value even when it is null. Existing entries move right.
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
