/*
 * Builds test messages that are JSON text bytes followed by one zero byte. The requests (get1,
 * get2) and replies (answer1 to answer3) fill fixed fields. The payload field is base64 text of a
 * binary frame made by getPayLoad. answer3 builds its reply frame from the address and four DI
 * bytes that parsePayLoadAddr and parsePayLoadDi pull out of a received payload. Hex, base64 and
 * checksum helpers support building and logging the frames.
 */
package com.example.clienttest.protocol3761;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Random;

import net.sf.json.JSONObject;

import org.apache.shiro.codec.Base64;

public class DataFrameTest {
	/**
	 * Holds the last random value drawn in getPayLoad; because it is static, every call and every
	 * thread shares it.
	 */
	public static int i = 0;
	public static int num = 0;
	public static int retnum = 0;
	public DataFrameTest() {
	}
	
	public static byte[] get1() {
		JSONObject json = new JSONObject();
        json.put("CMD", "CSREG");
        json.put("Token", 1);
        json.put("AppEUI", "AA555A0000000000");
        json.put("AppNonce", 12312);
        json.put("Challenge", "ABCDEF1234567890ABCDEF1234567890");
        byte[] retTmp = json.toString().getBytes();
		// The array is one byte longer than the JSON text so that it ends with a zero terminator;
		// each message builder below does the same.
		byte[] ret = new byte[retTmp.length+1];
		ret[retTmp.length] = 0;
		
		System.arraycopy(retTmp, 0, ret, 0, retTmp.length);
		return ret;
	}
	
	public static byte[] get2(byte[] add,byte[] di,int port) {
		JSONObject json = new JSONObject();
        json.put("CMD", "SENDTO");
        json.put("AppEUI", "AA555A0000000000");
        json.put("Token", 2);
        json.put("DevEUI", "AA00000000000001");
        // Control byte 0x11 builds a frame that carries the DI but no data bytes.
        json.put("payload", getPayLoad(add,di,(byte)0x11));
        json.put("Port", port);
        
        byte[] retTmp = json.toString().getBytes();
		byte[] ret = new byte[retTmp.length+1];
		ret[retTmp.length] = 0;
		
		System.arraycopy(retTmp, 0, ret, 0, retTmp.length);
		return ret;
	}
	
	
	public static ByteBuffer answer1(int code,int token,String AppEUI) {
		String cmd=null;
		String msg=null;
		code=1;
		if (code == 1) {
			cmd="CSREG";
			msg = "CSREG ACCEPT";
		} else if (code==0) {
			cmd="CSREG";
			msg = "CSREG Refused";
		}
		
		JSONObject json = new JSONObject();
        json.put("CODE", code) ;
        json.put("AppEUI", AppEUI);
        json.put("CMD", cmd);
        json.put("Token", token);
        
        json.put("MSG", msg);
        byte[] retTmp = json.toString().getBytes();
		byte[] ret = new byte[retTmp.length+1];
		ret[retTmp.length] = 0;
		
		System.arraycopy(retTmp, 0, ret, 0, retTmp.length);
		
		return ByteBuffer.wrap(ret);
	}
	
	public static ByteBuffer answer2(int code,int token,String AppEUI) {

		JSONObject json = new JSONObject();
        json.put("CODE", code) ;
        json.put("AppEUI", AppEUI);
        json.put("CMD", "SENDTO");
        String msg = "";
		// A code not listed here leaves MSG empty.
		switch (code) {
			case -1:
				msg = "PORT PARAMETER ERROR";
				break;
			case -2:
				msg = "PAYLOAD ERROR";
				break;
			case -3:
				msg = "DEVEUI ERROR";
				break;
			case -4:
				msg = "SEND BUFF FULL";
				break;
			case 1:
				msg = "READY SEND";
				// Code 1 carries the token under CmdSeq, and every other code carries it under
				// Token.
				json.put("CmdSeq", token);
				break;
			case 2:
				msg = "SENDED TO GW";
				break;
		}
		
		if (code != 1) {
			json.put("Token", token);
		}
        json.put("MSG", msg);
        
        byte[] retTmp = json.toString().getBytes();
		byte[] ret = new byte[retTmp.length+1];
		ret[retTmp.length] = 0;
		System.arraycopy(retTmp, 0, ret, 0, retTmp.length);
		return ByteBuffer.wrap(ret);
	}

