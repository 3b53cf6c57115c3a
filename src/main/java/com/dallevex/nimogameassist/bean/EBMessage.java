/*
 * Plain holder classes, each nested type one kind of message, where the type alone tells receivers
 * what happened and any fields carry its data. Most take their data through a constructor and keep
 * it in public fields or behind getters; the many empty classes are pure signals with no payload.
 * Nothing here sends or receives the objects, and every reference argument (lists, maps, arrays,
 * bitmaps, beans) is stored as given, so sender and receiver share the same object rather than a
 * copy.
 */
package com.dallevex.nimogameassist.bean;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import com.duowan.NimoStreamer.FavorLiveNotice;
import com.duowan.NimoStreamer.RoomOnlineUsersChgNotice;
import com.dallevex.nimogameassist.bean.giftcountstiker.GiftCountInfo;
import com.dallevex.nimogameassist.bean.giftcountstiker.PluginStickerInfo;
import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;
import com.dallevex.nimogameassist.bean.response.RoomInfoRsp;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimogameassist.live.web.ShareData;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;
import com.dallevex.nimogameassist.view.music.bean.LocalMusicInfo;
import com.dallevex.nimogameassist.view.music.manager.MusicManager;

import java.util.List;
import java.util.Map;

public class EBMessage {


    /**
     * Carries only the seat index the invite list is for.
     */
    public static  class  ShowInviteList{ public int mSeatIndex;

        public ShowInviteList(int seatIndex) {
            mSeatIndex = seatIndex;
        }
    }
    /**
     * Wraps the preview rectangle; the Rect is kept by reference, so later changes to it by the
     * sender show through here.
     */
    public static  class  ChangeRenderViewSize{ public Rect preview;

        public ChangeRenderViewSize(Rect preview) {
            this.preview = preview;
        }
    }




    /**
     * Empty signal types carry no data, so receivers tell them apart only by class.
     */
    public static  class  ShowInviteToAction{ }

    public static  class  ShowSearchToAction{ }

    public static  class  ShowSearchToInvite{ }
    public static  class  ShowSearch{ }

    /**
     * Built with or without a seat index; the one-argument constructor leaves mSeatIndex at 0,
     * which a receiver cannot tell apart from a real seat 0.
     */
    public static  class  InviteUserSearchEvent{
        public InviteUserSearchEvent(MultiLinkUserInfo linkMicUserInfo) {
            mLinkMicUserInfo = linkMicUserInfo;

        }
        public InviteUserSearchEvent(MultiLinkUserInfo linkMicUserInfo,int seatIndex) {
            mLinkMicUserInfo = linkMicUserInfo;
            mSeatIndex=seatIndex;
        }
        public MultiLinkUserInfo mLinkMicUserInfo;
        public int mSeatIndex;
    }

    /**
     * Same two shapes as InviteUserSearchEvent: without a seat index, mSeatIndex stays 0.
     */
    public static  class  InviteUserEvent{
        public InviteUserEvent(MultiLinkUserInfo linkMicUserInfo) {
            mLinkMicUserInfo = linkMicUserInfo;

        }
        public InviteUserEvent(MultiLinkUserInfo linkMicUserInfo , int seatIndex) {
            mLinkMicUserInfo = linkMicUserInfo;
            mSeatIndex=seatIndex;
        }
        public MultiLinkUserInfo mLinkMicUserInfo;
        public int mSeatIndex;
    }

    public static  class  CancelInvite{

    }

    public static  class  LinkMicSessionStop{

    }

    public static  class  ShowAction{ }

    public static  class  ShowSetting{ }

    public static  class  ShowRecord{ }

    /**
     * Pairs the target seat with the inviter's info; both come only through this constructor.
     */
    public static  class  LinkMicInvite{
        public LinkMicInvite(int seatIndex, MultiLinkUserInfo inviterInfo) {
            mSeatIndex = seatIndex;
            mInviterInfo = inviterInfo;
        }
        public int mSeatIndex;
        public MultiLinkUserInfo mInviterInfo;
    }

    public static  class  DeleteStickerView{

    }

    /**
     * Holds the caller's list itself, so edits to it after construction are seen by whoever reads
     * infos.
     */
    public static  class  GiftCountStickerUpdate{
        public List<GiftCountInfo> infos;
        public GiftCountStickerUpdate(List<GiftCountInfo> infos) {
            this.infos=infos;
        }
    }

