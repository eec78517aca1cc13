/*
 * Callback interface with a single method that receives an AFN07Object.
 */
package com.example.clienttest.client;

public interface AFN07DataBackLisener{
	public void onDataBack(AFN07Object data);
}
