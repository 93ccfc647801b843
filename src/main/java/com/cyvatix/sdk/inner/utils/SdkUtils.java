/*
 * Static helpers: random digit codes, a cached device key, manifest metadata, request signing, a
 * remembered-login list, APK install, directory cleanup and result-code mapping. The login list
 * lives in the caller's ArrayList. saveLoginInfo and removeLoginInfo edit that list in place and
 * then call saveLoginInfoList, which writes it to one preferences key with each password
 * AES-encrypted. loadLoginInfoList parses that string back.
 */
package com.cyvatix.sdk.inner.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONObject;

import com.cyvatix.sdk.inner.base.ReturnCode;
import com.cyvatix.sdk.inner.base.StringPair;
import com.cyvatix.sdk.inner.log.DeviceInfoHolder;

public class SdkUtils {

	private static final SecureRandom RANDOM = new SecureRandom();
	
	/**
	 * Eight independent digits from 0 to 9, so leading zeros are kept and the result is always 8
	 * chars long.
	 */
	public static String randomCode(){
		return String.valueOf(RANDOM.nextInt(10))+String.valueOf(RANDOM.nextInt(10))
				 +String.valueOf(RANDOM.nextInt(10))+String.valueOf(RANDOM.nextInt(10))
				 +String.valueOf(RANDOM.nextInt(10))+String.valueOf(RANDOM.nextInt(10))
				 +String.valueOf(RANDOM.nextInt(10))+String.valueOf(RANDOM.nextInt(10));
	}
	
	/**
	 * Also caches the android ID and the telephony device ID, joined by "-", in the
	 * DeviceInfoHolder singleton, where later readers of deviceKey see it.
	 */
	public static String getDeviceKey(Context context){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String androidId = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
		DeviceInfoHolder.getInstance().deviceKey = androidId+"-"+tm.getDeviceId();
		return DeviceInfoHolder.getInstance().deviceKey;
		
	}
	
	/**
	 * Returns null when the package is not found or the key is absent; other value types are
	 * turned into text by toString, so an integer 42 comes back as "42".
	 */
	public static String getMetaDataValue(Context context,String metaDataName){
		ApplicationInfo appInfo;
		String value = null;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo.metaData != null && appInfo.metaData.get(metaDataName) != null) {
				value = appInfo.metaData.get(metaDataName).toString();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;

	}
	