    /**
     * Bundles the text stream model with the sticker info needed to add a gift count sticker.
     */
    public static class GiftCountStickerAdd {
        public GiftCountStickerAdd(TextStreamModel textStreamModel , PluginStickerInfo pluginStickerInfo) {
            mTextStreamModel = textStreamModel;
            mPluginStickerInfo=pluginStickerInfo;
        }
        public TextStreamModel mTextStreamModel;
        public PluginStickerInfo mPluginStickerInfo;
    }


    public static  class JoinChannelSuccess{}

    /**
     * The only constructor overwrites both field defaults, so a null argument ends up stored as
     * null instead of "" or RESULT_OK.
     */
    public static  class  MusicEnd
    {
        public String filePath = "";
        public MusicManager.PlayResult playResult = MusicManager.PlayResult.RESULT_OK;
        public MusicEnd(String filePath,MusicManager.PlayResult playResult)
        {
            this.filePath = filePath;
            this.playResult = playResult;
        }
    }

    //music list selected music changed
    public static class PlayingMusicChanged{
        public LocalMusicInfo oldMusic = null;
        public LocalMusicInfo newMusic = null;
        public PlayingMusicChanged(LocalMusicInfo oldMusic,LocalMusicInfo newMusic)
        {
            this.oldMusic = oldMusic;
            this.newMusic = newMusic;
        }
    }

    //music list resume the selected bg music
    public static class ResumeMusic{

        public LocalMusicInfo musicData = null;
        public ResumeMusic(LocalMusicInfo musicData)
        {
            this.musicData = musicData;
        }
    }

    //music list pause the selected bg music
    public static class PauseMusic{
        public LocalMusicInfo musicData = null;
        public PauseMusic(LocalMusicInfo musicData)
        {
            this.musicData = musicData;
        }
    }

    //start play bg music
    public static class PlayMusic{
        /**
         * List kept by reference; null unless the constructor is passed a list.
         */
        public List<LocalMusicInfo> musicDatas = null;
        public PlayMusic(List<LocalMusicInfo> musicDatas)
        {
            this.musicDatas = musicDatas;
        }
    }

    /**
     * Carries the one track to append.
     */
    public static class Add2PlayList{
        public LocalMusicInfo musicData = null;
        public Add2PlayList(LocalMusicInfo musicData)
        {
            this.musicData = musicData;
        }
    }

    //update play music info
    public static class UpdatePlayMusicList{
        /**
         * Holds the list as passed; no copy is made.
         */
        public List<LocalMusicInfo> playMusicList = null;

        public UpdatePlayMusicList(List<LocalMusicInfo> playMusicList) {
            this.playMusicList = playMusicList;
        }
    }

    public static class PlayMusicList{
        /**
         * Same shape as UpdatePlayMusicList, a separate type so receivers can react to each on its
         * own.
         */
        public List<LocalMusicInfo> playMusicList = null;
        public PlayMusicList(List<LocalMusicInfo> playMusicList) {
            this.playMusicList = playMusicList;
        }
    }


    //share button event
    public static class ShareBtn {
        private ShareData shareData;
        public ShareBtn(ShareData shareData){
            this.shareData = shareData;
        }

        public ShareData getShareData() {
            return shareData;
        }

        public void setShareData(ShareData shareData) {
            this.shareData = shareData;
        }
    }

    /**
     * Carries one flag read through isShowGoBack.
     */
    public static class PickStartGoBack{

        private boolean showGoBack;

        public PickStartGoBack(boolean showGoBack){
            this.showGoBack=showGoBack;
        }

        public boolean isShowGoBack() {
            return showGoBack;
        }

        public void setShowGoBack(boolean showGoBack) {
            this.showGoBack = showGoBack;
        }
    }

    /**
     * The map is the caller's own instance; receivers reading it see later changes by the sender.
     */
    public static class PickItemChoose{
        private Map<String,String> map;

        public PickItemChoose(Map<String,String> map){
            this.map=map;
        }

        public Map<String, String> getMap() {
            return map;
        }

        public void setMap(Map<String, String> map) {
            this.map = map;
        }
    }

