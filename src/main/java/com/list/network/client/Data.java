/*
 * Carries one search request as a Serializable value. It holds the page size, service code and
 * search text, the class and property filter sets, a score, a sort field and direction, a page
 * number and three flags that select extra result content. Each constructor fills a different
 * subset of fields and leaves the rest at Java defaults (0, null, 0.0f, false), so the constructor
 * chosen decides which options travel. There are no setters, so fields change only through the
 * shared set objects.
 */
package com.list.network.client;

import java.io.Serializable;
import java.util.HashSet;

/**
 * Instances are sent whole with Java object serialization, so the two sets must hold serializable
 * content for a write to succeed.
 */
public class Data implements Serializable {

	private int pageSize;
	private int serviceCode;
	private String searchText;
	/**
	 * classSet and propertySet keep the caller's set objects, not copies, so changes the caller
	 * makes before the object is written are sent too.
	 */
	private HashSet<String> classSet;
	private HashSet<String> propertySet;
	private float score;
	private String sortField;
	private boolean sortPath;
	private int page;
	private boolean getGroup;
	private boolean getSelectSetLabel;
	private boolean getMatchedString;

	/**
	 * This is the only constructor that sets all twelve fields, and SearchClient.search uses it.
	 */
	public Data(int pageSize, int serviceCode, String searchText, HashSet<String> classSet, HashSet<String> propertySet,
			float score, String sortField, boolean sortPath, int page, boolean getGroup, boolean getSelectSetLabel,
			boolean getMatchedString) {
		this.pageSize = pageSize;
		this.serviceCode = serviceCode;
		this.searchText = searchText;
		this.classSet = classSet;
		this.propertySet = propertySet;
		this.score = score;
		this.sortField = sortField;
		this.sortPath = sortPath;
		this.page = page;
		this.getGroup = getGroup;
		this.getSelectSetLabel = getSelectSetLabel;
		this.getMatchedString = getMatchedString;
	}

	public Data(int pageSize, int serviceCode, String searchText, HashSet<String> classSet, HashSet<String> propertySet,
			float score, String sortField, boolean sortPath, int page, boolean getGroup, boolean getSelectSetLabel) {
		this.pageSize = pageSize;
		this.serviceCode = serviceCode;
		this.searchText = searchText;
		this.classSet = classSet;
		this.propertySet = propertySet;
		this.score = score;
		this.sortField = sortField;
		this.sortPath = sortPath;
		this.page = page;
		this.getGroup = getGroup;
		this.getSelectSetLabel = getSelectSetLabel;
	}

	public Data(int pageSize, int serviceCode, String searchText, HashSet<String> classSet, HashSet<String> propertySet,
			float score, String sortField, boolean sortPath, int page) {
		this.pageSize = pageSize;
		this.serviceCode = serviceCode;
		this.searchText = searchText;
		this.classSet = classSet;
		this.propertySet = propertySet;
		this.score = score;
		this.sortField = sortField;
		this.sortPath = sortPath;
		this.page = page;
	}

	public Data(int pageSize, int serviceCode, String searchText, HashSet<String> classSet, HashSet<String> propertySet,
			float score, String sortField, boolean sortPath) {
		this.pageSize = pageSize;
		this.serviceCode = serviceCode;
		this.searchText = searchText;
		this.classSet = classSet;
		this.propertySet = propertySet;
		this.score = score;
		this.sortField = sortField;
		this.sortPath = sortPath;
	}

	/**
	 * Unlike its neighbours, this constructor writes sortPath = false explicitly, which is the
	 * same value an unset boolean field would have.
	 */
	public Data(int pageSize, int serviceCode, String searchText, HashSet<String> classSet, HashSet<String> propertySet,
			float score, String sortField, int page) {
		this.pageSize = pageSize;
		this.serviceCode = serviceCode;
		this.searchText = searchText;
		this.classSet = classSet;
		this.propertySet = propertySet;
		this.score = score;
		this.sortField = sortField;
		this.sortPath = false;
		this.page = page;
	}

	public Data(int pageSize, int serviceCode, String searchText, HashSet<String> classSet, HashSet<String> propertySet,
			float score, int page) {
		this.pageSize = pageSize;
		this.serviceCode = serviceCode;
		this.searchText = searchText;
		this.classSet = classSet;
		this.propertySet = propertySet;
		this.score = score;
		this.page = page;
	}

	/**
	 * pageSize and page stay 0, and sortField stays null.
	 */
	public Data(int serviceCode, String searchText, HashSet<String> classSet, HashSet<String> propertySet, float score) {
		this.serviceCode = serviceCode;
		this.searchText = searchText;
		this.classSet = classSet;
		this.propertySet = propertySet;
		this.score = score;
	}

	public Data(int pageSize, int serviceCode, String searchText, HashSet<String> classSet, HashSet<String> propertySet,
			int page) {
		this.pageSize = pageSize;
		this.serviceCode = serviceCode;
		this.searchText = searchText;
		this.classSet = classSet;
		this.propertySet = propertySet;
		this.page = page;
	}

	public Data(int pageSize, int serviceCode, String searchText, float score, int page) {
		this.pageSize = pageSize;
		this.serviceCode = serviceCode;
		this.searchText = searchText;
		this.score = score;
		this.page = page;
	}

	public Data(int pageSize, int serviceCode, String searchText, int page) {
		this.pageSize = pageSize;
		this.serviceCode = serviceCode;
		this.searchText = searchText;
		this.page = page;
	}

	/**
	 * Only paging and service code are set here, so searchText, both sets and sortField are null
	 * and score is 0.0f.
	 */
	public Data(int pageSize, int serviceCode, int page) {
		this.pageSize = pageSize;
		this.serviceCode = serviceCode;
		this.page = page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getServiceCode() {
		return serviceCode;
	}

	public String getSearchText() {
		return searchText;
	}

	/**
	 * Returns the stored set itself, so a caller that modifies it also changes this request.
	 */
	public HashSet<String> getClassSet() {
		return classSet;
	}

	public HashSet<String> getPropertySet() {
		return propertySet;
	}

	public float getScore() {
		return score;
	}

	public String getSortField() {
		return sortField;
	}

	/**
	 * Returns false for every constructor that takes no sortPath argument.
	 */
	public boolean getSortPath() {
		return sortPath;
	}

	public int getPage() {
		return page;
	}

	/**
	 * The doubled get prefix comes from field names that already start with get. Only the eleven-
	 * and twelve-argument constructors set getGroup and getSelectSetLabel, and only the
	 * twelve-argument one sets getMatchedString.
	 */
	public boolean getGetSelectSetLabel() {
		return getSelectSetLabel;
	}

	public boolean getGetGroup() {
		return getGroup;
	}

	public boolean getGetMatchedString() {
		return getMatchedString;
	}

}
