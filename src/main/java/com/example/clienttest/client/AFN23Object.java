/*
 * Holds a command for one MoteEUI with Flag and Heart values. The constructor keeps AppEUI,
 * sessionId, openId, Flag and Heart as passed, but stores MoteEUI as AES-128 ciphertext under the
 * key field. getMoteEUI decrypts that value on each call, and getMoteEUIAES128 returns the stored
 * ciphertext.
 */
package com.example.clienttest.client;

import org.boost.library.common.entity.CryptographyUtil;

public class AFN23Object extends AbsBaseDataObject {
    private String sessionId;

    private String AppEUI;//网络ID
    private String MoteEUI;

    private String Flag;
    private String Heart;

    private String openId;

    /**
     * Set before the constructor body runs, so the encrypt call there already has its key.
     */
    private String key = "AES_KEY_PLACEHOLDER";

    public AFN23Object(String queueGuid, String afn, String JzqAddr,
                       String AppEUI,String MoteEUI,String sessionId,String openId,
                       String Flag,String Heart)
    {
        super(queueGuid, afn, JzqAddr);
        setAppEUI(AppEUI);
        this.sessionId = sessionId;

        //加密数据
        this.MoteEUI = CryptographyUtil.encryptAES128(this.key,MoteEUI);

        this.openId = openId;
        this.setFlag(Flag);
        this.setHeart(Heart);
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

    public String getMoteEUI() {
        return CryptographyUtil.decryptAES128(key,MoteEUI);
    }

    public String getMoteEUIAES128() {
        return MoteEUI;
    }

    /**
     * Stores the argument unchanged, and getMoteEUI decrypts whatever is stored, so the value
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

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getHeart() {
        return Heart;
    }

    public void setHeart(String heart) {
        Heart = heart;
    }
}