    /**
     * Has no constructor: status starts at 0 and url at null until set by the sender.
     */
    public static class UpdateCover{
        public int status;
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class DiscordClick{

    }

    /**
     * With the one-argument constructor both permission flags stay false; the three-argument form
     * sets them explicitly.
     */
    public static class UpdateDefinition{

        private int definition;
        private boolean isDefinitionPermission;
        private boolean isUpdatePermission = false;

        public UpdateDefinition(int definition){
            this.definition = definition;
        }

        public UpdateDefinition(int definition ,boolean isDefinitionPermission, boolean isUpdatePermission){
            this.definition = definition;
            this.isDefinitionPermission = isDefinitionPermission;
            this.isUpdatePermission = isUpdatePermission;
        }
        public int getDefinition() {
            return definition;
        }

        public void setDefinition(int definition) {
            this.definition = definition;
        }

        public boolean isDefinitionPermission() {
            return isDefinitionPermission;
        }

        public void setDefinitionPermission(boolean definitionPermission) {
            isDefinitionPermission = definitionPermission;
        }

        public boolean isUpdatePermission() {
            return isUpdatePermission;
        }

        public void setUpdatePermission(boolean updatePermission) {
            isUpdatePermission = updatePermission;
        }
    }

    /**
     * The default of 1 is always replaced, because the only constructor assigns cameraId.
     */
    public static class  CameraSwitch{
        private int cameraId = 1;
        public CameraSwitch(int cameraId){
            this.cameraId = cameraId;
        }

        public int getCameraId() {
            return cameraId;
        }

        public void setCameraId(int cameraId) {
            this.cameraId = cameraId;
        }
    }

    /**
     * Carries one flag read through isPause.
     */
    public static class ShowPauseEvent{
        private boolean isPause;
        public ShowPauseEvent(boolean isPause){
            this.isPause=isPause;
        }
        public boolean isPause() {
            return isPause;
        }

        public void setPause(boolean pause) {
            isPause = pause;
        }
    }

    public static class HideLanguageSelect{

    }

    /**
     * The no-argument constructor leaves permission null and from 0; FROM_MUSIC (1) is the only
     * named value for from, and the array is shared with the caller.
     */
    public static class GetPerssion{
        public final static int FROM_MUSIC = 1;

        public GetPerssion(){

        }

        public GetPerssion(String[] permission){
            this.permission=permission;
        }

        public GetPerssion(String[] permission,int from){
            this.permission=permission;
            this.from = from;
        }
        private String[] permission;
        private int from;

        public String[] getPermission() {
            return permission;
        }

        public void setPermission(String[] permission) {
            this.permission = permission;
        }

        public int getFrom() {
            return from;
        }

        public void setFrom(int from) {
            this.from = from;
        }
    }


    public static class ShowScreenShot{

    }

    /**
     * Carries both a file path and a Uri for the same shot; either may be null, as nothing is
     * checked.
     */
    public static class ScreenShotEvent{
        private String path;

        private Uri uri;

        public ScreenShotEvent(String path,Uri uri){
            this.path=path;
            this.uri=uri;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public Uri getUri() {
            return uri;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }
    }

    public static class GuideClose{
    }

    public static class ConfigUpdate{
    }

    /**
     * Wraps the room info bean; the setter lets a receiver replace it.
     */
    public static class RoomInfoUpdate{

        private RoomInfoRsp.DataBean dataBean;

        public RoomInfoUpdate(RoomInfoRsp.DataBean dataBean){
            this.dataBean=dataBean;
        }

        public RoomInfoRsp.DataBean getDataBean() {
            return dataBean;
        }

        public void setDataBean(RoomInfoRsp.DataBean dataBean) {
            this.dataBean = dataBean;
        }
    }


    /**
     * from is meant to be one of the constants 1 to 3, but the constructor accepts any int.
     */
    public static class LoginSuccessForWebView{

        private int from;
        public final static int FROM_PHONE = 1;
        public final static int FROM_THIRD = 2;
        public final static int FROM_REGISTER = 3;
        public LoginSuccessForWebView(int from){
            this.from=from;
        }

        public int getFrom() {
            return from;
        }

        public void setFrom(int from) {
            this.from = from;
        }
    }

