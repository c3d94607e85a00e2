/*
 * Page of results paired with the total count before paging.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;

public record APIPageList<T>(List<T> dataResult, long totalCount) {
}
