package com.dallevex.nimo.flutter.pigeon;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Platform channels between the app and its Flutter pages. Each call is a list of arguments on
 * its own channel; an answer is a list holding the value, or [message, code, details] for an
 * error.
 */
public class Pigeon {

  private static final String PREFIX = "dev.flutter.pigeon.";

  /** The answer to a call that completes later. */
  public interface Result<T> {
    void success(T result);

    void error(Throwable error);
  }

  public static ArrayList<Object> wrapError(Throwable exception) {
    ArrayList<Object> errorList = new ArrayList<>(3);
    errorList.add(exception.toString());
    errorList.add(exception.getClass().getSimpleName());
    errorList.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    return errorList;
  }

  private static Long toLong(Object value) {
    return value == null ? null : ((Number) value).longValue();
  }

  private static Double toDouble(Object value) {
    return value == null ? null : ((Number) value).doubleValue();
  }

  /** A bean the app hands to Flutter. */
  public static final class NativeBean {
    private Long id;

    private String name;

    ArrayList<Object> toList() {
      return new ArrayList<>(Arrays.asList(id, name));
    }

    static NativeBean fromList(List<Object> list) {
      NativeBean bean = new NativeBean();
      bean.id = toLong(list.get(0));
      bean.name = (String) list.get(1);
      return bean;
    }

    public static final class Builder {
      private Long id;

      private String name;

      public Builder setId(Long id) {
        this.id = id;
        return this;
      }

      public Builder setName(String name) {
        this.name = name;
        return this;
      }

      public NativeBean build() {
        NativeBean bean = new NativeBean();
        bean.id = id;
        bean.name = name;
        return bean;
      }
    }
  }

  private static class PigeonCodec extends StandardMessageCodec {
    static final PigeonCodec INSTANCE = new PigeonCodec();

