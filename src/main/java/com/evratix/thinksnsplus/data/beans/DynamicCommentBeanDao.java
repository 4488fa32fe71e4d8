/*
 * Maps DynamicCommentBean to DYNAMIC_COMMENT_BEAN for greenDAO. DaoMaster calls createTable and
 * dropTable. Writing and reading depend on one fixed column order, _id, FEED_ID, USER_ID, BODY,
 * CREATED_AT: the Property ordinals, the 1-based bind indices and the cursor offsets all follow
 * it. A column added in one place must be added in the same position everywhere. The key methods
 * let AbstractDao use the id for identity and write back the rowid after insert.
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
 * DAO for table "DYNAMIC_COMMENT_BEAN".
 */
public class DynamicCommentBeanDao extends AbstractDao<DynamicCommentBean, Long> {

    public static final String TABLENAME = "DYNAMIC_COMMENT_BEAN";

    /**
     * Properties of entity DynamicCommentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 equal both the cursor offsets in readEntity and the bind indices minus
         * one in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Feed_id = new Property(1, Long.class, "feed_id", false, "FEED_ID");
        public final static Property User_id = new Property(2, Long.class, "user_id", false, "USER_ID");
        public final static Property Body = new Property(3, String.class, "body", false, "BODY");
        public final static Property Created_at = new Property(4, String.class, "created_at", false, "CREATED_AT");
    }

    public DynamicCommentBeanDao(DaoConfig config) {
        super(config);
    }

    public DynamicCommentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id accepts NULL, which matches the nullable Long and String fields.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_COMMENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FEED_ID\" INTEGER," + // 1: feed_id
                "\"USER_ID\" INTEGER," + // 2: user_id
                "\"BODY\" TEXT," + // 3: body
                "\"CREATED_AT\" TEXT);"); // 4: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_COMMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicCommentBean entity) {
        // Each field is bound only when non-null, and clearBindings makes every skipped index
        // NULL. A comment with id null, feed_id 12, user_id null, body "ok" and created_at null
        // binds only index 2 and index 4.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long feed_id = entity.getFeed_id();
        if (feed_id != null) {
            stmt.bindLong(2, feed_id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(3, user_id);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(4, body);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(5, created_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicCommentBean entity) {
        // Same binding as the DatabaseStatement overload above, kept in step with it for the
        // SQLiteStatement path.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long feed_id = entity.getFeed_id();
        if (feed_id != null) {
            stmt.bindLong(2, feed_id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(3, user_id);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(4, body);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(5, created_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id sits at offset + 0, the first of this entity's five columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DynamicCommentBean readEntity(Cursor cursor, int offset) {
        DynamicCommentBean entity = new DynamicCommentBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DynamicCommentBean entity, int offset) {
        // Each column is checked with isNull first, so NULL INTEGER columns stay null instead of
        // becoming 0.
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
        entity.setFeed_id(cursor.isNull(offset + 1) ? null: cursor.getLong(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null: cursor.getLong(offset + 2));
        entity.setBody(cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3));
        entity.setCreated_at(cursor.isNull(offset + 4) ? null: cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(DynamicCommentBean entity, long rowId) {
        // After insert the bean gets the rowid SQLite chose, which also becomes its _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DynamicCommentBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DynamicCommentBean entity) {
        // A comment without an id counts as not yet stored, so save() inserts it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
