/*
 * Value holder for one node entry: ten string fields filled by a ten-argument constructor and read
 * through getters that turn a null field into an empty string, so none of these getters ever
 * returns null. Setters store whatever they are given, null included.
 */
package com.example.clienttest.client;

public class AFN03Node {
	private String NodeType;
	private String MoteType;
	private String Jld;
	private String cjq;
	private String flnum;
	private String dbdz;
	private String gy;
	private String port;
	private String baudrate;
	private String cld;
	
	/**
	 * Arguments are positional, and their order differs from the field declaration order (cld
	 * comes fourth and cjq last), so a caller must follow this signature rather than the field
	 * list. Each value is stored as given, null included.
	 */
	public AFN03Node(String NodeType,String MoteType,String Jld,String cld,
					String baudrate,String port,String gy,String dbdz,String flnum,String cjq){
		setNodeType(NodeType);
		setMoteType(MoteType);
		this.cjq = cjq;
		setJld(Jld);
		this.flnum = flnum;
		this.dbdz = dbdz;
		this.gy = gy;
		this.port = port;
		this.baudrate = baudrate;
		this.cld = cld;
	}
	/**
	 * Same null-to-empty rule as every getter here; the field itself stays null.
	 */
	public String getBaudrate() {
		if(baudrate == null)
			return "";
		return baudrate;
	}

	public void setBaudrate(String baudrate) {
		this.baudrate = baudrate;
	}

	public String getCld() {
		if(cld == null){
			return "";
		}
		return cld;
	}

	public void setCld(String cld) {
		this.cld = cld;
	}	

	public String getPort() {
		if(port == null){
			return "";
		}
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getDbdz() {
		if(dbdz == null){
			return "";
		}
		return dbdz;
	}

	public void setDbdz(String dbdz) {
		this.dbdz = dbdz;
	}

	public String getGy() {
		if(gy == null){
			return "";
		}
		return gy;
	}

	public void setGy(String gy) {
		this.gy = gy;
	}	

	public String getCjq() {
		if(cjq == null){
			return "";
		}
		return cjq;
	}

	public void setCjq(String cjq) {
		this.cjq = cjq;
	}

	public String getFlnum() {
		if(flnum == null){
			return "";
		}
		return flnum;
	}
	
	public void setFlnum(String flnum) {
		this.flnum = flnum;
	}
	public String getNodeType() {
		if(NodeType == null){
			return "";
		}
		return NodeType;
	}
	public void setNodeType(String nodeType) {
		NodeType = nodeType;
	}
	public String getMoteType() {
		if(MoteType == null){
			return "";
		}
		return MoteType;
	}
	public void setMoteType(String moteType) {
		MoteType = moteType;
	}
	public String getJld() {
		if(Jld == null){
			return "";
		}
		return Jld;
	}
	public void setJld(String jld) {
		Jld = jld;
	}
}
