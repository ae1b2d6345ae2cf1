/*
 * Stand-in for Baidu's search result base (the Baidu map SDK is not served; its geocoding server
 * can't be had here): the error code of an answer.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND
	}

	public ERRORNO error;
}
