/*
 * Paging input: a one-based page number and a page size, defaulting to 1 and 10.
 */
package com.lc.ibps.cloud.entity;

public class APIRequest {

	public int pageNo = 1;

	public int limit = 10;
}
