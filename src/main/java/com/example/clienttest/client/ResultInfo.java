/*
 * Tracks one batch task, keyed by GUID and concentrator address: total, sent, failed, unsent and
 * unreceived counts, plus lists of failed AFN04 and AFN08 objects. The pending count is rebuilt
 * from notSendNum plus notRecNum each time getUndealNum runs. Status is derived from that count
 * and from the time since startTime: 1 when nothing is pending, -101 once overTime plus 20 seconds
 * has passed, and 101 otherwise. getStatus also sends an AFN0A message through ClientManager on
 * timeout, which getPrivateStatus does not. changeUpdate compares the dealt count with a stored
 * snapshot to flag progress between polls.
 */
package com.example.clienttest.client;

import com.example.clienttest.clientfuture.ClientManager;

import java.util.ArrayList;

public class ResultInfo {
	public String GUID;
	public String JZQDZ; // 集中器地址
	public int total; // 数据总数
	/**
	 * getDealNum does not read this field; it sums successfulNum and failNum instead.
	 */
	public int dealNum=0; // 处理数 = 成功数+失败数
	public int successfulNum=0; // 发送成功数
	public int failNum=0; // 发送失败数
	/**
	 * Snapshot that changeUpdate compares against. getLastSuccessfulNum and setLastSuccessfulNum
	 * read and write this field despite their names.
	 */
	public int lastDealNum=0; // 上次已处理数
	public int undealNum; // 未处理数量
	public int notSendNum; // 未发送数
	public int notRecNum=0; // 未接收数
	private String afn="";
	/**
	 * Starts at 101 (in progress) until a status check or setStatus changes it.
	 */
	private int status = 101;
	private boolean isUpdate = false;
	private boolean isStop = false;

	/**
	 * Timeout in seconds; both status checks add a 20-second margin on top of it.
	 */
	private int overTime = 60;
	private String sessionId = "";
	private String userId = "";
	private String searchDate = "";
	private String deviceType = "";
	/**
	 * Taken when the object is built; setStartTime restarts the timeout clock.
	 */
	private long startTime = System.currentTimeMillis();
	private ArrayList<AFN04Object> failMeterAFN04List = new ArrayList<>(); // 下发失败的表计列表	
	private ArrayList<AFN08Object> failMeterAFN08List = new ArrayList<>();//下发时，登录表计失败的列表

	/**
	 * undealNum and notSendNum both begin at total, so no item counts as handled until the
	 * counters are changed.
	 */
	public ResultInfo(int total, String GUID, String JZQDZ) {
		this.total = total;
		this.undealNum = total;
		this.notSendNum = total;
		this.JZQDZ = JZQDZ;
		this.GUID = GUID;
	}

	public int getOverTime() {
		return overTime;
	}

	/**
	 * Null or empty input keeps the current value (60 by default). Non-numeric text makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public void setOverTime(String overTime) {
		if (overTime != null && !overTime.equals("")) {
			this.overTime = Integer.parseInt(overTime);
		}
	}

	public int getDealNum() {
		return successfulNum + failNum;
	}

	/**
	 * Uses the same rules as getStatus but sends no message, and it has no early return for -7.
	 */
	public int getPrivateStatus() {
		if (getUndealNum() == 0) {
			this.status = 1;
			return status;
		}
		long curTime = System.currentTimeMillis();
		long divTime = curTime - this.startTime;
		// For example, overTime 60 gives (60 + 20) * 1000 = 80000 ms.
		long overms = (overTime + 20) * 1000;
		if (divTime > overms) { // 超时
			this.status = -101;
		} else { // 未超时
			this.status = 101;
		}
		return status;
	}

