/*
 * Holds a key and value string; setValue ignores null, while the two-argument constructor keeps
 * null as given.
 */
package com.cyvatix.sdk.inner.base;

public class StringPair {
	private String key;
	private String value;

	public StringPair(){
		key = "";
		value = "";
	}
	
	public StringPair(String k, String v){
		key = k;
		value = v;
	}
	
	public String getKey(){
		return key;
	}
	
	public void setValue(String v){
		if(v != null){
			value = v;
		}
	}
	
	public String getValue(){
		return value;
	}
}
