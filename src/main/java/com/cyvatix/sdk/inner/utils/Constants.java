package com.cyvatix.sdk.inner.utils;

import java.util.HashMap;
import java.util.Map;

public class Constants {
	public static final Map<String,String> categoryNames
			 = new HashMap<String,String>(){{
	    put("user","用户中心");
	    put("games","游戏");
	    put("gifts","礼包");
	    put("news","公告");
	    put("strategy","攻略");
	    put("services","客服中心");
	}};

}
