/*
 * Callback contract passing one AFN19Object to its implementer through onDataBack.
 */
package com.example.clienttest.client;

public interface AFN19DataBackLisener {
    void onDataBack(AFN19Object afn19Object);
}
