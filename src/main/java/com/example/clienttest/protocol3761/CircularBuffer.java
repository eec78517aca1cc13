/*
 * Keeps bytes in a fixed-size ring array with separate read and write indexes. Writers append with
 * writeData; readers look at bytes relative to the read index with readData, getByte or calcCS,
 * then consume them with setReadPos. One slot is kept free, so equal indexes mean empty and at
 * most size-1 bytes fit.
 */
package com.example.clienttest.protocol3761;

public class CircularBuffer {
	/** 数据 循环缓存 */
    private  int size = 2000;
	private byte[] data ;
	/** 数据写指针 */
	private int wPos = 0;
	/** 数据读指针 */
	private int rPos = 0;
	
	/**
	 * A size of zero or less keeps the default of 2000.
	 */
	public CircularBuffer(int size) {
		if (size > 0) {
			this.size = size;
		}
		data = new byte[this.size];
	}
	
	public int getSize() {
		return size;
	}
	
	public int getRPos() {
		return rPos;
	}
	
	public int getWPos() {
		return wPos;
	}
	
	public boolean haveData() {
		if (rPos != wPos)
			return true;
		else
			return false;
	}
	
	/**
	 * Consumes bytes by moving rPos forward, and returns false without moving it if fewer than
	 * offset bytes are readable.
	 */
	public boolean setReadPos(int offset) {
		if (offset > size) {
			return false;
		}
		int len = getReadableSize();
		if (offset > len) {
			return false;
		}
		rPos = (rPos + offset) % size;
		return true;
	}
	
	/**
	 * For size 10, rPos 3 and wPos 7 this gives 10-7+3-1=5; the minus one keeps a full buffer from
	 * looking empty.
	 */
	public int getWriteableSize() {
		int ret;
		if (wPos < rPos) {
			ret = rPos - wPos -1 ;
		} else {
			ret = size - wPos + rPos-1 ;
		}
		return ret;
	}
	
	/**
	 * With the same values there are 7-3=4 readable bytes; once wPos has wrapped below rPos, the
	 * count runs across the end of the array.
	 */
	public int getReadableSize() {
		int len = 0;
		if (rPos <= wPos) {
			len = wPos - rPos;
		} else {
			len = size  - rPos + wPos;
		}	
		return len;		
	}

	/**
	 * Writes all of wData or nothing, and returns the count copied or 0.
	 */
	public int writeData(byte[] wData) {
		if (wData == null) {
			return 0;
		}
		int wSize = getWriteableSize();
		if (wData.length > wSize) {
			return 0;
		}
		try {
			// For size 10, wPos 8 and four bytes, two bytes go to 8..9, two go to 0..1 and wPos
			// becomes 2; an exact fit to the end copies nothing in the second step and sets wPos
			// to 0.
			if (wData.length + wPos >= size) {
				int wl = size - wPos;
				System.arraycopy(wData, 0, data, wPos, wl);
				System.arraycopy(wData, wl, data, 0, wData.length - wl);
				wPos = wData.length - wl;
			} else {
				System.arraycopy(wData, 0, data, wPos, wData.length);
				wPos = wPos + wData.length;
			}
			return wData.length;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	/*
	 * 从特定偏移offset  读取长度为rlen的数据
	 * 不移动读指针  
	 * 读取区间违返违规返回null
	 */
	public byte[] readData(int offset,int rlen) {
		if (offset < 0 || rlen <= 0 || rlen > size || offset > size) {
			return null;
		}
		int rSize = getReadableSize();
		if ((rlen+offset) > rSize) {
			return null;
		}
		try {
			byte[] tmp = new byte[rlen];
			
			// For size 10, rPos 8, offset 1 and rlen 3, sro is 1, so data[9] is copied and then
			// data[0..1].
			if (rPos + offset < size) {
				if (rPos + offset + rlen > size ) {
					int sro = size - rPos  -offset;
					System.arraycopy(data,rPos+offset, tmp, 0, sro);
					System.arraycopy(data,0, tmp, sro, rlen - sro);
				} else {
					System.arraycopy(data,rPos+offset, tmp, 0, rlen);
				}
			} else {
				System.arraycopy(data,(rPos + offset) % size, tmp, 0, rlen);
			}
			
			return tmp;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Reads the byte offset places past rPos without moving it; an exception is printed and 0 is
	 * returned.
	 */
	public byte getByte(int offset) {	
		byte b = 0;
		try {
			b = data[(rPos + offset) % size];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}
	
	/**
	 * Sums bytes from start up to, but not including, end, both relative to rPos, and lets the
	 * byte sum wrap.
	 */
	public byte  calcCS(int start,int end) {
		byte cs = 0;
		for (int i=start;i<end;i++) {
			cs +=data[(rPos + i) % size];
		}
		return cs;
	}
}
