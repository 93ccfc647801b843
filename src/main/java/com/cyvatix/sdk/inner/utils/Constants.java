/*
 * Holds shared constants: a fixed map from category keys to display names, and the server base URL
 * lookup.
 */
package com.cyvatix.sdk.inner.utils;

import java.util.HashMap;
import java.util.Map;

public class Constants {
	/**
	 * Filled once, when the class loads, by the initializer of an anonymous subclass.
	 */
	public static final Map<String,String> categoryNames
			 = new HashMap<String,String>(){{
	    put("user","用户中心");
	    put("games","游戏");
	    put("gifts","礼包");
	    put("news","公告");
	    put("strategy","攻略");
	    put("services","客服中心");
	}};

	// 平台服务器地址，系统属性cyvatix.server可指向别处（如本机的替身服务器）
	public static String serverUrl() {
		return System.getProperty("cyvatix.server", "https://sdk.platform.example");
	}

}
