/*
 * Numbering rule: alias and pattern are required, and the counter starts at 1, padded to noLength
 * digits.
 */
package com.lc.ibps.common.system.persistence.entity;

import javax.validation.constraints.NotBlank;

public class IdentityPo {

	public String id;

	@NotBlank
	public String alias;

	@NotBlank
	public String regulation;

	public int noLength = 4;

	public int curValue = 1;
}
