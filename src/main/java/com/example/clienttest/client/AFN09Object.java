/*
 * Request object under function code "9" whose constructor encrypts the listed fields, keeps the
 * plain meter address for getDbdz, and then picks the timeout from the port number. getPwd_Dbdz
 * returns the encrypted address, setters store values without encrypting them, and setWaitTime
 * converts a millisecond delay into a clock time.
 */
package com.example.clienttest.client;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.boost.library.common.entity.CryptographyUtil;

/**
 * Request under function code "9". MoteEUI, Dbdz, Amount and Yhhh are encrypted in the
 * constructor, which throws if that fails; RechargeCnt, MoteType and Port are kept plain.
 */
public class AFN09Object extends AbsBaseDataObject{
	private String MoteEUI;
	private String Dbdz;
	private String MoteType;
	private String RechargeCnt;
	private String OverTime;
	private String Port;
	private String Amount;
	private String Yhhh;
	private String key = "KEY_PLACEHOLDER";
	private String time;
	/**
	 *  最长等待时间
	 */
	private String waitTime;
	public AFN09Object(String QueueGUID,String JzqAddr,String MoteEUI ,String Dbdz,String Yhhh,String MoteType,String RechargeCnt,String OverTime,String Port,String Amount){
		super(QueueGUID,"9",JzqAddr);
		try{
            // A failed encrypt ends the constructor. The noPWD_DBDZ initializer below runs before
            // this body.
            noPWD_DBDZ = Dbdz;
			this.MoteEUI = CryptographyUtil.encryptAES128(key,MoteEUI);
			this.Dbdz = CryptographyUtil.encryptAES128(key,Dbdz);
			this.Amount = CryptographyUtil.encryptAES128(key,Amount);
			this.Yhhh = CryptographyUtil.encryptAES128(key,Yhhh);
		}catch(Exception e){
			throw new IllegalStateException(e);
		}
		this.MoteType = MoteType;
		this.OverTime = OverTime;
		this.Port = Port;
		this.RechargeCnt = RechargeCnt;
		// The port rule overrides the OverTime argument: port 32 sets "20", ports 1 through 31 set
		// "60", and any other number keeps the argument, so Port "8" with OverTime "90" ends as
		// "60". A null, empty or non-numeric Port throws NumberFormatException after encryption
		// has already run, so the constructor fails.
		int retPort = Integer.parseInt(Port);
		if(retPort == 32){
			setOverTime("20");
		}else if((retPort < 32) && (retPort > 0)){
			setOverTime("60");
		}
	}


	public String getDbdz() {
		if(noPWD_DBDZ == null){
			noPWD_DBDZ = "";
		}
		return noPWD_DBDZ;
	}
    /**
     * Writes the field read by getPwd_Dbdz; getDbdz keeps returning the plain address captured by
     * the constructor.
     */
    public void setDbdz(String dbdz){
        Dbdz = dbdz;
    }
	public String getMoteEUI() {
		if(MoteEUI == null)
			return "";
		return MoteEUI;
	}
	public void setMoteEUI(String moteEUI) {
		MoteEUI = moteEUI;
	}

	public String getMoteType() {
		if(MoteType == null)
			return "";
		return MoteType;
	}
	public void setMoteType(String moteType) {
		MoteType = moteType;
	}
	/**
	 * Unlike the other getters here, returns the field as is, null included.
	 */
	public String getOverTime() {
		return OverTime;
	}
	public void setOverTime(String overTime) {
		OverTime = overTime;
	}
	public String getPort() {
		if(Port == null){
			return "";
		}
		return Port;
	}
	public void setPort(String port) {
		Port = port;
	}
	public String getAmount() {
		if(Amount == null){
			return "";
		}
		return Amount;
	}
	public void setAmount(String amount) {
		Amount = amount;
	}
    private String noPWD_DBDZ = "";

    public String getYhhh() {
		if(Yhhh == null){
			return "";
		}
		return Yhhh;
	}

	public void setYhhh(String yhhh) {
		Yhhh = yhhh;
	}

	public String getRechargeCnt() {
		if(RechargeCnt == null){
			return "";
		}
		return RechargeCnt;
	}
	public void setRechargeCnt(String rechargeCnt) {
		RechargeCnt = rechargeCnt;
	}
    public String getPwd_Dbdz(){
        if(Dbdz == null){
            Dbdz = "";
        }
        return Dbdz;
    }

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getWaitTime() {
		return waitTime;
	}

	/**
	 * Same conversion as the other request objects: the parsed value is milliseconds added to now,
	 * formatted as HH:mm:ss in the default time zone; "" stores "", and null throws
	 * NullPointerException.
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
