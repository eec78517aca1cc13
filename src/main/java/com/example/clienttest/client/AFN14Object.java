/*
 * Carries one command with plain string fields and no encryption, built through either of two
 * constructors. The short constructor sets only cld and sessionId and leaves every other field
 * null. The long constructor sets Jld, cld, baudrate, port, gy, dbdz, flnum and cjq, but leaves
 * sessionId null. After construction, any field can be read or replaced through its getter and
 * setter.
 */
package com.example.clienttest.client;

public class AFN14Object extends AbsBaseDataObject {

    private String cld;
    private String Jld;
    private String baudrate;
    private String port;
    private String gy;
    private String dbdz;
    private String flnum;
    private String cjq;

    /**
     * Set only by the short constructor or by setSessionId; the long constructor leaves it null.
     */
    private String sessionId;

    /**
     * Leaves Jld, baudrate, port, gy, dbdz, flnum and cjq null.
     */
    public AFN14Object(String queueGuid, String afn, String JzqAddr, String cld, String sessionId) {
        super(queueGuid, afn, JzqAddr);
        this.cld = cld;
        this.sessionId = sessionId;
    }

    /**
     * Arguments take Jld before cld, which differs from the field order. Both are String, so
     * swapping them at a call site compiles and silently stores each value in the other's field.
     */
    public AFN14Object(String queueGuid, String afn, String JzqAddr,
                       String Jld,
                       String cld,
                       String baudrate,
                       String port,
                       String gy,
                       String dbdz,
                       String flnum,
                       String cjq) {
        super(queueGuid, afn, JzqAddr);
        this.setCjq(cjq);
        this.setJld(Jld);
        this.flnum = flnum;
        this.dbdz = dbdz;
        this.gy = gy;
        this.port = port;
        this.baudrate = baudrate;
        this.cld = cld;
    }

    public String getCld() {
        return cld;
    }

    public void setCld(String cld) {
        this.cld = cld;
    }

    public String getJld() {
        return Jld;
    }

    public void setJld(String jld) {
        Jld = jld;
    }

    public String getBaudrate() {
        return baudrate;
    }

    public void setBaudrate(String baudrate) {
        this.baudrate = baudrate;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getGy() {
        return gy;
    }

    public void setGy(String gy) {
        this.gy = gy;
    }

    public String getDbdz() {
        return dbdz;
    }

    public void setDbdz(String dbdz) {
        this.dbdz = dbdz;
    }

    public String getFlnum() {
        return flnum;
    }

    public void setFlnum(String flnum) {
        this.flnum = flnum;
    }

    public String getCjq() {
        return cjq;
    }

    public void setCjq(String cjq) {
        this.cjq = cjq;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


}
