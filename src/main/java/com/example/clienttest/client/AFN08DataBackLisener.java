/*
 * Callback interface whose one method receives an AFN08Object with its ResultInfo.
 */
package com.example.clienttest.client;

public interface AFN08DataBackLisener {
	public void onDataBack(AFN08Object obj, ResultInfo ret);
}
