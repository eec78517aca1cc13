/*
 * Implements the concentrator protocol for the receive loop. analyseData scans a CircularBuffer
 * for one complete, checksummed frame and decodes it into a Frame3761. performCmd turns that frame
 * into a SendStruct. Only AFN 2 F1 frames get a reply, a confirmation serialized by
 * Frame3761.toByte. The pfc field persists across calls and advances once per reply, supplying the
 * first tvp byte.
 */
package com.example.clienttest.protocol3761;

public class Jzq3761Protocol implements IProtocolAble<Frame3761>
{
	//集中器地址
	private byte[] jzqAddr = null;
	/**
	 * setTvp casts this to byte, so only its low 8 bits reach the frame.
	 */
	private short pfc = 0;//序列号
	
	@Override
	public EProtocol getName() {
		return EProtocol.E_3761;
	}

	/**
	 * 解析数据区中的帧
	 */
	@Override
	public Frame3761 analyseData(CircularBuffer mRevBuffer) {
		int rlen = mRevBuffer.getReadableSize();
    	// 12 bytes is the shortest buffer the scan attempts.
    	if(rlen == 0 || rlen < 12){
    		return null;
        }
       Frame3761 frame = null;
	try {
		for(int i = 0;i < rlen;i++){
        	// A frame start needs 0x68 at both i and i+5, the two header start bytes.
        	if((mRevBuffer.getByte(i) != 0x68) || (mRevBuffer.getByte(i + 5) != 0x68))
                continue;
        	// The length field is two bytes, little-endian; shifting right by 2 undoes toByte's
        	// (L<<2)+2.
        	int len = (mRevBuffer.getByte(i+1)&0xff) + ((mRevBuffer.getByte(i+2)&0xff)<<8);
            len >>= 2;
           // A full frame needs the 6 header bytes, len user-data bytes, the checksum and 0x16:
           // len+8 bytes from offset i.
           if((i+len+8 > rlen) || (mRevBuffer.getByte(i + 6 + len + 1) != 0x16))
                continue;
            // The result is compared with the byte right after the user data.
            byte cs =  mRevBuffer.calcCS(i + 6, i + 6 + len);
            if(cs  != mRevBuffer.getByte(i + 6+ len)){
        		//校验错误 跳过
            	continue;
            }
            int ctrl = mRevBuffer.getByte(i + 6)&0xff;
            // A bare confirmation (none of the low six control bits set) is consumed, not returned.
            if((ctrl & 0x3F) == 0){
            	mRevBuffer.setReadPos(i+6+len+2-1);
            	continue;
            }
            frame = new Frame3761();
            frame.setLen(len);
            // Only 4 address bytes are read, and setAddr pads the fifth with 0; jzqAddr keeps the
            // last parsed address.
            jzqAddr = mRevBuffer.readData(i+7, 4);
            frame.setAddr(jzqAddr);
            frame.setAfn(mRevBuffer.getByte(i+12)&0xff);
            frame.setSeq(mRevBuffer.getByte(i+13)&0xff);
            frame.setPn(mRevBuffer.getByte(i + 14), mRevBuffer.getByte(i + 15));
            frame.setFn(mRevBuffer.getByte(i + 16), mRevBuffer.getByte(i + 17));
            // The payload is L minus 12 (control, 5 address, AFN, SEQ, pn, fn), minus 6 for a tvp
            // and minus 2 when ctrl has 0x20. For example L=20 with a tvp leaves 2 data bytes,
            // read from i+18.
            int CopyDataLen = len - 12;
            if((mRevBuffer.getByte(i+13) & Frame3761.JZQ_SEQ_HAVE_TPV) != 0)
            	CopyDataLen -= 6;
            if((ctrl & Frame3761.JZQ_CTR_HAVE_ERC) != 0)
                CopyDataLen-=2;
            frame.setDataLen(CopyDataLen);
            frame.setData(mRevBuffer.readData(i+18, CopyDataLen));
            mRevBuffer.setReadPos(i+6+len+2-1);
            // Each call returns at most the first valid frame.
            break;
        }
    	rlen = mRevBuffer.getReadableSize();
        if(rlen + 5 > mRevBuffer.getSize()){
        	mRevBuffer.setReadPos(rlen-Math.min(rlen, 1024));
        }
	} catch (Exception e) {
		// Any exception during decoding discards the frame.
		frame = null;
		e.printStackTrace();
	}
        return frame;
	}

	@Override
	public SendStruct performCmd(Frame3761 frame) {
		if (frame == null) {
			return null;
		}
		SendStruct send = new SendStruct();
		try {
			send.id = frame.getStrAddr();
			//判断是否在终端列表里
			if (!checkAddr(send.id)) {
				send.validity = false;
				return send;
			}
			//只对 afn=02 fn=1 采用实时回复的模式,其他的命令返回内容是异步的
			if (frame.isSelectFrame() && (frame.getAfn() != Frame3761.JZQ_AFN_TEST || frame.getFn2Int() != 1)) {
				send.validity = false;
				return send;
			}
			if (frame.getAfn() == Frame3761.JZQ_AFN_TEST && frame.getFn2Int() == 1) {
				// 登录帧：回复确认帧
				Frame3761 sure = new Frame3761();
				sure.setAddr(frame.getAddr());
				sure.setCtrl(Frame3761.JZQ_CMD_DIR0 | Frame3761.JZQ_PRM0_SURE);
				sure.setAfn(Frame3761.JZQ_AFN_SURE_DENY);
				// The reply echoes the request's seq, and toByte keeps only its low 4 bits.
				sure.setSeq(frame.getSeq());
				sure.setPn(0);
				sure.setFn(Frame3761.F1);
				// pfc is passed before the increment, so the next reply uses the following value.
				sure.setTvp(pfc++, null);
				send.data = sure.toByte();
				send.ack = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Frames other than AFN 2 F1 come back with validity true, data null and ack false.
		return send;
	}
	
	private boolean checkAddr(String strAddr) {
		return true;
	}
}
