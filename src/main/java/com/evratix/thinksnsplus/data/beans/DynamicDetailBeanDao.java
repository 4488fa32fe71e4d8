/*
 * Persists DynamicDetailBean objects as rows of an 18-column SQLite table through the greenDAO
 * AbstractDao base class. Properties, the CREATE TABLE column list, the bind indexes and the
 * cursor offsets all follow one column order, so column n is Property ordinal n, bind parameter
 * n+1 and cursor column offset+n. On writes, bindValues copies each field into a reused statement
 * and turns lists and nested objects into strings through the converter fields; on reads,
 * readEntity reverses this. When id is null, SQLite picks the key on insert, and
 * updateKeyAfterInsert copies that row id back into the entity.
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

import java.util.List;

/**
 * DAO for table "DYNAMIC_DETAIL_BEAN".
 */
public class DynamicDetailBeanDao extends AbstractDao<DynamicDetailBean, Long> {

    /**
     * Must match the literal table name written in createTable and dropTable, which do not read
     * this constant.
     */
    public static final String TABLENAME = "DYNAMIC_DETAIL_BEAN";

    /**
     * Properties of entity DynamicDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * only Id is the key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Created_at = new Property(1, String.class, "created_at", false, "CREATED_AT");
        public final static Property User_id = new Property(2, Long.class, "user_id", false, "USER_ID");
        public final static Property Feed_content = new Property(3, String.class, "feed_content", false, "FEED_CONTENT");
        /**
         * Primitive int and boolean properties map to NOT NULL columns, so they are always bound
         * and are read without a null check.
         */
        public final static Property Feed_from = new Property(4, int.class, "feed_from", false, "FEED_FROM");
        public final static Property Feed_digg_count = new Property(5, int.class, "feed_digg_count", false, "FEED_DIGG_COUNT");
        public final static Property Feed_comment_count = new Property(6, int.class, "feed_comment_count", false, "FEED_COMMENT_COUNT");
        public final static Property Feed_share_count = new Property(7, int.class, "feed_share_count", false, "FEED_SHARE_COUNT");
        public final static Property Has_digg = new Property(8, boolean.class, "has_digg", false, "HAS_DIGG");
        public final static Property Adoption = new Property(9, boolean.class, "adoption", false, "ADOPTION");
        public final static Property Feed_mark = new Property(10, Long.class, "feed_mark", false, "FEED_MARK");
        public final static Property Repostable_type = new Property(11, String.class, "repostable_type", false, "REPOSTABLE_TYPE");
        /**
         * Images through DigUserInfoList are declared as String because their columns hold the
         * text produced by the converters below, not Java objects; queries on them compare that
         * text.
         */
        public final static Property Images = new Property(12, String.class, "images", false, "IMAGES");
        public final static Property Video = new Property(13, String.class, "video", false, "VIDEO");
        public final static Property Topics = new Property(14, String.class, "topics", false, "TOPICS");
        public final static Property UserInfoBean = new Property(15, String.class, "userInfoBean", false, "USER_INFO_BEAN");
        public final static Property Comments = new Property(16, String.class, "comments", false, "COMMENTS");
        public final static Property DigUserInfoList = new Property(17, String.class, "digUserInfoList", false, "DIG_USER_INFO_LIST");
    }

    /**
     * One converter instance per converted field, shared by both bindValues overloads and
     * readEntity; each is called only for non-null values, so none ever receives null from this
     * class.
     */
    private final DynamicDetailBean.ImagesListConvert imagesConverter = new DynamicDetailBean.ImagesListConvert();
    private final DynamicDetailBean.VideoConvert videoConverter = new DynamicDetailBean.VideoConvert();
    private final DynamicDetailBean.CircleListConvert topicsConverter = new DynamicDetailBean.CircleListConvert();
    /**
     * User info uses the shared UserInfoConverter rather than a converter nested in
     * DynamicDetailBean, the same class DynamicDigListBeanDao uses for its user column.
     */
    private final UserInfoConverter userInfoBeanConverter = new UserInfoConverter();
    private final DynamicDetailBean.CommentListConvert commentsConverter = new DynamicDetailBean.CommentListConvert();
    private final DynamicDetailBean.DigListConvert digUserInfoListConverter = new DynamicDetailBean.DigListConvert();

    public DynamicDetailBeanDao(DaoConfig config) {
        super(config);
    }

    public DynamicDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false, SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the positions that bindValues and readEntity rely on; adding or
        // moving a column means changing Properties ordinals, bind indexes and cursor offsets
        // together.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CREATED_AT\" TEXT," + // 1: created_at
                "\"USER_ID\" INTEGER," + // 2: user_id
                "\"FEED_CONTENT\" TEXT," + // 3: feed_content
                "\"FEED_FROM\" INTEGER NOT NULL ," + // 4: feed_from
                "\"FEED_DIGG_COUNT\" INTEGER NOT NULL ," + // 5: feed_digg_count
                "\"FEED_COMMENT_COUNT\" INTEGER NOT NULL ," + // 6: feed_comment_count
                "\"FEED_SHARE_COUNT\" INTEGER NOT NULL ," + // 7: feed_share_count
                "\"HAS_DIGG\" INTEGER NOT NULL ," + // 8: has_digg
                "\"ADOPTION\" INTEGER NOT NULL ," + // 9: adoption
                "\"FEED_MARK\" INTEGER," + // 10: feed_mark
                "\"REPOSTABLE_TYPE\" TEXT," + // 11: repostable_type
                "\"IMAGES\" TEXT," + // 12: images
                "\"VIDEO\" TEXT," + // 13: video
                "\"TOPICS\" TEXT," + // 14: topics
                "\"USER_INFO_BEAN\" TEXT," + // 15: userInfoBean
                "\"COMMENTS\" TEXT," + // 16: comments
                "\"DIG_USER_INFO_LIST\" TEXT);"); // 17: digUserInfoList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored row; without IF EXISTS, SQLite raises an error when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement's 1-based parameters in table column order, so Property ordinal n binds
     * at n+1; for example feed_from, ordinal 4, binds at index 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicDetailBean entity) {
        // Statements are reused across entities and null fields are skipped rather than bound, so
        // clearing first makes every skipped parameter NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the _id parameter NULL, which lets SQLite choose the INTEGER PRIMARY
        // KEY on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(2, created_at);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(3, user_id);
        }
 
        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(4, feed_content);
        }
        stmt.bindLong(5, entity.getFeed_from());
        stmt.bindLong(6, entity.getFeed_digg_count());
        stmt.bindLong(7, entity.getFeed_comment_count());
        stmt.bindLong(8, entity.getFeed_share_count());
        // Booleans are stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(9, entity.getHas_digg() ? 1L: 0L);
        stmt.bindLong(10, entity.getAdoption() ? 1L: 0L);
 
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(11, feed_mark);
        }
 
        String repostable_type = entity.getRepostable_type();
        if (repostable_type != null) {
            stmt.bindString(12, repostable_type);
        }
 
        List<DynamicDetailBean.ImagesBean> images = entity.getImages();
        // A null list is stored as SQL NULL and read back as null without calling the converter; a
        // non-null list, empty or not, is stored as whatever text the converter returns.
        if (images != null) {
            stmt.bindString(13, imagesConverter.convertToDatabaseValue(images));
        }
 
        DynamicDetailBean.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(14, videoConverter.convertToDatabaseValue(video));
        }
 
        List<CircleListBean> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(15, topicsConverter.convertToDatabaseValue(topics));
        }
 
        UserInfoBean userInfoBean = entity.getUserInfoBean();
        if (userInfoBean != null) {
            stmt.bindString(16, userInfoBeanConverter.convertToDatabaseValue(userInfoBean));
        }
 
        List<DynamicCommentBean> comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(17, commentsConverter.convertToDatabaseValue(comments));
        }
 
        List<DynamicDigListBean> digUserInfoList = entity.getDigUserInfoList();
        if (digUserInfoList != null) {
            stmt.bindString(18, digUserInfoListConverter.convertToDatabaseValue(digUserInfoList));
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; any change to one overload must be repeated in
     * the other, or rows written through the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicDetailBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(2, created_at);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(3, user_id);
        }
 
        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(4, feed_content);
        }
        stmt.bindLong(5, entity.getFeed_from());
        stmt.bindLong(6, entity.getFeed_digg_count());
        stmt.bindLong(7, entity.getFeed_comment_count());
        stmt.bindLong(8, entity.getFeed_share_count());
        stmt.bindLong(9, entity.getHas_digg() ? 1L: 0L);
        stmt.bindLong(10, entity.getAdoption() ? 1L: 0L);
 
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(11, feed_mark);
        }
 
        String repostable_type = entity.getRepostable_type();
        if (repostable_type != null) {
            stmt.bindString(12, repostable_type);
        }
 
        List<DynamicDetailBean.ImagesBean> images = entity.getImages();
        if (images != null) {
            stmt.bindString(13, imagesConverter.convertToDatabaseValue(images));
        }
 
        DynamicDetailBean.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(14, videoConverter.convertToDatabaseValue(video));
        }
 
        List<CircleListBean> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(15, topicsConverter.convertToDatabaseValue(topics));
        }
 
        UserInfoBean userInfoBean = entity.getUserInfoBean();
        if (userInfoBean != null) {
            stmt.bindString(16, userInfoBeanConverter.convertToDatabaseValue(userInfoBean));
        }
 
        List<DynamicCommentBean> comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(17, commentsConverter.convertToDatabaseValue(comments));
        }
 
        List<DynamicDigListBean> digUserInfoList = entity.getDigUserInfoList();
        if (digUserInfoList != null) {
            stmt.bindString(18, digUserInfoListConverter.convertToDatabaseValue(digUserInfoList));
        }
    }

    /**
     * Reads the key from the first of this entity's columns, which start at offset in the cursor;
     * checking isNull first keeps a NULL _id as null instead of a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a fresh entity and fills it through the three-argument readEntity, so the column
     * mapping lives in one place.
     */
    @Override
    public DynamicDetailBean readEntity(Cursor cursor, int offset) {
        DynamicDetailBean entity = new DynamicDetailBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Copies one row into an existing entity, reading cursor column offset+n for Property ordinal
     * n; with offset 3, for example, feed_from (ordinal 4) comes from column 7. Nullable columns
     * are checked with isNull first, so NULL becomes a null field and the converter is skipped.
     */
    @Override
    public void readEntity(Cursor cursor, DynamicDetailBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
        entity.setCreated_at(cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null: cursor.getLong(offset + 2));
        entity.setFeed_content(cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3));
        // These columns are NOT NULL, so the values are read directly without a null check.
        entity.setFeed_from(cursor.getInt(offset + 4));
        entity.setFeed_digg_count(cursor.getInt(offset + 5));
        entity.setFeed_comment_count(cursor.getInt(offset + 6));
        entity.setFeed_share_count(cursor.getInt(offset + 7));
        // Any nonzero stored value counts as true, matching the 1 or 0 written by bindValues.
        entity.setHas_digg(cursor.getShort(offset + 8) != 0);
        entity.setAdoption(cursor.getShort(offset + 9) != 0);
        entity.setFeed_mark(cursor.isNull(offset + 10) ? null: cursor.getLong(offset + 10));
        entity.setRepostable_type(cursor.isNull(offset + 11) ? null: cursor.getString(offset + 11));
        // Stored text goes back through the same converter instance that produced it on write.
        entity.setImages(cursor.isNull(offset + 12) ? null: imagesConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setVideo(cursor.isNull(offset + 13) ? null: videoConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setTopics(cursor.isNull(offset + 14) ? null: topicsConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setUserInfoBean(cursor.isNull(offset + 15) ? null: userInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setComments(cursor.isNull(offset + 16) ? null: commentsConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setDigUserInfoList(cursor.isNull(offset + 17) ? null: digUserInfoListConverter.convertToEntityProperty(cursor.getString(offset + 17)));
     }

    /**
     * Called after an insert with the SQLite row id, which equals _id for an INTEGER PRIMARY KEY
     * table; writing it into the entity ties the object to its row for later updates and deletes.
     */
    @Override
    protected final Long updateKeyAfterInsert(DynamicDetailBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity whose id is still null.
     */
    @Override
    public Long getKey(DynamicDetailBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this does not guard against a null entity and throws NullPointerException for
     * one.
     */
    @Override
    public boolean hasKey(DynamicDetailBean entity) {
        return entity.getId() != null;
    }

    /**
     * A constant true, so the base class treats every DynamicDetailBean as updatable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
