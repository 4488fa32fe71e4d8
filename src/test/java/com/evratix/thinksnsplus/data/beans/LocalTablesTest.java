/*
 * Writes beans into the app's greenDAO database and reads them back, checking that nested JSON
 * parts such as logo, first_log, images and topics survive the converters. Each test takes the
 * shared DaoSession from CommonCacheImpl and calls clear on it before reading. That way loads come
 * from the database rather than from the session's identity cache. The category and search-history
 * helpers are checked through their save, read and clear methods.
 */
package com.evratix.thinksnsplus.data.beans;

import android.app.Application;
import android.os.Parcel;

import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;
import com.evratix.thinksnsplus.data.source.local.CommonCacheImpl;
import com.evratix.thinksnsplus.data.source.local.GoodsCategoriesBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's local tables: the database the app opens through DaoMaster, its DAOs and converters.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalTablesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();

    /**
     * Builds entities from JSON with Gson, in the shape the server sends.
     */
    private CircleListBean circle(String json) {
        return gson.fromJson(json, CircleListBean.class);
    }

    @Test
    public void aCircleAndGoodsCategoriesAreStoredAndReadBack() {
        DaoSession session = CommonCacheImpl.getDaoSession(app);
        CircleListBeanDao dao = session.getCircleListBeanDao();
        dao.insert(circle("{\"id\":7,\"name\":\"跑步\",\"logo\":{\"url\":\"http://a/l.png\"},\"has_followed\":true,"
                + "\"feeds_count\":3,\"first_log\":{\"id\":2,\"name\":\"amy\",\"verified\":{\"status\":1}}}"));
        // Empties the identity scope; without this, load(7L) would hand back the inserted object
        // itself and prove nothing about storage.
        session.clear();

        CircleListBean read = dao.load(7L);
        assertEquals("跑步", read.getName());
        assertEquals("http://a/l.png", read.getLogo().getUrl());
        assertTrue(read.getHas_followed());
        assertEquals(3, read.getFeeds_count());
        // The first_log object's id comes back as its user id.
        assertEquals(Long.valueOf(2), read.getFirst_log().getUser_id());
        assertEquals(1, read.getFirst_log().getVerified().getStatus());
        // bg was absent from the JSON, so it is still null after the round trip.
        assertNull(read.getBg());

        GoodsCategoriesBeanGreenDaoImpl categories = new GoodsCategoriesBeanGreenDaoImpl(app);
        categories.saveMultiData(Arrays.asList(gson.fromJson("[{\"id\":1,\"name\":\"书\",\"sort\":2,\"icon\":{\"url\":\"i\"}},"
                + "{\"id\":2,\"name\":\"衣\"}]", GoodsCategoriesBean[].class)));
        // A fresh helper instance reads the rows, so the data comes from the table and not from
        // the first instance.
        List<GoodsCategoriesBean> cached = new GoodsCategoriesBeanGreenDaoImpl(app).getMultiDataFromCache();
        assertEquals(2, cached.size());
        assertEquals("i", cached.get(0).getIcon().getUrl());
        assertEquals(2, cached.get(0).getSort());
        // After clearTable, the cache read gives an empty list, not null.
        categories.clearTable();
        assertTrue(categories.getMultiDataFromCache().isEmpty());
    }

    @Test
    public void rowsKeysAndConvertedValues() {
        DaoSession session = CommonCacheImpl.getDaoSession(app);
        // one row per key: a second insertOrReplace of the same id replaces the row
        CircleListBeanDao circles = session.getCircleListBeanDao();
        circles.insertOrReplace(circle("{\"id\":7,\"name\":\"a\"}"));
        circles.insertOrReplace(circle("{\"id\":7,\"name\":\"b\"}"));
        // The last write wins: one row, holding name b.
        assertEquals(1, circles.count());
        assertEquals("b", circles.load(7L).getName());
        // an entity without an id gets the new row's id
        DynamicDetailBean post = gson.fromJson("{\"feed_content\":\"hi @![p](9)\",\"user\":{\"id\":3},"
                + "\"images\":[{\"url\":\"u\",\"width\":4}],\"topics\":[{\"id\":7}]}", DynamicDetailBean.class);
        // On insert, greenDAO writes the new row key back into the entity.
        session.getDynamicDetailBeanDao().insert(post);
        assertNotNull(post.getId());
        session.clear();
        DynamicDetailBean read = session.getDynamicDetailBeanDao().load(post.getId());
        assertEquals(4, read.getImages().get(0).getWidth());
        assertEquals(Long.valueOf(3), read.getUserInfoBean().getUser_id());
        // The topic with id 7 resolves to the circle row stored above.
        assertTrue(read.getTopics().contains(circles.load(7L)));
        assertNull(read.getVideo());
        assertTrue(read.getComments().isEmpty());
        // handleData must run before getFriendlyContent; for the content "hi @![p](9)" it leaves
        // "hi".
        read.handleData();
        assertEquals("hi", read.getFriendlyContent());
        // a post passes through a Parcel whole
        Parcel parcel = Parcel.obtain();
        read.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        assertEquals("u", DynamicDetailBean.CREATOR.createFromParcel(parcel).getImages().get(0).getUrl());
        // Returns the parcel to the pool; it must not be touched after this.
        parcel.recycle();
        // search history: one row per keyword and type, empty keywords are not kept
        SearchHistoryBeanGreenDaoImpl history = new SearchHistoryBeanGreenDaoImpl(app);
        history.saveHistory("书", 1);
        history.saveHistory("书", 1);
        history.saveHistory("书", 2);
        history.saveHistory("", 1);
        // Four saves: the repeated (书, 1) collapses into one row, (书, 2) is kept as a separate
        // type and the empty keyword is dropped, which leaves 2.
        assertEquals(2, history.getMultiDataFromCache().size());
    }
}
