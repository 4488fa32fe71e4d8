package com.evratix.thinksnsplus.data.beans;

import com.evratix.thinksnsplus.data.source.local.converter.BaseConvert;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * 广告位及其广告
 */
@Entity
public class AllAdverListBean {
    @Id
    private Long id;
    /**
     * The JSON key "adverts" fills this list. The database keeps the whole list in one TEXT column
     * through AdvertListConvert.
     */
    @SerializedName("adverts")
    @Convert(converter = AdvertListConvert.class, columnType = String.class)
    private List<RealAdvertListBean> mRealAdvertListBeen;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<RealAdvertListBean> getMRealAdvertListBeen() {
        return mRealAdvertListBeen;
    }

    public void setMRealAdvertListBeen(List<RealAdvertListBean> mRealAdvertListBeen) {
        this.mRealAdvertListBeen = mRealAdvertListBeen;
    }

    /**
     * An empty subclass gives the entity a concrete converter class with the list type fixed; the
     * conversion itself is inherited from BaseConvert.
     */
    public static class AdvertListConvert extends BaseConvert<List<RealAdvertListBean>> {
    }
}
