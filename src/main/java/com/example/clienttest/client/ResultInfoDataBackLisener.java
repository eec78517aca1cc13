/*
 * Callback that receives a ResultInfo through onDataBack.
 */
package com.example.clienttest.client;

public interface ResultInfoDataBackLisener {

	void onDataBack(ResultInfo resultInfo);
}
