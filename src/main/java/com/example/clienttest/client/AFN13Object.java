/*
 * Holds the fields for a collector change sent through a concentrator, with two constructors that
 * fill different subsets of them. The first constructor always uses the fixed queue GUID "afn13"
 * and sets data, dataTime and the reply flag isAcSend. The second takes a caller-supplied
 * queueGuid and sets devFn and overTime instead. Fields a constructor does not set stay null, or
 * false for isAcSend, until a setter is called. Neither constructor sets interval, so it is only
 * filled through setInterval.
 */
package com.example.clienttest.client;

/**
 * 修改集中器中采集器配置信息
 */
public class AFN13Object extends AbsBaseDataObject {
	private String seq;//组网序号
	private String moteEUI;// 节点MAC
	private String devNo; // 采集器地址
	private String data; // 数据
	private String devType;
	private String dataTime;
	private String interval;
	private String overTime;
	private String DevFn;
	private boolean isAcSend;// 当前数据是否回码
	 
	public AFN13Object(String afn, String JzqAddr,String seq,
					   String moteEUI,String devNo,String devType,
					   String data,String dataTime, boolean flag)
	{
		// The first super argument is the queue GUID, so every object built by this constructor
		// shares the GUID "afn13" rather than a per-call value.
		super("afn13", afn, JzqAddr);
		this.setSeq(seq);
		this.setMoteEUI(moteEUI);
		this.setDevNo(devNo);
		this.setData(data);
		this.setDevType(devType);
		this.setDataTime(dataTime);
		this.setAcSend(flag);
	}

	/**
	 * Leaves data, dataTime and interval null and isAcSend false, so callers that need them must
	 * use the setters afterwards.
	 */
	public AFN13Object(String queueGuid, String afn, String JzqAddr, String seq, String moteEUI,String devNo,String devType,String devFn,String OverTime)
	{
		super(queueGuid, afn, JzqAddr);
		setSeq(seq);
		setMoteEUI(moteEUI);
		setDevNo(devNo);
		setDevType(devType);
		setDevFn(devFn);
		setOverTime(OverTime);
	}
	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getMoteEUI() {
		return moteEUI;
	}

	public void setMoteEUI(String moteEUI) {
		this.moteEUI = moteEUI;
	}

	public String getDevNo() {
		return devNo;
	}

	public void setDevNo(String devNo) {
		this.devNo = devNo;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getDataTime() {
		return dataTime;
	}

	public void setDataTime(String dataTime) {
		this.dataTime = dataTime;
	}

	public String getDevType() {
		return devType;
	}

	public void setDevType(String devType) {
		this.devType = devType;
	}

	public String getInterval() {
		return interval;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

	public String getOverTime() {
		return overTime;
	}

	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}

	public String getDevFn() {
		return DevFn;
	}

	public void setDevFn(String devFn) {
		DevFn = devFn;
	}

	public boolean isAcSend() {
		return isAcSend;
	}

	public void setAcSend(boolean isAcSend) {
		this.isAcSend = isAcSend;
	}

}