	public int getStatus() {
		// Once setStatus stores -7, it is returned before the pending and timeout checks, so this
		// method never overwrites it.
		if(this.status == -7){
			return -7;
		}
		if (getUndealNum() == 0) {
			this.status = 1;
			return status;
		}
		long curTime = System.currentTimeMillis();
		long divTime = curTime - this.startTime;
		long overms = (overTime + 20) * 1000;
		if (divTime > overms) { // 超时
			// Runs on every call made after the limit has passed, not only on the first one.
			ClientManager.sendAFN0AMsg(new BaseAFNObject(GUID, "10", JZQDZ));
			this.status = -101;
		} else { // 未超时
			this.status = 101;
		}
		return status;
	}

	public void setStatus(int status) {
		// Only 1, -108, -101 and -7 are stored; any other value becomes 101. A later getStatus
		// call recomputes and may replace any of these except -7.
		if (status == 1 || status == -108 || status == -101 || status == -7) {
			this.status = status;
		} else {
			this.status = 101;
		}
	}

	public int getNotSendNum() {
		return notSendNum;
	}

	public void setNotSendNum(int notSendNum) {
		this.notSendNum = notSendNum;
	}

	public int getNotRecNum() {
		return notRecNum;
	}

	public void setNotRecNum(int notRecNum) {
		this.notRecNum = notRecNum;
	}

	public int getTotal() {
		return total;
	}

	/**
	 * Also resets notSendNum to the new total. undealNum is not touched here because getUndealNum
	 * rebuilds it.
	 */
	public void setTotal(int total) {
		this.total = total;
		this.notSendNum = total;
	}

	public int getSuccessfulNum() {
		return successfulNum;
	}

	public void setSuccessfulNum(int successfulNum) {
		this.successfulNum = successfulNum;
	}

	public int getLastSuccessfulNum() {
		return lastDealNum;
	}

	public void setLastSuccessfulNum(int lastSuccessfulNum) {
		this.lastDealNum = lastSuccessfulNum;
	}

	public int getUndealNum() {
		// For example, notSendNum 3 and notRecNum 2 give 5; the status reaches 1 only when both
		// counts are 0.
		this.undealNum = notSendNum+notRecNum;
		return undealNum;
	}

	public boolean isUpdate() {
		return isUpdate;
	}
	
	/**
	 * For example, with successfulNum 4, failNum 1 and lastDealNum 3: 5 differs from 3, so
	 * lastDealNum becomes 5 and isUpdate becomes true. An immediate second call sees 5 == 5 and
	 * sets isUpdate to false.
	 */
	public void changeUpdate() {
		System.out.println(">>>>>>>>>>>>>>>>>>已处理_前："+this.getDealNum());
		System.out.println(">>>>>>>>>>>>>>>>>>上次已处理_前："+this.lastDealNum);
		if(this.getDealNum() == this.lastDealNum) {
			this.isUpdate = false;
		}else {
			this.lastDealNum = this.getDealNum();
			this.isUpdate = true;
		}
		System.out.println(">>>>>>>>>>>>>>>>>>已处理_后："+this.getDealNum());
		System.out.println(">>>>>>>>>>>>>>>>>>上次已处理_后："+this.lastDealNum);
	}

	public boolean isStop() {
		return isStop;
	}

	public void setStop(boolean isStop) {
		this.isStop = isStop;
	}
	public  ArrayList<AFN08Object> getFailAFN08List() {
		return failMeterAFN08List;
	}
	public void addFailAFN08List(AFN08Object afn08obj) {
		// Both lists are created at declaration and no shown method replaces them.
		if (failMeterAFN08List != null) {
			this.failMeterAFN08List.add(afn08obj);
		}
	}
	public  ArrayList<AFN04Object> getFailMeterList() {
		return failMeterAFN04List;
	}

	public void addFailAFN04MeterList(AFN04Object afn04obj) {
		if (failMeterAFN04List != null) {
			this.failMeterAFN04List.add(afn04obj);
		}
	}

	public void addFailAFN07MeterList(AFN04Object afn07obj) {
		if (failMeterAFN04List != null) {
			this.failMeterAFN04List.add(afn07obj);
		}
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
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

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getAfn() {
		return afn;
	}

	public void setAfn(String afn) {
		this.afn = afn;
	}

}
