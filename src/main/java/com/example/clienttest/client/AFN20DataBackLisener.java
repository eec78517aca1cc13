/*
 * Callback contract passing one AFN20Object to its implementer through onDataBack.
 */
package com.example.clienttest.client;

public interface AFN20DataBackLisener {
    void onDataBack(AFN20Object afn20Object);
}
