/*
 * Sends one search request over a TCP socket using Java object serialization and reads back a list
 * of result rows. connect must run before search, which writes a Data object and blocks for the
 * reply. close releases the socket.
 */
package com.list.network.client;

import com.list.network.server.ServerLog;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;

public class SearchClient {

	private Socket socket;

	public SearchClient() {
	}

	public void connect(String ip, int port) throws UnknownHostException, IOException {
		this.socket = new Socket(ip, port);
	}

	public ArrayList<Hashtable<String, Object>> search(int pageSize, int serviceCode, String searchText,
			HashSet<String> classSet, HashSet<String> propertySet, float score, String sortField, boolean sortPath,
			int page, boolean getGroup, boolean getSelectSetLabel, boolean getMatchedString) throws Exception {
		Data data = new Data(pageSize, serviceCode, searchText, classSet, propertySet, score, sortField, sortPath, page,
				getGroup, getSelectSetLabel, getMatchedString);

		try {
			// A new object stream is made on each call, so each request begins with a fresh stream
			// header.
			ObjectOutputStream oos = new ObjectOutputStream(this.socket.getOutputStream());

			oos.writeObject(data);
			oos.flush();
			oos.reset();

			// Constructing the input stream blocks until the server's stream header arrives.
			ObjectInputStream ois = new ObjectInputStream(this.socket.getInputStream());

			@SuppressWarnings("unchecked")
			ArrayList<Hashtable<String, Object>> obj = (ArrayList<Hashtable<String, Object>>) ois.readObject();

			return obj;

		} catch (Exception e) {
			ServerLog.getInstance().info("Client sendString 오류 ");
			e.printStackTrace();
			// The error is logged here and then rethrown, so callers still see the failure.
			throw e;
		}
	}

	public void close() throws IOException {
		// 연결에 실패했으면 닫을 소켓이 없다
		if (this.socket != null) {
			this.socket.close();
		}
	}

}
