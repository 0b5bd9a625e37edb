/*
 * Serializable wrapper holding a list of WinnerModel entries; the list field is package-visible
 * and null until set.
 */
package com.elrevik.common.models.winners;

import java.io.Serializable;
import java.util.List;

public class WinnerReponse implements Serializable {

	List<WinnerModel> winnerList;

	public List<WinnerModel> getWinnerList() {
		return winnerList;
	}

	public void setWinnerList(List<WinnerModel> winnerList) {
		this.winnerList = winnerList;
	}

}
