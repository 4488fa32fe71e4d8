/*
 * Per-type reads and deletes over the search history table, reusing the inherited save that keeps
 * one row per keyword and type.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBeanDao;

import java.util.List;

import javax.inject.Inject;

/**
 * 搜索历史：某一类型的记录，最近的在前
 */
public class SearchRepository extends SearchHistoryBeanGreenDaoImpl {

    @Inject
    public SearchRepository(Application application) {
        super(application);
    }

    public List<SearchHistoryBean> getHistory(int type) {
        // Sorted by create_time descending, which saveHistory refreshes on each repeat; a type
        // with no rows gives an empty list.
        return mDao.queryBuilder().where(SearchHistoryBeanDao.Properties.Type.eq(type))
                .orderDesc(SearchHistoryBeanDao.Properties.Create_time).list();
    }

    public void deleteHistory(SearchHistoryBean bean) {
        mDao.delete(bean);
    }

    public void clearHistory(int type) {
        // One SQL DELETE for the type; loaded beans stay in the DAO's identity scope.
        mDao.queryBuilder().where(SearchHistoryBeanDao.Properties.Type.eq(type)).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
