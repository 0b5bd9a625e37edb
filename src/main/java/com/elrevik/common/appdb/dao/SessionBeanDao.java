/*
 * Stores app usage sessions and sums their time_spent_in_millis per session type, per mini app or
 * since a start-of-day instant. The is_uploaded_to_server column tracks upload state:
 * updateAllUploadedToServer sets it to 1 on every row where it was NULL or 0, and after that call
 * the pending totals and counts no longer include those rows.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.elrevik.common.appdb.entities.session.SessionBean;

import java.util.List;

@Dao
public interface SessionBeanDao {

    @Insert
    void insert(SessionBean... sessionBeans);

    @Query("SELECT * FROM sessions WHERE session_type LIKE :sessionType")
    List<SessionBean> getSessionsFor(String sessionType);

    /**
     * SUM over no matching rows gives NULL, so the Long is null rather than 0; only rows whose
     * flag is NULL are counted, not rows holding 0.
     */
    @Query("SELECT SUM(time_spent_in_millis) as Total FROM sessions WHERE session_type LIKE :sessionType and is_uploaded_to_server is null")
    Long getTotalMillisFor(String sessionType);

    /**
     * Counts rows whose flag is NULL or 0, unlike the per-type totals, which accept only NULL.
     */
    @Query("SELECT SUM(time_spent_in_millis) as Total FROM sessions WHERE start_millis >= :todaysStartOfDayInMilisec and (is_uploaded_to_server is NULL or is_uploaded_to_server = 0)")
    Long getTotalMillisForToday(Long todaysStartOfDayInMilisec);

    /**
     * Removes only sessions whose end_millis falls before the given instant; rows from that
     * instant on stay.
     */
    @Query("DELETE FROM sessions where end_millis < :todaysDateInMiliisec")
    void deleteAll(Long todaysDateInMiliisec);

    /**
     * app_id LIKE compares the id as text, so an id of 12 matches app_id 12 but not 120.
     */
    @Query("SELECT SUM(time_spent_in_millis) as Total FROM sessions WHERE session_type LIKE :sessionType AND app_id LIKE :miniAppId and is_uploaded_to_server is null")
    Long getTotalMiniAppMillisFor(String sessionType, long miniAppId);

    @Query("SELECT SUM(time_spent_in_millis) as Total FROM sessions WHERE session_type LIKE :sessionType AND app_id LIKE :miniAppId")
    Long getTotalMiniAppMillisForJsBridge(String sessionType, long miniAppId);

    @Query("UPDATE sessions SET is_uploaded_to_server = 1 WHERE (is_uploaded_to_server is NULL or is_uploaded_to_server = 0)")
    void updateAllUploadedToServer();

    /**
     * count over a column counts only its non-NULL values, so a session with a NULL
     * time_spent_in_millis is not counted.
     */
    @Query("SELECT count(time_spent_in_millis) as Total FROM sessions WHERE  is_uploaded_to_server =1")
    Long getCountForUploadedToServer();

    @Query("SELECT count(time_spent_in_millis) as Total FROM sessions WHERE  is_uploaded_to_server is null")
    Long getCountForYetToUploadToServer();

    /**
     * GROUP BY yields each pending app_id once.
     */
    @Query("SELECT app_id FROM sessions WHERE session_type LIKE :sessionType and is_uploaded_to_server is null GROUP BY app_id")
    List<Long> getUniqueMiniAppIds(String sessionType);
}
