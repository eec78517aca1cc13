package com.example.clienttest.protocol3761;

/**
 * 自定义3761数据库类需要继承 自定义了获取模块登录信息函数 保存模块信息 保存模块参数FN信息 省去建表的麻烦
 * 也可以自定义建表，实现3761协议的时候
 * 
 */
public interface IJzqDataBaseAble 
{
	/**
	 * saveMeterData must skip an already stored jzqAddrNo, so calling it repeatedly does not
	 * create duplicates.
	 */
	public int checkLogin(String jzqAddrNo);
	//返回保存成功:0  jzqAddrNo:集中器地址, ty : 模块类型, areaCode:行政区划码, typeNo : 模块型号, protoclNo : 模块信息点规约类型
	//注意: 函数当被调用多次之后 如果 已经存在相同的jzqAddrNo的数据内容，不再重复保存
	public int saveMeterData(String jzqAddrNo,String ty, String areaCode,String typeNo,String protoclNo);
	//jzqAddrNo:集中器地址,  iNo : 测量点号,  fn : FN号,  javaType: java类型,  paraValue : FN值
	public int updateMeterPara(String jzqAddrNo,String iNo,String fn,int javaType,String paraValue);
}
