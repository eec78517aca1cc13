/*
 * Holds a charging command in which only MoteEUI and Power are AES-128 encrypted with the key
 * field during construction. The other constructor arguments are stored as passed. getMoteEUI and
 * getPower decrypt the stored value on every call, while getMoteEUIAES128 and getPowerAES128
 * return the stored ciphertext. setMoteEUI and setPower store their argument unchanged, and the
 * decrypting getters then pass whatever is stored to decryptAES128. CNo, Data, Time, Msg and
 * ChargingGuid have no constructor argument and are filled only through setters.
 */
package com.example.clienttest.client;

import org.boost.library.common.entity.CryptographyUtil;

/**
 * 充电控制--启动与停止
 */
public class AFN19Object extends AbsBaseDataObject {
	private String sessionId;

	private String AppEUI;//网络ID
    /**
     * CNo, Data, Time, Msg and ChargingGuid stay null after construction until their setters run.
     */
    private String CNo;//设备号
    private String Data;
    private String Time;
    private String Msg;
	private String MoteEUI;
	private String Power;
	private String Port;
	private String PowerState;
	private String openId;
	private String PriceId;
	private String chargeTime;
    private String WorkMode;//工作模式
    private String ChargingGuid;
    /**
     * No constructor argument sets this, so every new object starts with "0" until setNonUseFlag
     * changes it.
     */
    private String NonUseFlag = "0";

	/**
	 * A primitive int, so it can never be null, unlike the String fields.
	 */
	private int openMeans;//打开方式

	/**
	 * Initialized before the constructor body runs, so the key is ready when MoteEUI and Power are
	 * encrypted; the getters decrypt with the same field.
	 */
	private String key = "AES_KEY_PLACEHOLDER";
	public AFN19Object(String queueGuid, String afn, String JzqAddr,
					   String AppEUI,String MoteEUI,String Power,String Port,
					   String PowerState,String sessionId,String openId,String PriceId,String chargeTime,String WorkMode, int openMeans)
	{
		super(queueGuid, afn, JzqAddr);
		setAppEUI(AppEUI);
		this.sessionId = sessionId;

		//加密数据
		this.MoteEUI = CryptographyUtil.encryptAES128(this.key,MoteEUI);
		this.Power = CryptographyUtil.encryptAES128(this.key,Power);

		// Port, PowerState, openId, PriceId, chargeTime, WorkMode and openMeans are stored without
		// encryption.
		this.Port = Port;
		this.PowerState = PowerState;
		this.openId = openId;
		this.PriceId = PriceId;
		this.chargeTime = chargeTime;
        this.openMeans = openMeans;
        this.setWorkMode(WorkMode);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getAppEUI() {
        return AppEUI;
    }

    public void setAppEUI(String appEUI) {
        AppEUI = appEUI;
    }

    public String getCNo() {
        return CNo;
    }

    public void setCNo(String CNo) {
        this.CNo = CNo;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getMoteEUI() {
        // Decrypts on each call instead of caching, so the field keeps holding the ciphertext that
        // getMoteEUIAES128 returns.
        return CryptographyUtil.decryptAES128(key,MoteEUI);
    }

    public String getMoteEUIAES128() {
        return MoteEUI;
    }

    /**
     * Stores the argument unchanged, and getMoteEUI decrypts whatever is stored, so a value set
     * here should already be ciphertext under key.
     */
    public void setMoteEUI(String moteEUI) {
        MoteEUI = moteEUI;
    }

    public String getPowerState() {
        return PowerState;
    }

    public void setPowerState(String powerState) {
        PowerState = powerState;
    }

    public String getPort() {
        return Port;
    }

    public void setPort(String port) {
        Port = port;
    }

    /**
     * Decrypts the stored Power on every call; getPowerAES128 returns the same stored value
     * without decrypting it.
     */
    public String getPower() {
        return CryptographyUtil.decryptAES128(key,Power);
    }

    public String getPowerAES128() {
        return Power;
    }

    /**
     * Stores the argument unchanged, and getPower passes it to decryptAES128, so the value should
     * already be ciphertext under key.
     */
    public void setPower(String power) {
        Power = power;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPriceId() {
        return PriceId;
    }

    public void setPriceId(String priceId) {
        PriceId = priceId;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public String getWorkMode() {
        return WorkMode;
    }

    public void setWorkMode(String workMode) {
        WorkMode = workMode;
    }

    public String getChargingGuid() {
        return ChargingGuid;
    }

    public void setChargingGuid(String chargingGuid) {
        ChargingGuid = chargingGuid;
    }

    public String getNonUseFlag() {
        return NonUseFlag;
    }

    public void setNonUseFlag(String nonUseFlag) {
        NonUseFlag = nonUseFlag;
    }

    public int getOpenMeans() {
        return openMeans;
    }

    public void setOpenMeans(int openMeans) {
        this.openMeans = openMeans;
    }
}
