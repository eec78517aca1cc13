/*
 * Request object under function code "3" that carries a list of AFN03Node entries plus AppEUI and
 * Type strings. It can point to a further AFN03Object, so several requests form a singly linked
 * chain that isNextObj and getNextObject expose.
 */
package com.example.clienttest.client;

import java.util.ArrayList;

public class AFN03Object extends AbsBaseDataObject{
	private ArrayList<AFN03Node> nodeList = new ArrayList<AFN03Node>();
	private String AppEUI;
	private String Type;
	private AFN03Object nextObject;
	/**
	 * Public counters with no logic in this class; pakageNodeTotal starts at 5 and the other two
	 * start at 0.
	 */
	public int pakageNodeTotal = 5;
	public int total ;
	public int cnt ;
	public AFN03Object(String queueGuid,String JzqAddr,String AppEUI,String Type,ArrayList<AFN03Node> nodeList) {
		super(queueGuid,"3",JzqAddr);		
		setAppEUI(AppEUI);
		setType(Type);
		setNodeList(nodeList);
	}
	public ArrayList<AFN03Node> getNodeList() {
		return nodeList;
	}
	public void setNodeList(ArrayList<AFN03Node> nodeList) {
		this.nodeList = nodeList;
	}
	public boolean isNextObj(){
		if(nextObject != null)
			return true;
		else 
			return false;
	}	
	public AFN03Object getNextObject() {
		return nextObject;
	}

	public void setNextObject(AFN03Object nextObject) {
		this.nextObject = nextObject;
	}
	public String getAppEUI() {
		if(AppEUI == null){
			return "";
		}
		return AppEUI;
	}
	public void setAppEUI(String appEUI) {
		AppEUI = appEUI;
	}
	public String getType() {
		if(Type == null){
			return "";
		}
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
}
