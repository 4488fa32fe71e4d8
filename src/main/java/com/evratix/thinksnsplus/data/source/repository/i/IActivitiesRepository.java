/*
 * Declares the activity operations an implementation has to provide, each returning an Observable.
 * These are creating and editing from a PublishActivityRequestBean, reading one activity or a
 * filtered list, reading categories, and three actions that take only an id and emit an untyped
 * Object.
 */
package com.evratix.thinksnsplus.data.source.repository.i;

import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean;
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean;

import java.util.List;

import rx.Observable;

/**
 * 活动
 */
public interface IActivitiesRepository {

    Observable<ActivitiesBean> createActivity(PublishActivityRequestBean publishActivityRequestBean);

    Observable<ActivitiesBean> editActivity(long id, PublishActivityRequestBean publishActivityRequestBean);

    Observable<ActivitiesBean> getActivity(long id);

    /**
     * offset is a primitive int, so a value is always sent, while limit, page, categoryId and
     * userId are boxed and the text filters are Strings, so each may be null.
     */
    Observable<List<ActivitiesBean>> getActivities(String keyword, Integer categoryId, String area, int offset,
                                                   Integer limit, Integer page, String ob, Integer userId);

    /**
     * As in getActivities, offset is required while keyword and limit may be null.
     */
    Observable<List<ActivitiesCategoryBean>> getActivitiesCategories(String keyword, int offset, Integer limit);

    Observable<ActivitiesCategoryBean> getActivitiesCategory(long id);

    /**
     * These three take only the activity id and emit Object, so callers learn only success or
     * failure.
     */
    Observable<Object> wantJoinActivity(long id);

    Observable<Object> intrestActivity(long id);

    Observable<Object> deleteActivity(long id);
}
