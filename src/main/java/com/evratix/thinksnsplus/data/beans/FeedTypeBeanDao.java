/*
 * Stores FeedTypeBean entities in FEED_TYPE_BEAN, a table with a single _id INTEGER PRIMARY KEY
 * column, on top of greenDAO's AbstractDao. A null id is written as NULL so SQLite assigns the key
 * on insert, and updateKeyAfterInsert puts that key into the entity; a NULL _id read back becomes
 * a null id.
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
 * DAO for table "FEED_TYPE_BEAN".
 */
public class FeedTypeBeanDao extends AbstractDao<FeedTypeBean, Long> {

    public static final String TABLENAME = "FEED_TYPE_BEAN";

    /**
     * Properties of entity FeedTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public FeedTypeBeanDao(DaoConfig config) {
        super(config);
    }

    public FeedTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true an existing table is kept; with false SQLite raises an error when the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_TYPE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedTypeBean entity) {
        // The reused statement is cleared first so a null id binds as NULL rather than the id of
        // the entity written before.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * Android SQLiteStatement version of the binding above; the two must stay the same.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedTypeBean entity) {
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
    public FeedTypeBean readEntity(Cursor cursor, int offset) {
        FeedTypeBean entity = new FeedTypeBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FeedTypeBean entity, int offset) {
        // This entity's only column sits at cursor column offset, so offset alone locates the key.
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
     }

    /**
     * For this table the SQLite row id is the _id value, because _id is the INTEGER PRIMARY KEY.
     */
    @Override
    protected final Long updateKeyAfterInsert(FeedTypeBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FeedTypeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null entity raises NullPointerException here, while getKey returns null for it.
     */
    @Override
    public boolean hasKey(FeedTypeBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