    public static class LiveTimeEvent{

    }

    public static class LevelUpdate{

    }

    public static class UpdateGuessingViewPagerItem {
    }

    public static class UpdateGuessingPanel {
    }

    public static class UpdatePublicScreen {
    }

    public static class OpenRoomClosePk {
    }

    public static class CoverNoticMessage {
    }

    public static class ChatReadStrangerMessage {

    }

    public static class ChatClearStrangerMessage {

    }

    public static class UpdataShowLivePermission {

    }

    public static class LinkDismissInviteDialog {
    }

    /**
     * type is expected to be TYPE1, TYPE2 or TYPE3 (1 to 3); no check enforces it.
     */
    public static class LinkFiveMinTips {
        public final static int TYPE1 = 1;
        public final static int TYPE2 = 2;
        public final static int TYPE3 = 3;

        public LinkFiveMinTips(int type) {
            this.type = type;
        }

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    //用户类型，观众：1，主播：2
    public static class LinkInviteType {
        public final static int AUDIENCE = 1;
        public final static int ANCHOR = 2;
        public final static int MULTI_PLAYER = 3;//多人

        public LinkInviteType(int type) {
            this.type = type;
        }

        private int type = 0;

        public int getType() {
            return type;
        }
    }


    /**
     * Read-only once built: only a getter exposes the ban id.
     */
    public static class ShowTimeBan{
        private int iBanId;

        public ShowTimeBan(int banId){
            this.iBanId=banId;
        }

        public int getiBanId() {
            return iBanId;
        }
    }
    /**
     * Holds the chosen game entry; read-only after construction.
     */
    public static class SetSelectShowType{
        private GameListSettingRsp.GameList.GameDetailListBean gameDetailListBean;

        public SetSelectShowType(GameListSettingRsp.GameList.GameDetailListBean gameDetailListBean){
            this.gameDetailListBean = gameDetailListBean;
        }

        public GameListSettingRsp.GameList.GameDetailListBean getGameDetailListBean() {
            return gameDetailListBean;
        }
    }

    /**
     * Field is package-private, so code in this package can also reach it directly, not only
     * through the accessors.
     */
    public static class OpenLiveUsersReceive{
        RoomOnlineUsersChgNotice roomOnlineUsersChgNotice;

        public OpenLiveUsersReceive(RoomOnlineUsersChgNotice roomOnlineUsersChgNotice) {
            this.roomOnlineUsersChgNotice = roomOnlineUsersChgNotice;
        }

        public RoomOnlineUsersChgNotice getRoomOnlineUsersChgNotice() {
            return roomOnlineUsersChgNotice;
        }

        public void setRoomOnlineUsersChgNotice(RoomOnlineUsersChgNotice roomOnlineUsersChgNotice) {
            this.roomOnlineUsersChgNotice = roomOnlineUsersChgNotice;
        }
    }

    /**
     * Same pattern as OpenLiveUsersReceive, wrapping a favor notice.
     */
    public static class OpenLiveFavorLove{
        FavorLiveNotice favorLiveNotice;

        public OpenLiveFavorLove(FavorLiveNotice favorLiveNotice){
            this.favorLiveNotice = favorLiveNotice;
        }

        public FavorLiveNotice getFavorLiveNotice() {
            return favorLiveNotice;
        }

        public void setFavorLiveNotice(FavorLiveNotice favorLiveNotice) {
            this.favorLiveNotice = favorLiveNotice;
        }
    }



    public static class OpenLiveRoomToolsShow{

    }

    public static class GuideManagerClose{

    }
    public static class OpenLiveRoomClose{

    }

    public static class ShareEvent{

    }

    public static class TextStreamEndEdit{

    }

    /**
     * Identifies the finished text stream by its long id alone.
     */
    public static class RemoveTextStreamFinishEvent {
        public RemoveTextStreamFinishEvent(long id) {
            this.id = id;
        }

        public long id;
    }

    /**
     * The x and y arguments are stored as rawX and rawY together with the rendered bitmap.
     */
    public static class TextStreamMoveEvent {
        public TextStreamMoveEvent(TextStreamModel textStreamModel, Bitmap bitmap, int x, int y) {
            this.textStreamModel = textStreamModel;
            this.bitmap = bitmap;
            this.rawX = x;
            this.rawY = y;
        }

