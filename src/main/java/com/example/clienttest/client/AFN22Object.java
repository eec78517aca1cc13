/*
 * Holds a request tied to one MoteEUI and port. The constructor stores MoteEUI as AES-128
 * ciphertext under the key field, and sets AppEUI, sessionId, openId and port as passed. The
 * threshold fields OverCurrent, OverVoltage, UnderVoltage, fullCurrent and fullTime get no
 * constructor argument and stay null until their setters run. Unlike AFN21Object, their getters
 * and setters neither encrypt nor decrypt, so only MoteEUI is held as ciphertext.
 */
package com.example.clienttest.client;

import org.boost.library.common.entity.CryptographyUtil;

public class AFN22Object extends AbsBaseDataObject {
    private String sessionId;

    private String AppEUI;//网络ID
    private String MoteEUI;
    private String port;

    /**
     * These threshold fields and the four after this one are stored and returned as plain strings,
     * with no AES-128 step.
     */
    private String OverCurrent;
    private String OverVoltage;
    private String UnderVoltage;
    private String fullCurrent;
    private String fullTime;

    private String openId;

    /**
     * Initialized before the constructor body, so it is set when MoteEUI is encrypted.
     */
    private String key = "AES_KEY_PLACEHOLDER";
    public AFN22Object(String queueGuid, String afn, String JzqAddr,
                       String AppEUI,String MoteEUI,String sessionId,String openId,String port)
    {
        super(queueGuid, afn, JzqAddr);
        setAppEUI(AppEUI);
        this.sessionId = sessionId;

        //加密数据
        this.MoteEUI = CryptographyUtil.encryptAES128(this.key,MoteEUI);

        // Only MoteEUI was encrypted; openId and port are kept exactly as passed.
        this.openId = openId;
        this.port = port;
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

    /**
     * Decrypts the stored MoteEUI on every call; getMoteEUIAES128 returns it without decrypting.
     */
    public String getMoteEUI() {
        return CryptographyUtil.decryptAES128(key,MoteEUI);
    }

    public String getMoteEUIAES128() {
        return MoteEUI;
    }

    /**
     * Stores the argument unchanged, while getMoteEUI decrypts whatever is stored, so the value
     * should already be ciphertext under key.
     */
    public void setMoteEUI(String moteEUI) {
        MoteEUI = moteEUI;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getOverCurrent() {
        return OverCurrent;
    }

    public void setOverCurrent(String overCurrent) {
        OverCurrent = overCurrent;
    }

    public String getOverVoltage() {
        return OverVoltage;
    }

    public void setOverVoltage(String overVoltage) {
        OverVoltage = overVoltage;
    }

    public String getUnderVoltage() {
        return UnderVoltage;
    }

    public void setUnderVoltage(String underVoltage) {
        UnderVoltage = underVoltage;
    }

    public String getFullCurrent() {
        return fullCurrent;
    }

    public void setFullCurrent(String fullCurrent) {
        this.fullCurrent = fullCurrent;
    }

    public String getFullTime() {
        return fullTime;
    }

    public void setFullTime(String fullTime) {
        this.fullTime = fullTime;
    }
}
