/*
 * Process-wide singleton that forwards info messages to a log4j logger named after this class.
 */
package com.list.network.server;

import org.apache.log4j.Logger;

public class ServerLog {

	private static ServerLog instance = new ServerLog();
	private Logger logger = Logger.getLogger(ServerLog.class);

	private ServerLog() {
	}

	public static ServerLog getInstance() {
		return instance;
	}

	public void info(String message) {
		logger.info(message);
	}

}
