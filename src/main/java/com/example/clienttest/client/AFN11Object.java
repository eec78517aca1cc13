package com.example.clienttest.client;

public class AFN11Object extends AbsBaseDataObject{
	private String cjqAddr;
	private String fn;
	/*
	 *  @param queueGuid 	队列、数据Guid
	 *  @param afn 			功能模块
	 *  @param JzqAddr 		集中器地址
	 *  @param cjqAddr 		采集器地址
	 *  @param fn 			配置功能
	 */

	public AFN11Object(String queueGuid,String afn,String JzqAddr,String cjqAddr,String fn) {
		// Unlike the fixed-code objects, the function code comes from the caller. Getters may
		// return null.
		super(queueGuid,afn,JzqAddr);		
		this.cjqAddr = cjqAddr;
		this.fn = fn;
	}

	public String getCjqAddr() {
		return cjqAddr;
	}

	public void setCjqAddr(String cjqAddr) {
		this.cjqAddr = cjqAddr;
	}

	public String getFn() {
		return fn;
	}

	public void setFn(String fn) {
		this.fn = fn;
	}
}
