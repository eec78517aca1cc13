/*
 * Callback interface with a single method that receives an AFN13Object.
 */
package com.example.clienttest.client;

public interface AFN13DataBackLisener{
	public void onDataBack(AFN13Object data);
}
