/*
 * Callback contract passing one AFN21Object to its implementer through onDataBack.
 */
package com.example.clienttest.client;

public interface AFN21DataBackLisener {
    void onDataBack(AFN21Object afn21Object);
}
