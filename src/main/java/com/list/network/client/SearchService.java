/*
 * Client-side entry point for the search server. The searchText overloads only store query
 * settings in fields. Each getResult call sends those settings with a page number and flags as a
 * new request on a fresh connection. The reply's last row carries the total hit count, which is
 * stripped off and kept in sz. Settings persist until the next searchText call, so one query can
 * be paged through by repeated getResult calls.
 */
package com.list.network.client;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;

import org.apache.log4j.Logger;

public class SearchService {
	
	static Logger logger = Logger.getLogger(SearchService.class);
	private String serverIP;
	private int port;
	/**
	 * Rows per page sent with every request; it is 10 until setPageSize changes it.
	 */
	private int pageSize = 10;
	private String searchText;
	private HashSet<String> classSet;
	private HashSet<String> propertySet;
	private float score;
	private String sortField;
	private boolean sortPath;
	/**
	 * Total hit count from the latest reply that had rows. It is 0 before any such reply and stays
	 * unchanged when a reply is empty or parsing fails.
	 */
	public int sz;

	public SearchService(String serverIP, int port) {
		this.serverIP = serverIP;
		this.port = port;
	}

	/**
	 * Opens a socket and closes it at once, returning true only if the connect succeeded.
	 */
	public boolean checkConnection() {
		boolean check = true;

		SearchClient sc = new SearchClient();
		try {
			sc.connect(this.serverIP, port);

		} catch (Exception e) {
			check = false;
		} finally {
			try {
				sc.close();
			} catch (IOException e) {

			}
		}
		return check;
	}

	public ArrayList<Hashtable<String, Object>> _run(int serviceCode, String searchText, HashSet<String> classSet,
			HashSet<String> propertySet, float score, String sortField, boolean sortPath, int page, boolean getGroup,
			boolean getSelectSetLabel, boolean getMatchedString) {

		ArrayList<Hashtable<String, Object>> result = null;

		// Errors are logged, not thrown, so the method returns null if connect or search fails.
		try {
			SearchClient sc = new SearchClient();
			sc.connect(this.serverIP, this.port);

			result = sc.search(pageSize, serviceCode, searchText, classSet, propertySet, score, sortField, sortPath,
					page, getGroup, getSelectSetLabel, getMatchedString);
			
			// 마지막 항목은 전체 건수(totalSize)만 담고 있다
			if(!result.isEmpty()) {
				// Example: a three-row reply whose last row is {totalSize="42"} sets sz to 42 and
				// returns the first two rows. The value must be a String, or the cast throws.
				this.sz =Integer.parseInt((String)result.get(result.size()-1).get("totalSize"));
				result.remove(result.size()-1);
			}

			sc.close();
		} catch (Exception e) {
			logger.info("Client 오류 발생!");
			e.printStackTrace();
		}
		// list 반환
		return result;
	}

	/**
	 * These overloads fill in defaults (null sets, score 0, no sort field, sortPath false) and all
	 * end in _searchText, without contacting the server.
	 */
	public void searchText(String searchText) {
		searchText(searchText, null, null, 0);
	}

	public void searchText(String searchText, float score) {
		searchText(searchText, null, null, score);
	}
	
	public void searchText(String searchText, HashSet<String> classSet, HashSet<String> propertySet) {
		searchText(searchText, classSet, propertySet, 0, null, false);
	}

	public void searchText(String searchText, HashSet<String> classSet, HashSet<String> propertySet, float score) {
		searchText(searchText, classSet, propertySet, score, null, false);
	}

	public void searchText(String searchText, HashSet<String> classSet, HashSet<String> propertySet, float score,
			String sortField) {
		searchText(searchText, classSet, propertySet, score, sortField, false);
	}


	public void searchText(String searchText, HashSet<String> classSet, HashSet<String> propertySet, float score,
			String sortField, boolean sortPath) {
		_searchText(searchText, classSet, propertySet, score, sortField, sortPath);
	}


	private void _searchText(String searchText, HashSet<String> classSet, HashSet<String> propertySet, float score,
			String sortField, boolean sortPath) {
		this.searchText = searchText;
		this.classSet = classSet;
		this.propertySet = propertySet;
		this.score = score;
		this.sortField = sortField;
		this.sortPath = sortPath;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Labels are not requested for page 0 but are for any other page. For example, getResult(0)
	 * sends getSelectSetLabel=false and getResult(2) sends true.
	 */
	public ArrayList<Hashtable<String, Object>> getResult(int page) {
		if (page == 0) {
			return _getResult(page, false, false, false);
		} else {
			return _getResult(page, false, true, false);
		}

	}

	public ArrayList<Hashtable<String, Object>> getResult(int page, boolean getGroup) {
		if (page == 0) {
			return _getResult(page, getGroup, false, false);
		} else {
			return _getResult(page, getGroup, true, false);
		}
	}

	/**
	 * Both branches pass the same arguments, so page does not change the flags here.
	 */
	public ArrayList<Hashtable<String, Object>> getResult(int page, boolean getGroup, boolean getSelectSetLabel) {
		if (page == 0) {
			return _getResult(page, getGroup, getSelectSetLabel, false);
		} else {
			return _getResult(page, getGroup, getSelectSetLabel, false);
		}
	}

	public ArrayList<Hashtable<String, Object>> getResult(int page, boolean getGroup, boolean getSelectSetLabel,
			boolean getMatchedString) {
		if (page == 0) {
			return _getResult(page, getGroup, getSelectSetLabel, getMatchedString);
		} else {
			return _getResult(page, getGroup, getSelectSetLabel, getMatchedString);
		}
	}

	private ArrayList<Hashtable<String, Object>> _getResult(int page, boolean getGroup, boolean getSelectSetLabel,
			boolean getMatchedString) {
		// Service code is always 1. searchText must run first, or the request carries null text
		// and sets.
		return _run(1, searchText, classSet, propertySet, score, sortField, sortPath, page, getGroup,
				getSelectSetLabel, getMatchedString);
	}

	public int getTotalSize() {
		return this.sz;
	}
}
