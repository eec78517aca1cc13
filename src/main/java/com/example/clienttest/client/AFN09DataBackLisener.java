/*
 * Callback interface with a single method that receives an AFN09Object.
 */
package com.example.clienttest.client;

public interface AFN09DataBackLisener{
	public void onDataBack(AFN09Object data);
}
