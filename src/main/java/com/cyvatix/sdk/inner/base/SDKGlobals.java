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

	public static int status = -1;

	public static int pendingCode;
	public static int resultCode;
	
	// global variable
	public static Context hostContext = null;
	public static Context sdkContext = null;
	public static boolean loggedIn = false;
	public static boolean floatMenuShown = false;
	public static String account = "";
	public static String token = "";
	public static Context gameContext = null;
	public static String appKey = null;
	public static String channelId = ""; 
	public static String productId = null;
	public static String serverId = null;
	public static String roleName = "";
	public static String roleId = "";
	public static StringPair currentUser = null;
	public static ArrayList<StringPair> userList = new ArrayList<StringPair>();
	public static Map<String, Object> extras = new HashMap<String, Object>();
	public static boolean isBusy = false;
	public static boolean isPending = false;
	public static boolean isDebug = false;
	public static HashMap<Long, String> messageById = new HashMap<Long, String>();
	
	public static Object getExtra(String key){
		return extras.get(key);
	}

	public static void resetFlags(){
		isBusy = false;
		isPending = false;
		
	}

	public static void putExtra(String key, Object value){
		extras.put(key, value);
	}
}
