/*
 * Holds threshold settings for one port. The constructor AES-128 encrypts MoteEUI and the five
 * limits, OverCurrent, OverVoltage, UnderVoltage, fullCurrent and fullTime, with the key field.
 * AppEUI, Port, sessionId and openId are kept as passed. Each encrypted value has two getters: the
 * plain-named getter decrypts on each call, and the AES128-suffixed getter returns the stored
 * ciphertext. The setters store their argument unchanged, and the decrypting getters apply
 * decryptAES128 to whatever a setter left.
 */
package com.example.clienttest.client;

import org.boost.library.common.entity.CryptographyUtil;

public class AFN21Object extends AbsBaseDataObject {
    private String sessionId;

    private String AppEUI;//网络ID
    private String MoteEUI;
    private String Port;

    private String OverCurrent;
    private String OverVoltage;
    private String UnderVoltage;
    private String fullCurrent;
    private String fullTime;

    private String openId;

    /**
     * Initialized before the constructor body, so the key is ready for the six encrypt calls and
     * the later decrypts.
     */
    private String key = "AES_KEY_PLACEHOLDER";

    public AFN21Object(String queueGuid, String afn, String JzqAddr,
                       String AppEUI,String MoteEUI,String Port,
                       String sessionId,String openId,
                       String OverCurrent,String OverVoltage,
                       String UnderVoltage,String fullCurrent,
                       String fullTime)
    {
        super(queueGuid, afn, JzqAddr);
        setAppEUI(AppEUI);
        this.sessionId = sessionId;

        //加密数据
        this.MoteEUI = CryptographyUtil.encryptAES128(this.key,MoteEUI);

        this.Port = Port;
        this.openId = openId;

        // The limits are encrypted first and then stored through their setters, which keep the
        // ciphertext unchanged.
        this.setOverCurrent(CryptographyUtil.encryptAES128(this.key,OverCurrent));
        this.setOverVoltage(CryptographyUtil.encryptAES128(this.key,OverVoltage));

        this.setUnderVoltage(CryptographyUtil.encryptAES128(this.key,UnderVoltage));
        this.setFullCurrent(CryptographyUtil.encryptAES128(this.key,fullCurrent));
        this.setFullTime(CryptographyUtil.encryptAES128(this.key,fullTime));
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
     * Decrypts the stored MoteEUI on every call; getMoteEUIAES128 gives the stored form.
     */
    public String getMoteEUI() {
        return CryptographyUtil.decryptAES128(key,MoteEUI);
    }

    public String getMoteEUIAES128() {
        return MoteEUI;
    }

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

    public String getOverCurrentAES128() {
        return OverCurrent;
    }

    /**
     * Like the other decrypting threshold getters, this runs decryptAES128 on each call and caches
     * nothing.
     */
    public String getOverCurrent() {
        return CryptographyUtil.decryptAES128(key,OverCurrent);
    }

    /**
     * Stores the value as given, so a caller must pass ciphertext under key for getOverCurrent to
     * decrypt it; the other threshold setters behave the same way.
     */
    public void setOverCurrent(String overCurrent) {
        OverCurrent = overCurrent;
    }

    public String getOverVoltageAES128() {
        return OverVoltage;
    }

    public String getOverVoltage() {
        return CryptographyUtil.decryptAES128(key,OverVoltage);
    }

    public void setOverVoltage(String overVoltage) {
        OverVoltage = overVoltage;
    }

    public String getUnderVoltage() {
        return CryptographyUtil.decryptAES128(key,UnderVoltage);
    }

    public String getUnderVoltageAES128() {
        return UnderVoltage;
    }

    public void setUnderVoltage(String underVoltage) {
        UnderVoltage = underVoltage;
    }

    public String getFullCurrentAES128() {
        return fullCurrent;
    }

    public String getFullCurrent() {
        return CryptographyUtil.decryptAES128(key,fullCurrent);
    }

    public void setFullCurrent(String fullCurrent) {
        this.fullCurrent = fullCurrent;
    }

    public String getFullTime() {
        return CryptographyUtil.decryptAES128(key,fullTime);
    }

    public String getFullTimeAES128() {
        return fullTime;
    }

    public void setFullTime(String fullTime) {
        this.fullTime = fullTime;
    }
}
