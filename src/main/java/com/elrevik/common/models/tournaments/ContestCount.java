/*
 * Serializable pair of an auth id and a contest count, filled by the constructor and printed by
 * toString.
 */
package com.elrevik.common.models.tournaments;

import java.io.Serializable;

/**
 * POJO model holding a contest count for an xAuthId
 *
 *
 */
public class ContestCount implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String xAuthId;
	
	/**
	 * Primitive int, so the count is never null and reads 0 if no value was ever stored.
	 */
	private int count;

	public ContestCount(String xAuthId, int count) {
		this.xAuthId = xAuthId;
		this.count = count;
	}
	@Override
	public String toString() {
		return "ContestCount [xAuthId=" + xAuthId + ", count=" + count + "]";
	}

	public int getCount() {
		return count;
	}

	public String getxAuthId() {
		return xAuthId;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setxAuthId(String xAuthId) {
		this.xAuthId = xAuthId;
	}
}