	/**
	 * Returns "" if UTF8 is unavailable; otherwise it returns the digest of the URL-encoded
	 * concatenation.
	 */
	public static String buildSign(String appId,String gameId,String requestTime){
		String sign = "";
		StringBuilder sb = new StringBuilder();
		sb.append(appId).append(gameId).append(requestTime).append("YOUR_SIGN_KEY");
		
		try {
			sign = DigestUtil.digest(URLEncoder.encode(new String(sb.toString().getBytes(),"UTF8"), "UTF8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}		

		return sign;
	}
	
	public static String buildSignWithParams(String service, String appId, String appKey,JSONObject params){
		String sign = "";
		try{
			
			StringBuilder sb = new StringBuilder();
			ArrayList<String>  keys = new ArrayList<String>();
			Iterator<String> it = params.keys();
			while (it.hasNext()){
				String key = it.next();
				keys.add(key);
			}
			Object[] s = keys.toArray();
			// Sorting makes the signature independent of the JSONObject's key order. For appId
			// "A1", service "pay", params {z:9, m:3} and appKey "K", the text is "A1paym=3&z=9K",
			// and URL-encoding then turns '=' into %3D and '&' into %26.
			Arrays.sort(s);
			sb.append(appId).append(service);
			String separator = "";
			for(int i =0;i<s.length;i++){
				String key = s[i].toString();
				sb.append(separator).append(key).append("=").append(params.getString(key));
				separator = "&";
			}
			sb.append(appKey);
			sign = DigestUtil.digest(URLEncoder.encode(new String(sb.toString().getBytes(),"UTF8"), "UTF8"));
		}catch(Exception e){
			// 签名失败时不发送未签名的请求
			throw new IllegalStateException(e);
		}	
		return sign;
	}
	
	
	public static void saveBoolean(Context context,String key,boolean value){
		SharedPreferences preferences = context.getSharedPreferences(
				"data_sdk_preferences.xml", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		// commit writes synchronously, so the value is stored by the time this returns.
		editor.commit();
	}

	/**
	 * Stores entries as name:hexCiphertext joined by commas, with an empty password saved as
	 * "name:"; the format relies on user names containing no ',' or ':'.
	 */
	public static void saveLoginInfoList(Context context,ArrayList<StringPair> loginInfoList){
		SharedPreferences preferences = context.getSharedPreferences(
				"data_sdk_preferences.xml", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		StringBuilder data = new StringBuilder();
		try {
			for(StringPair pair :loginInfoList){
				String encPwd = TextUtils.isEmpty(pair.getValue()) ? "":AesCipher.encrypt("YOUR_AES_PASSWORD",pair.getValue());
				data.append(pair.getKey()).append(":").append(encPwd).append(",");
			}
			// Drops the trailing comma; an empty list leaves an empty string, which
			// loadLoginInfoList reads as no entries.
			if(data.length()>1){
				data.deleteCharAt(data.length()-1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 加密失败时保留原来保存的列表
			return;
		}
		
		editor.putString("qiqu_login_info_list", data.toString());
		editor.commit();
	}
	
	/**
	 * TextUtils.equals finds the first pair with this name, null-safe; when none matches, i ends
	 * at size and nothing is rewritten.
	 */
	public static void removeLoginInfo(Context context,ArrayList<StringPair> loginInfoList,String userName){
		if(loginInfoList == null || loginInfoList.size() == 0){
			return;
		}
		
		int i = 0;
		for(StringPair pair : loginInfoList){
			if(TextUtils.equals(pair.getKey(), userName)){
				break;
			}
			i++;
		}
		if(i!=loginInfoList.size()){
			loginInfoList.remove(i);
			saveLoginInfoList(context,loginInfoList);
		}
		
	}
	
	/**
	 * Keeps entries ordered oldest first. A known name moves to the end with its new password. A
	 * new name added to a list of six or more first evicts index 0, so a list of six stays at six.
	 */
	public static void saveLoginInfo(Context context,ArrayList<StringPair> loginInfoList,String userName,String pwd){
		
		if(loginInfoList.size()<=0){
			loginInfoList.add(new StringPair(userName,pwd));
		}else{
			int i=0;
			for(StringPair spair : loginInfoList){
				if(spair.getKey().equals(userName)){
					break;
				}
				i++;
			}
			if(i>=loginInfoList.size()){
				if(i>=6){
					loginInfoList.remove(0);
				}
				loginInfoList.add(new StringPair(userName,pwd));
			}else{
				loginInfoList.remove(i);
				loginInfoList.add(new StringPair(userName,pwd));
			}
		}
		saveLoginInfoList(context, loginInfoList);
		
	}
	
	
	/**
	 * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
	 */
	public static void installApk(File file, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	/**
	 * Deletes a directory and everything under it; a missing path or a plain file is left
	 * untouched.
	 */
	public static void deleteDir(String path){
	
		File file = new File(path);
	
		if(file.exists()){
			if(file.isDirectory()){
				if(file.listFiles().length==0){
					file.delete();
				}else{
					File[] files = file.listFiles();
					final int n = file.listFiles().length;
					for (int i = 0; i < n; i++) {
						// Subdirectories are emptied first because File.delete fails on a
						// non-empty directory.
						if(files[i].isDirectory()){
							deleteDir(files[i].getAbsolutePath());
						}
						files[i].delete();
					}
					file.delete();
				}
			}
		}
		
	}
	
	/**
	 * Six digits, with leading zeros kept.
	 */
	public static String randomNumber(){
		return String.valueOf(RANDOM.nextInt(10))+String.valueOf(RANDOM.nextInt(10))
				 +String.valueOf(RANDOM.nextInt(10))+String.valueOf(RANDOM.nextInt(10))
				 +String.valueOf(RANDOM.nextInt(10))+String.valueOf(RANDOM.nextInt(10));
	}
	
	/**
	 * Returns an empty list when nothing is stored.
	 */
	public static ArrayList<StringPair> loadLoginInfoList(Context context){
		
		SharedPreferences preferences = context.getSharedPreferences("data_sdk_preferences.xml",
				Context.MODE_PRIVATE);
		
		ArrayList<StringPair> loginInfoList = new ArrayList<StringPair>();
		try{
			String infoList = preferences.getString("qiqu_login_info_list", "");
			if(!TextUtils.isEmpty(infoList)){
				String[] datas = infoList.split(",");
				for(String data :datas){
					// 一条记录读不出时跳过它，其余账号照常读出
					try{
						// keep the trailing empty password of entries saved as "name:"
						String[] parts = data.split(":", -1);
						// An entry with no ':' has no parts[1], so it throws and is skipped by the
						// catch below.
						String userName = parts[0];
						String pwd = parts[1];
						if(!TextUtils.isEmpty(pwd)){
							pwd = AesCipher.decrypt("YOUR_AES_PASSWORD", pwd);
						}
						loginInfoList.add(new StringPair(userName,pwd));
					}catch( Exception e){
						e.printStackTrace();
					}
				}
			}
		}catch( Exception e){
			e.printStackTrace();
		}
			
		return loginInfoList;
	}
	
	/**
	 * Empties the directory but keeps it, and sends subdirectories through deleteDir.
	 */
	public static void clearDir(String path){
		File file = new File(path);
	
		if(file.exists()){
			
			if(file.isDirectory()){
				File[] files = file.listFiles();
				for(File f: files){
					if(f.isDirectory()){
						deleteDir(f.getAbsolutePath());
					}else{
						f.delete();
					}
				}
			}
		}
	}
	
	/**
	 * Only "1" maps to success. Null, empty or any other number gives the unknown-error code, and
	 * non-numeric text throws NumberFormatException.
	 */
	public static int parseResultCode(String resultCodeStr){
		int resultCode = ReturnCode.COM_PLATFORM_ERROR_UNKNOWN;
		
		if(!TextUtils.isEmpty(resultCodeStr)){
			int intResultCode = Integer.valueOf(resultCodeStr);
			switch (intResultCode) {
			case 1:
				resultCode = ReturnCode.COM_PLATFORM_SUCCESS;
				break;	
			default:
				break;
			}
		}
		
		return resultCode;
	}
}
