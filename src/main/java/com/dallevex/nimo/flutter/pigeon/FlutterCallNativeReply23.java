/*
 * Routes a String Pigeon.Result outcome to a Flutter BasicMessageChannel reply. On success the
 * held results list is sent with the value prepended; on error the list from Pigeon.wrapError is
 * sent.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply23 implements Pigeon.Result<String> {
  FlutterCallNativeReply23(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // For an empty list the reply is just [result]. Otherwise earlier entries follow it.
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