	public static ByteBuffer answer3(int code,int token,String appEUI,String DevEUI,int port,String payload) {
		JSONObject json = new JSONObject();
		code = 1;
        json.put("CODE", code) ;
        json.put("AppEUI", appEUI);
        json.put("Token", token);
        json.put("CMD", "UPLOAD");
        json.put("MSG", "UPLOAD");
        json.put("DevEUI", DevEUI);
        // The reply frame reuses the address and DI from the received payload with control byte
        // 0x91, so getPayLoad also appends generated data.
        json.put("payload", getPayLoad(parsePayLoadAddr(payload),parsePayLoadDi(payload),(byte)0x91));
        json.put("Port", port);
        byte[] retTmp = json.toString().getBytes();
		
		byte[] ret = new byte[retTmp.length+1];
		ret[retTmp.length] = 0;
		System.arraycopy(retTmp, 0, ret, 0, retTmp.length);
		
		return ByteBuffer.wrap(ret);
	}
	
	/**
	 * Scans the decoded payload for a 0x68 byte that has another 0x68 seven bytes later, and
	 * copies the six bytes between them. A later match overwrites an earlier one. No match, or a
	 * payload of eight bytes or fewer, gives six zero bytes.
	 */
	private static byte[] parsePayLoadAddr(String payload) {
		byte[] ret = base64String2ByteFun(payload);
		int len = ret.length;
		byte[] add = new byte[6];
		if (ret.length > 8) {
			for (int i=0;i<len;i++) {
				if (i+7 < len &&  ret[i] == 0x68 && ret[i+7] == 0x68) {
					//find addr
					for (int j=0;j<6;j++) {
						if (1+i+j < len) {
							add[j] = ret[1+i+j];
						}	
					}
				}
			}
			return add;
		} else {
			return add;
		}
	}
	
	/**
	 * Uses the same 0x68 search but copies the four bytes at offsets 10 to 13 from the match,
	 * which is where getPayLoad puts the DI after the second 0x68, control and length bytes;
	 * otherwise it returns four zeros.
	 */
	private static byte[] parsePayLoadDi(String payload) {
		byte[] ret = base64String2ByteFun(payload);
		int len = ret.length;
		byte[] di = new byte[4];
		if (ret.length > 8) {
			for (int i=0;i<len;i++) {
				if (i+7 < len &&  ret[i] == 0x68 && ret[i+7] == 0x68) {
					//find di
					for (int j=0;j<4;j++) {
						if (10+i+j < len) {
							di[j] = ret[10+i+j];
						}	
					}
				}
			}
			return di;
		} else {
			return di;
		}
	}
	
