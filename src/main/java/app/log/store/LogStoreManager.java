/*
 * Buffers log records in memory and writes them in batches to the SQLite "log" table, which it
 * also reads, deletes from, expires and trims. addLog appends to pendingLogs and hands the flush
 * runnable to s.a() with a delay argument, and flushPendingLogs later drains that buffer into the
 * store. Queries and deletes hold the SqliteLogStore's monitor. Each one gets a database from the
 * store's dbHelper and releases it when done. Row growth is bounded in two ways: the constructor
 * runs an expiry and trim pass, and every 5000 calls to addLog create a LogTrimTask.
 */
package app.log.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.alibaba.mtl.log.d.s;
import com.alibaba.mtl.log.upload.UploadEngine;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import app.log.SdkContext;
import app.log.event.EventIdRecorder;
import app.log.util.UtLogger;

public class LogStoreManager {

    /**
     * Set only in the constructor to a SqliteLogStore; every method casts it back to reach
     * dbHelper, count and trimSqlFormat.
     */
    private LogStore store;
    /**
     * Records not yet written to the database. addLog appends and flushPendingLogs drains, both
     * inside this list's monitor. clearLogs empties it directly.
     */
    private List<com.alibaba.mtl.log.model.a> pendingLogs;
    private Runnable runnable;
    /**
     * Static, so it counts addLog calls across every instance; it is read and written only inside
     * addCountLock.
     */
    private static int addCount = 0;
    private final static Object addCountLock = new Object();
    private static LogStoreManager manager;

    public static synchronized LogStoreManager getInstance() {
        if (manager == null) {
            manager = new LogStoreManager();
        }
        return manager;
    }

    /**
     * Builds the flush runnable and opens the SQLite store with the SDK context. It then calls
     * UploadEngine and passes an ExpiredLogCleanTask to s.a().e.
     */
    public LogStoreManager() {
        this.pendingLogs = new CopyOnWriteArrayList<>();
        this.runnable = new Runnable() {
            @Override
            public void run() {
                flushPendingLogs();
            }
        };
        this.store = new SqliteLogStore(SdkContext.getContext());
        UploadEngine.getInstance().d();
        s.a().e(new ExpiredLogCleanTask());
    }

    /**
     * Deletes rows older than three days first, then counts what is left, so the trim decision
     * uses the count after expiry and runs only above 9000 rows.
     */
    public class ExpiredLogCleanTask implements Runnable {
        public void run() {
            deleteExpiredLogs(LogStoreManager.this);
            int count = ((SqliteLogStore) LogStoreManager.getStore(LogStoreManager.this)).count();
            if (count > 9000) {
                trimLogs(LogStoreManager.this, count);
            }
        }
    }

    public static LogStore getStore(LogStoreManager m) {
        return m.store;
    }

