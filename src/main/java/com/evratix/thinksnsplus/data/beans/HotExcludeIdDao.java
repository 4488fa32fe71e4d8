/*
 * Stores HotExcludeId rows, each just an id, in a single-column SQLite table through greenDAO.
 * AbstractDao writes entities with bindValues and reads them back with readKey and readEntity.
 * After an insert it hands the new row id to updateKeyAfterInsert.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOT_EXCLUDE_ID".
 */
public class HotExcludeIdDao extends AbstractDao<HotExcludeId, Long> {

    public static final String TABLENAME = "HOT_EXCLUDE_ID";

    /**
     * Properties of entity HotExcludeId.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property; ordinal 0 is both the cursor offset it is read from and one less than
         * its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public HotExcludeIdDao(DaoConfig config) {
        super(config);
    }

    public HotExcludeIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The INTEGER PRIMARY KEY column aliases SQLite's rowid, so an insert with a null id still
        // gets a unique id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"HOT_EXCLUDE_ID\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOT_EXCLUDE_ID\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HotExcludeId entity) {
        // A null id is simply not bound; after clearBindings that parameter is NULL, so no stale
        // value from the reused statement is written.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement type; keep it in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HotExcludeId entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HotExcludeId readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and lets the three-argument readEntity fill it from the same
        // offset.
        HotExcludeId entity = new HotExcludeId();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HotExcludeId entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(HotExcludeId entity, long rowId) {
        // Returns and stores the row id SQLite assigned, making the entity usable for later
        // updates.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HotExcludeId entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HotExcludeId entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
