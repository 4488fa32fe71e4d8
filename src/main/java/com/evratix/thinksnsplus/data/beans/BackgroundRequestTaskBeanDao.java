/*
 * Reads and writes BackgroundRequestTaskBean rows in BACKGROUND_REQUEST_TASK_BEAN, which has three
 * columns: an integer key, the method as text and the path as text. greenDAO drives it: bindValues
 * fills insert and update statements, readKey and readEntity rebuild beans from cursors, and
 * updateKeyAfterInsert stores the new row id back in the bean. The shared methodTypeConverter is
 * the one place where the method config crosses between object form and text form.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BACKGROUND_REQUEST_TASK_BEAN".
 */
public class BackgroundRequestTaskBeanDao extends AbstractDao<BackgroundRequestTaskBean, Long> {

    public static final String TABLENAME = "BACKGROUND_REQUEST_TASK_BEAN";

    /**
     * Properties of entity BackgroundRequestTaskBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Typed String because the column holds the converter's output for the method config.
         */
        public final static Property MethodType = new Property(1, String.class, "methodType", false, "METHOD_TYPE");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
    }

    /**
     * One converter for this DAO, used by both bindValues overloads and by readEntity.
     */
    private final BackgroundRequestTaskBean.MethodTypeConvert methodTypeConverter = new BackgroundRequestTaskBean.MethodTypeConvert();

    public BackgroundRequestTaskBeanDao(DaoConfig config) {
        super(config);
    }

    public BackgroundRequestTaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order 0, 1, 2, which the bind indexes 1, 2, 3 and the cursor
        // offsets +0, +1, +2 rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"BACKGROUND_REQUEST_TASK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"METHOD_TYPE\" TEXT," + // 1: methodType
                "\"PATH\" TEXT);"); // 2: path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BACKGROUND_REQUEST_TASK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BackgroundRequestTaskBean entity) {
        // After clearing, any null field stays unbound and is written as NULL. A null id lets
        // SQLite choose the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        BackgroundTaskRequestMethodConfig methodType = entity.getMethodType();
        if (methodType != null) {
            // A null method never reaches the converter; it becomes NULL in METHOD_TYPE.
            stmt.bindString(2, methodTypeConverter.convertToDatabaseValue(methodType));
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    /**
     * Duplicate of the DatabaseStatement overload for Android's own statement class, and both must
     * bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BackgroundRequestTaskBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        BackgroundTaskRequestMethodConfig methodType = entity.getMethodType();
        if (methodType != null) {
            stmt.bindString(2, methodTypeConverter.convertToDatabaseValue(methodType));
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BackgroundRequestTaskBean readEntity(Cursor cursor, int offset) {
        BackgroundRequestTaskBean entity = new BackgroundRequestTaskBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BackgroundRequestTaskBean entity, int offset) {
        // offset is where this entity's columns start in the cursor, so the same code works when
        // they follow other columns in a joined row.
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
        // A NULL column gives a null method; otherwise the stored text is converted back into the
        // config value.
        entity.setMethodType(cursor.isNull(offset + 1) ? null: methodTypeConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setPath(cursor.isNull(offset + 2) ? null: cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(BackgroundRequestTaskBean entity, long rowId) {
        // Example: an insert that returns row id 12 sets id to 12, so later updates and deletes
        // target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BackgroundRequestTaskBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BackgroundRequestTaskBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