    /**
     * The copy and the clear happen in one block on pendingLogs, so an addLog call cannot slip in
     * between them. The insert runs after that lock is released. Any Throwable is swallowed;
     * because the buffer was already cleared, a batch whose insert fails is not put back.
     */
    public synchronized void flushPendingLogs() {
        UtLogger.debug("LogStoreMgr", "[store]");
        try {
            List<com.alibaba.mtl.log.model.a> list = null;
            synchronized (this.pendingLogs) {
                if (this.pendingLogs.size() > 0) {
                    list = new ArrayList<>(this.pendingLogs);
                    this.pendingLogs.clear();
                }
            }
            if (list != null && list.size() > 0) {
                ((SqliteLogStore) this.store).insertLogs(list);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Deletes each record by id inside one transaction while holding the store's monitor. It
     * returns the number of rows removed, not counting records whose X equals "6005"
     * (case-insensitive). Example: ids 1, 2 and 3, where 2 matches no row and 3 has X "6005",
     * returns 1. An empty list returns 0 without opening the database.
     */
    public int deleteLogs(List<com.alibaba.mtl.log.model.a> arrayList) {
        UtLogger.debug("LogStoreMgr", arrayList);
        int i = 0;
        SqliteLogStore sqliteLogStore = (SqliteLogStore) LogStoreManager.this.store;
        synchronized (sqliteLogStore) {
            if (arrayList.size() != 0) {
                boolean isSuccess = false;
                SQLiteDatabase readableDatabase = sqliteLogStore.dbHelper.getWritableDatabase();
                if (readableDatabase != null) {
                    try {
                        readableDatabase.beginTransaction();
                        isSuccess = true;
                        i = 0;
                        for (int index = 0; index < arrayList.size(); index++) {
                            // One statement per record, with the id bound as a string parameter.
                            long ret = (long) readableDatabase.delete("log", "_id=?", new String[]{"" + arrayList.get(index).id});
                            if (ret <= (long) 0) {
                                UtLogger.debug("UTSqliteLogStore", "[delete]  ", Integer.valueOf(arrayList.get(index).id), " ret:", Long.valueOf(ret));
                                isSuccess = false;
                            } else if (!("6005".equalsIgnoreCase(arrayList.get(index).X))) {
                                i++;
                            }
                        }
                    } finally {
                        try {
                            readableDatabase.setTransactionSuccessful();
                        } catch (Throwable th) {
                        }
                        try {
                            readableDatabase.endTransaction();
                        } catch (Throwable th) {
                        }
                        sqliteLogStore.dbHelper.releaseDatabase(readableDatabase);
                    }
                } else {
                    UtLogger.debug("UTSqliteLogStore", "db is null");
                }
                UtLogger.debug("UTSqliteLogStore", "delete ", Integer.valueOf(arrayList.size()), " isSuccess:", Boolean.valueOf(isSuccess));
            }
        }
        return i;
    }

    /**
     * Returns up to limit rows, oldest time first. whereClause is appended to the SQL verbatim
     * when it is not empty. A limit of 0 or less returns the immutable empty list without touching
     * the database. A null database gives an empty list, and a read error returns the rows read so
     * far.
     */
    public List<com.alibaba.mtl.log.model.a> queryLogs(String whereClause, int limit) {
        SqliteLogStore sqliteLogStore = (SqliteLogStore) LogStoreManager.this.store;
        synchronized (sqliteLogStore) {
            List<com.alibaba.mtl.log.model.a> arrayList = null;
            try {
                Cursor cursor = null;
                if (limit <= 0) {
                    arrayList = Collections.EMPTY_LIST;
                } else {
                    arrayList = new ArrayList<com.alibaba.mtl.log.model.a>(limit);
                    SQLiteDatabase readableDatabase = sqliteLogStore.dbHelper.getWritableDatabase();
                    if (readableDatabase != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("SELECT * FROM ").append("log");
                        if (!TextUtils.isEmpty(whereClause)) {
                            stringBuilder.append(" WHERE ").append(whereClause);
                        }
                        // Example: whereClause "priority='3'" and limit 50 give "SELECT * FROM log
                        // WHERE priority='3' ORDER BY time ASC  LIMIT 50".
                        String sql = stringBuilder.append(" ORDER BY ").append("time").append(" ASC ").append(" LIMIT ").append(limit + "").toString();
                        UtLogger.debug("UTSqliteLogStore", "sql:" + sql);
                        try {
                            cursor = readableDatabase.rawQuery(sql, null);
                            while (cursor != null && cursor.moveToNext()) {
                                com.alibaba.mtl.log.model.a logMetaInfo = new com.alibaba.mtl.log.model.a();
                                UtLogger.debug("UTSqliteLogStore", "pos", Integer.valueOf(cursor.getPosition()), "count", Integer.valueOf(cursor.getCount()));
                                logMetaInfo.id = cursor.getInt(cursor.getColumnIndex("_id"));
                                logMetaInfo.X = cursor.getString(cursor.getColumnIndex("eventId"));
                                logMetaInfo.Y = cursor.getString(cursor.getColumnIndex("priority"));
                                logMetaInfo.c(cursor.getString(cursor.getColumnIndex("content")));
                                logMetaInfo.aa = cursor.getString(cursor.getColumnIndex("time"));
                                // The _index read has its own try, so a failure there leaves ab
                                // unset while the row is still added.
                                try {
                                    logMetaInfo.ab = cursor.getString(cursor.getColumnIndex("_index"));
                                } catch (Throwable th) {
                                }
                                arrayList.add(logMetaInfo);
                            }
                        } catch (Throwable th) {
                            UtLogger.error("UTSqliteLogStore", "[get]", th);
                        } finally {
                            Objects.requireNonNull(sqliteLogStore.dbHelper);
                            if (cursor != null) {
                                try {
                                    cursor.close();
                                } catch (Throwable th) {
                                }
                            }
                            sqliteLogStore.dbHelper.releaseDatabase(readableDatabase);
                        }
                    } else {
                        UtLogger.debug("UTSqliteLogStore", "db is null");
                    }
                }
            } catch (Throwable th) {
            }
            UtLogger.debug("LogStoreMgr", "[get]", arrayList);
            return arrayList;
        }
    }

    /**
     * Deletes rows whose time is below the current epoch milliseconds minus three days, bound as a
     * string parameter. A failing delete is swallowed, but the database is still released.
     */
    public static void deleteExpiredLogs(LogStoreManager logStoreManager) {
        Objects.requireNonNull(logStoreManager);
        Calendar instance = Calendar.getInstance();
        // Calendar rolls across month boundaries, so the 2nd minus three days lands in the
        // previous month.
        instance.add(Calendar.DAY_OF_MONTH, -3);
        long timeInMillis = instance.getTimeInMillis();
        LogStore logStore = logStoreManager.store;
        String expiryTime = String.valueOf(timeInMillis);
        SqliteLogStore sqliteLogStore = (SqliteLogStore) logStore;
        synchronized (sqliteLogStore) {
            SQLiteDatabase readableDatabase = sqliteLogStore.dbHelper.getWritableDatabase();
            if (readableDatabase != null) {
                try {
                    readableDatabase.delete("log", "time < ?", new String[]{String.valueOf(expiryTime)});
                } catch (Throwable th) {
                }
                sqliteLogStore.dbHelper.releaseDatabase(readableDatabase);
            } else {
                UtLogger.debug("UTSqliteLogStore", "db is null");
            }
        }
    }

    /**
     * Does nothing at or below 9000 rows. Above that, it fills the store's trimSqlFormat with
     * deleteCount and executes it. Example: 9500 rows gives deleteCount 1500, which leaves 8000 if
     * that many are removed.
     */
    public static void trimLogs(LogStoreManager logStoreManager, int count) {
        Objects.requireNonNull(logStoreManager);
        if (count > 9000) {
            // removes the overflow plus another 1000 rows
            int deleteCount = (count - 9000) + 1000;
            SqliteLogStore sqliteLogStore = (SqliteLogStore) logStoreManager.store;
            Objects.requireNonNull(sqliteLogStore);
            if (deleteCount > 0) {
                SQLiteDatabase readableDatabase = sqliteLogStore.dbHelper.getWritableDatabase();
                if (readableDatabase != null) {
                    try {
                        readableDatabase.execSQL(String.format(sqliteLogStore.trimSqlFormat, new Object[]{Integer.valueOf(deleteCount)}));
                    } catch (Throwable th) {
                    }
                    sqliteLogStore.dbHelper.releaseDatabase(readableDatabase);
                } else {
                    UtLogger.debug("UTSqliteLogStore", "db is null");
                }
            }
        }
    }

    /**
     * Runs the same count-and-trim step as ExpiredLogCleanTask but skips the age-based delete;
     * addLog creates one every 5000 additions.
     */
    public class LogTrimTask implements Runnable {
        public void run() {
            UtLogger.debug("LogStoreMgr", "CleanLogTask");
            int count = ((SqliteLogStore) LogStoreManager.getStore(LogStoreManager.this)).count();
            if (count > 9000) {
                LogStoreManager.trimLogs(LogStoreManager.this, count);
            }
        }
    }

    /**
     * Passes X to EventIdRecorder.record before buffering. The size check reads the list after
     * this record was added.
     */
    public void addLog(com.alibaba.mtl.log.model.a logMetaInfo) {
        UtLogger.debug("LogStoreMgr", "[add] :", logMetaInfo.ab);
        EventIdRecorder.record(logMetaInfo.X);
        synchronized (this.pendingLogs) {
            this.pendingLogs.add(logMetaInfo);
        }
        // flush at once when 100 logs are pending, otherwise within 5 seconds
        if (this.pendingLogs.size() >= 100) {
            // Reached when the buffer holds 100 or more records: g(1) is called before d(1,
            // runnable, 0).
            s.a().g(1);
            s.a().d(1, this.runnable, 0);
        } else {
            // With fewer than 100 records, d(1, runnable, 5000) is called only when f(1) returns
            // false.
            if (!s.a().f(1)) {
                s.a().d(1, this.runnable, 5000);
            }
        }
        // Example: after 5000 calls addCount is 5000. The next call makes it 5001, which exceeds
        // 5000, so the counter resets to 0 and a new LogTrimTask goes to s.a().e.
        synchronized (addCountLock) {
            int i = addCount + 1;
            addCount = i;
            if (i > 5000) {
                addCount = 0;
                s.a().e(new LogTrimTask());
            }
        }
    }

    /**
     * Deletes every row under the store's monitor, then empties the buffer. If the database is
     * null, only the buffer is cleared.
     */
    public void clearLogs() {
        UtLogger.debug("LogStoreMgr", "[clear]");
        SqliteLogStore sqliteLogStore = (SqliteLogStore) this.store;
        synchronized (sqliteLogStore) {
            SQLiteDatabase readableDatabase = sqliteLogStore.dbHelper.getWritableDatabase();
            if (readableDatabase != null) {
                readableDatabase.delete("log", null, null);
                sqliteLogStore.dbHelper.releaseDatabase(readableDatabase);
            }
        }
        this.pendingLogs.clear();
    }
}
