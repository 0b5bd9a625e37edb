package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elrevik.common.appdb.entities.LanguageStrings;

/**
 * The app strings downloaded for each language, one row per language code.
 */
@Dao
public interface LanguageStringsDao {

    /**
     * Stores the strings of a language, replacing an older row of the same language.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LanguageStrings languageStrings);

    /**
     * The stored strings of the language, or null when none were downloaded.
     */
    @Query("SELECT * FROM language_strings WHERE language_code = :languageCode")
    LanguageStrings getLanguageStrings(String languageCode);
}
