/*
 * 검색 서버 대역(stand-in): 실제 검색 서버는 이 저장소에 없어 라이브러리를 돌리기 위해 둔 작은 서버다.
 * 연결마다 Data 하나를 읽고 ArrayList<Hashtable<String, Object>> 하나를 돌려준다.
 * 마지막 항목은 totalSize(String)만 담는다. 문서 파일은 한 줄에 문서 하나, 탭으로 나눈 속성=값.
 * getGroup, getSelectSetLabel 은 받기만 하고 쓰지 않는다.
 * 실행: java -cp target/classes stubs/stub/SearchServer.java PORT FILE
 */
package stub;

import com.list.network.client.Data;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Hashtable;

public class SearchServer implements Runnable {

	private ServerSocket serverSocket;
	private ArrayList<Hashtable<String, String>> documents = new ArrayList<>();

	public SearchServer(int port, String file) throws IOException {
		for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
			Hashtable<String, String> document = new Hashtable<>();
			for (String pair : line.split("\t")) {
				int i = pair.indexOf('=');
				if (i > 0) {
					document.put(pair.substring(0, i), pair.substring(i + 1));
				}
			}
			if (!document.isEmpty()) {
				documents.add(document);
			}
		}
		this.serverSocket = new ServerSocket(port);
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public void run() {
		while (!serverSocket.isClosed()) {
			try (Socket socket = serverSocket.accept()) {
				Data data = (Data) new ObjectInputStream(socket.getInputStream()).readObject();
				ObjectOutputStream oos = new ObjectOutputStream(socket.getOutputStream());
				oos.writeObject(search(data));
				oos.flush();
			} catch (Exception e) {
				// 아무것도 보내지 않고 닫힌 연결(checkConnection)은 넘기고 다음 연결을 받는다
			}
		}
	}

	public void close() throws IOException {
		serverSocket.close();
	}

	private ArrayList<Hashtable<String, Object>> search(Data data) {
		ArrayList<Hashtable<String, Object>> hits = new ArrayList<>();
		String[] words = data.getSearchText().toLowerCase().split("\\s+");
		HashSet<String> classSet = data.getClassSet();
		HashSet<String> propertySet = data.getPropertySet();

		for (Hashtable<String, String> document : documents) {
			if (data.getServiceCode() != 1
					|| (classSet != null && !classSet.isEmpty() && !classSet.contains(document.get("class")))) {
				continue;
			}
			// 검색어 단어 중 문서 값에 들어 있는 비율이 점수다
			int matched = 0;
			String matchedString = null;
			for (String word : words) {
				for (String property : document.keySet()) {
					String value = document.get(property);
					if ((propertySet == null || propertySet.isEmpty() || propertySet.contains(property))
							&& value.toLowerCase().contains(word)) {
						matched++;
						matchedString = matchedString == null ? value : matchedString;
						break;
					}
				}
			}
			float score = (float) matched / words.length;
			if (matched > 0 && score >= data.getScore()) {
				Hashtable<String, Object> hit = new Hashtable<>(document);
				hit.put("score", score);
				if (data.getGetMatchedString()) {
					hit.put("matchedString", matchedString);
				}
				hits.add(hit);
			}
		}

		String sortField = data.getSortField();
		if (sortField == null) {
			hits.sort(Comparator.comparing(hit -> -(Float) hit.get("score")));
		} else {
			hits.sort(Comparator.comparing(hit -> String.valueOf(hit.getOrDefault(sortField, ""))));
			if (data.getSortPath()) {
				Collections.reverse(hits);
			}
		}

		int from = Math.min(data.getPage() * data.getPageSize(), hits.size());
		int to = Math.min(from + data.getPageSize(), hits.size());
		ArrayList<Hashtable<String, Object>> result = new ArrayList<>(hits.subList(from, to));
		Hashtable<String, Object> total = new Hashtable<>();
		total.put("totalSize", String.valueOf(hits.size()));
		result.add(total);
		return result;
	}

	public static void main(String[] args) throws IOException {
		SearchServer server = new SearchServer(Integer.parseInt(args[0]), args[1]);
		System.out.println("검색 서버 대역 시작: port " + server.getPort());
		server.run();
	}

}
