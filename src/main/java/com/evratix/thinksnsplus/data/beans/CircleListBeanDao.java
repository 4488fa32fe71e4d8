/*
 * Maps CircleListBean objects to rows of the CIRCLE_LIST_BEAN SQLite table for greenDAO's
 * AbstractDao, keyed by a nullable Long stored in the _id column. The Properties ordinals, the
 * column order in createTable, the 1-based indices in both bindValues overloads and the cursor
 * offsets in both readEntity methods all describe the same 27 columns in the same order, so adding
 * or moving a column means editing all five places together. Avatar, Pivot, category and first-log
 * objects are stored as text through converter instances held as fields, and boolean flags are
 * stored as 0 or 1 integers. The base class drives the calls: it binds values when writing, reads
 * the key and entity from a cursor when loading, and hands the new row id back through
 * updateKeyAfterInsert after an insert.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.source.local.converter.AvatarConverter;
import com.evratix.thinksnsplus.data.source.local.converter.CircleCategoryConverter;
import com.evratix.thinksnsplus.data.source.local.converter.UserInfoConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CircleListBeanDao extends AbstractDao<CircleListBean, Long> {

	/**
	 * The same table name is also written as separate quoted literals in createTable and
	 * dropTable, so renaming the table means changing all three strings.
	 */
	public static final String TABLENAME = "CIRCLE_LIST_BEAN";

    /**
     * Properties of entity CircleListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, entity field name, primary-key flag and column name;
         * the ordinal equals the cursor offset used in readEntity, and the bind index in
         * bindValues is ordinal plus one, so Id is read at offset+0 and bound at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * The type here is the stored column type, String, even though the entity's logo is an
         * Avatar; the conversion happens through logoConverter, and the same applies to Bg, Pivot,
         * Category and First_log.
         */
        public final static Property Logo = new Property(2, String.class, "logo", false, "LOGO");
        public final static Property LogoUrl = new Property(3, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property BgUrl = new Property(4, String.class, "bgUrl", false, "BG_URL");
        public final static Property Bg = new Property(5, String.class, "bg", false, "BG");
        public final static Property Desc = new Property(6, String.class, "desc", false, "DESC");
        /**
         * Primitive types such as long, int and boolean map to NOT NULL columns, which is why
         * bindValues binds them unconditionally and readEntity reads them without an isNull check.
         */
        public final static Property Reward_amount_count = new Property(7, long.class, "reward_amount_count", false, "REWARD_AMOUNT_COUNT");
        /**
         * A boolean is stored as INTEGER 0 or 1 and read back as true for any non-zero value.
         */
        public final static Property IsHotTopic = new Property(8, boolean.class, "isHotTopic", false, "IS_HOT_TOPIC");
        public final static Property Created_at = new Property(9, String.class, "created_at", false, "CREATED_AT");
        public final static Property Creator_user_id = new Property(10, Long.class, "creator_user_id", false, "CREATOR_USER_ID");
        public final static Property All_feeds_likes_count = new Property(11, int.class, "all_feeds_likes_count", false, "ALL_FEEDS_LIKES_COUNT");
        public final static Property Feeds_count = new Property(12, int.class, "feeds_count", false, "FEEDS_COUNT");
        public final static Property Followers_count = new Property(13, int.class, "followers_count", false, "FOLLOWERS_COUNT");
        public final static Property Has_followed = new Property(14, boolean.class, "has_followed", false, "HAS_FOLLOWED");
        public final static Property Status = new Property(15, String.class, "status", false, "STATUS");
        public final static Property Pivot = new Property(16, String.class, "pivot", false, "PIVOT");
        public final static Property Category = new Property(17, String.class, "category", false, "CATEGORY");
        public final static Property Publish_permission = new Property(18, String.class, "publish_permission", false, "PUBLISH_PERMISSION");
        public final static Property Expense = new Property(19, int.class, "expense", false, "EXPENSE");
        public final static Property Join_mode = new Property(20, String.class, "join_mode", false, "JOIN_MODE");
        public final static Property Visible = new Property(21, String.class, "visible", false, "VISIBLE");
        public final static Property Divide = new Property(22, int.class, "divide", false, "DIVIDE");
        public final static Property Invited_audit = new Property(23, int.class, "invited_audit", false, "INVITED_AUDIT");
        public final static Property Apply_for_status = new Property(24, String.class, "apply_for_status", false, "APPLY_FOR_STATUS");
        public final static Property Logs_count = new Property(25, int.class, "logs_count", false, "LOGS_COUNT");
        public final static Property First_log = new Property(26, String.class, "first_log", false, "FIRST_LOG");
    }

    /**
     * Each converter field serves exactly one column, in both directions: entity to text in
     * bindValues and text to entity in readEntity, so logo and bg each use their own
     * AvatarConverter instance.
     */
    private final AvatarConverter logoConverter = new AvatarConverter();
    private final AvatarConverter bgConverter = new AvatarConverter();
    private final CircleListBean.PivotConvert pivotConverter = new CircleListBean.PivotConvert();
    private final CircleCategoryConverter categoryConverter = new CircleCategoryConverter();
    private final UserInfoConverter first_logConverter = new UserInfoConverter();

    /**
     * Used when no DaoSession is needed by the base class.
     */
    public CircleListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao alongside the table configuration.
     */
    public CircleListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table is already there instead
        // of failing, so it can be run on every database open.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column is INTEGER PRIMARY KEY, which in SQLite makes it the row id, so a row
        // inserted with _id NULL gets a fresh id that updateKeyAfterInsert copies back into the
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LOGO\" TEXT," + // 2: logo
                "\"LOGO_URL\" TEXT," + // 3: logoUrl
                "\"BG_URL\" TEXT," + // 4: bgUrl
                "\"BG\" TEXT," + // 5: bg
                "\"DESC\" TEXT," + // 6: desc
                "\"REWARD_AMOUNT_COUNT\" INTEGER NOT NULL ," + // 7: reward_amount_count
                "\"IS_HOT_TOPIC\" INTEGER NOT NULL ," + // 8: isHotTopic
                "\"CREATED_AT\" TEXT," + // 9: created_at
                "\"CREATOR_USER_ID\" INTEGER," + // 10: creator_user_id
                "\"ALL_FEEDS_LIKES_COUNT\" INTEGER NOT NULL ," + // 11: all_feeds_likes_count
                "\"FEEDS_COUNT\" INTEGER NOT NULL ," + // 12: feeds_count
                "\"FOLLOWERS_COUNT\" INTEGER NOT NULL ," + // 13: followers_count
                "\"HAS_FOLLOWED\" INTEGER NOT NULL ," + // 14: has_followed
                "\"STATUS\" TEXT," + // 15: status
                "\"PIVOT\" TEXT," + // 16: pivot
                "\"CATEGORY\" TEXT," + // 17: category
                "\"PUBLISH_PERMISSION\" TEXT," + // 18: publish_permission
                "\"EXPENSE\" INTEGER NOT NULL ," + // 19: expense
                "\"JOIN_MODE\" TEXT," + // 20: join_mode
                "\"VISIBLE\" TEXT," + // 21: visible
                "\"DIVIDE\" INTEGER NOT NULL ," + // 22: divide
                "\"INVITED_AUDIT\" INTEGER NOT NULL ," + // 23: invited_audit
                "\"APPLY_FOR_STATUS\" TEXT," + // 24: apply_for_status
                "\"LOGS_COUNT\" INTEGER NOT NULL ," + // 25: logs_count
                "\"FIRST_LOG\" TEXT);"); // 26: first_log
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; true makes the
        // call harmless in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CircleListBean entity) {
        // The statement is reused across entities and null fields are simply left unbound, so
        // clearing first resets every parameter to NULL; without it a null name would silently
        // keep the previous entity's name.
        stmt.clearBindings();
 
        // A null id stays unbound, so _id is inserted as NULL and SQLite assigns the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Avatar logo = entity.getLogo();
        if (logo != null) {
            // The converter turns the Avatar into the text stored in LOGO; a null logo leaves the
            // column NULL, which readEntity maps back to null without calling the converter.
            stmt.bindString(3, logoConverter.convertToDatabaseValue(logo));
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(4, logoUrl);
        }
 
        String bgUrl = entity.getBgUrl();
        if (bgUrl != null) {
            stmt.bindString(5, bgUrl);
        }
 
        Avatar bg = entity.getBg();
        if (bg != null) {
            stmt.bindString(6, bgConverter.convertToDatabaseValue(bg));
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
        // Index 8 holds ordinal 7: bind indices are 1-based while Property ordinals and cursor
        // offsets are 0-based.
        stmt.bindLong(8, entity.getReward_amount_count());
        // For example isHotTopic true binds 1 at index 9, and readEntity later reads offset+8 and
        // turns the short 1 back into true.
        stmt.bindLong(9, entity.getIsHotTopic() ? 1L: 0L);
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(10, created_at);
        }
 
        Long creator_user_id = entity.getCreator_user_id();
        if (creator_user_id != null) {
            stmt.bindLong(11, creator_user_id);
        }
        stmt.bindLong(12, entity.getAll_feeds_likes_count());
        stmt.bindLong(13, entity.getFeeds_count());
        stmt.bindLong(14, entity.getFollowers_count());
        stmt.bindLong(15, entity.getHas_followed() ? 1L: 0L);
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }

        // Pivot, category and first_log are nested objects flattened to a single text column each
        // by their converter, so the column holds the converter's whole serialized form, not a
        // reference to another table.
        CircleListBean.Pivot pivot = entity.getPivot();
        if (pivot != null) {
            stmt.bindString(17, pivotConverter.convertToDatabaseValue(pivot));
        }

        CircleCategoryBean category = entity.getCategory();
        if (category != null) {
            stmt.bindString(18, categoryConverter.convertToDatabaseValue(category));
        }
 
        String publish_permission = entity.getPublish_permission();
        if (publish_permission != null) {
            stmt.bindString(19, publish_permission);
        }
        stmt.bindLong(20, entity.getExpense());
 
        String join_mode = entity.getJoin_mode();
        if (join_mode != null) {
            stmt.bindString(21, join_mode);
        }
 
        String visible = entity.getVisible();
        if (visible != null) {
            stmt.bindString(22, visible);
        }
        stmt.bindLong(23, entity.getDivide());
        stmt.bindLong(24, entity.getInvited_audit());
 
        String apply_for_status = entity.getApply_for_status();
        if (apply_for_status != null) {
            stmt.bindString(25, apply_for_status);
        }
        // Every primitive count is bound even when zero, because these columns are NOT NULL and an
        // unbound parameter would insert NULL.
        stmt.bindLong(26, entity.getLogs_count());
 
        UserInfoBean first_log = entity.getFirst_log();
        if (first_log != null) {
            stmt.bindString(27, first_logConverter.convertToDatabaseValue(first_log));
        }
    }

    /**
     * Same column mapping as the DatabaseStatement overload, but for the platform SQLiteStatement;
     * any change to indices or converters has to be made identically in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CircleListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Avatar logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(3, logoConverter.convertToDatabaseValue(logo));
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(4, logoUrl);
        }
 
        String bgUrl = entity.getBgUrl();
        if (bgUrl != null) {
            stmt.bindString(5, bgUrl);
        }
 
        Avatar bg = entity.getBg();
        if (bg != null) {
            stmt.bindString(6, bgConverter.convertToDatabaseValue(bg));
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
        stmt.bindLong(8, entity.getReward_amount_count());
        stmt.bindLong(9, entity.getIsHotTopic() ? 1L: 0L);
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(10, created_at);
        }
 
        Long creator_user_id = entity.getCreator_user_id();
        if (creator_user_id != null) {
            stmt.bindLong(11, creator_user_id);
        }
        stmt.bindLong(12, entity.getAll_feeds_likes_count());
        stmt.bindLong(13, entity.getFeeds_count());
        stmt.bindLong(14, entity.getFollowers_count());
        stmt.bindLong(15, entity.getHas_followed() ? 1L: 0L);
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }

        CircleListBean.Pivot pivot = entity.getPivot();
        if (pivot != null) {
            stmt.bindString(17, pivotConverter.convertToDatabaseValue(pivot));
        }

        CircleCategoryBean category = entity.getCategory();
        if (category != null) {
            stmt.bindString(18, categoryConverter.convertToDatabaseValue(category));
        }
 
        String publish_permission = entity.getPublish_permission();
        if (publish_permission != null) {
            stmt.bindString(19, publish_permission);
        }
        stmt.bindLong(20, entity.getExpense());
 
        String join_mode = entity.getJoin_mode();
        if (join_mode != null) {
            stmt.bindString(21, join_mode);
        }
 
        String visible = entity.getVisible();
        if (visible != null) {
            stmt.bindString(22, visible);
        }
        stmt.bindLong(23, entity.getDivide());
        stmt.bindLong(24, entity.getInvited_audit());
 
        String apply_for_status = entity.getApply_for_status();
        if (apply_for_status != null) {
            stmt.bindString(25, apply_for_status);
        }
        stmt.bindLong(26, entity.getLogs_count());
 
        UserInfoBean first_log = entity.getFirst_log();
        if (first_log != null) {
            stmt.bindString(27, first_logConverter.convertToDatabaseValue(first_log));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the cursor index of this entity's first column, so rows from a cursor
        // whose columns for this entity start later can still be read; the key sits at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CircleListBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally in column order, so swapping two lines of the same
        // type, such as two int counts, would compile but put values in the wrong fields; nullable
        // columns are checked with isNull before reading, primitive ones are read directly.
        CircleListBean entity = new CircleListBean( //
            cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null: logoConverter.convertToEntityProperty(cursor.getString(offset + 2)), // logo
            cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3), // logoUrl
            cursor.isNull(offset + 4) ? null: cursor.getString(offset + 4), // bgUrl
            cursor.isNull(offset + 5) ? null: bgConverter.convertToEntityProperty(cursor.getString(offset + 5)), // bg
            cursor.isNull(offset + 6) ? null: cursor.getString(offset + 6), // desc
            cursor.getLong(offset + 7), // reward_amount_count
            cursor.getShort(offset + 8) != 0, // isHotTopic
            cursor.isNull(offset + 9) ? null: cursor.getString(offset + 9), // created_at
            cursor.isNull(offset + 10) ? null: cursor.getLong(offset + 10), // creator_user_id
            cursor.getInt(offset + 11), // all_feeds_likes_count
            cursor.getInt(offset + 12), // feeds_count
            cursor.getInt(offset + 13), // followers_count
            cursor.getShort(offset + 14) != 0, // has_followed
            cursor.isNull(offset + 15) ? null: cursor.getString(offset + 15), // status
            cursor.isNull(offset + 16) ? null: pivotConverter.convertToEntityProperty(cursor.getString(offset + 16)), // pivot
            cursor.isNull(offset + 17) ? null: categoryConverter.convertToEntityProperty(cursor.getString(offset + 17)), // category
            cursor.isNull(offset + 18) ? null: cursor.getString(offset + 18), // publish_permission
            cursor.getInt(offset + 19), // expense
            cursor.isNull(offset + 20) ? null: cursor.getString(offset + 20), // join_mode
            cursor.isNull(offset + 21) ? null: cursor.getString(offset + 21), // visible
            cursor.getInt(offset + 22), // divide
            cursor.getInt(offset + 23), // invited_audit
            cursor.isNull(offset + 24) ? null: cursor.getString(offset + 24), // apply_for_status
            cursor.getInt(offset + 25), // logs_count
            cursor.isNull(offset + 26) ? null: first_logConverter.convertToEntityProperty(cursor.getString(offset + 26)) // first_log
        );
        // The result is a new object filled from the current cursor row; the cursor position is
        // not moved.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CircleListBean entity, int offset) {
        // Refills an existing object in place; every field is assigned, and NULL columns set the
        // field to null, so no value from the object's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1));
        entity.setLogo(cursor.isNull(offset + 2) ? null: logoConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setLogoUrl(cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3));
        entity.setBgUrl(cursor.isNull(offset + 4) ? null: cursor.getString(offset + 4));
        entity.setBg(cursor.isNull(offset + 5) ? null: bgConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setDesc(cursor.isNull(offset + 6) ? null: cursor.getString(offset + 6));
        entity.setReward_amount_count(cursor.getLong(offset + 7));
        entity.setIsHotTopic(cursor.getShort(offset + 8) != 0);
        entity.setCreated_at(cursor.isNull(offset + 9) ? null: cursor.getString(offset + 9));
        entity.setCreator_user_id(cursor.isNull(offset + 10) ? null: cursor.getLong(offset + 10));
        entity.setAll_feeds_likes_count(cursor.getInt(offset + 11));
        entity.setFeeds_count(cursor.getInt(offset + 12));
        entity.setFollowers_count(cursor.getInt(offset + 13));
        entity.setHas_followed(cursor.getShort(offset + 14) != 0);
        entity.setStatus(cursor.isNull(offset + 15) ? null: cursor.getString(offset + 15));
        entity.setPivot(cursor.isNull(offset + 16) ? null: pivotConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setCategory(cursor.isNull(offset + 17) ? null: categoryConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setPublish_permission(cursor.isNull(offset + 18) ? null: cursor.getString(offset + 18));
        entity.setExpense(cursor.getInt(offset + 19));
        entity.setJoin_mode(cursor.isNull(offset + 20) ? null: cursor.getString(offset + 20));
        entity.setVisible(cursor.isNull(offset + 21) ? null: cursor.getString(offset + 21));
        entity.setDivide(cursor.getInt(offset + 22));
        entity.setInvited_audit(cursor.getInt(offset + 23));
        entity.setApply_for_status(cursor.isNull(offset + 24) ? null: cursor.getString(offset + 24));
        entity.setLogs_count(cursor.getInt(offset + 25));
        entity.setFirst_log(cursor.isNull(offset + 26) ? null: first_logConverter.convertToEntityProperty(cursor.getString(offset + 26)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CircleListBean entity, long rowId) {
        // Since _id is the SQLite row id, the rowId returned by the insert is the key; storing it
        // here lets later updates and deletes of this same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CircleListBean entity) {
        // Returns null for a null entity instead of failing, while hasKey below dereferences its
        // argument directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CircleListBean entity) {
        // False means the entity has never received an id, for example before its first insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to run update operations on this table.
        return true;
    }
    
}