	/**
	 * Writes 0x68, the address, 0x68, ctrl, length, four DI bytes, data bytes only when ctrl is
	 * 0x91, a checksum of all earlier bytes and 0x16, then returns the result as base64.
	 */
	private static String getPayLoad(byte[] addr,byte[] di,byte ctrl) {

		// Takes the DI bytes in reverse order with 0x33 subtracted from each, which is the form
		// the branch strings below compare against; di needs at least four bytes.
		String DISTR = String.format("%02x%02x%02x%02x", ((di[3]&0xff)-0x33), ((di[2]&0xff)-0x33), ((di[1]&0xff)-0x33), ((di[0]&0xff)-0x33));
		System.out.println("\ndi = " +DISTR);

		byte[] buffer = new byte[255];

		
		int len = 0;
		// Starts at 4 for the DI bytes; each branch adds the number of data bytes that its
		// matching generator below produces.
		int datalen =4;
		
		buffer[len++] = 0x68;
		
		for (byte b:addr) {
			buffer[len++] = b;
		}
		
		buffer[len++] = 0x68;
		buffer[len++] = ctrl;
		
		// These conditions must stay in step with the data branches below, or the length byte will
		// not match the bytes written.
		if (ctrl == (byte)0x91) {
			if (DISTR.equals("05060001")) {
				datalen+=5;//time
			} else if (DISTR.equals("05060101")) {
				datalen+=20;
			} else if (DISTR.equals("00090200")) {
				datalen+=4;
			} else if (DISTR.equals("03330201")) {
				datalen+=2;
			} else if (DISTR.equals("03330601")) {
				datalen+=4;
			} else if (di[3] == 0x33&&di[2] == 0x34&&di[1] == 0x32&&di[0] == 0x33) {
				datalen+=20;
			}  else {
				datalen+=4;
			}
		}
		buffer[len++] = (byte)datalen;
		
		buffer[len++] = di[0];
		buffer[len++] = di[1];
		buffer[len++] = di[2];
		buffer[len++] = di[3];
		
		if (ctrl == (byte)0x91) {
			//generate random data
			 Random random = new Random();
		     // Draws a value from 0 to 99 that every branch except the time branch uses.
		     i=random.nextInt(100);//这里是100以内
		     byte[] dataBytes = null;
    		 if (DISTR.equals("05060001")) {
    			 // Builds ten digits from a two-digit year, month, day, hour and minute, each
    			 // padded with a leading zero where needed.
    			 Calendar now= Calendar.getInstance();
    			 String year = ""+ now.get(Calendar.YEAR);
    			 year = year.substring(2,4);
    			 String month = "" + (now.get(Calendar.MONTH) + 1);
    			 if (Integer.parseInt(month)<10)
    				month = "0"+month;
    			 String day = "" + now.get(Calendar.DAY_OF_MONTH);
    			 if (Integer.parseInt(day)<10)
    				day = "0"+day;
    			 String hour = "" + now.get(Calendar.HOUR_OF_DAY);
    			 if (Integer.parseInt(hour)<10)
    				hour = "0"+hour;
    			 String min = "" + now.get(Calendar.MINUTE);
    			 if (Integer.parseInt(min)<10)
    				min = "0"+min;
    			 String data = ""+year+month+day+hour+min;
    			 
    			 int datacurlen = data.length();
				 for (int i2=0;i2<10-datacurlen;i2++) {
						data = "0"+data;
				 }
				 // The reversed parse turns the ten digits into five bytes in reverse pair order,
				 // which matches the datalen of 5.
				 dataBytes =hexStringToBytes(data,1);
    		 } else if (DISTR.equals("05060101")) {
    			 // Pads the decimal value to 40 digits and reads it as hex, so 42 becomes byte
    			 // 0x42 followed by nineteen zero bytes after reversal, 20 bytes in all.
    			 String data = ""+i+"";
				 int datacurlen = data.length();
				 for (int i2=0;i2<40-datacurlen;i2++) {
						data = "0"+data;
				 }
				 dataBytes =hexStringToBytes(data,1);
    		 } else if (DISTR.equals("00090200")) {
    			 String data = ""+i+"";
				 int datacurlen = data.length();
				 for (int i2=0;i2<8-datacurlen;i2++) {
						data = "0"+data;
				 }
				 dataBytes =hexStringToBytes(data,1);
    		 } else if (DISTR.equals("03330201")) {
    			 String data = ""+i+"";
				 int datacurlen = data.length();
				 for (int i2=0;i2<4-datacurlen;i2++) {
						data = "0"+data;
				 }
				 dataBytes =hexStringToBytes(data,1);
    		 } else if (DISTR.equals("03330601")) {
    			 String data = ""+i+"";
				 int datacurlen = data.length();
				 for (int i2=0;i2<8-datacurlen;i2++) {
						data = "0"+data;
				 }
				 dataBytes =hexStringToBytes(data,1);
    		 } else if (di[3] == 0x33&&di[2] == 0x34&&di[1] == 0x32&&di[0] == 0x33) {
    			 String data = ""+i+"";
				 int datacurlen = data.length();
				 for (int i2=0;i2<40-datacurlen;i2++) {
						data = "0"+data;
				 }
				 dataBytes =hexStringToBytes(data,1);
    		 } else {
    			 String data = ""+i+"";
				 int datacurlen = data.length();
				 for (int i2=0;i2<8-datacurlen;i2++) {
						data = "0"+data;
				 }
				 dataBytes =hexStringToBytes(data,1);
    		 }
    		 if (dataBytes != null && dataBytes.length > 0) {
    			 for (byte b : dataBytes) {
    				 // Adds 0x33 to each data byte, the reverse of the subtraction used to build
    				 // DISTR.
    				 buffer[len++] =(byte)(b+0x33);
    			 }
    		 }
			
		} 	
		
		// The checksum goes right after the data and is followed by the 0x16 end byte; bytes 0x68
		// and 0x01 alone would give 0x69.
		buffer[len] = CaleCS(buffer,0,len);
		len++;
		buffer[len++] = 0x16;
		
		// Trims the 255-byte scratch buffer to the length written.
		byte[] byteRet=new byte[len];
		System.arraycopy(buffer, 0, byteRet, 0, len);
		return byte2Base64StringFun(byteRet);
	}
	
