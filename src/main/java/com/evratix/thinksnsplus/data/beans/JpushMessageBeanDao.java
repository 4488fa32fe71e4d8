/*
 * Persists JpushMessageBean in a four-column SQLite table through greenDAO. AbstractDao binds
 * entity fields to statement parameters with bindValues and rebuilds them from cursor rows with
 * readEntity. It stores the assigned row id back through updateKeyAfterInsert. Property ordinals,
 * column order, bind indices and cursor offsets must all stay aligned.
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
 * DAO for table "JPUSH_MESSAGE_BEAN".
 */
public class JpushMessageBeanDao extends AbstractDao<JpushMessageBean, Long> {

    public static final String TABLENAME = "JPUSH_MESSAGE_BEAN";

    /**
     * Properties of entity JpushMessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n means bind index n + 1 and cursor column offset + n; Message, ordinal 2, is
         * bound at index 3 and read from offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public final static Property Extras = new Property(3, String.class, "extras", false, "EXTRAS");
    }

    public JpushMessageBeanDao(DaoConfig config) {
        super(config);
    }

    public JpushMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from the integer key, every column is nullable TEXT, matching the String fields
        // that may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"JPUSH_MESSAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"MESSAGE\" TEXT," + // 2: message
                "\"EXTRAS\" TEXT);"); // 3: extras
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JPUSH_MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JpushMessageBean entity) {
        // Each field is bound only when non-null, so clearing first is what turns a missing field
        // into NULL rather than the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(4, extras);
        }
    }

    /**
     * Identical indices for Android's SQLiteStatement; any column change must be made in both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JpushMessageBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(4, extras);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this table's columns start in the cursor row; with offset 0 the key
        // is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public JpushMessageBean readEntity(Cursor cursor, int offset) {
        // Uses the no-argument constructor and the setter-based readEntity, so reading logic lives
        // in one place.
        JpushMessageBean entity = new JpushMessageBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JpushMessageBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
        // Each column is checked with isNull first so a NULL in the table comes back as a null
        // field.
        entity.setType(cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null: cursor.getString(offset + 2));
        entity.setExtras(cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(JpushMessageBean entity, long rowId) {
        // Copies the SQLite-assigned row id into the entity and returns it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JpushMessageBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JpushMessageBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True makes greenDAO write the new row id back through updateKeyAfterInsert after an
        // insert.
        return true;
    }

}
