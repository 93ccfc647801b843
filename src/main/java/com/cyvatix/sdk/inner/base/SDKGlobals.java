/*
 * Keeps process-wide state in public static fields that any class reads and writes directly. This
 * covers contexts, login and session values, the current user and user list, in-progress flags,
 * and a string-keyed extras map. Nothing here sets them beyond their defaults.
 */
package com.cyvatix.sdk.inner.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * SDK的全局变量，全局代码处理
 * 
 */
public class SDKGlobals {

	public static int orientation = -1;

	public static int screenWidth;
	public static int screenHeight;
	
	// global variable
	public static Context hostContext = null;
	public static Context sdkContext = null;
	public static boolean loggedIn = false;
	public static boolean floatMenuShown = false;
	public static String appId = "";
	public static String appKey = "";
	public static Context gameContext = null;
	public static String channelId = ""; 
	public static String sessionId = null;
	public static String uid = null;
	public static String deviceKey = "";
	public static String nickName = "";
	public static StringPair currentUser = null;
	public static ArrayList<StringPair> userList = new ArrayList<StringPair>();
	public static Map<String, Object> extras = new HashMap<String, Object>();
	public static boolean isPaying = false;
	public static boolean isRegistering = false;
	public static boolean floatLogoEnabled = false;
	public static HashMap<Long, String> downloadFileById = new HashMap<Long, String>();
	
	/**
	 * Returns null both for an absent key and for a key stored with a null value, so the two cases
	 * cannot be told apart here.
	 */
	public static Object getExtra(String key){
		return extras.get(key);
	}

	/**
	 * Clears only the two in-progress flags; login, session and user fields keep their values.
	 */
	public static void resetFlags(){
		isPaying = false;
		isRegistering = false;
		
	}

	/**
	 * A second put under the same key replaces the earlier value.
	 */
	public static void putExtra(String key, Object value){
		extras.put(key, value);
	}
}
