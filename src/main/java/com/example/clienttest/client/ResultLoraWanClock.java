/*
 * Data holder for one clock result: queue GUID, collector address, flag, clock string and integer
 * state. The constructor sets all five, and each has a getter and setter that do no validation.
 */
package com.example.clienttest.client;

public class ResultLoraWanClock {
	


private String QueueGUID;
private String cjqAddr;
private String flag;
private String clock;
private int State;

	public ResultLoraWanClock( String QueueGUID, String cjqAddr,String flag,String clock,int State) {
		this.QueueGUID = QueueGUID;
		this.cjqAddr = cjqAddr;
		this.flag = flag;
		this.clock = clock;
		this.State = State;
	}
	

public int getState() {
		return State;
	}


	public void setState(int state) {
		State = state;
	}


	public String getClock() {
		return clock;
	}


	public void setClock(String clock) {
		this.clock = clock;
	}


	public String getFlag() {
		return flag;
	}


	public void setFlag(String flag) {
		this.flag = flag;
	}


	public String getCjqAddr() {
		return cjqAddr;
	}


	public void setCjqAddr(String cjqAddr) {
		this.cjqAddr = cjqAddr;
	}


	public String getQueueGUID() {
		return QueueGUID;
	}


	public void setQueueGUID(String queueGUID) {
		// The field QueueGUID differs from the parameter queueGUID only by letter case, so the
		// assignment needs no this.
		QueueGUID = queueGUID;
	}
	
}
