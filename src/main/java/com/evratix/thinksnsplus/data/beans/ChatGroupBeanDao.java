/*
 * Stores ChatGroupBean rows in CHAT_GROUP_BEAN, whose only column is the integer primary key _id.
 * greenDAO binds the id on writes and reads it back from cursors at the given offset. After an
 * insert it writes SQLite's row id into the bean, so a bean inserted with a null id comes back
 * keyed.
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
 * DAO for table "CHAT_GROUP_BEAN".
 */
public class ChatGroupBeanDao extends AbstractDao<ChatGroupBean, Long> {

    public static final String TABLENAME = "CHAT_GROUP_BEAN";

    /**
     * Properties of entity ChatGroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public ChatGroupBeanDao(DaoConfig config) {
        super(config);
    }

    public ChatGroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, creating a table that already exists does nothing; with false,
        // SQLite fails on it.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_GROUP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_GROUP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatGroupBean entity) {
        // Clearing the bindings first stops a value bound for an earlier entity from staying in
        // place when this id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatGroupBean entity) {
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

    /**
     * Builds a fresh bean and fills it through the three-argument readEntity, so column reading
     * lives in one place.
     */
    @Override
    public ChatGroupBean readEntity(Cursor cursor, int offset) {
        ChatGroupBean entity = new ChatGroupBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatGroupBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
     }

    /**
     * Example: row id 3 from the insert becomes the bean's id 3 and is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ChatGroupBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(ChatGroupBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatGroupBean entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
