/*
 * Upgrades the schema from version 1 to 2 by creating the swipe_app_list table. No existing table
 * is changed.
 */
package com.velvovex.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;
import androidx.annotation.NonNull;

final class Migration1To2 extends Migration  {

    Migration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {

        // Each column's type and nullability must match what validateMigration in AppDatabase_Impl
        // expects for swipe_app_list. js_text is the only nullable column. Any mismatch makes Room
        // throw IllegalStateException after the upgrade.
        String CREATE_MINI_APP_TABLE = "CREATE TABLE " + "swipe_app_list" + "("
                + "id INTEGER primary key" + " NOT NULL, "
                + "name TEXT" + " NOT NULL, "
                + "display_name TEXT" + " NOT NULL, "
                + "description TEXT" + " NOT NULL, "
                + "icon_image_url TEXT" + " NOT NULL, "
                + "application_url TEXT" + " NOT NULL, "
                + "js_text TEXT, " //can be null
                + "application_type INTEGER" + " NOT NULL, "
                + "click_frequency INTEGER" + " NOT NULL" + ")";

        database.execSQL(CREATE_MINI_APP_TABLE);
    }
}
