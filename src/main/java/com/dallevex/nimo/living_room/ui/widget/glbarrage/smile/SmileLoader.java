/*
 * Supplies two fixed tables keyed by the same 50 smiley codes: one maps each code to a PNG asset
 * name, the other to a bracketed text label. Each code is /{ plus two or three characters, which
 * matches the 4- and 5-character probes in DefaultSmile.containsSmile. No 4-character code is a
 * prefix of a 5-character one.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.smile;

import java.util.HashMap;
import java.util.Map;

abstract class SmileLoader {
	   /**
	    * DefaultSmile.loadSmileBitmap resolves these file names under image/smile/. A new code
	    * needs a matching asset file and the same key in buildSmileTextMap.
	    */
	   static Map<String, String> buildSmileFileMap() {
	        Map<String, String> map = new HashMap<String, String>(50);
	        map.put("/{mg", "41.png");
	        map.put("/{ot", "10.png");
	        map.put("/{zd", "48.png");
	        map.put("/{yb", "33.png");
	        map.put("/{lh", "18.png");
	        map.put("/{dx", "2.png");
	        map.put("/{xu", "24.png");
	        map.put("/{kz", "9.png");
	        map.put("/{by", "14.png");
	        map.put("/{am", "15.png");
	        map.put("/{xd", "44.png");
	        map.put("/{fd", "22.png");
	        map.put("/{tp", "3.png");
	        map.put("/{zs", "26.png");
	        map.put("/{se", "11.png");
	        map.put("/{cc", "50.png");
	        // Codes may contain digits; the lookup depends only on the code's length and exact
	        // characters.
	        map.put("/{88", "29.png");
	        map.put("/{kx", "19.png");
	        // One of seven three-letter codes, with ruo, yun, kun, zan, dao and dai. None of them
	        // shares its first two letters with a two-letter code, so the 4-character probe never
	        // matches early.
	        map.put("/{wen", "43.png");
	        map.put("/{ll", "21.png");
	        map.put("/{hx", "36.png");
	        map.put("/{yw", "23.png");
	        map.put("/{kl", "27.png");
	        map.put("/{tx", "12.png");
	        map.put("/{bz", "32.png");
	        map.put("/{wx", "1.png");
	        map.put("/{ka", "13.png");
	        map.put("/{ng", "7.png");
	        map.put("/{zt", "31.png");
	        map.put("/{ws", "39.png");
	        map.put("/{hp", "17.png");
	        map.put("/{ruo", "38.png");
	        map.put("/{yun", "25.png");
	        map.put("/{kw", "42.png");
	        map.put("/{xs", "45.png");
	        map.put("/{cy", "20.png");
	        map.put("/{jy", "4.png");
	        map.put("/{kun", "16.png");
	        map.put("/{lw", "46.png");
	        map.put("/{zan", "37.png");
	        map.put("/{sj", "35.png");
	        map.put("/{fn", "6.png");
	        map.put("/{sd", "47.png");
	        map.put("/{qd", "28.png");
	        map.put("/{hk", "8.png");
	        map.put("/{dao", "49.png");
	        map.put("/{sl", "40.png");
	        map.put("/{pz", "5.png");
	        map.put("/{dai", "34.png");
	        map.put("/{dy", "30.png");
	        // Each call builds a fresh map; DefaultSmile keeps one copy in a static field.
	        return map;
	    }
	   
	   /**
	    * 把表情替换成文字
	    */
	   static Map<String, String> buildSmileTextMap() {
	        // Keys and their order mirror buildSmileFileMap, so each code has both an image and a
	        // text form.
	        Map<String, String> map = new HashMap<String, String>(50);
	        map.put("/{mg", "[玫瑰]");
	        map.put("/{ot", "[呕吐]");
	        map.put("/{zd", "[炸弹]");
	        map.put("/{yb", "[拥抱]");
	        map.put("/{lh", "[流汗]");
	        map.put("/{dx", "[大笑]");
	        map.put("/{xu", "[嘘]");
	        map.put("/{kz", "[口罩]");
	        map.put("/{by", "[白眼]");
	        map.put("/{am", "[傲慢]");
	        map.put("/{xd", "[心动]");
	        map.put("/{fd", "[奋斗]");
	        map.put("/{tp", "[调皮]");
	        map.put("/{zs", "[衰]");
	        map.put("/{se", "[色]");
	        map.put("/{cc", "[臭臭]");
	        map.put("/{88", "[拜拜]");
	        map.put("/{kx", "[开心]");
	        map.put("/{wen", "[吻]");
	        map.put("/{ll", "[流泪]");
	        map.put("/{hx", "[害羞]");
	        map.put("/{yw", "[疑问]");
	        map.put("/{kl", "[骷髅]");
	        map.put("/{tx", "[偷笑]");
	        map.put("/{bz", "[闭嘴]");
	        map.put("/{wx", "[微笑]");
	        map.put("/{ka", "[可爱]");
	        map.put("/{ng", "[难过]");
	        map.put("/{zt", "[猪头]");
	        map.put("/{ws", "[握手]");
	        map.put("/{hp", "[害怕]");
	        map.put("/{ruo", "[弱]");
	        map.put("/{yun", "[晕]");
	        map.put("/{kw", "[枯萎]");
	        map.put("/{xs", "[心碎]");
	        map.put("/{cy", "[抽烟]");
	        map.put("/{jy", "[惊讶]");
	        map.put("/{kun", "[困]");
	        map.put("/{lw", "[礼物]");
	        map.put("/{zan", "[赞]");
	        map.put("/{sj", "[睡觉]");
	        map.put("/{fn", "[发怒]");
	        map.put("/{sd", "[闪电]");
	        map.put("/{qd", "[敲打]");
	        map.put("/{hk", "[很酷]");
	        map.put("/{dao", "[刀]");
	        map.put("/{sl", "[胜利]");
	        map.put("/{pz", "[撇嘴]");
	        map.put("/{dai", "[发呆]");
	        map.put("/{dy", "[得意]");
	        return map;
	    }

}
