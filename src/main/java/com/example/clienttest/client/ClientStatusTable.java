/*
 * Maps integer task status codes to Chinese text labels for display. The private constants name
 * each code, and one switch returns the matching label; any code not listed falls to the generic
 * "other" label.
 */
package com.example.clienttest.client;

public class ClientStatusTable {
	private static final int STATUS_N1 = -1; // 集中器不在线
	private static final int STATUS_0 = 0; // 执行失败
	private static final int STATUS_P1 = 1; // 执行成功
	private static final int STATUS_P2 = 2; // 终端否认
	private static final int STATUS_P3 = 3; // 集中器忙
	private static final int STATUS_P4 = 4; // 转发信息错误
	private static final int STATUS_P5 = 5; // 其他异常
	private static final int STATUS_N101 = -101; // 超时
	private static final int STATUS_N102 = -102; // 登录集中器失败
	private static final int STATUS_N105 = -105; // 客户端其他异常
	private static final int STATUS_N106 = -106; // 无此任务
	private static final int STATUS_P101 = 101; // 正在执行中

	/**
	 * Looks up the label by exact match. For example, 3 gives the concentrator-busy text and -101
	 * the timeout text, while 6 or -103 hit the default branch.
	 */
	public static String costStatusCode(int status) {
		String ret = "其他";
		switch (status) {
		case STATUS_N1: // 集中器不在线
			ret = "集中器不在线";
			break;
		case STATUS_0: // 执行失败
			ret = "集中器在线执行失败";
			break;
		case STATUS_P1: // 执行成功
			ret = "执行成功";
			break;
		case STATUS_P2: // 终端否认
			ret = "终端否认回复";
			break;
		case STATUS_P3: // 集中器忙
			ret = "集中器忙";
			break;
		case STATUS_P4: // 转发信息错误
			ret = "转发信息错误";
			break;
		case STATUS_P5: // 其他异常
			ret = "其他异常";
			break;
		case STATUS_N101: // 超时
			ret = "超时";
			break;
		case STATUS_N102: // 登录集中器失败
			ret = "登录集中器失败";
			break;
		case STATUS_N105: // 客户端其他异常
			ret = "客户端其他异常";
			break;
		case STATUS_N106: // 无此任务
			ret = "无此任务";
			break;
		case STATUS_P101: // 正在执行中
			ret = "正在执行中";
			break;
		// Assigns the same text that ret started with, so unknown codes and listed codes both
		// leave through the single return below.
		default:
			ret = "其他";
			break;
		}
		return ret;
	}
}
