/*
 * Extends the chat Response type with a list of ContestCount entries.
 */
package com.elrevik.common.models.tournaments;

import com.elrevik.common.models.chat.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO to parse response for ContestCount
 *
 *
 */
public class ContestCountResponse extends Response {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts as an empty list, so a fresh instance returns a usable list; setContestCounts can
	 * replace it with null.
	 */
	private List<ContestCount> contestCounts = new ArrayList<ContestCount>();

	public List<ContestCount> getContestCounts() {
		return contestCounts;
	}

	public void setContestCounts(List<ContestCount> contestCounts) {
		this.contestCounts = contestCounts;
	}

	@Override
	public String toString() {
		// Prints only contestCounts, each element through ContestCount.toString, without any state
		// from Response.
		return "ContestCountResponse [contestCounts=" + contestCounts + "]";
	}
}
