/*
 * Stores GoodsCategoriesBean objects in a fourteen-column SQLite table through greenDAO.
 * AbstractDao drives the methods here. bindValues copies an entity into an insert or update
 * statement, readKey and the two readEntity methods rebuild the key or the entity from a cursor
 * row, and updateKeyAfterInsert copies the assigned row id back. One column order is shared by the
 * Properties ordinals, the CREATE TABLE text, the bind indices and the cursor offsets. The icon is
 * the only value that is neither a number nor a string; it is stored as text through an
 * AvatarConverter.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;
import com.evratix.thinksnsplus.data.source.local.converter.AvatarConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOODS_CATEGORIES_BEAN".
 */
public class GoodsCategoriesBeanDao extends AbstractDao<GoodsCategoriesBean, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "GOODS_CATEGORIES_BEAN";

    /**
     * Properties of entity GoodsCategoriesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table. bindValues uses ordinal + 1 as the
         * parameter index and readEntity reads offset + ordinal. So Selling_count, ordinal 3, is
         * bound at index 4 and read from column offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Properties declared int back NOT NULL columns since a primitive has no null to store;
         * the Long and String ones stay nullable.
         */
        public final static Property Sort = new Property(2, int.class, "sort", false, "SORT");
        public final static Property Selling_count = new Property(3, int.class, "selling_count", false, "SELLING_COUNT");
        public final static Property Trashed_count = new Property(4, int.class, "trashed_count", false, "TRASHED_COUNT");
        public final static Property Commodities_count = new Property(5, int.class, "commodities_count", false, "COMMODITIES_COUNT");
        public final static Property Created_at = new Property(6, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(7, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Deleted_at = new Property(8, String.class, "deleted_at", false, "DELETED_AT");
        public final static Property User_selling_count = new Property(9, int.class, "user_selling_count", false, "USER_SELLING_COUNT");
        public final static Property User_trashed_count = new Property(10, int.class, "user_trashed_count", false, "USER_TRASHED_COUNT");
        public final static Property User_commodities_count = new Property(11, int.class, "user_commodities_count", false, "USER_COMMODITIES_COUNT");
        public final static Property Count_by_user_id = new Property(12, int.class, "count_by_user_id", false, "COUNT_BY_USER_ID");
        /**
         * Declared as String because that is the column type; the entity itself holds an Avatar,
         * which iconConverter translates in both directions.
         */
        public final static Property Icon = new Property(13, String.class, "icon", false, "ICON");
    }

    /**
     * One converter per DAO instance, shared by both bindValues overloads and both readEntity
     * methods.
     */
    private final AvatarConverter iconConverter = new AvatarConverter();

    public GoodsCategoriesBeanDao(DaoConfig config) {
        super(config);
    }

    public GoodsCategoriesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid, so inserting with a null id lets
        // SQLite assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_CATEGORIES_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SORT\" INTEGER NOT NULL ," + // 2: sort
                "\"SELLING_COUNT\" INTEGER NOT NULL ," + // 3: selling_count
                "\"TRASHED_COUNT\" INTEGER NOT NULL ," + // 4: trashed_count
                "\"COMMODITIES_COUNT\" INTEGER NOT NULL ," + // 5: commodities_count
                "\"CREATED_AT\" TEXT," + // 6: created_at
                "\"UPDATED_AT\" TEXT," + // 7: updated_at
                "\"DELETED_AT\" TEXT," + // 8: deleted_at
                "\"USER_SELLING_COUNT\" INTEGER NOT NULL ," + // 9: user_selling_count
                "\"USER_TRASHED_COUNT\" INTEGER NOT NULL ," + // 10: user_trashed_count
                "\"USER_COMMODITIES_COUNT\" INTEGER NOT NULL ," + // 11: user_commodities_count
                "\"COUNT_BY_USER_ID\" INTEGER NOT NULL ," + // 12: count_by_user_id
                "\"ICON\" TEXT);"); // 13: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_CATEGORIES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsCategoriesBean entity) {
        // Clearing the reused statement first matters because nullable fields are bound only when
        // present; a skipped parameter then stays NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Primitive counts are bound every time, matching their NOT NULL columns; an unset int
        // goes in as 0.
        stmt.bindLong(3, entity.getSort());
        stmt.bindLong(4, entity.getSelling_count());
        stmt.bindLong(5, entity.getTrashed_count());
        stmt.bindLong(6, entity.getCommodities_count());
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(7, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(8, updated_at);
        }
 
        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(9, deleted_at);
        }
        stmt.bindLong(10, entity.getUser_selling_count());
        stmt.bindLong(11, entity.getUser_trashed_count());
        stmt.bindLong(12, entity.getUser_commodities_count());
        stmt.bindLong(13, entity.getCount_by_user_id());
 
        // A null icon leaves parameter 14 as NULL; otherwise the Avatar is stored as the string
        // the converter produces.
        Avatar icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(14, iconConverter.convertToDatabaseValue(icon));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsCategoriesBean entity) {
        // Android SQLiteStatement counterpart of the overload above, with identical indices; a
        // column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getSort());
        stmt.bindLong(4, entity.getSelling_count());
        stmt.bindLong(5, entity.getTrashed_count());
        stmt.bindLong(6, entity.getCommodities_count());
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(7, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(8, updated_at);
        }
 
        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(9, deleted_at);
        }
        stmt.bindLong(10, entity.getUser_selling_count());
        stmt.bindLong(11, entity.getUser_trashed_count());
        stmt.bindLong(12, entity.getUser_commodities_count());
        stmt.bindLong(13, entity.getCount_by_user_id());
 
        Avatar icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(14, iconConverter.convertToDatabaseValue(icon));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key. offset marks where this table's columns begin within the cursor row,
        // so with offset 0 the id is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GoodsCategoriesBean readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor, whose argument order must follow
        // the column order. Nullable columns are checked with isNull so a NULL column becomes a
        // null field.
        GoodsCategoriesBean entity = new GoodsCategoriesBean( //
            cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // sort
            cursor.getInt(offset + 3), // selling_count
            cursor.getInt(offset + 4), // trashed_count
            cursor.getInt(offset + 5), // commodities_count
            cursor.isNull(offset + 6) ? null: cursor.getString(offset + 6), // created_at
            cursor.isNull(offset + 7) ? null: cursor.getString(offset + 7), // updated_at
            cursor.isNull(offset + 8) ? null: cursor.getString(offset + 8), // deleted_at
            cursor.getInt(offset + 9), // user_selling_count
            cursor.getInt(offset + 10), // user_trashed_count
            cursor.getInt(offset + 11), // user_commodities_count
            cursor.getInt(offset + 12), // count_by_user_id
            cursor.isNull(offset + 13) ? null: iconConverter.convertToEntityProperty(cursor.getString(offset + 13)) // icon
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GoodsCategoriesBean entity, int offset) {
        // Refills an existing entity field by field instead of constructing one, reading the same
        // offsets as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
        entity.setSelling_count(cursor.getInt(offset + 3));
        entity.setTrashed_count(cursor.getInt(offset + 4));
        entity.setCommodities_count(cursor.getInt(offset + 5));
        entity.setCreated_at(cursor.isNull(offset + 6) ? null: cursor.getString(offset + 6));
        entity.setUpdated_at(cursor.isNull(offset + 7) ? null: cursor.getString(offset + 7));
        entity.setDeleted_at(cursor.isNull(offset + 8) ? null: cursor.getString(offset + 8));
        entity.setUser_selling_count(cursor.getInt(offset + 9));
        entity.setUser_trashed_count(cursor.getInt(offset + 10));
        entity.setUser_commodities_count(cursor.getInt(offset + 11));
        entity.setCount_by_user_id(cursor.getInt(offset + 12));
        // A NULL icon column stays null; only a non-NULL string is handed to the converter.
        entity.setIcon(cursor.isNull(offset + 13) ? null: iconConverter.convertToEntityProperty(cursor.getString(offset + 13)));
     }

    @Override
    protected final Long updateKeyAfterInsert(GoodsCategoriesBean entity, long rowId) {
        // Puts the row id SQLite assigned into the entity so later updates and deletes address
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GoodsCategoriesBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoodsCategoriesBean entity) {
        // True when the entity has an id, because it was loaded, already inserted, or given one by
        // the caller.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True makes greenDAO call updateKeyAfterInsert after an insert, so the entity learns its
        // id.
        return true;
    }

}
