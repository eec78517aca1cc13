/*
 * Callback contract passing one AFN23Object to its implementer through onDataBack.
 */
package com.example.clienttest.client;

public interface AFN23DataBackLisener {
    void onDataBack(AFN23Object afn23Object);
}
