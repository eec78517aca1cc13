/*
 * Runs a short session against a server given by host and port. A ClientFuture sends a login
 * message and a meter-read message, and the status of each task is printed after its send returns.
 * The status of a guid that was never sent is printed too. It then builds a 376.1 login frame
 * locally, feeds it through a CircularBuffer into Jzq3761Protocol, and prints the confirmation
 * bytes that performCmd produces before closing the client.
 */
package com.example.clienttest;

import com.example.clienttest.client.BaseAFNObject;
import com.example.clienttest.client.ClientStatusTable;
import com.example.clienttest.clientfuture.ClientFuture;
import com.example.clienttest.clientfuture.ClientHandleFuture;
import com.example.clienttest.protocol3761.CircularBuffer;
import com.example.clienttest.protocol3761.DataFrameTest;
import com.example.clienttest.protocol3761.Frame3761;
import com.example.clienttest.protocol3761.Jzq3761Protocol;
import com.example.clienttest.protocol3761.SendStruct;

/**
 * Short example of the library against a running MeterServer: args are its host and port.
 */
public class Example {

	public static void main(String[] args) {
		ClientFuture client = new ClientFuture();
		// args[0] is the host and args[1] the port; fewer than two arguments or a non-numeric port
		// throws before anything is sent.
		client.init(args[0], Integer.parseInt(args[1]));
		client.setOnExceptionBack(new ClientHandleFuture.OnExceptionBack() {
			public void SocketConnectionStatusCallBack(int statusCode) {
				System.out.println("socket: " + ClientStatusTable.costStatusCode(statusCode));
			}
		});

		// 登录 (CSREG)
		client.sendMsg(DataFrameTest.get1(), new BaseAFNObject("task-1", "1", "123412345"));
		print(client, "task-1");
		// 抄读电表 (SENDTO, 645 读日期)
		byte[] addr = {0x01, 0x02, 0x03, 0x04, 0x05, 0x06};
		byte[] di = {0x34, 0x33, 0x39, 0x38};
		client.sendMsg(DataFrameTest.get2(addr, di, 1), new BaseAFNObject("task-2", "4", "123412345"));
		print(client, "task-2");
		// No task was sent under this guid, so the status printed is -106.
		print(client, "never-sent");

		// 376.1 登录帧
		Frame3761 login = new Frame3761();
		login.setAddr("123412345");
		login.setCtrl(Frame3761.JZQ_CMD_DIR1 | Frame3761.JZQ_PRM1_TEST);
		login.setAfn(Frame3761.JZQ_AFN_TEST);
		login.setFn(Frame3761.F1);
		login.setPn(0);
		CircularBuffer buffer = new CircularBuffer(2000);
		buffer.writeData(login.toByte());
		Jzq3761Protocol protocol = new Jzq3761Protocol();
		SendStruct send = protocol.performCmd(protocol.analyseData(buffer));
		System.out.println("module " + send.id + " reply: " + DataFrameTest.getHexString(send.data, send.data.length));

		client.close();
	}

	private static void print(ClientFuture client, String guid) {
		int status = client.getTaskStatue(guid).getStatus();
		System.out.println(guid + ": " + status + " " + ClientStatusTable.costStatusCode(status));
	}
}
