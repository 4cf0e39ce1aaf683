/*
 * Tests SearchService and SearchClient against a local SearchServer loaded from a four-line
 * temporary document file. The server runs on a daemon thread for the whole class and is closed
 * after it, while deadPort, bound and released at once, gives a port with nothing listening.
 */
package com.list.network.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stub.SearchServer;

public class SearchServiceTest {

	private static SearchServer server;
	private static int port;
	private static int deadPort;

	@BeforeClass
	public static void startServer() throws Exception {
		File file = File.createTempFile("documents", ".txt");
		file.deleteOnExit();
		// All four documents carry note=kor; only the last is not class city.
		Files.write(file.toPath(), Arrays.asList("class=city\tname=Seoul\tnote=kor", "class=city\tname=Busan\tnote=kor",
				"class=city\tname=Daegu\tnote=kor", "class=person\tname=Sejong\tnote=kor"), StandardCharsets.UTF_8);
		server = new SearchServer(0, file.getPath());
		port = server.getPort();
		Thread thread = new Thread(server);
		thread.setDaemon(true);
		thread.start();
		// Closing the socket frees the port, so connections to it should be refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			deadPort = socket.getLocalPort();
		}
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.close();
	}

	/**
	 * Joins hit names with spaces so a page's order is checked in one assertion.
	 */
	private static String names(ArrayList<Hashtable<String, Object>> result) {
		StringBuilder names = new StringBuilder();
		for (Hashtable<String, Object> hit : result) {
			names.append(hit.get("name")).append(' ');
		}
		return names.toString().trim();
	}

	@Test
	public void checkConnection() {
		assertTrue(new SearchService("localhost", port).checkConnection());
		assertFalse(new SearchService("localhost", deadPort).checkConnection());
	}

	@Test
	public void searchPagesWithClassSetAndSortField() {
		SearchService service = new SearchService("localhost", port);
		// Uppercase KOR still matches, since the server lowercases both the query and the values.
		service.searchText("KOR", new HashSet<>(Arrays.asList("city")), null, 0, "name");
		service.setPageSize(2);
		// With page size 2, names sort to Busan Daegu on page 0 and Seoul on page 1; Sejong is
		// outside the class set, so totalSize is 3.
		assertEquals("Busan Daegu", names(service.getResult(0)));
		assertEquals("Seoul", names(service.getResult(1)));
		assertEquals(3, service.getTotalSize());
	}

	@Test
	public void matchedStringFlagAddsMatchedValue() {
		SearchService service = new SearchService("localhost", port);
		service.searchText("sejong");
		ArrayList<Hashtable<String, Object>> result = service.getResult(0, false, false, true);
		assertEquals(1, result.size());
		assertEquals("Sejong", result.get(0).get("matchedString"));
	}

	@Test
	public void getResultWithoutServerIsNull() {
		SearchService service = new SearchService("localhost", deadPort);
		service.searchText("kor");
		// An unreachable server is expected to give null rather than an exception.
		assertNull(service.getResult(0));
	}

	@Test
	public void searchClientEndsWithTotalSize() throws Exception {
		SearchClient client = new SearchClient();
		client.connect("localhost", port);
		ArrayList<Hashtable<String, Object>> result = client.search(10, 1, "seoul", null, null, 0, null, false, 0,
				false, false, false);
		client.close();
		// The raw client reply keeps the trailing entry: one Seoul hit, then a map holding only
		// totalSize as a String.
		assertEquals(2, result.size());
		assertEquals("Seoul", result.get(0).get("name"));
		assertEquals(1, result.get(1).size());
		assertEquals("1", result.get(1).get("totalSize"));
	}

}
