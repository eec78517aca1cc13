/*
 * Request object under function code "8" that encrypts sensitive fields as it is built. The full
 * constructors keep the meter address in plain form in noPWD_DBDZ and store AES-128-encrypted
 * copies of MoteEUI, Dbdz and SecPara made with the key field, while type, timeout, port and
 * operation type stay plain. getDbdz returns the plain address and getPwd_Dbdz the encrypted one.
 * Objects can be chained through nextObject, and getMeterType and setWaitTime derive a type code
 * from the port and a clock time from a delay.
 */
package com.example.clienttest.client;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.boost.library.common.entity.CryptographyUtil;

public class AFN08Object extends AbsBaseDataObject{
    private String MoteEUI = "";
    private String MoteType = "";
    private String OverTime = "";
    private String Dbdz = "";
    private String Port = "";
    private String OpType = "";
    // 加密密钥
    private String key = "KEY_PLACEHOLDER";

    /**
     * 用户ID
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
     * 状态
     */
    private String state;

    /**
     * 时间
     */
    private String time;
    /**
     *  最长等待时间
     */
    private String waitTime;


    /**
     * Leaves every field at its initializer: the strings and noPWD_DBDZ at "", and SecPara, state,
     * time and waitTime null.
     */
    public AFN08Object(String QueueGUID,String JzqAddr) {
        super(QueueGUID, "8", JzqAddr);
    }

    /**
     * Encryption runs in the order MoteEUI, Dbdz, SecPara; the four plain fields are assigned only
     * after all three succeed.
     */
    public AFN08Object(String QueueGUID,String JzqAddr,String MoteEUI,String Dbdz,String MoteType,String OverTime,String Port,String OpType,String SecPara) {
        super(QueueGUID, "8", JzqAddr);
        try {
            // The unencrypted value; a failed encrypt ends the constructor. Field initializers,
            // including noPWD_DBDZ's below, run before this body and do not overwrite it.
            noPWD_DBDZ = Dbdz;
            this.MoteEUI = CryptographyUtil.encryptAES128(key, MoteEUI);
            this.Dbdz = CryptographyUtil.encryptAES128(key, Dbdz);
            this.SecPara = CryptographyUtil.encryptAES128(key, SecPara);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        this.MoteType = MoteType;
        this.OverTime = OverTime;
        this.Port = Port;
        this.OpType = OpType;
    }


    /**
     * Same encryption step as the shorter constructor, then also stores userId, searchDate and
     * sessionId as given.
     */
    public AFN08Object(String QueueGUID,String JzqAddr,String MoteEUI,String Dbdz,String MoteType,String OverTime,String Port,String OpType,String userId,String searchDate,String sessionId,String SecPara) {
        super(QueueGUID, "8", JzqAddr);
        try {
            noPWD_DBDZ = Dbdz;
            this.MoteEUI = CryptographyUtil.encryptAES128(key, MoteEUI);
            this.Dbdz = CryptographyUtil.encryptAES128(key, Dbdz);
            this.SecPara = CryptographyUtil.encryptAES128(key, SecPara);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        this.MoteType = MoteType;
        this.OverTime = OverTime;
        this.Port = Port;
        this.OpType = OpType;
        setUserId(userId);
        setSearchDate(searchDate);
        setSessionId(sessionId);
    }
    /**
     * 未加密的电表地址。
     */
    private String noPWD_DBDZ = "";
    private String SecPara;
    /**
     * Updates only the plain address read by getDbdz; the encrypted value returned by getPwd_Dbdz
     * is left as it was.
     */
    public void setNoPwdDz(String dz){
        noPWD_DBDZ = dz;
    }


    /**
     * Getters in this class write the default back into a null field before returning it, so the
     * field stops being null after the first read.
     */
    public String getMoteEUI() {
        if (MoteEUI == null) {
            MoteEUI = "";
        }
        return MoteEUI;
    }
    public void setMoteEUI(String moteEUI) {
        MoteEUI = moteEUI;
    }
    public String getDbdz() {
        if (noPWD_DBDZ == null) {
            noPWD_DBDZ = "";
        }
        return noPWD_DBDZ;
    }
    public String getPwd_Dbdz(){
        if(Dbdz == null){
            Dbdz = "";
        }
        return Dbdz;
    }
    /**
     * Stores the value as given, without encrypting, into the field read by getPwd_Dbdz; getDbdz
     * still returns noPWD_DBDZ.
     */
    public void setDbdz(String dbdz) {
        Dbdz = dbdz;
    }
    public String getMoteType() {
        if(MoteType == null){
            MoteType = "";
        }
        return MoteType;
    }
    public void setMoteType(String moteType) {
        MoteType = moteType;
    }
    /**
     * A null timeout becomes "60", which is also stored in the field.
     */
    public String getOverTime() {
        if(OverTime == null){
            OverTime = "60";
        }
        return OverTime;
    }
    public void setOverTime(String overTime) {
        OverTime = overTime;
    }
    public String getPort() {
        if(Port == null){
            Port = "";
        }
        return Port;
    }
    public void setPort(String port) {
        Port = port;
    }
    public String getOpType() {
        if(OpType == null){
            OpType = "";
        }
        return OpType;
    }
    public void setOpType(String opType) {
        OpType = opType;
    }
    private AFN08Object nextObject;
    public boolean isNextObj(){
        if(nextObject != null)
            return true;
        else
            return false;
    }
    public AFN08Object getNextObject() {
        return nextObject;
    }
    public void setNextObject(AFN08Object nextObject) {
        this.nextObject = nextObject;
    }
    /**
     * Same port rule as the function-4 object but with different codes: port 32 gives "87", ports
     * 1 through 31 give "84", others "". An empty or non-numeric port throws
     * NumberFormatException.
     */
    public String getMeterType() {
        String ret = "";
        int port = Integer.parseInt(getPort());
        if(port == 32){
            ret = "87";
        }else if((port < 32) && (port > 0)){
            ret = "84";
        }
        return ret;
    }
    public String getSessionId() {
        return sessionId;
    }
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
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

    public String getWaitTime() {
        return waitTime;
    }

    /**
     * Adds the parsed milliseconds to the current clock and keeps only HH:mm:ss in the default
     * time zone, so "5000" at 08:15:00 gives "08:15:05"; empty input stores "", and null input
     * throws NullPointerException.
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

    public String getSecPara() {
        return SecPara;
    }

    public void setSecPara(String secPara) {
        SecPara = secPara;
    }
}
