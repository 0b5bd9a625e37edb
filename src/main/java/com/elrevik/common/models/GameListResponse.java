/*
 * Maps a game-list reply: the BaseModel fields plus a "data" object holding the mini-app list and
 * a list of recent earner strings. Gson binds the JSON keys through @SerializedName.
 */
package com.elrevik.common.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GameListResponse extends BaseModel {

    @SerializedName(value = "data")
    GameListReper data;

    public GameListReper getData() {
        return data;
    }

    public void setData(GameListReper data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so code outside Gson that builds one needs an enclosing instance,
     * as in response.new GameListReper().
     */
    public class GameListReper {
        @SerializedName(value = "miniAppList")
        ArrayList<MiniAppModel> miniAppList;

        /**
         * The field name matches its JSON key exactly, so renaming one without the other breaks
         * the mapping.
         */
        @SerializedName(value = "recentEarnerFromROVIM91Games")
        ArrayList<String> recentEarnerFromROVIM91Games;

        public ArrayList<MiniAppModel> getMiniAppList() {
            return miniAppList;
        }

        public ArrayList<String> getRecentEarnerFromROVIM91Games() {
            return recentEarnerFromROVIM91Games;
        }

        public void setMiniAppList(ArrayList<MiniAppModel> miniAppList) {
            this.miniAppList = miniAppList;
        }

        public void setRecentEarnerFromROVIM91Games(ArrayList<String> recentEarnerFromROVIM91Games) {
            this.recentEarnerFromROVIM91Games = recentEarnerFromROVIM91Games;
        }
    }

}
