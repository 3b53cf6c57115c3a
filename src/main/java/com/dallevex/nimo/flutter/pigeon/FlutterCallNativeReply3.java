/*
 * Links a String Pigeon.Result to a Flutter channel reply. On success the value goes first in the
 * caller's results list, which is then sent; on error the list from Pigeon.wrapError is sent.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply3 implements Pigeon.Result<String> {
  FlutterCallNativeReply3(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // Inserting at 0 shifts existing entries, so results [a, b] yields [result, a, b].
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
