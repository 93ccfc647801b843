/*
 * Small string helpers: a byte's lowercase hex pair, a space test, a test for characters above
 * U+00FF other than the BOM, and a null-or-empty check.
 */
package com.cyvatix.sdk.inner.utils;

import java.io.UnsupportedEncodingException;

public class StringUtils {
	/**
	 * BYTE转化成HEX
	 * 
	 * @param b
	 *            byte
	 * @return HEX
	 */
	public static String byteToHex(byte b) {
		char[] hexDigit = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		char[] array = { hexDigit[b >> 4 & 0x0f], hexDigit[b & 0x0f] };
		String s = new String(array);
		return s;

	}
	
	//是否包含空格
	public static boolean containsSpace(String arg){
		int result = arg.indexOf(" ");
		boolean f = result >= 0;
		return f;
	}
	
	//是否包含高字节非零且不是BOM的字符
	public static boolean containsNonBomChar(String argument) throws UnsupportedEncodingException {
		boolean flag = false;
		byte charBytes[];
		String s = new String();
		try {
			// UnicodeBig emits an FE FF mark and then big-endian two-byte units. The loop steps
			// unit by unit, skipping zero high bytes and the mark, so "A" gives false and "中"
			// (high byte 4E) gives true.
			charBytes = argument.getBytes("UnicodeBig");
		} catch (UnsupportedEncodingException e1) {
			throw e1;
		}
		for (int m = 0; m < charBytes.length; m++) {
			if (charBytes[m] == 0) {
				m++;
			} else {
				s = byteToHex(charBytes[m]) + byteToHex(charBytes[m + 1]);
				m++;
				if (!s.equals("feff")) {
					flag = true;
					break;
				}
			}
			s = "";
		}
		return flag;
	}
	
	//判断isNotEmpty
	public static boolean isNotEmpty(String arg){
		return !(arg == null || ("").equals(arg));
	}

}
