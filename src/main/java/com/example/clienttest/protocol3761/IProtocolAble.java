package com.example.clienttest.protocol3761;

/**
 * T binds the parser and the handler to one frame type, so analyseData output feeds performCmd
 * directly.
 */
public interface IProtocolAble <T extends FrameBase>
{
	public EProtocol getName();
	
	/**
     * 解析缓冲区数据
     * @param mRevBuffer 缓冲区对象
     * @return 被解析出来的帧
     */
    public T analyseData(CircularBuffer mRevBuffer);
    
    /**
     * 解析一个帧
     * @param frame 被解析出来的帧
     * @return 结构SendStruct 解包出来的数据及标识 和 最后需要回复给指定模块数据
     */
    public SendStruct performCmd(T frame);
}
