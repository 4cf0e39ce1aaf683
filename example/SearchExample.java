/*
 * Command-line demo that checks the search server is reachable, runs a text search, then prints
 * the total hit count and each hit of the chosen page.
 */
import com.list.network.client.SearchService;

import java.util.ArrayList;
import java.util.Hashtable;

// 사용 예: java ... example/SearchExample.java HOST PORT TEXT [PAGE]
public class SearchExample {

	public static void main(String[] args) {
		SearchService service = new SearchService(args[0], Integer.parseInt(args[1]));
		if (!service.checkConnection()) {
			System.out.println("검색 서버에 연결할 수 없습니다: " + args[0] + ":" + args[1]);
			return;
		}
		service.searchText(args[2]);
		// The page defaults to 0 when no fourth argument is given.
		ArrayList<Hashtable<String, Object>> result = service.getResult(args.length > 3 ? Integer.parseInt(args[3]) : 0);
		System.out.println("totalSize: " + service.getTotalSize());
		for (Hashtable<String, Object> hit : result) {
			System.out.println(hit);
		}
	}

}
