/*
 * Callback contract passing one AFN17Object to its implementer through onDataBack.
 */
package com.example.clienttest.client;

public interface AFN17DataBackLisener {
    void onDataBack(AFN17Object afn17Object);
}
