/*
 * Creates, drops and registers the app's local greenDAO tables over one SQLite Database. The
 * static createAllTables and dropAllTables methods run each listed DAO's table statement in turn.
 * The constructor registers the same DAO classes, which fills daoConfigMap; newSession then hands
 * that map to every DaoSession. The nested helpers tie this to Android's open and upgrade cycle:
 * OpenHelper creates every table on a new file, and DevOpenHelper answers a version change by
 * dropping and recreating everything. A DAO must appear in all three lists, or its table or its
 * session config will be missing.
 */
package com.evratix.thinksnsplus.data.beans;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to the open helper. When a device holds a database written
     * with a lower number, Android calls onUpgrade, which for DevOpenHelper wipes every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Statements run one by one on the same db. With ifNotExists false, the first table that
        // already exists makes execSQL throw, and the tables listed after it are not created.
        SearchHistoryBeanDao.createTable(db, ifNotExists);
        WalletConfigBeanDao.createTable(db, ifNotExists);
        DynamicToolBeanDao.createTable(db, ifNotExists);
        AccountBeanDao.createTable(db, ifNotExists);
        TSPNotificationBeanDao.createTable(db, ifNotExists);
        DynamicDetailBeanDao.createTable(db, ifNotExists);
        FollowFansBeanDao.createTable(db, ifNotExists);
        ChatGroupBeanDao.createTable(db, ifNotExists);
        TopDynamicBeanDao.createTable(db, ifNotExists);
        DigRankBeanDao.createTable(db, ifNotExists);
        WalletBeanDao.createTable(db, ifNotExists);
        GoodsCategoriesBeanDao.createTable(db, ifNotExists);
        FeedTypeBeanDao.createTable(db, ifNotExists);
        UserCertificationInfoDao.createTable(db, ifNotExists);
        CommentedBeanDao.createTable(db, ifNotExists);
        UserTagBeanDao.createTable(db, ifNotExists);
        CircleListBeanDao.createTable(db, ifNotExists);
        TagCategoryBeanDao.createTable(db, ifNotExists);
        KownCategorysBeanDao.createTable(db, ifNotExists);
        RechargeSuccessBeanDao.createTable(db, ifNotExists);
        DynamicDigListBeanDao.createTable(db, ifNotExists);
        FlushMessagesDao.createTable(db, ifNotExists);
        SystemConversationBeanDao.createTable(db, ifNotExists);
        HotExcludeIdDao.createTable(db, ifNotExists);
        UserInfoBeanDao.createTable(db, ifNotExists);
        QATopicListBeanDao.createTable(db, ifNotExists);
        SendDynamicDataBeanV2Dao.createTable(db, ifNotExists);
        JpushMessageBeanDao.createTable(db, ifNotExists);
        WithdrawalsListBeanDao.createTable(db, ifNotExists);
        DynamicCommentBeanDao.createTable(db, ifNotExists);
        RealAdvertListBeanDao.createTable(db, ifNotExists);
        DigedBeanDao.createTable(db, ifNotExists);
        BackgroundRequestTaskBeanDao.createTable(db, ifNotExists);
        PostDraftBeanDao.createTable(db, ifNotExists);
        AllAdverListBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirror of createAllTables over the same 35 DAOs. Passing ifExists true lets a partly
        // built or empty schema be cleared without failing on a missing table.
        SearchHistoryBeanDao.dropTable(db, ifExists);
        WalletConfigBeanDao.dropTable(db, ifExists);
        DynamicToolBeanDao.dropTable(db, ifExists);
        AccountBeanDao.dropTable(db, ifExists);
        TSPNotificationBeanDao.dropTable(db, ifExists);
        DynamicDetailBeanDao.dropTable(db, ifExists);
        FollowFansBeanDao.dropTable(db, ifExists);
        ChatGroupBeanDao.dropTable(db, ifExists);
        TopDynamicBeanDao.dropTable(db, ifExists);
        DigRankBeanDao.dropTable(db, ifExists);
        WalletBeanDao.dropTable(db, ifExists);
        GoodsCategoriesBeanDao.dropTable(db, ifExists);
        FeedTypeBeanDao.dropTable(db, ifExists);
        UserCertificationInfoDao.dropTable(db, ifExists);
        CommentedBeanDao.dropTable(db, ifExists);
        UserTagBeanDao.dropTable(db, ifExists);
        CircleListBeanDao.dropTable(db, ifExists);
        TagCategoryBeanDao.dropTable(db, ifExists);
        KownCategorysBeanDao.dropTable(db, ifExists);
        RechargeSuccessBeanDao.dropTable(db, ifExists);
        DynamicDigListBeanDao.dropTable(db, ifExists);
        FlushMessagesDao.dropTable(db, ifExists);
        SystemConversationBeanDao.dropTable(db, ifExists);
        HotExcludeIdDao.dropTable(db, ifExists);
        UserInfoBeanDao.dropTable(db, ifExists);
        QATopicListBeanDao.dropTable(db, ifExists);
        SendDynamicDataBeanV2Dao.dropTable(db, ifExists);
        JpushMessageBeanDao.dropTable(db, ifExists);
        WithdrawalsListBeanDao.dropTable(db, ifExists);
        DynamicCommentBeanDao.dropTable(db, ifExists);
        RealAdvertListBeanDao.dropTable(db, ifExists);
        DigedBeanDao.dropTable(db, ifExists);
        BackgroundRequestTaskBeanDao.dropTable(db, ifExists);
        PostDraftBeanDao.dropTable(db, ifExists);
        AllAdverListBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        // registerDaoClass builds one DaoConfig per DAO in daoConfigMap. A session created from
        // this master receives only the configs registered here.
        super(db, SCHEMA_VERSION);
        registerDaoClass(SearchHistoryBeanDao.class);
        registerDaoClass(WalletConfigBeanDao.class);
        registerDaoClass(DynamicToolBeanDao.class);
        registerDaoClass(AccountBeanDao.class);
        registerDaoClass(TSPNotificationBeanDao.class);
        registerDaoClass(DynamicDetailBeanDao.class);
        registerDaoClass(FollowFansBeanDao.class);
        registerDaoClass(ChatGroupBeanDao.class);
        registerDaoClass(TopDynamicBeanDao.class);
        registerDaoClass(DigRankBeanDao.class);
        registerDaoClass(WalletBeanDao.class);
        registerDaoClass(GoodsCategoriesBeanDao.class);
        registerDaoClass(FeedTypeBeanDao.class);
        registerDaoClass(UserCertificationInfoDao.class);
        registerDaoClass(CommentedBeanDao.class);
        registerDaoClass(UserTagBeanDao.class);
        registerDaoClass(CircleListBeanDao.class);
        registerDaoClass(TagCategoryBeanDao.class);
        registerDaoClass(KownCategorysBeanDao.class);
        registerDaoClass(RechargeSuccessBeanDao.class);
        registerDaoClass(DynamicDigListBeanDao.class);
        registerDaoClass(FlushMessagesDao.class);
        registerDaoClass(SystemConversationBeanDao.class);
        registerDaoClass(HotExcludeIdDao.class);
        registerDaoClass(UserInfoBeanDao.class);
        registerDaoClass(QATopicListBeanDao.class);
        registerDaoClass(SendDynamicDataBeanV2Dao.class);
        registerDaoClass(JpushMessageBeanDao.class);
        registerDaoClass(WithdrawalsListBeanDao.class);
        registerDaoClass(DynamicCommentBeanDao.class);
        registerDaoClass(RealAdvertListBeanDao.class);
        registerDaoClass(DigedBeanDao.class);
        registerDaoClass(BackgroundRequestTaskBeanDao.class);
        registerDaoClass(PostDraftBeanDao.class);
        registerDaoClass(AllAdverListBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session identity scope caches loaded entities per session, so loading the same key
        // twice in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example None to skip the per-session
        // entity cache.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The version always comes from SCHEMA_VERSION. The class stays abstract, so a
            // concrete subclass must supply onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists can be false because onCreate runs only for a database file that is new
            // and has no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            // Only context and file name vary; OpenHelper fixes the version.
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // oldVersion and newVersion are ignored. Any version change drops all 35 tables and
            // rebuilds them empty, so every cached row is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