    private static final byte NATIVE_BEAN = (byte) 128;

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
      if (type == NATIVE_BEAN) {
        return NativeBean.fromList((List<Object>) readValue(buffer));
      }
      return super.readValueOfType(type, buffer);
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
      if (value instanceof NativeBean) {
        stream.write(NATIVE_BEAN);
        writeValue(stream, ((NativeBean) value).toList());
      } else {
        super.writeValue(stream, value);
      }
    }
  }

  /** Calls from Flutter that the app answers. */
  public interface FlutterCallNative {
    NativeBean loadNativeInfo(Long id);

    void back();

    void getReplaceUrl(String url, Double width, Double height, Result<String> result);

    String getBaseParam();

    String getJceUserId();

    void openUrl(String url, String title);

    void openHashTagPage(String hashTagId, String hashTagName, String contentId, Result<String> result);

    void openCategoriesListPage(String json);

    void openPushSettingPage();

    void openUserCardDialog(Long udbId, String from);

    String getUserInfo();

    void openSearchPage(String hotWord);

    void openMedalPage(String url);

    void openMyFollowListPage();

    void openLivingRoomPage(String json, Long position, String from);

    void openVoiceLivingRoomPage(String json);

    void openLoginPage();

    void openLoginPageNew(String from);

    void reportData(String eventId, Map<String, Object> map, Result<Void> result);

    void log(Long level, String tag, String msg, Result<Void> result);

    void openDiscoverTabPage(Long page, List<Long> ids);

    void openUserPage(Long udbId, Long from);

    void openPersonalPage(Long udbId);

    void handleInformationFeed(String informationFeedVoJson, List<String> imageList, Long position, Result<Void> result);

    void handleDynamicData(String data, Long selectedTab, Long position, Long dynamicType, Result<Void> result);

    void openDynamicDetail(String informationFeedVoJson, Long position, Long dynamicType, Result<String> result);

    void handlePostFeed(String json, Long postType);

    void handleDynamicAction(String data, Long actionType, Long dynamicType, Result<Long> result);

    void showFollowPostMoreDialog(String data, Long dynamicType, Result<Long> result);

    void enterLivingRoom(String uid, String roomId, String isStreaming);

    void finishFlutterPage();

    void getFollowPostFeed(Long type, Long pageSize, String syncKey, Result<String> result);

    void getFollowVoiceRoom(Long pageNum, Long pageSize, Result<String> result);

    void openPostPublisher(String type, String from);

    void openCreateVoiceRoomPage();

    void openStub();

    void jceRequest(Map<String, Object> req, Long strategy, Result<String> result);

    String getAbTestConfig(String key);

    void fetchNewFollowList(Long roomType, Long pageNum, Long pageSize, Result<String> result);

    String getFollowTopBgUrlString();

    Double getStatusBarHeight();

    void getRecent50LiveRoom(Result<String> result);

    void bookLive(String informationFeedVoJson, Result<String> result);

    void getOnLineFollowLiveRoom(Result<String> result);

    void addVideoComment(String topicId, String content, String replyCommentId, Long type, Result<String> result);

    void delVideoComment(String topicId, String commentId, Long type, Result<String> result);

    void addCommentLike(String commentId, Long commentType, Result<String> result);

    void deleteCommentLike(String commentId, Long commentType, Result<String> result);

    void getVideoCommentList(String topicId, String commentId, Long iCount, Long sortType, Long type, String sSyncKey, Result<String> result);

    void getVideoSubCommentList(String commentId, Long iCount, Long type, String sSyncKey, Result<String> result);

    void reportFlutterError(String exception, String stack, Result<Void> result);

    void reportFps(String page, Double fps, Double duration);

    void getMineralContendEntrance(Result<String> result);

    void operateBackpackProp(Long operate, String propId, Result<String> result);

    void getVirtualPropsList(Result<String> result);

    void getVirtualPropsSwitch(Result<String> result);

    void setVirtualPropsSwitch(Long type, Long status, Result<String> result);

    static MessageCodec<Object> getCodec() {
      return PigeonCodec.INSTANCE;
    }

    /** Answers at once with what the call returns (null for none). */
    interface SyncCall {
      Object call(List<Object> args);
    }

    /** Hands the call on with the reply that a Result sends later. */
    interface AsyncCall {
      void call(List<Object> args, ArrayList<Object> wrapped, BasicMessageChannel.Reply<Object> reply);
    }

    static void handle(BinaryMessenger messenger, String method, FlutterCallNative api, SyncCall sync, AsyncCall async) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(messenger, PREFIX + "FlutterCallNative." + method, getCodec());
      if (api == null) {
        channel.setMessageHandler(null);
        return;
      }
      channel.setMessageHandler((message, reply) -> {
        ArrayList<Object> wrapped = new ArrayList<>();
        List<Object> args = message == null ? new ArrayList<>() : (List<Object>) message;
        try {
          if (async != null) {
            async.call(args, wrapped, reply);
            return;
          }
          wrapped.add(0, sync.call(args));
        } catch (Throwable exception) {
          wrapped = wrapError(exception);
        }
        reply.reply(wrapped);
      });
    }

    static void sync(BinaryMessenger messenger, String method, FlutterCallNative api, SyncCall call) {
      handle(messenger, method, api, call, null);
    }

    static void async(BinaryMessenger messenger, String method, FlutterCallNative api, AsyncCall call) {
      handle(messenger, method, api, null, call);
    }

    /** Sets up, or with a null api removes, the handlers of every call. */
    static void setup(BinaryMessenger m, FlutterCallNative api) {
      sync(m, "loadNativeInfo", api, a -> api.loadNativeInfo(toLong(a.get(0))));
      sync(m, "back", api, a -> { api.back(); return null; });
      async(m, "getReplaceUrl", api, (a, w, r) -> api.getReplaceUrl((String) a.get(0), toDouble(a.get(1)), toDouble(a.get(2)), new FlutterCallNativeReply2(w, r)));
      sync(m, "getBaseParam", api, a -> api.getBaseParam());
      sync(m, "getJceUserId", api, a -> api.getJceUserId());
      sync(m, "openUrl", api, a -> { api.openUrl((String) a.get(0), (String) a.get(1)); return null; });
      async(m, "openHashTagPage", api, (a, w, r) -> api.openHashTagPage((String) a.get(0), (String) a.get(1), (String) a.get(2), new FlutterCallNativeReply3(w, r)));
      sync(m, "openCategoriesListPage", api, a -> { api.openCategoriesListPage((String) a.get(0)); return null; });
      sync(m, "openPushSettingPage", api, a -> { api.openPushSettingPage(); return null; });
      sync(m, "openUserCardDialog", api, a -> { api.openUserCardDialog(toLong(a.get(0)), (String) a.get(1)); return null; });
      sync(m, "getUserInfo", api, a -> api.getUserInfo());
      sync(m, "openSearchPage", api, a -> { api.openSearchPage((String) a.get(0)); return null; });
      sync(m, "openMedalPage", api, a -> { api.openMedalPage((String) a.get(0)); return null; });
      sync(m, "openMyFollowListPage", api, a -> { api.openMyFollowListPage(); return null; });
      sync(m, "openLivingRoomPage", api, a -> { api.openLivingRoomPage((String) a.get(0), toLong(a.get(1)), (String) a.get(2)); return null; });
      sync(m, "openVoiceLivingRoomPage", api, a -> { api.openVoiceLivingRoomPage((String) a.get(0)); return null; });
      sync(m, "openLoginPage", api, a -> { api.openLoginPage(); return null; });
      sync(m, "openLoginPageNew", api, a -> { api.openLoginPageNew((String) a.get(0)); return null; });
      async(m, "reportData", api, (a, w, r) -> api.reportData((String) a.get(0), (Map<String, Object>) a.get(1), new FlutterCallNativeReply27(w, r)));
      async(m, "log", api, (a, w, r) -> api.log(toLong(a.get(0)), (String) a.get(1), (String) a.get(2), new FlutterCallNativeReply28(w, r)));
      sync(m, "openDiscoverTabPage", api, a -> { api.openDiscoverTabPage(toLong(a.get(0)), toLongs(a.get(1))); return null; });
      sync(m, "openUserPage", api, a -> { api.openUserPage(toLong(a.get(0)), toLong(a.get(1))); return null; });
      sync(m, "openPersonalPage", api, a -> { api.openPersonalPage(toLong(a.get(0))); return null; });
      async(m, "handleInformationFeed", api, (a, w, r) -> api.handleInformationFeed((String) a.get(0), (List<String>) a.get(1), toLong(a.get(2)), (Result) new FlutterCallNativeReply1(w, r)));
      async(m, "handleDynamicData", api, (a, w, r) -> api.handleDynamicData((String) a.get(0), toLong(a.get(1)), toLong(a.get(2)), toLong(a.get(3)), (Result) new FlutterCallNativeReply1(w, r)));
      async(m, "openDynamicDetail", api, (a, w, r) -> api.openDynamicDetail((String) a.get(0), toLong(a.get(1)), toLong(a.get(2)), new FlutterCallNativeReply4(w, r)));
      sync(m, "handlePostFeed", api, a -> { api.handlePostFeed((String) a.get(0), toLong(a.get(1))); return null; });
      async(m, "handleDynamicAction", api, (a, w, r) -> api.handleDynamicAction((String) a.get(0), toLong(a.get(1)), toLong(a.get(2)), (Result) new FlutterCallNativeReply1(w, r)));
      async(m, "showFollowPostMoreDialog", api, (a, w, r) -> api.showFollowPostMoreDialog((String) a.get(0), toLong(a.get(1)), (Result) new FlutterCallNativeReply1(w, r)));
      sync(m, "enterLivingRoom", api, a -> { api.enterLivingRoom((String) a.get(0), (String) a.get(1), (String) a.get(2)); return null; });
      sync(m, "finishFlutterPage", api, a -> { api.finishFlutterPage(); return null; });
      async(m, "getFollowPostFeed", api, (a, w, r) -> api.getFollowPostFeed(toLong(a.get(0)), toLong(a.get(1)), (String) a.get(2), new FlutterCallNativeReply5(w, r)));
      async(m, "getFollowVoiceRoom", api, (a, w, r) -> api.getFollowVoiceRoom(toLong(a.get(0)), toLong(a.get(1)), new FlutterCallNativeReply6(w, r)));
      sync(m, "openPostPublisher", api, a -> { api.openPostPublisher((String) a.get(0), (String) a.get(1)); return null; });
      sync(m, "openCreateVoiceRoomPage", api, a -> { api.openCreateVoiceRoomPage(); return null; });
      sync(m, "openStub", api, a -> { api.openStub(); return null; });
      async(m, "jceRequest", api, (a, w, r) -> api.jceRequest((Map<String, Object>) a.get(0), toLong(a.get(1)), new FlutterCallNativeReply7(w, r)));
      sync(m, "getAbTestConfig", api, a -> api.getAbTestConfig((String) a.get(0)));
      async(m, "fetchNewFollowList", api, (a, w, r) -> api.fetchNewFollowList(toLong(a.get(0)), toLong(a.get(1)), toLong(a.get(2)), new FlutterCallNativeReply8(w, r)));
      sync(m, "getFollowTopBgUrlString", api, a -> api.getFollowTopBgUrlString());
      sync(m, "getStatusBarHeight", api, a -> api.getStatusBarHeight());
      async(m, "getRecent50LiveRoom", api, (a, w, r) -> api.getRecent50LiveRoom(new FlutterCallNativeReply9(w, r)));
      async(m, "bookLive", api, (a, w, r) -> api.bookLive((String) a.get(0), (Result) new FlutterCallNativeReply1(w, r)));
      async(m, "getOnLineFollowLiveRoom", api, (a, w, r) -> api.getOnLineFollowLiveRoom(new FlutterCallNativeReply10(w, r)));
      async(m, "addVideoComment", api, (a, w, r) -> api.addVideoComment((String) a.get(0), (String) a.get(1), (String) a.get(2), toLong(a.get(3)), new FlutterCallNativeReply11(w, r)));
      async(m, "delVideoComment", api, (a, w, r) -> api.delVideoComment((String) a.get(0), (String) a.get(1), toLong(a.get(2)), new FlutterCallNativeReply12(w, r)));
      async(m, "addCommentLike", api, (a, w, r) -> api.addCommentLike((String) a.get(0), toLong(a.get(1)), new FlutterCallNativeReply13(w, r)));
      async(m, "deleteCommentLike", api, (a, w, r) -> api.deleteCommentLike((String) a.get(0), toLong(a.get(1)), new FlutterCallNativeReply14(w, r)));
      async(m, "getVideoCommentList", api, (a, w, r) -> api.getVideoCommentList((String) a.get(0), (String) a.get(1), toLong(a.get(2)), toLong(a.get(3)), toLong(a.get(4)), (String) a.get(5), new FlutterCallNativeReply15(w, r)));
      async(m, "getVideoSubCommentList", api, (a, w, r) -> api.getVideoSubCommentList((String) a.get(0), toLong(a.get(1)), toLong(a.get(2)), (String) a.get(3), new FlutterCallNativeReply16(w, r)));
      async(m, "reportFlutterError", api, (a, w, r) -> api.reportFlutterError((String) a.get(0), (String) a.get(1), (Result) new FlutterCallNativeReply1(w, r)));
      sync(m, "reportFps", api, a -> { api.reportFps((String) a.get(0), toDouble(a.get(1)), toDouble(a.get(2))); return null; });
      async(m, "getMineralContendEntrance", api, (a, w, r) -> api.getMineralContendEntrance(new FlutterCallNativeReply17(w, r)));
      async(m, "operateBackpackProp", api, (a, w, r) -> api.operateBackpackProp(toLong(a.get(0)), (String) a.get(1), new FlutterCallNativeReply18(w, r)));
      async(m, "getVirtualPropsList", api, (a, w, r) -> api.getVirtualPropsList(new FlutterCallNativeReply19(w, r)));
      async(m, "getVirtualPropsSwitch", api, (a, w, r) -> api.getVirtualPropsSwitch(new FlutterCallNativeReply20(w, r)));
      async(m, "setVirtualPropsSwitch", api, (a, w, r) -> api.setVirtualPropsSwitch(toLong(a.get(0)), toLong(a.get(1)), new FlutterCallNativeReply21(w, r)));
    }
  }

  private static List<Long> toLongs(Object value) {
    if (value == null) {
      return null;
    }
    List<Long> longs = new ArrayList<>();
    for (Object item : (List<Object>) value) {
      longs.add(toLong(item));
    }
    return longs;
  }

  /** Calls from the app that Flutter answers. */
  public static class NativeCallFlutter {
    private final BinaryMessenger binaryMessenger;

    public NativeCallFlutter(BinaryMessenger binaryMessenger) {
      this.binaryMessenger = binaryMessenger;
    }

    private <T> void send(String method, List<Object> args, Result<T> result) {
      String channelName = PREFIX + "NativeCallFlutter." + method;
      new BasicMessageChannel<>(binaryMessenger, channelName, FlutterCallNative.getCodec()).send(args, reply -> {
        if (!(reply instanceof List)) {
          result.error(new IllegalStateException("Unable to establish connection on channel: " + channelName));
          return;
        }
        List<Object> list = (List<Object>) reply;
        if (list.size() > 1) {
          result.error(new IllegalStateException(list.get(0) + ": " + list.get(1) + ", " + list.get(2)));
        } else {
          result.success(list.isEmpty() ? null : (T) list.get(0));
        }
      });
    }

    public void sendOpenCommentPage(String topicId, Long commentType, Boolean forceDark, Result<Boolean> result) {
      send("sendOpenCommentPage", Arrays.asList(topicId, commentType, forceDark), result);
    }

    public void sendOpenFollowPage(Result<Boolean> result) {
      send("sendOpenFollowPage", null, result);
    }

    public void sendOpenMyBackpack(String userInfo, Result<Boolean> result) {
      send("sendOpenMyBackpack", Arrays.asList(userInfo), result);
    }

    public void sendSyncUserInfo(String userInfo, Result<Boolean> result) {
      send("sendSyncUserInfo", Arrays.asList(userInfo), result);
    }

    public void sendSyncCurrentLanguage(String language, Result<Boolean> result) {
      send("sendSyncCurrentLanguage", Arrays.asList(language), result);
    }

    public void sendSyncCurrentAppTheme(Boolean isDark, Result<Boolean> result) {
      send("sendSyncCurrentAppTheme", Arrays.asList(isDark), result);
    }

    public void sendSyncFollowPageRequestEnable(Boolean enable, Result<Void> result) {
      send("sendSyncFollowPageRequestEnable", Arrays.asList(enable), result);
    }

    public void sendSyncFollowTopBgChange(Result<Void> result) {
      send("sendSyncFollowTopBgChange", null, result);
    }

    public void sendSyncNativeBottomTabIndex(Long index, Result<Void> result) {
      send("sendSyncNativeBottomTabIndex", Arrays.asList(index), result);
    }
  }
}
