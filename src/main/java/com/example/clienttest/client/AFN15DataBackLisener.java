/*
 * Callback contract passing one AFN15Object to its implementer through onDataBack.
 */
package com.example.clienttest.client;

public interface AFN15DataBackLisener {
    void onDataBack(AFN15Object afn15Object);
}
