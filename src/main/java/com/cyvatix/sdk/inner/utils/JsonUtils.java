/*
 * Converts JSON object text into a Map with one entry per member, using nested maps for object
 * values.
 */
package com.cyvatix.sdk.inner.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

	/**
	 * json解析接口，依赖org.json
	 * 
	 * */
	public static Map parseJsonToMap(String json) throws JSONException{
	  JSONObject jsonObject = new JSONObject(json);

	  Map result = new HashMap();

	  Iterator iterator = jsonObject.keys();
	  String key = null;
	  Object value = null;

	  while (iterator.hasNext()) {
	    key = (String) iterator.next();

	    // Members that getString rejects are reparsed as objects, and anything that is not an
	    // object then throws JSONException out of the call.
	    try {
	      value = jsonObject.getString(key);
	      result.put(key, value);
	    } catch (JSONException e) {
	      value = jsonObject.get(key);
	      result.put(key, parseJsonToMap(value.toString()));        
	    }
	  }

	  return result;
	}
}
