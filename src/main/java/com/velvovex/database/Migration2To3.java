package com.velvovex.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;
import androidx.annotation.NonNull;

final class Migration2To3 extends Migration {

    Migration2To3() {
        super(2, 3);
    }

    /**
     * Registering this step gives Room a path from version 2 to 3. The table layout is the same in
     * both versions.
     */
    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // No schema changes are applied for this version step.
    }
}
