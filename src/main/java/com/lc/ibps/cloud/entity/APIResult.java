/*
 * Wraps a single payload, which callers and tests read as data.
 */
package com.lc.ibps.cloud.entity;

public record APIResult<T>(T data) {
}
