/*
 * Holds the list of TrendingGame entries returned for the games section; the list is null until
 * set.
 */
package com.elrevik.common.models.app_home;

import java.util.ArrayList;

public class GamesDataResponse {
    private ArrayList<TrendingGame> games;

    public ArrayList<TrendingGame> getGames() {
        return games;
    }

    public void setGames(ArrayList<TrendingGame> games) {
        this.games = games;
    }
}
