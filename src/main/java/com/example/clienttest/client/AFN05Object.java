/*
 * Request object under function code "5" holding two IP and port pairs, an APN string and a
 * session ID, all set by the constructor and replaceable through setters.
 */
package com.example.clienttest.client;

public class AFN05Object extends AbsBaseDataObject{
	private String IP1;
	private String Port1;
	
	private String IP2;
	private String Port2;
	private String APN;
	private String sessionId;

	/**
	 * Values are stored as given; getters for the address fields and APN map null to "", while
	 * getSessionId returns null unchanged.
	 */
	public AFN05Object(String QueueGUID,String JzqAddr,String IP1,String Port1,String IP2,String Port2,String APN,String sessionId){
		super(QueueGUID,"5", JzqAddr);
		this.IP1 = IP1;
		this.Port1 = Port1;
		this.IP2 = IP2;
		this.Port2 = Port2;
		this.APN = APN;
		this.sessionId = sessionId;
	}
	public String getIP1() {
		if(IP1 == null){
			return "";
		}
		return IP1;
	}
	public void setIP1(String iP1) {
		IP1 = iP1;
	}
	public String getPort1() {
		if(Port1 == null)
			return "";
		return Port1;
	}
	public void setPort1(String port1) {
		Port1 = port1;
	}
	public String getIP2() {
		if(IP2 == null)
			return "";
		return IP2;
	}
	public void setIP2(String iP2) {
		IP2 = iP2;
	}
	public String getPort2() {
		if(Port2 == null)
			return "";
		return Port2;
	}
	public void setPort2(String port2) {
		Port2 = port2;
	}
	public String getAPN() {
		if(APN == null)
			return "";
		return APN;
	}
	public void setAPN(String aPN) {
		APN = aPN;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
