/*
 * Persists DynamicDigListBean objects in a three-column SQLite table through the greenDAO
 * AbstractDao base class. Column n of the table is Property ordinal n, bind parameter n+1 and
 * cursor column offset+n, and bindValues and readEntity both follow that order. The user info
 * object is stored as text through one UserInfoConverter, and an insert with a null id gets its
 * key from SQLite, which updateKeyAfterInsert writes back into the entity.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.source.local.converter.UserInfoConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DYNAMIC_DIG_LIST_BEAN".
 */
public class DynamicDigListBeanDao extends AbstractDao<DynamicDigListBean, Long> {

    public static final String TABLENAME = "DYNAMIC_DIG_LIST_BEAN";

    /**
     * Properties of entity DynamicDigListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        /**
         * Declared as String because the column holds the converter's text, not a UserInfoBean.
         */
        public final static Property DiggUserInfo = new Property(2, String.class, "diggUserInfo", false, "DIGG_USER_INFO");
    }

    /**
     * Called only for non-null values in both directions, since null user info is left unbound and
     * a NULL column skips conversion.
     */
    private final UserInfoConverter diggUserInfoConverter = new UserInfoConverter();

    public DynamicDigListBeanDao(DaoConfig config) {
        super(config);
    }

    public DynamicDigListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If the table already exists, false makes SQLite raise an error and true leaves it
        // untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_DIG_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: user_id
                "\"DIGG_USER_INFO\" TEXT);"); // 2: diggUserInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_DIG_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicDigListBean entity) {
        // Clearing first matters because the statement is reused and null fields are not bound; an
        // entity with a null user_id written after one with user_id 42 gets NULL, not 42.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
 
        UserInfoBean diggUserInfo = entity.getDiggUserInfo();
        if (diggUserInfo != null) {
            stmt.bindString(3, diggUserInfoConverter.convertToDatabaseValue(diggUserInfo));
        }
    }

    /**
     * Mirror of the overload above for Android's SQLiteStatement; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicDigListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
 
        UserInfoBean diggUserInfo = entity.getDiggUserInfo();
        if (diggUserInfo != null) {
            stmt.bindString(3, diggUserInfoConverter.convertToDatabaseValue(diggUserInfo));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DynamicDigListBean readEntity(Cursor cursor, int offset) {
        DynamicDigListBean entity = new DynamicDigListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DynamicDigListBean entity, int offset) {
        // With offset 0, _id, USER_ID and DIGG_USER_INFO come from cursor columns 0, 1 and 2; a
        // larger offset shifts all three by the same amount.
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null: cursor.getLong(offset + 1));
        entity.setDiggUserInfo(cursor.isNull(offset + 2) ? null: diggUserInfoConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }

    /**
     * Stores the SQLite row id, equal to _id for this INTEGER PRIMARY KEY table, so a later update
     * or delete can find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(DynamicDigListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DynamicDigListBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Throws NullPointerException for a null entity, unlike getKey.
     */
    @Override
    public boolean hasKey(DynamicDigListBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
