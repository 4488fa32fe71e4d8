/*
 * Save path: skip blank input, query for a row with the same keyword and type, create one if
 * absent, stamp the current time, then insert or replace.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.text.TextUtils;

import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBeanDao;

import javax.inject.Inject;

/**
 * 搜索历史：同一类型下同一关键字只留一条，记最近一次的时间
 */
public class SearchHistoryBeanGreenDaoImpl extends CommonCacheImpl<SearchHistoryBean> {

    @Inject
    public SearchHistoryBeanGreenDaoImpl(Application application) {
        super(getDaoSession(application).getSearchHistoryBeanDao());
    }

    public void saveHistory(String content, int type) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // unique() throws when more than one row matches; this method never adds a second row for
        // the same keyword and type.
        SearchHistoryBean bean = mDao.queryBuilder().where(SearchHistoryBeanDao.Properties.Content.eq(content),
                SearchHistoryBeanDao.Properties.Type.eq(type)).unique();
        if (bean == null) {
            bean = new SearchHistoryBean();
            bean.setContent(content);
            bean.setType(type);
        }
        // Set on new and reused rows alike, so a repeat search sorts first by create_time.
        bean.setCreate_time(System.currentTimeMillis());
        mDao.insertOrReplace(bean);
    }
}
