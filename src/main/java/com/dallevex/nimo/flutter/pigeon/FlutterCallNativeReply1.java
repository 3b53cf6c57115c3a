/*
 * Bridges a Pigeon.Result to a Flutter channel reply: success sends the given results list with
 * the value put first, and error sends the list from Pigeon.wrapError instead.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply1 implements Pigeon.Result<Object> {
  FlutterCallNativeReply1(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void success(Object result) {
    // Inserting at index 0 shifts any existing entries right, so [a] becomes [result, a]. A null
    // result still takes that slot.
    results.add(0, result);
    reply.reply(results);
  }
}
