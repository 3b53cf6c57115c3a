/*
 * Builds and reads a gift-consume request of fourteen fields: a UserId, two longs, four ints and
 * seven strings. readFrom and writeTo use tags 0 to 13 in the same order, which is also the
 * constructor's argument order and the order used by equals and display. The static cache_user is
 * a shared UserId template created on the first readFrom. Strings default to the empty string
 * rather than null, so a freshly built object passes every field except user to writeTo's stream.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GiftConsumeReq extends JceStruct implements Cloneable {
   /**
    * Shared by every instance and created once, on the first readFrom; it is handed to the stream
    * in place of the user field.
    */
   static UserId cache_user;
   public int iFromType = 0;
   public int iItemCount = 0;
   public int iItemType = 0;
   public int iPayType = 0;
   public long lPresenterUid = 0L;
   public long lRoomId = 0L;
   /**
    * The seven string fields start as empty strings, so writeTo's null checks pass unless a setter
    * stores null.
    */
   public String sGameId = "";
   public String sMid = "";
   public String sPayId = "";
   public String sPresenterNick = "";
   public String sSendContent = "";
   public String sSenderAvatarUrl = "";
   public String sSenderNick = "";
   /**
    * The only field that starts as null, so writeTo leaves tag 0 out until a UserId is set.
    */
   public UserId user = null;

   /**
    * Pushes each default back through its setter in tag order, leaving user null, numbers at zero
    * and strings empty.
    */
   public GiftConsumeReq() {
      this.setUser(this.user);
      this.setLRoomId(this.lRoomId);
      this.setLPresenterUid(this.lPresenterUid);
      this.setIItemType(this.iItemType);
      this.setIItemCount(this.iItemCount);
      this.setSPayId(this.sPayId);
      this.setSSendContent(this.sSendContent);
      this.setSSenderNick(this.sSenderNick);
      this.setSPresenterNick(this.sPresenterNick);
      this.setIPayType(this.iPayType);
      this.setIFromType(this.iFromType);
      this.setSGameId(this.sGameId);
      this.setSMid(this.sMid);
      this.setSSenderAvatarUrl(this.sSenderAvatarUrl);
   }

   /**
    * Arguments follow tag order 0 to 13; swapping two ints, two longs or two strings still
    * compiles but moves each value to the other tag.
    */
   public GiftConsumeReq(UserId user, long lRoomId, long lPresenterUid, int iItemType, int iItemCount, String sPayId, String sSendContent, String sSenderNick, String sPresenterNick, int iPayType, int iFromType, String sGameId, String sMid, String sSenderAvatarUrl) {
      this.setUser(user);
      this.setLRoomId(lRoomId);
      this.setLPresenterUid(lPresenterUid);
      this.setIItemType(iItemType);
      this.setIItemCount(iItemCount);
      this.setSPayId(sPayId);
      this.setSSendContent(sSendContent);
      this.setSSenderNick(sSenderNick);
      this.setSPresenterNick(sPresenterNick);
      this.setIPayType(iPayType);
      this.setIFromType(iFromType);
      this.setSGameId(sGameId);
      this.setSMid(sMid);
      this.setSSenderAvatarUrl(sSenderAvatarUrl);
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         GiftConsumeReq other = (GiftConsumeReq)o;
         // Compares field pairs in tag order through JceUtil.a and stops at the first mismatch;
         // two requests are equal only when all fourteen pairs match.
         return !JceUtil.a(this.user, other.user)?false:(!JceUtil.a(this.lRoomId, other.lRoomId)?false:(!JceUtil.a(this.lPresenterUid, other.lPresenterUid)?false:(!JceUtil.a(this.iItemType, other.iItemType)?false:(!JceUtil.a(this.iItemCount, other.iItemCount)?false:(!JceUtil.a(this.sPayId, other.sPayId)?false:(!JceUtil.a(this.sSendContent, other.sSendContent)?false:(!JceUtil.a(this.sSenderNick, other.sSenderNick)?false:(!JceUtil.a(this.sPresenterNick, other.sPresenterNick)?false:(!JceUtil.a(this.iPayType, other.iPayType)?false:(!JceUtil.a(this.iFromType, other.iFromType)?false:(!JceUtil.a(this.sGameId, other.sGameId)?false:(!JceUtil.a(this.sMid, other.sMid)?false:JceUtil.a(this.sSenderAvatarUrl, other.sSenderAvatarUrl)))))))))))));
      } else {
         return false;
      }
   }

   public void readFrom(JceInputStream stream) {
      // Lazily creates the template before its first use; later calls reuse the same instance.
      if(cache_user == null) {
         cache_user = new UserId();
      }

      // This field uses stream.b rather than stream.a, and its result is cast to UserId before it
      // is stored.
      this.setUser((UserId)stream.b(cache_user, 0, false));
      this.setLRoomId(stream.a(this.lRoomId, 1, false));
      this.setLPresenterUid(stream.a(this.lPresenterUid, 2, false));
      this.setIItemType(stream.a(this.iItemType, 3, false));
      this.setIItemCount(stream.a(this.iItemCount, 4, false));
      // String fields are read with only a tag and no current value, unlike the numeric fields
      // around them.
      this.setSPayId(stream.a(5, false));
      this.setSSendContent(stream.a(6, false));
      this.setSSenderNick(stream.a(7, false));
      this.setSPresenterNick(stream.a(8, false));
      // Tags 9 and 10 go back to numeric reads between the two runs of string tags, 5 to 8 and 11
      // to 13.
      this.setIPayType(stream.a(this.iPayType, 9, false));
      this.setIFromType(stream.a(this.iFromType, 10, false));
      this.setSGameId(stream.a(11, false));
      this.setSMid(stream.a(12, false));
      this.setSSenderAvatarUrl(stream.a(13, false));
   }

   public String className() {
      return "Nimo.GiftConsumeReq";
   }

   public String fullClassName() {
      return "com.duowan.Nimo.GiftConsumeReq";
   }

   public int getIFromType() {
      return this.iFromType;
   }

   public int getIItemCount() {
      return this.iItemCount;
   }

   public int getIItemType() {
      return this.iItemType;
   }

   public int getIPayType() {
      return this.iPayType;
   }

   public long getLPresenterUid() {
      return this.lPresenterUid;
   }

   public long getLRoomId() {
      return this.lRoomId;
   }

   public String getSGameId() {
      return this.sGameId;
   }

   public String getSMid() {
      return this.sMid;
   }

   public String getSPayId() {
      return this.sPayId;
   }

   public String getSPresenterNick() {
      return this.sPresenterNick;
   }

   public String getSSendContent() {
      return this.sSendContent;
   }

   public String getSSenderAvatarUrl() {
      return this.sSenderAvatarUrl;
   }

   public String getSSenderNick() {
      return this.sSenderNick;
   }

   public UserId getUser() {
      return this.user;
   }

   /**
    * Every instance yields 0, after printing the stack trace of an exception it throws and catches
    * itself.
    */
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   /**
    * Returns the result of super.clone(); a CloneNotSupportedException is caught and leads to
    * null.
    */
   public Object clone() {
      Object copy = null;
      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
      }
      return copy;
   }

   public void setIFromType(int iFromType) {
      this.iFromType = iFromType;
   }

   public void setIItemCount(int iItemCount) {
      this.iItemCount = iItemCount;
   }

   public void setIItemType(int iItemType) {
      this.iItemType = iItemType;
   }

   public void setIPayType(int iPayType) {
      this.iPayType = iPayType;
   }

   public void setLPresenterUid(long lPresenterUid) {
      this.lPresenterUid = lPresenterUid;
   }

   public void setLRoomId(long lRoomId) {
      this.lRoomId = lRoomId;
   }

   public void setSGameId(String sGameId) {
      this.sGameId = sGameId;
   }

   public void setSMid(String sMid) {
      this.sMid = sMid;
   }

   public void setSPayId(String sPayId) {
      this.sPayId = sPayId;
   }

   public void setSPresenterNick(String sPresenterNick) {
      this.sPresenterNick = sPresenterNick;
   }

   public void setSSendContent(String sSendContent) {
      this.sSendContent = sSendContent;
   }

   public void setSSenderAvatarUrl(String sSenderAvatarUrl) {
      this.sSenderAvatarUrl = sSenderAvatarUrl;
   }

   public void setSSenderNick(String sSenderNick) {
      this.sSenderNick = sSenderNick;
   }

   public void setUser(UserId user) {
      this.user = user;
   }

   /**
    * Prints all fourteen fields by name into the builder at the given indent, following tag order.
    */
   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.a(this.user, "user");
      displayer.a(this.lRoomId, "lRoomId");
      displayer.a(this.lPresenterUid, "lPresenterUid");
      displayer.a(this.iItemType, "iItemType");
      displayer.a(this.iItemCount, "iItemCount");
      displayer.a(this.sPayId, "sPayId");
      displayer.a(this.sSendContent, "sSendContent");
      displayer.a(this.sSenderNick, "sSenderNick");
      displayer.a(this.sPresenterNick, "sPresenterNick");
      displayer.a(this.iPayType, "iPayType");
      displayer.a(this.iFromType, "iFromType");
      displayer.a(this.sGameId, "sGameId");
      displayer.a(this.sMid, "sMid");
      displayer.a(this.sSenderAvatarUrl, "sSenderAvatarUrl");
   }

   public void writeTo(JceOutputStream stream) {
      // A null user is skipped, so tag 0 can be absent; the calls for the longs and ints after it
      // are made unconditionally.
      if(this.user != null) {
         stream.a(this.user, 0);
      }

      stream.a(this.lRoomId, 1);
      stream.a(this.lPresenterUid, 2);
      stream.a(this.iItemType, 3);
      stream.a(this.iItemCount, 4);
      // Strings go through stream.c instead of stream.a, and each one is passed only when
      // non-null, so a null string leaves its tag out.
      if(this.sPayId != null) {
         stream.c(this.sPayId, 5);
      }

      if(this.sSendContent != null) {
         stream.c(this.sSendContent, 6);
      }

      if(this.sSenderNick != null) {
         stream.c(this.sSenderNick, 7);
      }

      if(this.sPresenterNick != null) {
         stream.c(this.sPresenterNick, 8);
      }

      // The two ints sit between the string tags, and their calls are made even when the value is
      // zero.
      stream.a(this.iPayType, 9);
      stream.a(this.iFromType, 10);
      if(this.sGameId != null) {
         stream.c(this.sGameId, 11);
      }

      if(this.sMid != null) {
         stream.c(this.sMid, 12);
      }

      if(this.sSenderAvatarUrl != null) {
         stream.c(this.sSenderAvatarUrl, 13);
      }

   }
}
