/*
 * Holds the status of one charging port. The constructor fills AppEUI, sessionId, Port and openId
 * as passed, stores MoteEUI as AES-128 ciphertext under the key field, and sets SignalStrength to
 * "3". Time, PowerState, the electrical readings, the cumulative totals and ChargingGuid get no
 * constructor argument and stay null until their setters run. getMoteEUI decrypts the stored value
 * on each call, while getMoteEUIAES128 returns the ciphertext unchanged. All other getters return
 * their fields exactly as stored.
 */
package com.example.clienttest.client;

import org.boost.library.common.entity.CryptographyUtil;

public class AFN20Object extends AbsBaseDataObject {
    private String sessionId;

    private String AppEUI;//网络ID
    /**
     * Null after construction; only setTime fills it.
     */
    private String Time;

    private String MoteEUI;
    private String PowerState;
    private String Port;
    /**
     * Like Voltage, CurPower, Alarm, Percent, TimeRemain, CumulativePower, CumulativeTime and
     * ChargingGuid, this field is left null by the constructor and is set only through its setter.
     */
    private String Current;//电流值
    private String Voltage;//电压值
    private String CurPower;//当前功率值
    private String Alarm;//报警标志位
    private String Percent;//功率百分比
    private String TimeRemain;//剩余时间

    private String CumulativePower;//累计电量
    private String CumulativeTime;//累计时间
    private String ChargingGuid;//充电日志Guid
    /**
     * The only reading with a constructor default.
     */
    private String SignalStrength;//信号强度

    private String openId;



    /**
     * Field initializers run before the constructor body, so the key is set when the constructor
     * encrypts MoteEUI.
     */
    private String key = "AES_KEY_PLACEHOLDER";
    public AFN20Object(String queueGuid, String afn, String JzqAddr,
                       String AppEUI,String MoteEUI,String Port,
                       String sessionId,String openId)
    {
        super(queueGuid, afn, JzqAddr);
        setAppEUI(AppEUI);
        this.sessionId = sessionId;

        //加密数据
        this.MoteEUI = CryptographyUtil.encryptAES128(this.key,MoteEUI);

        // MoteEUI is the only encrypted field; Port and openId are stored as passed.
        this.Port = Port;
        this.openId = openId;
        // Every new object starts with "3" here; setSignalStrength is the only way to replace it.
        this.SignalStrength = "3";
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

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    /**
     * Decrypts the stored ciphertext on each call rather than caching the plain value.
     */
    public String getMoteEUI() {
        return CryptographyUtil.decryptAES128(key,MoteEUI);
    }

    public String getMoteEUIAES128() {
        return MoteEUI;
    }

    /**
     * Stores the argument unchanged, but getMoteEUI decrypts whatever is stored, so the value
     * should already be ciphertext under key.
     */
    public void setMoteEUI(String moteEUI) {
        MoteEUI = moteEUI;
    }

    public String getPort() {
        return Port;
    }

    public void setPort(String port) {
        Port = port;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPowerState() {
        return PowerState;
    }

    public void setPowerState(String powerState) {
        PowerState = powerState;
    }

    public String getCurrent() {
        return Current;
    }

    public void setCurrent(String current) {
        Current = current;
    }

    public String getVoltage() {
        return Voltage;
    }

    public void setVoltage(String voltage) {
        Voltage = voltage;
    }

    public String getCurPower() {
        return CurPower;
    }

    public void setCurPower(String curPower) {
        CurPower = curPower;
    }

    public String getAlarm() {
        return Alarm;
    }

    public void setAlarm(String alarm) {
        Alarm = alarm;
    }

    public String getPercent() {
        return Percent;
    }

    public void setPercent(String percent) {
        Percent = percent;
    }

    public String getTimeRemain() {
        return TimeRemain;
    }

    public void setTimeRemain(String timeRemain) {
        TimeRemain = timeRemain;
    }

    public String getCumulativePower() {
        return CumulativePower;
    }

    public void setCumulativePower(String cumulativePower) {
        CumulativePower = cumulativePower;
    }

    public String getChargingGuid() {
        return ChargingGuid;
    }

    public void setChargingGuid(String chargingGuid) {
        ChargingGuid = chargingGuid;
    }

    public String getCumulativeTime() {
        return CumulativeTime;
    }

    public void setCumulativeTime(String cumulativeTime) {
        CumulativeTime = cumulativeTime;
    }

    public String getSignalStrength() {
        return SignalStrength;
    }

    public void setSignalStrength(String signalStrength) {
        SignalStrength = signalStrength;
    }
}
