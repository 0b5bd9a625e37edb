package com.elrevik.common.models.chat.model;

import com.elrevik.common.models.quiztimings.GameData;

/**
 * Battle connection result, with the game data and its start and end times.
 */
public class ConnectBattleResponse extends Response {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /** The end game. */
    private Boolean endGame;

    /** The end time. */
    private long endTime;

    /** The game data. */
    private GameData gameData;

    /** The start time. */
    private long startTime;

    /**
     * @return the endGame
     */
    public Boolean getEndGame() {
        return endGame;
    }

    /**
     * Gets the end time.
     *
     * @return the endTime
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * @return the gameData
     */
    public GameData getGameData() {
        return gameData;
    }

    /**
     * Gets the start time.
     *
     * @return the startTime
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * @param endGame
     *            the endGame to set
     */
    public void setEndGame(Boolean endGame) {
        this.endGame = endGame;
    }

    /**
     * Sets the end time.
     *
     * @param endTime
     *            the endTime to set
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * @param gameData
     *            the gameData to set
     */
    public void setGameData(GameData gameData) {
        this.gameData = gameData;
    }

    /**
     * Sets the start time.
     *
     * @param startTime
     *            the startTime to set
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Lists start time, end time and game data only, so endGame does not appear in this
        // output.
        return "ConnectBattleResponse [startTime=" + startTime + ", endTime=" + endTime + ", gameData=" + gameData
                + "]";
    }
}
