/*
 * Static helpers for hex strings and number formatting; Frame3761 uses hexStringToBytes for the
 * tvp time bytes and CharToByte to parse addresses.
 */
package com.example.clienttest.protocol3761;

public final class Tool 
{
	/**
	 * For example "123456" gives {0x12,0x34,0x56} with dir 0 and {0x56,0x34,0x12} otherwise; an
	 * odd length gets a leading 0, and null or empty input returns null.
	 */
	public static byte[] hexStringToBytes(String hexString,int dir) {  
		if (hexString == null || hexString.equals("")) {  
	        return null;  
		}  
		hexString = hexString.toUpperCase();  
		if (hexString.length()%2 !=0) {
			hexString = "0" + hexString;
		}
		int length = hexString.length() / 2;  
		char[] hexChars = hexString.toCharArray();  
		byte[] d = new byte[length];  
		for (int i = 0; i < length; i++) {  
			int pos = i * 2;
			//dir==0数据顺序不变 否则数据顺序是反过来转
			if (dir == 0) {
				d[i] = (byte) (CharToByte(hexChars[pos]) << 4 | CharToByte(hexChars[pos + 1]));  
			}else {
				d[i] = (byte) (CharToByte(hexChars[hexString.length()-(pos+1)-1]) << 4 | CharToByte(hexChars[hexString.length()-pos-1]));
			}
		}  
		return d;  
	}  
	/**
	 * Only upper-case hex digits are recognized; any other character gives -1.
	 */
	public static byte CharToByte(char c) {  
		return (byte) "0123456789ABCDEF".indexOf(c);  
	}
	/**
	 * Left-pads no with zeros to 28 characters and prefixes a 2-character type (null becomes
	 * "00"); for example ("1","5") gives "01", 27 zeros and "5".
	 */
	public static String create30CNo(String type,String no)
	{
		String zero_v = "";
		for (int i = 0; i < 28-no.length(); i++) {
			zero_v += "0";
		}
		if(type==null) type="00";
		if(type.length() < 2)
			type = "0"+type;
		return type+zero_v+no;
	}
	public static boolean isEmpyt(String s)
	{
		return s == null || s.length() == 0;
	}
}
