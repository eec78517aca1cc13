/*
 * Callback contract passing one AFN22Object to its implementer through onDataBack.
 */
package com.example.clienttest.client;

public interface AFN22DataBackLisener {
    void onDataBack(AFN22Object afn22Object);
}
