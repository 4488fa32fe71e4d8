/*
 * Maps UserInfoBean to a thirteen-column SQLite table through greenDAO's AbstractDao. Property
 * ordinal n, statement slot n + 1 and cursor column offset + n always refer to the same field, and
 * createTable lists the columns in that order. Plain strings and the key go in directly, and the
 * three booleans become 0 or 1. The avatar, verification, currency, VIP and abilities values pass
 * through the five converter fields to and from text. After an insert, updateKeyAfterInsert writes
 * SQLite's row id into user_id.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.source.local.converter.AvatarConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "USER_INFO_BEAN".
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property keeps the field name user_id but lives in column _id, not USER_ID.
         */
        public final static Property User_id = new Property(0, Long.class, "user_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Declared as String because the column holds the converted text, not the Avatar object;
         * the same holds for Verified, Currency, Vip and Abilities.
         */
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property Updated_at = new Property(4, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Invite_code = new Property(5, String.class, "invite_code", false, "INVITE_CODE");
        /**
         * Primitive boolean type: these three columns are NOT NULL and are always written, never
         * left unbound.
         */
        public final static Property Follower = new Property(6, boolean.class, "follower", false, "FOLLOWER");
        public final static Property Following = new Property(7, boolean.class, "following", false, "FOLLOWING");
        public final static Property Blacked = new Property(8, boolean.class, "blacked", false, "BLACKED");
        public final static Property Verified = new Property(9, String.class, "verified", false, "VERIFIED");
        public final static Property Currency = new Property(10, String.class, "currency", false, "CURRENCY");
        public final static Property Vip = new Property(11, String.class, "vip", false, "VIP");
        public final static Property Abilities = new Property(12, String.class, "abilities", false, "ABILITIES");
    }

    /**
     * One converter instance per converted field, created with the DAO and shared by every bind
     * and read.
     */
    private final AvatarConverter avatarConverter = new AvatarConverter();
    private final UserInfoBean.VerifiedBeanConvert verifiedConverter = new UserInfoBean.VerifiedBeanConvert();
    private final UserInfoBean.CurrencyBeanConvert currencyConverter = new UserInfoBean.CurrencyBeanConvert();
    private final UserInfoBean.VipBeanConvert vipConverter = new UserInfoBean.VipBeanConvert();
    private final UserInfoBean.AbilitiesConvert abilitiesConverter = new UserInfoBean.AbilitiesConvert();

    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow the ordinal order of Properties. The three flag columns are INTEGER NOT
        // NULL, while every other non-key column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: user_id
                "\"NAME\" TEXT," + // 1: name
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"CITY\" TEXT," + // 3: city
                "\"UPDATED_AT\" TEXT," + // 4: updated_at
                "\"INVITE_CODE\" TEXT," + // 5: invite_code
                "\"FOLLOWER\" INTEGER NOT NULL ," + // 6: follower
                "\"FOLLOWING\" INTEGER NOT NULL ," + // 7: following
                "\"BLACKED\" INTEGER NOT NULL ," + // 8: blacked
                "\"VERIFIED\" TEXT," + // 9: verified
                "\"CURRENCY\" TEXT," + // 10: currency
                "\"VIP\" TEXT," + // 11: vip
                "\"ABILITIES\" TEXT);"); // 12: abilities
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Clearing first matters here because most slots are bound only when non-null. Without it,
        // a reused statement would keep the previous user's name, avatar or other text in those
        // slots.
        stmt.clearBindings();
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            // A null user_id binds NULL to the INTEGER PRIMARY KEY, so SQLite chooses a rowid,
            // which updateKeyAfterInsert then copies into the entity.
            stmt.bindLong(1, user_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Avatar avatar = entity.getAvatar();
        if (avatar != null) {
            // Slot 3 gets the AvatarConverter's text form; a null avatar leaves the column NULL,
            // and readEntity skips the converter for it.
            stmt.bindString(3, avatarConverter.convertToDatabaseValue(avatar));
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(5, updated_at);
        }
 
        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(6, invite_code);
        }
        // Booleans are bound on every call: for example, following = true binds 1 to slot 8 and
        // false binds 0.
        stmt.bindLong(7, entity.isFollower() ? 1L: 0L);
        stmt.bindLong(8, entity.isFollowing() ? 1L: 0L);
        stmt.bindLong(9, entity.getBlacked() ? 1L: 0L);
 
        UserInfoBean.VerifiedBean verified = entity.getVerified();
        if (verified != null) {
            // Slots 10 to 13 hold converter output; the matching cursor columns are offset + 9 to
            // offset + 12.
            stmt.bindString(10, verifiedConverter.convertToDatabaseValue(verified));
        }
 
        UserInfoBean.CurrencyBean currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(11, currencyConverter.convertToDatabaseValue(currency));
        }
 
        UserInfoBean.VipBean vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(12, vipConverter.convertToDatabaseValue(vip));
        }
 
        List<String> abilities = entity.getAbilities();
        if (abilities != null) {
            stmt.bindString(13, abilitiesConverter.convertToDatabaseValue(abilities));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Same mapping for Android's SQLiteStatement; any column added to one overload must be
        // added to the other in the same slot.
        stmt.clearBindings();
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Avatar avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatarConverter.convertToDatabaseValue(avatar));
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(5, updated_at);
        }
 
        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(6, invite_code);
        }
        stmt.bindLong(7, entity.isFollower() ? 1L: 0L);
        stmt.bindLong(8, entity.isFollowing() ? 1L: 0L);
        stmt.bindLong(9, entity.getBlacked() ? 1L: 0L);
 
        UserInfoBean.VerifiedBean verified = entity.getVerified();
        if (verified != null) {
            stmt.bindString(10, verifiedConverter.convertToDatabaseValue(verified));
        }
 
        UserInfoBean.CurrencyBean currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(11, currencyConverter.convertToDatabaseValue(currency));
        }
 
        UserInfoBean.VipBean vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(12, vipConverter.convertToDatabaseValue(vip));
        }
 
        List<String> abilities = entity.getAbilities();
        if (abilities != null) {
            stmt.bindString(13, abilitiesConverter.convertToDatabaseValue(abilities));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because getLong on a NULL column returns 0, not null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Starts from the no-argument constructor, so fields without a column here keep their
        // default values.
        UserInfoBean entity = new UserInfoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // Each column is read from offset + ordinal; for example, VIP with ordinal 11 comes from
        // offset + 11.
        entity.setUser_id(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1));
        // The converter runs only on non-NULL text, so it never sees a null string from the
        // cursor.
        entity.setAvatar(cursor.isNull(offset + 2) ? null: avatarConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setCity(cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3));
        entity.setUpdated_at(cursor.isNull(offset + 4) ? null: cursor.getString(offset + 4));
        entity.setInvite_code(cursor.isNull(offset + 5) ? null: cursor.getString(offset + 5));
        // A stored 1 reads back as true and 0 as false; because the columns are NOT NULL, no
        // isNull check is needed.
        entity.setFollower(cursor.getShort(offset + 6) != 0);
        entity.setFollowing(cursor.getShort(offset + 7) != 0);
        entity.setBlacked(cursor.getShort(offset + 8) != 0);
        entity.setVerified(cursor.isNull(offset + 9) ? null: verifiedConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setCurrency(cursor.isNull(offset + 10) ? null: currencyConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setVip(cursor.isNull(offset + 11) ? null: vipConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setAbilities(cursor.isNull(offset + 12) ? null: abilitiesConverter.convertToEntityProperty(cursor.getString(offset + 12)));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // The row id becomes user_id; for example, rowid 42 makes getKey return 42 for this
        // entity.
        entity.setUser_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfoBean entity) {
        if(entity != null) {
            // A null entity gives a null key rather than an exception.
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoBean entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getUser_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
