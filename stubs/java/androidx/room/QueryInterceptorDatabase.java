// Stand-in for Room's QueryInterceptorDatabase over the one in the served room-runtime 2.3.0, which
// lacks the later Room's static query-callback steps k and p that androidx.room.e's kinds 0 and 1
// run. Same constructor as the served class (QueryInterceptorOpenHelper makes it): every call goes
// to the wrapped database, and each statement is handed with its arguments to the query callback
// on its executor.
package androidx.room;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

final class QueryInterceptorDatabase implements SupportSQLiteDatabase {
    private final SupportSQLiteDatabase mDelegate;
    private final RoomDatabase.QueryCallback mQueryCallback;
    private final Executor mQueryCallbackExecutor;

    QueryInterceptorDatabase(SupportSQLiteDatabase delegate, RoomDatabase.QueryCallback queryCallback, Executor queryCallbackExecutor) {
        mDelegate = delegate;
        mQueryCallback = queryCallback;
        mQueryCallbackExecutor = queryCallbackExecutor;
    }

    /** Tells the callback of a statement whose arguments came as an array. */
    static void k(QueryInterceptorDatabase db, String sql, Object[] bindArgs) {
        db.mQueryCallback.onQuery(sql, new ArrayList<>(Arrays.asList(bindArgs)));
    }

    /** Tells the callback of a statement whose arguments came as a list. */
    static void p(QueryInterceptorDatabase db, String sql, List<?> bindArgs) {
        db.mQueryCallback.onQuery(sql, new ArrayList<>(bindArgs));
    }

    private void report(String sql, Object[] bindArgs) {
        mQueryCallbackExecutor.execute(new e(this, sql, 0, bindArgs));
    }

    private void report(String sql, List<?> bindArgs) {
        mQueryCallbackExecutor.execute(new e(this, sql, 1, bindArgs));
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        return new QueryInterceptorStatement(mDelegate.compileStatement(sql), mQueryCallback, sql, mQueryCallbackExecutor);
    }

    @Override
    public void beginTransaction() {
        report("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
        mDelegate.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        report("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
        mDelegate.beginTransactionNonExclusive();
    }

    @Override
    public void beginTransactionWithListener(SQLiteTransactionListener listener) {
        report("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
        mDelegate.beginTransactionWithListener(listener);
    }

    @Override
    public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener listener) {
        report("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
        mDelegate.beginTransactionWithListenerNonExclusive(listener);
    }

    @Override
    public void endTransaction() {
        report("END TRANSACTION", Collections.emptyList());
        mDelegate.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        report("TRANSACTION SUCCESSFUL", Collections.emptyList());
        mDelegate.setTransactionSuccessful();
    }

    @Override
    public boolean inTransaction() {
        return mDelegate.inTransaction();
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return mDelegate.isDbLockedByCurrentThread();
    }

    @Override
    public boolean yieldIfContendedSafely() {
        return mDelegate.yieldIfContendedSafely();
    }

    @Override
    public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
        return mDelegate.yieldIfContendedSafely(sleepAfterYieldDelay);
    }

    @Override
    public int getVersion() {
        return mDelegate.getVersion();
    }

    @Override
    public void setVersion(int version) {
        mDelegate.setVersion(version);
    }

    @Override
    public long getMaximumSize() {
        return mDelegate.getMaximumSize();
    }

    @Override
    public long setMaximumSize(long numBytes) {
        return mDelegate.setMaximumSize(numBytes);
    }

    @Override
    public long getPageSize() {
        return mDelegate.getPageSize();
    }

    @Override
    public void setPageSize(long numBytes) {
        mDelegate.setPageSize(numBytes);
    }

    @Override
    public Cursor query(String query) {
        report(query, Collections.emptyList());
        return mDelegate.query(query);
    }

    @Override
    public Cursor query(String query, Object[] bindArgs) {
        report(query, bindArgs);
        return mDelegate.query(query, bindArgs);
    }

    @Override
    public Cursor query(SupportSQLiteQuery query) {
        QueryInterceptorProgram program = new QueryInterceptorProgram();
        query.bindTo(program);
        report(query.getSql(), program.getBindArgs());
        return mDelegate.query(query);
    }

    @Override
    public Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
        QueryInterceptorProgram program = new QueryInterceptorProgram();
        query.bindTo(program);
        report(query.getSql(), program.getBindArgs());
        return mDelegate.query(query, cancellationSignal);
    }

    @Override
    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        return mDelegate.insert(table, conflictAlgorithm, values);
    }

    @Override
    public int delete(String table, String whereClause, Object[] whereArgs) {
        return mDelegate.delete(table, whereClause, whereArgs);
    }

    @Override
    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        return mDelegate.update(table, conflictAlgorithm, values, whereClause, whereArgs);
    }

    @Override
    public void execSQL(String sql) {
        report(sql, Collections.emptyList());
        mDelegate.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        List<Object> inputArguments = new ArrayList<>(Arrays.asList(bindArgs));
        report(sql, inputArguments);
        mDelegate.execSQL(sql, inputArguments.toArray());
    }

    @Override
    public boolean isReadOnly() {
        return mDelegate.isReadOnly();
    }

    @Override
    public boolean isOpen() {
        return mDelegate.isOpen();
    }

    @Override
    public boolean needUpgrade(int newVersion) {
        return mDelegate.needUpgrade(newVersion);
    }

    @Override
    public String getPath() {
        return mDelegate.getPath();
    }

    @Override
    public void setLocale(Locale locale) {
        mDelegate.setLocale(locale);
    }

    @Override
    public void setMaxSqlCacheSize(int cacheSize) {
        mDelegate.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public void setForeignKeyConstraintsEnabled(boolean enable) {
        mDelegate.setForeignKeyConstraintsEnabled(enable);
    }

    @Override
    public boolean enableWriteAheadLogging() {
        return mDelegate.enableWriteAheadLogging();
    }

    @Override
    public void disableWriteAheadLogging() {
        mDelegate.disableWriteAheadLogging();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return mDelegate.isWriteAheadLoggingEnabled();
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return mDelegate.getAttachedDbs();
    }

    @Override
    public boolean isDatabaseIntegrityOk() {
        return mDelegate.isDatabaseIntegrityOk();
    }

    @Override
    public void close() throws IOException {
        mDelegate.close();
    }
}
