/*
 * Wraps a Flutter channel reply as a String Pigeon.Result. Success replies with the results list,
 * the value first; error replies with the list that Pigeon.wrapError builds from the throwable.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply14 implements Pigeon.Result<String> {
  FlutterCallNativeReply14(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // If results was [a, b], the reply is [result, a, b].
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