        public TextStreamModel textStreamModel;
        public Bitmap bitmap;/*文字流弹bitmap*/
        public int rawX;/*文字流弹x坐标*/
        public int rawY;/*文字流弹y坐标*/
    }

    /**
     * The one-argument constructor leaves bitmap null, so receivers must allow for a missing
     * bitmap.
     */
    public static class TextStreamFinishEvent {
        public TextStreamFinishEvent(TextStreamModel textStreamModel) {
            this.textStreamModel = textStreamModel;
        }

        public TextStreamFinishEvent(TextStreamModel textStreamModel, Bitmap bitmap) {
            this.textStreamModel = textStreamModel;
            this.bitmap = bitmap;
        }

        public TextStreamModel textStreamModel;
        public Bitmap bitmap;
    }

    /**
     * Carries the new language code as a plain string; no format is checked.
     */
    public static class SystemLanguageChangeToPush{

        private String languageCode;

        public SystemLanguageChangeToPush(String languageCode){
            this.languageCode=languageCode;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public void setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
        }
    }

    /**
     * Carries one int, sequenceClosureType, taken as given.
     */
    public static class ProhibitedEvent{
        public int sequenceClosureType;
        public ProhibitedEvent(int sequenceClosureType){
            this.sequenceClosureType=sequenceClosureType;
        }
    }

    /**
     * Both flags default to false but the only constructor sets them, along with the game entry.
     */
    public static class GuideToStartLive{
        private GameListSettingRsp.GameList.GameDetailListBean info;
        private boolean isStartLive = false;
        private boolean hasChangeGame = false;

        public GuideToStartLive(GameListSettingRsp.GameList.GameDetailListBean info, boolean isStartLive, boolean hasChangeGame) {
            this.info = info;
            this.isStartLive = isStartLive;
            this.hasChangeGame = hasChangeGame;
        }

        public GameListSettingRsp.GameList.GameDetailListBean getInfo() {
            return info;
        }

        public void setInfo(GameListSettingRsp.GameList.GameDetailListBean info) {
            this.info = info;
        }

        public boolean isStartLive() {
            return isStartLive;
        }

        public void setStartLive(boolean startLive) {
            isStartLive = startLive;
        }

        public boolean isHasChangeGame() {
            return hasChangeGame;
        }

        public void setHasChangeGame(boolean hasChangeGame) {
            this.hasChangeGame = hasChangeGame;
        }
    }

    public static class UpdateCommission{

    }

    /**
     * Read-only once built: only a getter exposes the new nickname.
     */
    public static class NickNameChange {
        private String nickName;

        public NickNameChange(String nickName) {
            this.nickName = nickName;
        }

        public String getNickName() {
            return nickName;
        }
    }

    /**
     * fromCamera is 2 and fromAlumb is 1 for every instance; neither changes, as they have no
     * setters.
     */
    public static class AvatarChange {
        private int fromCamera = 2;
        private int fromAlumb = 1;
        private int from = 0;

        public AvatarChange(int from) {
            this.from = from;
        }

        public int getFromCamera() {
            return fromCamera;
        }

        public int getFromAlumb() {
            return fromAlumb;
        }


    }

    public static class HideMsgNumber {
        public HideMsgNumber() {
        }
    }

    /**
     * Carries one flag read through ismHalfHide.
     */
    public static class ToolhalfHide {
        private boolean mHalfHide;

        public ToolhalfHide(boolean halfHide) {
            mHalfHide = halfHide;
        }

        public boolean ismHalfHide() {
            return mHalfHide;
        }
    }

    public static class AlertWindowPermissionRequest {


    }

    public static class AlertWindowPermissionCancel {


    }

    /**
     * Carries a game entry like SetSelectShowType, but as a separate type so receivers can handle
     * the two apart.
     */
    public static class  SetSelectGame{
        private GameListSettingRsp.GameList.GameDetailListBean gameDetailListBean;

        public SetSelectGame(GameListSettingRsp.GameList.GameDetailListBean gameDetailListBean){
            this.gameDetailListBean = gameDetailListBean;
        }

        public GameListSettingRsp.GameList.GameDetailListBean getGameDetailListBean() {
            return gameDetailListBean;
        }
    }
}
