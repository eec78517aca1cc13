/*
 * Holds the header fields shared by every command object: queue GUID, afn, JzqAddr, a send start
 * time and a send status. Its getters for the three strings map null to an empty string.
 */
package com.example.clienttest.client;

public abstract class AbsBaseDataObject {
	private String queueGuid = "";
	private String afn = "";
	private String JzqAddr = "";
	
	/**
	 * Stays -1 until a caller records a time through setStartTime; nothing in this class updates
	 * it.
	 */
	private long startTime = -1;// 数据开始发送的时间
	/**
	 * 记录发送的消息的发送状态，初始为101
	 */
	private int status = 101;

	public AbsBaseDataObject(String queueGuid, String afn, String JzqAddr)
	{
		this.queueGuid = queueGuid;
		this.afn = afn;
		this.JzqAddr = JzqAddr;
	}
	
	/**
	 * The setters accept null, but this getter and the JzqAddr and queueGuid getters return "" in
	 * its place.
	 */
	public String getAfn() {
		return afn == null ? "" : afn;
	}

	public void setAfn(String afn) {
		this.afn = afn;
	}

	public String getJzqAddr() {
		return JzqAddr == null ? "" : JzqAddr;
	}

	public void setJzqAddr(String jzqAddr) {
		JzqAddr = jzqAddr;
	}

	public String getQueueGuid() {
		return queueGuid == null ? "" : queueGuid;
	}

	public void setQueueGuid(String queueGuid) {
		this.queueGuid = queueGuid;
	}
	
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

}
