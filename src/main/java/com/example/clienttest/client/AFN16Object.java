/*
 * Builds a bind command whose customerID and devCNo are AES-128 encrypted with the key field
 * inside the constructor. After construction, the getters return those ciphertexts rather than the
 * original values. sessionId and the shared header fields are stored as passed.
 */
package com.example.clienttest.client;

import org.boost.library.common.entity.CryptographyUtil;

/**
 * 小区编码绑定指令
 */
public class AFN16Object extends AbsBaseDataObject {
    private String sessionId;

    private String customerID;
    private String devCNo;

    /**
     * Field initializers run before the constructor body, so the key is already set when the
     * constructor encrypts customerID and devCNo.
     */
    private String key = "AES_KEY_PLACEHOLDER";

    public AFN16Object(String queueGuid, String afn, String JzqAddr, String customerID, String devCNo, String sessionId) {
        super(queueGuid, afn, JzqAddr);

        this.sessionId = sessionId;

        //加密数据
        this.setCustomerID(CryptographyUtil.encryptAES128(this.key, customerID));
        this.setDevCNo(CryptographyUtil.encryptAES128(this.key, devCNo));
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCustomerID() {
        return customerID;
    }

    /**
     * Stores the value unchanged; only the constructor encrypts, so a value passed here replaces
     * the ciphertext as given.
     */
    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getDevCNo() {
        return devCNo;
    }

    public void setDevCNo(String devCNo) {
        this.devCNo = devCNo;
    }
}
