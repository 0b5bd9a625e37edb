package com.elrevik.common.models.quiztimings;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the quiz-timings call: the request outcome and the games it lists, each with its
 * start, live and end times (GameData).
 */
public class GameInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Response response;

	private List<GameData> data;

	public Response getResponse() {
		return response;
	}

	public List<GameData> getData() {
		return data;
	}

	public void setResponse(Response response) {
		this.response = response;
	}

	public void setData(List<GameData> data) {
		this.data = data;
	}
}
