/*
 * Callback contract handing one AFN14Object to its implementer via onDataBack.
 */
package com.example.clienttest.client;

public interface AFN14DataBackLisener {
    void onDataBack(AFN14Object afn14Object);
}
