/*
 * Callback interface with a single method that receives an AFN12Object.
 */
package com.example.clienttest.client;

public interface AFN12DataBackLisener{
	public void onDataBack(AFN12Object data);
}
