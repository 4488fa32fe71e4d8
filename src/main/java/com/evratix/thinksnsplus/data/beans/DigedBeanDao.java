/*
 * Maps DigedBean to the one-column table DIGED_BEAN for greenDAO. DaoMaster uses createTable and
 * dropTable to build the schema. AbstractDao calls the bind, read and key methods to turn beans
 * into statement parameters and cursor rows back into beans.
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
 * DAO for table "DIGED_BEAN".
 */
public class DigedBeanDao extends AbstractDao<DigedBean, Long> {

    public static final String TABLENAME = "DIGED_BEAN";

    /**
     * Properties of entity DigedBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 lines up with cursor offset 0 and statement index 1; the true flag makes it
         * the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DigedBeanDao(DaoConfig config) {
        super(config);
    }

    public DigedBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the rowid, so a null id on insert is filled by
        // SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"DIGED_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIGED_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DigedBean entity) {
        // clearBindings drops the values bound for the previous entity. A null id is then left
        // unbound and sent as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DigedBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the column at offset so the same code works when this entity's columns start
        // partway through a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DigedBean readEntity(Cursor cursor, int offset) {
        DigedBean entity = new DigedBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DigedBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(DigedBean entity, long rowId) {
        // Sets the rowid SQLite chose as the bean's id, so the caller's object carries its key
        // after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DigedBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DigedBean entity) {
        // save() in AbstractDao uses this to choose update for a bean with an id and insert for
        // one without.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
