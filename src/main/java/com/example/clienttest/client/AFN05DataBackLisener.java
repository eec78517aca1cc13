/*
 * Callback interface with a single method that receives an AFN05Object.
 */
package com.example.clienttest.client;

public interface AFN05DataBackLisener{
	public void onDataBack(AFN05Object data);
}
