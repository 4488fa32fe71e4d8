/*
 * Stores KownCategorysBean objects in a fifteen-column SQLite table through greenDAO. AbstractDao
 * calls bindValues to copy an entity into an insert or update statement. It calls readKey or one
 * of the readEntity methods to rebuild data from a cursor row, and updateKeyAfterInsert to hand
 * back the assigned row id. One column order is shared by the Properties ordinals, the CREATE
 * TABLE text, the bind indices and the cursor offsets. Changing one of them without the others
 * shifts every later value.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KOWN_CATEGORYS_BEAN".
 */
public class KownCategorysBeanDao extends AbstractDao<KownCategorysBean, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "KOWN_CATEGORYS_BEAN";

    /**
     * Properties of entity KownCategorysBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position. bindValues uses ordinal + 1 as the parameter index
         * and readEntity reads offset + ordinal. So Author_trashed_count, ordinal 12, is bound at
         * index 13 and read from column offset + 12.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * int properties back NOT NULL columns because a primitive has no null to store; only id,
         * name and the three date strings are nullable.
         */
        public final static Property Sort = new Property(2, int.class, "sort", false, "SORT");
        public final static Property Unpublished_count = new Property(3, int.class, "unpublished_count", false, "UNPUBLISHED_COUNT");
        public final static Property Published_count = new Property(4, int.class, "published_count", false, "PUBLISHED_COUNT");
        public final static Property Trashed_count = new Property(5, int.class, "trashed_count", false, "TRASHED_COUNT");
        public final static Property Knowledge_count = new Property(6, int.class, "knowledge_count", false, "KNOWLEDGE_COUNT");
        public final static Property Created_at = new Property(7, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(8, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Deleted_at = new Property(9, String.class, "deleted_at", false, "DELETED_AT");
        public final static Property Author_unpublished_count = new Property(10, int.class, "author_unpublished_count", false, "AUTHOR_UNPUBLISHED_COUNT");
        public final static Property Author_published_count = new Property(11, int.class, "author_published_count", false, "AUTHOR_PUBLISHED_COUNT");
        public final static Property Author_trashed_count = new Property(12, int.class, "author_trashed_count", false, "AUTHOR_TRASHED_COUNT");
        public final static Property Author_knowledge_count = new Property(13, int.class, "author_knowledge_count", false, "AUTHOR_KNOWLEDGE_COUNT");
        /**
         * The last column; its position 14 must stay last in the table, the bind list (index 15)
         * and the constructor arguments.
         */
        public final static Property Count_by_author_id = new Property(14, int.class, "count_by_author_id", false, "COUNT_BY_AUTHOR_ID");
    }

    public KownCategorysBeanDao(DaoConfig config) {
        super(config);
    }

    public KownCategorysBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid, so a row inserted with a null id gets
        // an id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"KOWN_CATEGORYS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SORT\" INTEGER NOT NULL ," + // 2: sort
                "\"UNPUBLISHED_COUNT\" INTEGER NOT NULL ," + // 3: unpublished_count
                "\"PUBLISHED_COUNT\" INTEGER NOT NULL ," + // 4: published_count
                "\"TRASHED_COUNT\" INTEGER NOT NULL ," + // 5: trashed_count
                "\"KNOWLEDGE_COUNT\" INTEGER NOT NULL ," + // 6: knowledge_count
                "\"CREATED_AT\" TEXT," + // 7: created_at
                "\"UPDATED_AT\" TEXT," + // 8: updated_at
                "\"DELETED_AT\" TEXT," + // 9: deleted_at
                "\"AUTHOR_UNPUBLISHED_COUNT\" INTEGER NOT NULL ," + // 10: author_unpublished_count
                "\"AUTHOR_PUBLISHED_COUNT\" INTEGER NOT NULL ," + // 11: author_published_count
                "\"AUTHOR_TRASHED_COUNT\" INTEGER NOT NULL ," + // 12: author_trashed_count
                "\"AUTHOR_KNOWLEDGE_COUNT\" INTEGER NOT NULL ," + // 13: author_knowledge_count
                "\"COUNT_BY_AUTHOR_ID\" INTEGER NOT NULL);"); // 14: count_by_author_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KOWN_CATEGORYS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KownCategorysBean entity) {
        // Nullable fields are bound only when present, so clearing the reused statement first
        // makes a skipped parameter NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Counts and sort are primitives and are bound every time, matching their NOT NULL
        // columns; an unset int is stored as 0.
        stmt.bindLong(3, entity.getSort());
        stmt.bindLong(4, entity.getUnpublished_count());
        stmt.bindLong(5, entity.getPublished_count());
        stmt.bindLong(6, entity.getTrashed_count());
        stmt.bindLong(7, entity.getKnowledge_count());
 
        // The three date strings are kept as plain TEXT with no conversion, bound at indices 8 to
        // 10.
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(8, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(9, updated_at);
        }
 
        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(10, deleted_at);
        }
        // The author counts follow the dates, at indices 11 to 15, in table order.
        stmt.bindLong(11, entity.getAuthor_unpublished_count());
        stmt.bindLong(12, entity.getAuthor_published_count());
        stmt.bindLong(13, entity.getAuthor_trashed_count());
        stmt.bindLong(14, entity.getAuthor_knowledge_count());
        stmt.bindLong(15, entity.getCount_by_author_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KownCategorysBean entity) {
        // Counterpart for Android's SQLiteStatement with the same indices; both overloads must
        // change together.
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
        stmt.bindLong(4, entity.getUnpublished_count());
        stmt.bindLong(5, entity.getPublished_count());
        stmt.bindLong(6, entity.getTrashed_count());
        stmt.bindLong(7, entity.getKnowledge_count());
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(8, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(9, updated_at);
        }
 
        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(10, deleted_at);
        }
        stmt.bindLong(11, entity.getAuthor_unpublished_count());
        stmt.bindLong(12, entity.getAuthor_published_count());
        stmt.bindLong(13, entity.getAuthor_trashed_count());
        stmt.bindLong(14, entity.getAuthor_knowledge_count());
        stmt.bindLong(15, entity.getCount_by_author_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at the start of this table's columns, which begin at offset within
        // the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public KownCategorysBean readEntity(Cursor cursor, int offset) {
        // Builds the entity with its all-fields constructor, whose argument order must match the
        // column order. Only the nullable columns get an isNull check, so a NULL there becomes a
        // null field.
        KownCategorysBean entity = new KownCategorysBean( //
            cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // sort
            cursor.getInt(offset + 3), // unpublished_count
            cursor.getInt(offset + 4), // published_count
            cursor.getInt(offset + 5), // trashed_count
            cursor.getInt(offset + 6), // knowledge_count
            cursor.isNull(offset + 7) ? null: cursor.getString(offset + 7), // created_at
            cursor.isNull(offset + 8) ? null: cursor.getString(offset + 8), // updated_at
            cursor.isNull(offset + 9) ? null: cursor.getString(offset + 9), // deleted_at
            cursor.getInt(offset + 10), // author_unpublished_count
            cursor.getInt(offset + 11), // author_published_count
            cursor.getInt(offset + 12), // author_trashed_count
            cursor.getInt(offset + 13), // author_knowledge_count
            cursor.getInt(offset + 14) // count_by_author_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KownCategorysBean entity, int offset) {
        // Refills an existing entity through its setters, reading the same offsets as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
        entity.setUnpublished_count(cursor.getInt(offset + 3));
        entity.setPublished_count(cursor.getInt(offset + 4));
        entity.setTrashed_count(cursor.getInt(offset + 5));
        entity.setKnowledge_count(cursor.getInt(offset + 6));
        entity.setCreated_at(cursor.isNull(offset + 7) ? null: cursor.getString(offset + 7));
        entity.setUpdated_at(cursor.isNull(offset + 8) ? null: cursor.getString(offset + 8));
        entity.setDeleted_at(cursor.isNull(offset + 9) ? null: cursor.getString(offset + 9));
        entity.setAuthor_unpublished_count(cursor.getInt(offset + 10));
        entity.setAuthor_published_count(cursor.getInt(offset + 11));
        entity.setAuthor_trashed_count(cursor.getInt(offset + 12));
        entity.setAuthor_knowledge_count(cursor.getInt(offset + 13));
        entity.setCount_by_author_id(cursor.getInt(offset + 14));
     }

    @Override
    protected final Long updateKeyAfterInsert(KownCategorysBean entity, long rowId) {
        // Stores the row id SQLite assigned so the entity can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(KownCategorysBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KownCategorysBean entity) {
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
