package com.garrolix.appdb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.garrolix.appdb.entities.session.SessionBean;

import java.util.List;

/**
 * A dao used to get and insert sessions related data into the database {@link com.garrolix.appdb.entities.session.SessionBean}
 */
@Dao
public interface SessionBeanDao {


    /**
     * query to insert data into the {@link com.garrolix.appdb.entities.session.SessionBean} table database
     *
     * @param sessionBeans the session beans to be inserted
     */

    @Insert
    void insert(SessionBean... sessionBeans);


    /**
     * query to delete all data from the {@link com.garrolix.appdb.entities.session.SessionBean} table database
     */
    @Query("DELETE FROM sessions")
    void deleteAll();


    /**
     * query to get a list of all {@link com.garrolix.appdb.entities.session.SessionBean} for a session type
     *
     * @param sessionType the session type for which data is to be fetched
     * @return a list session beans
     */
    @Query("SELECT * FROM sessions WHERE session_type LIKE :sessionType")
    List<SessionBean> getSessionsFor(String sessionType);


    /***
     * get total time spent in milli seconds across all sessions of a particular type
     *
     * @param sessionType the session type for which total is to be fetched
     * @return the total of time spent in millis
     */
    @Query("SELECT SUM(time_spent_in_millis) as Total FROM sessions WHERE session_type LIKE :sessionType")
    Long getTotalMillisFor(String sessionType);
}
