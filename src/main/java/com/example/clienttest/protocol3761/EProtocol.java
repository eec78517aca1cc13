/*
 * Lists three protocol kinds, each with a display label in name.
 */
package com.example.clienttest.protocol3761;

public enum EProtocol {
    E_3761("376协议"),
    E_BOOST_WEB("WEB协议"),
    E_METER_645("电表645");

    public final String name;

    EProtocol(String name) {
        this.name = name;
    }
}
