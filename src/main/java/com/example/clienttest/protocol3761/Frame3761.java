/*
 * Models one frame of the concentrator protocol: both the frame that Jzq3761Protocol.analyseData
 * decodes and the reply built in performCmd. Setters fill the control, address, AFN, sequence,
 * pn/fn, data and optional tvp fields. toByte then sizes the buffer through calcSize and writes
 * the fields in wire order, followed by a checksum and the 0x16 end byte. The payload is copied
 * only when dataLen equals data.length. Because havaPw reads afn to decide whether the 16-byte
 * authCode block is sized and written, afn must be set before toByte.
 */
package com.example.clienttest.protocol3761;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class Frame3761 extends FrameBase
{

	//控制域
	public static final short JZQ_CMD_DIR0		= 0;	//模块->集中器 
	/**
	 * Direction bit 0x80, combined by OR with the function codes below to form the control byte.
	 */
	public static final short JZQ_CMD_DIR1		= 128;	//集中器->模块
	public static final short JZQ_PRM1_RESET	= 65;
	public static final short JZQ_PRM1_SEND_DATA= 68;
	public static final short JZQ_PRM1_TEST		= 73;
	public static final short JZQ_PRM1_DATA_ONE	= 74;
	public static final short JZQ_PRM1_DATA_TWO	= 75;
	
	public static final short JZQ_PRM0_SURE		= 0;	//确认
	public static final short JZQ_PRM0_SEND_DATA= 8;
	public static final short JZQ_PRM0_ERR		= 9;
	public static final short JZQ_PRM0_TEST_STATUS= 11;
	
	/**
	 * SEQ flags: toByte ORs SIG_NEEDCFM (0x70) into every outgoing seq and adds 0x80 when a tvp
	 * follows, and analyseData tests 0x80 to subtract the 6 tvp bytes.
	 */
	public static final short JZQ_SEQ_HAVE_TPV	= 128;
	public static final short JZQ_SEQ_SIG_NEEDCFM= 112;
	public static final short JZQ_SEQ_SIG_NOTCFM= 96;
	public static final short JZQ_SEQ_NEEDCFM	= 16;
	public static final short JZQ_SEQ_MO_FIRST	= 64;
	public static final short JZQ_SEQ_MO_MID	= 0;
	public static final short JZQ_SEQ_MO_END	= 32;
	
	/**
	 * Control-byte bit 0x20 that analyseData tests to take 2 bytes off the payload length.
	 */
	public static final short JZQ_CTR_HAVE_ERC = 32;
	
	
	//AFN
	public static final short JZQ_AFN_SURE_DENY		= 0;
	public static final short JZQ_AFN_RESET			= 1;
	public static final short JZQ_AFN_TEST			= 2;
	public static final short JZQ_AFN_RELAY			= 3;
	public static final short JZQ_AFN_SET 			= 4;
	public static final short JZQ_AFN_CONTROL 		= 5;
	public static final short JZQ_AFN_KEYAGREEMENT	= 6;
	public static final short JZQ_AFN_GETCONFIG		= 9;
	public static final short JZQ_AFN_INQUIRE 		= 10;
	public static final short JZQ_AFN_REQUEST_DATA	= 11;
	public static final short JZQ_AFN_SSDATA 		= 12;
	public static final short JZQ_AFN_LSDATA 		= 13;
	public static final short JZQ_AFN_ERCDATA 		= 14;
	public static final short JZQ_AFN_TRANS_FILE	= 15;
	public static final short JZQ_AFN_Forward		= 16;
	
	//F
	public static final short F1 = 0x01;
	public static final short F2 = 0x02;
	public static final short F3 = 0x04;
	
	//从站地址最后一个字节
	public static final byte A3 = 0x02;
	
	//===========================================
	private int len 		= 0;
	/**
	 * Five bytes: [1][0] form the hex prefix, [3][2] a 16-bit number stored low byte first, and
	 * [4] a last byte that getStrAddr does not read.
	 */
	private byte[] addr 	= new byte[5];
	private int ctrl 		= 0;
	private int seq			= 0;
	private int afn			= 0;
	private byte[] fn		= new byte[2];
	private byte[] pn		= new byte[2];
	private int dataLen		= 0;
	private byte[] data;
	/**
	 * Written after the payload whenever havaPw is true; nothing in this class assigns it.
	 */
	private byte[] authCode = new byte[16];
	private byte[] tvp = null;
	
	public int getLen() {
		return len;
	}
	public void setLen(int len) {
		this.len = len;
	}
	
	public String getStrAddr() {
		String strAddr = "";
		if (addr != null && addr.length >= 4) {
			// For example {0x34,0x12,0x39,0x30} gives "1234" plus "12345" (0x3039); fewer than 4
			// bytes yields "".
			strAddr = String.format("%02x%02x%05d", addr[1]&0xff,addr[0]&0xff,((addr[3]&0xff)<<8)|(addr[2]&0xff));
		}
		return strAddr;
	}
	public byte[] getAddr() {
		return addr;
	}
	public void setAddr(byte[] byteAddr) {
		if (byteAddr != null && byteAddr.length >= 4) {
			// The copy is padded to 5 bytes, so a 4-byte address gets 0 in byte 4; null or shorter
			// input leaves the address unchanged.
			this.addr = Arrays.copyOf(byteAddr, 5);
		} 
	}
	public void setAddr(String strAddr) {
		if (strAddr != null && strAddr.length() >= 5) {
			try {
				// Built aside, so a failed parse leaves the address as it was.
				byte[] addr = new byte[5];
				// This reverses getStrAddr (either case of hex): the first four chars are hex with
				// the pairs swapped, and the rest is decimal, stored low byte first, with A3 as byte 4.
				strAddr = strAddr.toUpperCase();
				addr[0] = (byte) ((Tool.CharToByte(strAddr.charAt(2)) << 4) | Tool.CharToByte(strAddr.charAt(3)));
				addr[1] = (byte) ((Tool.CharToByte(strAddr.charAt(0)) << 4) | Tool.CharToByte(strAddr.charAt(1)));
				// A number above 65535 keeps only its low 16 bits after the byte casts; non-digit
				// text throws and is caught below.
				int no = Integer.valueOf(strAddr.substring(4));
				int h = no / 0x100;
				int l = no % 0x100;
				addr[2] = (byte) l;
				addr[3] = (byte) h;
				addr[4] = A3;
				this.addr = addr;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public int getCtrl() {
		return ctrl;
	}

	public void setCtrl(int ctrl) {
		this.ctrl = ctrl;
	}
	public int getSeq() {
		return seq;
	}
	public void setSeq(int seq) {
		this.seq = seq;
	}
	public int getAfn() {
		return afn;
	}
	public void setAfn(int afn) {
		this.afn = afn;
	}
	/**
	 * Inverse of setFn: fn[1]*8 plus the position of the lowest set bit of fn[0] plus 1, so
	 * {0x01,0x01} gives 9; unlike getPn2Int, fn[1] is not decremented, and a zero fn[0] adds
	 * nothing.
	 */
	public int getFn2Int(){
		int ret = 0;
		ret = fn[1] & 0xff;
		ret *= 8;
		for (int i = 0; i < 8; i++) {
			if ((fn[0] & 0xff & (1<<i)) != 0) {
				ret += (i+1);
				break;
			}
		}
		return ret;
	}
	public byte[] getFn() {
		return fn;
	}
	/**
	 * For example f=9 gives {0x01,0x01}, and f <= 0 leaves {0,0}.
	 */
	public void setFn(int f) {
		fn = new byte[2];
		if (f > 0) {
			fn[0] = (byte) (1<<((f-1)%8));
			fn[1] = (byte) ((f-1)/8);
		}
	}
	public void setFn(byte f0,byte f1)
	{
		fn = new byte[2];
		fn[0] = f0;
		fn[1] = f1;
	}
	public byte[] getPn() {
		return pn;
	}
	/**
	 * Inverse of setPn, p = (DA2 - 1) * 8 + bit + 1, e.g. {0x01,0x02} gives 9. Returns 0 when pn
	 * is not 2 bytes; if pn[1] is 0 it is not decremented, so {0,0} yields 0.
	 */
	public int getPn2Int()
	{
		if (pn != null && pn.length == 2) {
			int ret = 0;
			ret = pn[1] & 0xff;
			if (ret > 0) {
				ret--;
			}
			ret *= 8;
			for (int i = 0; i < 8; i++) {
				if ((pn[0] & 0xff & (1<<i)) != 0) {
					ret += (i+1);
					break;
				}
			}
			return ret;
		}
		return 0;
	}
	/**
	 * pn[1] is the group number plus one: p=9 gives {0x01,0x02} and p=1 gives {0x01,0x01}, while p
	 * <= 0 leaves {0,0}, the value the login reply sends.
	 */
	public void setPn(int p) {
		pn = new byte[2];
		if (p > 0) {
			pn[0] = (byte) (1<<((p-1)%8));
			pn[1] = (byte) ((p-1)/8+1);
		}
	}
	public void setPn(byte p0,byte p1) {
		pn = new byte[2];
		pn[0] = p0;
		pn[1] = p1;
	}
	
	public int getDataLen() {
		return dataLen;
	}
	public void setDataLen(int dataLen) {
		this.dataLen = dataLen;
	}
	public byte[] getData() {
		return data;
	}
	public void setData(byte[] data) {
		this.data = data;
	}
	
	
	/**
	 * These AFNs carry the 16-byte authCode block; calcSize and toByte both call this, so the
	 * buffer size and the bytes written stay in step.
	 */
	public boolean havaPw() { // 是否有密码项
		switch (afn) {
		case JZQ_AFN_RESET:
		case JZQ_AFN_SET:
		case JZQ_AFN_CONTROL:
		case JZQ_AFN_KEYAGREEMENT:
		case JZQ_AFN_TRANS_FILE:
		case JZQ_AFN_Forward:
			return true;
		default:
			break;
		}
		return false;
	}
	
	public byte[] getTvp() {
		return tvp;
	}
	/**
	 * With a null tvp it builds six bytes: the low byte of pfc, then the current second, minute,
	 * hour and day as BCD (reversed by dir=1), then A3. A non-null tvp is stored as given and is
	 * written only if it has exactly 6 bytes.
	 */
	public void setTvp(short pfc, byte[] tvp) {
		if (tvp == null) {
			byte[] tmp = Tool.hexStringToBytes(new SimpleDateFormat("ddHHmmss").format(new Date()), 1);
			tvp = new byte[6];
			tvp[0] = (byte) pfc;
			System.arraycopy(tmp, 0, tvp, 1, 4);
			tvp[5] = A3;
		}
		this.tvp = tvp;
	}
	public void printf() {
		try {
			StringBuilder strBuilder = new StringBuilder();
			strBuilder
					.append(String.format("len:%d addr:%s seq:%d afn:%d pn:%d fn:%d dLen:%d", this.len,getStrAddr(),this.seq,this.afn,getPn2Int(),getFn2Int(),dataLen)
							).append("\n");
			// Prints the whole data array in hex, not just dataLen bytes, and only when dataLen is
			// positive.
			if (dataLen > 0 && data != null && data.length > 0) {
				for (int i = 0; i < data.length; i++) {
					strBuilder.append(String.format("%02x ",data[i]&0xff));
				}
			}
			System.out.println(strBuilder);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private int calcSize() {
		// The 20 fixed bytes are the 6-byte header, control, 5 address bytes, AFN, SEQ, 2 pn, 2
		// fn, checksum and end byte; a tvp adds 6 and the auth code adds 16.
		int len = dataLen + 20;
		if (tvp != null && tvp.length == 6) {
			len += tvp.length;
		}
		if (havaPw()) {
			len += 16; // 消息认证码
		}
		return len;
	}
	
	public byte[] toByte() {
		byte[] buffer = new byte[calcSize()];
		try {
			int i = 0;
			buffer[i++] = 0x68;
			// L counts all bytes except the 6-byte header, the checksum and 0x16. It is shifted
			// left 2 with 2 in the low bits, written twice, and analyseData shifts it back. For
			// example the login reply has no data, a tvp and no auth code: 26 bytes, L=18, field
			// 74 (0x4A).
			int dlen = (buffer.length - 8) << 2;
			dlen += 2;
			buffer[i++] = (byte) (dlen & 0xff);
			buffer[i++] = (byte) ((dlen >> 8) & 0xff);
			buffer[i++] = (byte) (dlen & 0xff);
			buffer[i++] = (byte) ((dlen >> 8) & 0xff);
			buffer[i++] = 0x68;
			buffer[i++] = (byte) ctrl;
			System.arraycopy(addr, 0, buffer, i, addr.length);
			i += addr.length;
			buffer[i++] = (byte) afn;
			if (tvp != null && tvp.length == 6) {
				// JZQ_SEQ_HAVE_TPV is set only when a 6-byte tvp follows.
				buffer[i++] = (byte) ((seq&0x0F)|JZQ_SEQ_SIG_NEEDCFM|JZQ_SEQ_HAVE_TPV);	//设置序列号为高可靠性
			}else {
				buffer[i++] = (byte) ((seq&0x0F)|JZQ_SEQ_SIG_NEEDCFM);	//设置序列号为高可靠性
			}
			buffer[i++] = pn[0];
			buffer[i++] = pn[1];
			buffer[i++] = fn[0];
			buffer[i++] = fn[1];
			// The index advances by dataLen even when the array length differs, so a mismatched
			// payload leaves that many zero bytes in the buffer.
			if (dataLen > 0 && data != null && data.length == dataLen) {
				System.arraycopy(data, 0, buffer, i, dataLen);
			}
			if (dataLen > 0) {
				i += dataLen;
			}
			// The auth code goes after the payload and before the tvp, in the order calcSize
			// counted.
			if (havaPw() && authCode != null) {
				System.arraycopy(authCode, 0, buffer, i, authCode.length);
				i += authCode.length;
			}
			if (tvp != null && tvp.length == 6) {
				System.arraycopy(tvp, 0, buffer, i, tvp.length);
				i += tvp.length;
			}
			//求校验
			int k;
			// The checksum is the byte sum, modulo 256, from the control byte at offset 6 up to
			// the byte before the checksum slot, accumulated in buffer[i].
			for (k = 6; k < buffer.length - 2; k++) {
				buffer[i] += buffer[k];
			}
			i++;
			//数据结束码
			buffer[i++] = (byte) 0x16;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return buffer;
	}
	/**
     * 必须实现
     * @return 用来区分模块的地址
     */
	@Override
	public String getId() {
		// Two frames from the same address therefore share an id.
		return getStrAddr();
	}
}
