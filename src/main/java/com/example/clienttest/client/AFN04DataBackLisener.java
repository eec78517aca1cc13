/*
 * Callback interface whose one method receives an AFN04Object with its ResultInfo.
 */
package com.example.clienttest.client;

public interface AFN04DataBackLisener{
	public void onDataBack(AFN04Object obj,ResultInfo ret);
}
