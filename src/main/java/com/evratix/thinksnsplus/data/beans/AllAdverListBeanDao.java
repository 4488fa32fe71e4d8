/*
 * Persists AllAdverListBean in ALL_ADVER_LIST_BEAN, with the id as integer primary key and the
 * advert list flattened into one TEXT column. One converter instance, shared by every call, turns
 * the list into text in bindValues and back into a list in readEntity. A null list is stored as
 * NULL and read back as null without reaching the converter. After an insert, SQLite's row id is
 * copied into the bean.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "ALL_ADVER_LIST_BEAN".
 */
public class AllAdverListBeanDao extends AbstractDao<AllAdverListBean, Long> {

    public static final String TABLENAME = "ALL_ADVER_LIST_BEAN";

    /**
     * Properties of entity AllAdverListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Typed String because the column holds the converter's text form, not the list itself.
         */
        public final static Property MRealAdvertListBeen = new Property(1, String.class, "mRealAdvertListBeen", false, "M_REAL_ADVERT_LIST_BEEN");
    }

    /**
     * Created once per DAO and reused for every bind and every read.
     */
    private final AllAdverListBean.AdvertListConvert mRealAdvertListBeenConverter = new AllAdverListBean.AdvertListConvert();

    public AllAdverListBeanDao(DaoConfig config) {
        super(config);
    }

    public AllAdverListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals and the bind indexes 1 and 2 used
        // below.
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_ADVER_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"M_REAL_ADVERT_LIST_BEEN\" TEXT);"); // 1: mRealAdvertListBeen
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_ADVER_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AllAdverListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<RealAdvertListBean> mRealAdvertListBeen = entity.getMRealAdvertListBeen();
        if (mRealAdvertListBeen != null) {
            // Index 2 is ordinal 1 plus one. An empty list still goes through the converter; only
            // a null list is skipped.
            stmt.bindString(2, mRealAdvertListBeenConverter.convertToDatabaseValue(mRealAdvertListBeen));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, so any edit has to go into both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AllAdverListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<RealAdvertListBean> mRealAdvertListBeen = entity.getMRealAdvertListBeen();
        if (mRealAdvertListBeen != null) {
            stmt.bindString(2, mRealAdvertListBeenConverter.convertToDatabaseValue(mRealAdvertListBeen));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AllAdverListBean readEntity(Cursor cursor, int offset) {
        AllAdverListBean entity = new AllAdverListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AllAdverListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
        // Column offset+1 holds the list text. NULL in the database yields a null list, not an
        // empty one.
        entity.setMRealAdvertListBeen(cursor.isNull(offset + 1) ? null: mRealAdvertListBeenConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }

    @Override
    protected final Long updateKeyAfterInsert(AllAdverListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AllAdverListBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AllAdverListBean entity) {
        // False for beans never saved and built without an id. A saved bean has the row id that
        // updateKeyAfterInsert wrote.
        return entity.getId() != null;
    }

    /**
     * Returning true tells greenDAO it may modify these beans in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
