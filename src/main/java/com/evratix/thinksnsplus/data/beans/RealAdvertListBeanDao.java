/*
 * Stores RealAdvertListBean rows in table REAL_ADVERT_LIST_BEAN for greenDAO. The id and title map
 * directly to columns, while the nested AdvertFormat object passes through one AdvertFormatConvert
 * instance: convertToDatabaseValue turns it into text when binding and convertToEntityProperty
 * turns the text back into an object when reading. Statement parameters 1 to 3 and cursor offsets
 * 0 to 2 follow the same column order.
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
 * DAO for table "REAL_ADVERT_LIST_BEAN".
 */
public class RealAdvertListBeanDao extends AbstractDao<RealAdvertListBean, Long> {

    public static final String TABLENAME = "REAL_ADVERT_LIST_BEAN";

    /**
     * Properties of entity RealAdvertListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        /**
         * Declared as String because the column holds the converted text, not the AdvertFormat
         * object itself.
         */
        public final static Property AdvertFormat = new Property(2, String.class, "advertFormat", false, "ADVERT_FORMAT");
    }

    /**
     * One converter is created per DAO and shared by both bindValues methods and readEntity.
     */
    private final RealAdvertListBean.AdvertFormatConvert advertFormatConverter = new RealAdvertListBean.AdvertFormatConvert();

    public RealAdvertListBeanDao(DaoConfig config) {
        super(config);
    }

    public RealAdvertListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ADVERT_FORMAT is TEXT to hold whatever string the converter produces.
        db.execSQL("CREATE TABLE " + constraint + "\"REAL_ADVERT_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"ADVERT_FORMAT\" TEXT);"); // 2: advertFormat
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REAL_ADVERT_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RealAdvertListBean entity) {
        // Clearing first stops values from the previous row leaking into this one when a field is
        // null and its parameter is skipped.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        // A null format is left unbound, so it is stored as NULL and the converter is never called
        // with null.
        RealAdvertListBean.AdvertFormat advertFormat = entity.getAdvertFormat();
        if (advertFormat != null) {
            stmt.bindString(3, advertFormatConverter.convertToDatabaseValue(advertFormat));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RealAdvertListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        RealAdvertListBean.AdvertFormat advertFormat = entity.getAdvertFormat();
        if (advertFormat != null) {
            stmt.bindString(3, advertFormatConverter.convertToDatabaseValue(advertFormat));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the _id column of this entity within the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RealAdvertListBean readEntity(Cursor cursor, int offset) {
        RealAdvertListBean entity = new RealAdvertListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RealAdvertListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1));
        // The NULL check comes first, so the converter only sees non-null text and a NULL column
        // gives a null format.
        entity.setAdvertFormat(cursor.isNull(offset + 2) ? null: advertFormatConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }

    @Override
    protected final Long updateKeyAfterInsert(RealAdvertListBean entity, long rowId) {
        // Writing the rowid back lets this same object be updated or deleted later without
        // reloading.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RealAdvertListBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RealAdvertListBean entity) {
        // A null id marks an advert not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