	public static String byte2Base64StringFun(byte[] b) {
		return Base64.encodeToString(b);
	  }
	
	/**
	 * With dir 0 the byte order is kept; any other value reverses it, so "0102" gives 01 02 with
	 * dir 0 and 02 01 otherwise. Odd-length input gets a leading zero, and null or empty input
	 * gives an empty array.
	 */
	public static byte[] hexStringToBytes(String hexString, int dir) {
	    if (hexString == null || hexString.equals("")) {  
	         return new byte[0];  
	    }  
	    hexString = hexString.toUpperCase();  
	    if(hexString.length()%2!=0){  
	         hexString = "0"+hexString;  
	    }  
	    int length = hexString.length() / 2;  
	    char[] hexChars = hexString.toCharArray();  
	    byte[] d = new byte[length];  
	    for (int i = 0; i < length; i++) {  
	         int pos = i * 2;  
	         if (dir==0) {
	             d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));  
	         } else {
	             d[i] = (byte) (charToByte(hexChars[hexString.length()-(pos+1)-1]) << 4 | charToByte(hexChars[hexString.length()-pos-1]));  
	         }
	    }

	    return d;  
	}
	  
	/**
	 * Returns the position in the hex digit string, so '7' gives 7 and 'C' gives 12; any other
	 * character gives -1.
	 */
	private static byte charToByte(char c) {  
	   return (byte) "0123456789ABCDEF".indexOf(c);  
	}
	
	/**
	 * Adds the bytes as signed values and keeps the low eight bits, which equals the unsigned sum
	 * modulo 256.
	 */
	public static byte  CaleCS(byte[] buffer,int start,int end) {
		int cs = 0;
		
		if (start - end > buffer.length) {
			return 0;
		}
		
		for (int i=start;i<end;i++) {
			cs +=buffer[i];
		}
		cs = cs & 0xff;
		
		return (byte) cs;
	}
	
	public static byte[] base64String2ByteFun(String base64Str) {
	    
	  return Base64.decode(base64Str); 
	}
	
	/**
	 * Writes the first Len bytes as two uppercase hex digits each, with a space after each pair.
	 */
	public static String getHexString(byte[] tmp, int Len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Len; i++) {
			sb.append(convertByteToHex(tmp[i]) + " ");
		}
        return sb.toString();
	}
	
	public static String convertByteToHex(byte b) {

        int value = 0;

        // Adding 256 and masking maps the signed byte into 0..255, so -1 becomes 255 and prints as
        // "FF".
        value = value + b + 256;
        value = value & 0xff;

        int high = value / 16;

        int low = value % 16;

        return getHex(high) + getHex(low);
    }
	
	/**
	 * Returns an empty string for values outside 0 to 15.
	 */
	private static String getHex(int nibble) {
        switch (nibble) {
            case 0x0:
                return "0";
            case 0x1:
                return "1";
            case 0x2:
                return "2";
            case 0x3:
                return "3";
            case 0x4:
                return "4";
            case 0x5:
                return "5";
            case 0x6:
                return "6";
            case 0x7:
                return "7";
            case 0x8:
                return "8";
            case 0x9:
                return "9";
            case 0xA:
                return "A";
            case 0xB:
                return "B";
            case 0xC:
                return "C";
            case 0xD:
                return "D";
            case 0xE:
                return "E";
            case 0xF:
                return "F";
        }
        return "";
    }
	

}
