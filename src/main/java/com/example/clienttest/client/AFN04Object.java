/*
 * Request object under function code "4" that carries one meter's addressing (mote type and EUI,
 * meter address, port, baud rate, gy), an array of DI items with matching data formats, a timeout
 * and session details. The constructors fill these fields and pass the current time to
 * setStartTime. DITotal is set from the DI array length, while DIIndex and DIRec are public
 * counters starting at 0, and Integer status values accumulate through addAfn04Status. Objects can
 * be linked into a chain through nextObject, and getMeterType and setWaitTime derive values from
 * the port and the current clock.
 */
package com.example.clienttest.client;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AFN04Object extends AbsBaseDataObject{
	private String MoteType = "";
	private String MoteEUI = "";
	private String baudrate ="";
	private String port = "";
	private String gy = "";	
	private String dbdz = "";
	private String DI[];
	private String DataFormat[];
	private String overTime = "60";//超时
	private int sendMode = 0;//发送方式

	private ArrayList<Integer> af04Status = new ArrayList<Integer>();
	private String groupGuid = "";
	/**
	 *  用户ID
	 */
	private String userId = "";
	/**
	 * session ID
	 */
	private String sessionId = "";
	/**
	 *  搜索日期
	 */
	private String searchDate = "";
	/**
	 * 上传数据
	 */
	private String data = "";
	/**
	 * 时间
	 */
	private String time = "";

	/**
	 * 采集方式
	 */
	private String collectType = "0";

	/**
	 * Equals the length of the last array given to setDI; both constructors call it.
	 */
	public int DITotal ;
	public int DIIndex = 0;
	public int DIRec = 0;
	/**
	 * 执行状态，默认为101
	 */
	private int distatus = 101;
	private String waitTime;
	/**
	 * 表类型
	 */
	private  String meterType = "";
	public String getBaudrate() {
		if(baudrate == null){
			return "";
		}
		return baudrate;
	}
	public void setBaudrate(String baudrate) {
		this.baudrate = baudrate;
	}
	public String getPort() {
		if(port == null)
			return "";
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public String getGy() {
		if(gy == null)
			return "";
		return gy;
	}
	
	public void setGy(String gy) {
		this.gy = gy;
	}
	public String getDbdz() {
		if(dbdz == null)
			return "";
		return dbdz;
	}
	public void setDbdz(String dbdz) {
		this.dbdz = dbdz;
	}
	public String[] getDI() {
		return DI;
	}
	public void setDI(String[] dI) {
		DI = dI;
		// Reads DI.length, so a null array throws NullPointerException here, which also aborts
		// either constructor.
		setDITotal(DI.length);
	}
	public String getOverTime() {
		return overTime;
	}
	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}
	
	/**
	 * Leaves userId, searchDate and sessionId at their empty-string defaults; the longer
	 * constructor below sets them from its arguments, null included.
	 */
	public AFN04Object(String qGuid,String gGuid,String JzqAddr,String MoteType,String MoteEUI,String dbdz,String port,String gy,String baudrate 
			,String[] DI,String[] DataFormat,String overTime,String collectType){
		super(qGuid,"4",JzqAddr);
		setQueueGuid(qGuid);
		groupGuid = gGuid;
		setMoteType(MoteType);
		setMoteEUI(MoteEUI);
		setBaudrate(baudrate);
		setPort(port);
		setGy(gy);
		setDbdz(dbdz);
		setDI(DI);
		setDataFormat(DataFormat);
		setOverTime(overTime);
		// Start time is the epoch-millisecond clock at construction.
		setStartTime(System.currentTimeMillis());
		setCollectType(collectType);
	}
	public AFN04Object(String qGuid,String gGuid,String JzqAddr,String MoteType,String MoteEUI,String dbdz,String port,String gy,String baudrate 
			,String[] DI,String[] DataFormat,String overTime,
			String userId,String searchDate,String sessionId,String collectType){
		super(qGuid,"4",JzqAddr);
		setQueueGuid(qGuid);
		groupGuid = gGuid;
		setMoteType(MoteType);
		setMoteEUI(MoteEUI);
		setBaudrate(baudrate);
		setPort(port);
		setGy(gy);
		setDbdz(dbdz);
		setDI(DI);
		setDataFormat(DataFormat);
		setOverTime(overTime);
		setStartTime(System.currentTimeMillis());
		setUserId(userId);
		setSearchDate(searchDate);
		setSessionId(sessionId);
		setCollectType(collectType);
	}
	public String[] getDataFormat() {
		return DataFormat;
	}
	public void setDataFormat(String[] dataFormat) {
		DataFormat = dataFormat;
	}	
	
	public String getGroupGuid() {
		if(groupGuid == null)
			return "";
		return groupGuid;
	}
	public void setGroupGuid(String groupGuid) {
		this.groupGuid = groupGuid;
	}
	public int getDITotal() {
		return DITotal;
	}
	public void setDITotal(int dITotal) {
		DITotal = dITotal;
	}
	public int getDIIndex() {
		return DIIndex;
	}
	public void setDIIndex(int dIIndex) {
		DIIndex = dIIndex;
	}
	public ArrayList<Integer> getAf04Status() {
		return af04Status;
	}
	public void setAf04Status(ArrayList<Integer> af04Status) {
		this.af04Status = af04Status;
	}
	/**
	 * Appends in call order; the list starts empty and setAf04Status replaces it by reference.
	 */
	public void addAfn04Status(Integer status){
		af04Status.add(status);
	}

	private AFN04Object nextObject;
	public boolean isNextObj(){
		if(nextObject != null)
			return true;
		else 
			return false;
	}	
	public AFN04Object getNextObject() {
		return nextObject;
	}

	public void setNextObject(AFN04Object nextObject) {
		this.nextObject = nextObject;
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
	public String getMoteEUI() {
		if (MoteEUI == null) {
			return "";
		}
		return MoteEUI;
	}
	public void setMoteEUI(String moteEUI) {
		MoteEUI = moteEUI;
	}
	/**
	 * Derives the code from the port instead of reading the meterType field: port 32 gives "7",
	 * ports 1 through 31 give "4", and any other number gives "". A port that is empty or not a
	 * decimal integer makes Integer.parseInt throw NumberFormatException; since getPort maps null
	 * to "", a null port throws too.
	 */
	public String getMeterType() {
		String ret = "";
		int port = Integer.parseInt(getPort());
		if(port == 32){
			ret = "7";
		}else if((port < 32) && (port > 0)){
			ret = "4";
		}
		return ret;
	}
	public int getSendMode() {
		return sendMode;
	}
	public void setSendMode(int sendMode) {
		this.sendMode = sendMode;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getSearchDate() {
		return searchDate;
	}
	public void setSearchDate(String searchDate) {
		this.searchDate = searchDate;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public int getDistatus() {
		return distatus;
	}
	public void setDistatus(int distatus) {
		this.distatus = distatus;
	}
	public String getCollectType() {
		return collectType;
	}
	public void setCollectType(String collectType) {
		this.collectType = collectType;
	}
	public String getWaitTime() {
		return waitTime;
	}

	/**
	 * Treats time as a number of milliseconds added to the current clock and keeps only the
	 * resulting time of day as HH:mm:ss in the default time zone; for example, at 10:00:00 the
	 * argument "30000" yields "10:00:30". An empty string stores "", null throws
	 * NullPointerException, and a non-numeric or out-of-int-range value throws
	 * NumberFormatException. Because the date is dropped, a wait crossing midnight reads as an
	 * earlier clock time.
	 */
	public void setWaitTime(String time) {
		if(time.isEmpty()){
			this.waitTime = "";
		}
		else {
			Date date = new Date();
			long cur = date.getTime();
			long waitDate = cur + Integer.parseInt(time);

			//格式化日期时间
			SimpleDateFormat simpleDateFormat =  new SimpleDateFormat("HH:mm:ss");
			this.waitTime = simpleDateFormat.format(new Date(waitDate));
		}
	}
}
