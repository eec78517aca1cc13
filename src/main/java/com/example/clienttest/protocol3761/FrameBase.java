/*
 * Base for protocol frames: subclasses supply an id naming the module, and the select flag marks
 * synchronous frames.
 */
package com.example.clienttest.protocol3761;

/**
 * 3761协议帧
 *
 */
public abstract class FrameBase 
{
	/**
	 * 获取帧ID用来区分模块  
	 * @return ID不能为""
	 */
	public abstract String getId();
	
	/**
	 * 判断是否是同步(选测)的帧
	 */
	public boolean isSelectFrame()
	{
		return isSelectFrame;
	}
	
	public void setSelectFrame(boolean b) {
		isSelectFrame = b;
	}
	
	protected boolean isSelectFrame = false;
}
