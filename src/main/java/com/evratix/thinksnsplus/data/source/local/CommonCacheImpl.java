/*
 * Base for one greenDAO table keyed by Long: a subclass passes its DAO, taken from a DaoSession
 * that getDaoSession opens once and caches in static fields, so all tables share one database.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.content.Context;

import com.evratix.thinksnsplus.data.beans.DaoMaster;
import com.evratix.thinksnsplus.data.beans.DaoSession;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * 一张本地表的读写；所有表共用一个数据库会话
 */
public abstract class CommonCacheImpl<T> {

    public static final String DB_NAME = "thinksns-plus-db";

    /**
     * Application context the cached session belongs to; compared by reference in getDaoSession.
     */
    private static Context sContext;
    private static DaoSession sDaoSession;

    protected final AbstractDao<T, Long> mDao;

    protected CommonCacheImpl(AbstractDao<T, Long> dao) {
        mDao = dao;
    }

    /**
     * 全应用共用的会话：首次使用时经 DaoMaster 打开数据库（换了 Application 则重新打开）
     */
    public static synchronized DaoSession getDaoSession(Context context) {
        Context app = context.getApplicationContext();
        // DAOs already handed to earlier instances keep the old session after a reopen; only later
        // callers get the new one.
        if (sDaoSession == null || sContext != app) {
            sContext = app;
            sDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(app, DB_NAME).getWritableDb()).newSession();
        }
        return sDaoSession;
    }

    public List<T> getMultiDataFromCache() {
        return mDao.loadAll();
    }

    public void saveSingleData(T data) {
        mDao.insertOrReplace(data);
    }

    public void saveMultiData(List<T> data) {
        // All rows go in one transaction, so rows with existing keys are overwritten together.
        mDao.insertOrReplaceInTx(data);
    }

    public void clearTable() {
        mDao.deleteAll();
    }
}
