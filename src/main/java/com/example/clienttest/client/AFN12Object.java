package com.example.clienttest.client;

public class AFN12Object extends AbsBaseDataObject{
	private String cjqAddr;
	private String flag;
	private String clock;
	/*
	 *  @param queueGuid 	队列、数据Guid
	 *  @param afn 			功能模块
	 *  @param JzqAddr 		集中器地址
	 *  @param cjqAddr 		采集器地址
	 *  @param flag 		抄读标识
	 *  @param clock 		时钟
	 */

	public AFN12Object(String queueGuid,String afn,String JzqAddr,String cjqAddr,String flag,String clock) {
		// The function code is supplied by the caller rather than fixed. Fields are stored as
		// given, and getters may return null.
		super(queueGuid,afn,JzqAddr);		
		this.cjqAddr = cjqAddr;
		this.flag = flag;
		this.clock = clock;
	}

	public String getCjqAddr() {
		return cjqAddr;
	}

	public void setCjqAddr(String cjqAddr) {
		this.cjqAddr = cjqAddr;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getClock() {
		return clock;
	}

	public void setClock(String clock) {
		this.clock = clock;
	}
}
