/*
 * A mutable bean that carries the data for a goods listing being sent: the uploader, category,
 * photos, title, price and score, purchase limits, text blocks, flags and ids on other shopping
 * sites. The bean and each of its three nested types can travel in an Android Parcel and through
 * Java serialization. SendMediaBean holds one photo or video, ThirdGoodsAddressBean holds one
 * external id, and ThirdGoodsAddressContainerBean groups four of those ids. Parcel data is
 * positional, so writeToParcel and the matching protected Parcel constructor in each type must
 * handle the same fields in the same order, with the same kind of call.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are boxed types, so any of them may be null; the parcel code uses null-aware calls such
 * as writeValue and writeTypedList for every one of them.
 */
public class SendGoodsDataBean implements Parcelable, Serializable {

    private Integer user_id;
    private Integer category_id;
    private List<SendMediaBean> photos;
    /**
     * Unlike photos, this list holds GoodsBean.MediaBean items and is rebuilt from
     * GoodsBean.MediaBean.CREATOR, near the end of the parcel.
     */
    private List<GoodsBean.MediaBean> netPhotos; // 展示使用的参数
    private String title;   //商品名称
    /**
     * Defaults to 0 instead of null, as does score, so a bean built with the no-arg constructor
     * parcels 0 for both; setPrice(null) still stores null, and writeValue and readValue carry
     * that null through.
     */
    private Integer price = 0; //金额
    /**
     * Written and read right after price; moving either line in only one of the two parcel methods
     * would swap the two values.
     */
    private Integer score = 0;  //SOJ
    private Integer market_price;
    private String top_text;    // 前部广告
    private String bottom_text;
    private List<String> content_images;
    private Boolean deleted;
    private List<String> options;   //商品选项
    private Boolean topped; // 置顶
    private Boolean category_topped; // 类别置顶
    private ThirdGoodsAddressContainerBean third_parties;
    private Long goodsId;
    private Integer buy_limit_days;//限购天数
    private Integer buy_limit_qty;//限购数量
    private Integer order_min_qty;//最小购买量
    private Integer order_max_qty;//最大购买量
    private String buying_read;//购买须知
    private List<String> remote_areas;
    //编辑后的状态
    private List<DynamicDetailBean.ImagesBean> netContentImages;

    public ThirdGoodsAddressContainerBean getThird_parties() {
        return third_parties;
    }

    public void setThird_parties(ThirdGoodsAddressContainerBean third_parties) {
        this.third_parties = third_parties;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public List<GoodsBean.MediaBean> getNetPhotos() {
        return netPhotos;
    }

    public void setNetPhotos(List<GoodsBean.MediaBean> netPhotos) {
        this.netPhotos = netPhotos;
    }

    public List<DynamicDetailBean.ImagesBean> getNetContentImages() {
        return netContentImages;
    }

    public void setNetContentImages(List<DynamicDetailBean.ImagesBean> netContentImages) {
        this.netContentImages = netContentImages;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Integer getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public List<SendMediaBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<SendMediaBean> photos) {
        this.photos = photos;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getMarket_price() {
        return market_price;
    }

    public void setMarket_price(Integer market_price) {
        this.market_price = market_price;
    }

    public String getTop_text() {
        return top_text;
    }

    public void setTop_text(String top_text) {
        this.top_text = top_text;
    }

    public String getBottom_text() {
        return bottom_text;
    }

    public void setBottom_text(String bottom_text) {
        this.bottom_text = bottom_text;
    }

    public List<String> getContent_images() {
        return content_images;
    }

    public void setContent_images(List<String> content_images) {
        this.content_images = content_images;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public Boolean getTopped() {
        return topped;
    }

    public Integer getBuy_limit_days() {
        return buy_limit_days;
    }

    public void setBuy_limit_days(Integer buy_limit_days) {
        this.buy_limit_days = buy_limit_days;
    }

    public Integer getBuy_limit_qty() {
        return buy_limit_qty;
    }

    public void setBuy_limit_qty(Integer buy_limit_qty) {
        this.buy_limit_qty = buy_limit_qty;
    }

    public Integer getOrder_min_qty() {
        return order_min_qty;
    }

    public void setOrder_min_qty(Integer order_min_qty) {
        this.order_min_qty = order_min_qty;
    }

    public Integer getOrder_max_qty() {
        return order_max_qty;
    }

    public void setOrder_max_qty(Integer order_max_qty) {
        this.order_max_qty = order_max_qty;
    }

    public void setTopped(Boolean topped) {
        this.topped = topped;
    }

    public Boolean getCategory_topped() {
        return category_topped;
    }

    public void setCategory_topped(Boolean category_topped) {
        this.category_topped = category_topped;
    }

    public String getBuying_read() {
        return buying_read;
    }

    public void setBuying_read(String buying_read) {
        this.buying_read = buying_read;
    }

    public List<String> getRemote_areas() {
        return remote_areas;
    }

    public void setRemote_areas(List<String> remote_areas) {
        this.remote_areas = remote_areas;
    }

    /**
     * Media item for upload; both the parcel path and Java serialization can carry photos.
     */
    public static class SendMediaBean implements Parcelable, Serializable {
        /**
         * Both may be null; writeString and readString pass null through, so a photo-only item
         * comes back with video still null.
         */
        private String image;
        private String video;

        public SendMediaBean() {
        }

        public SendMediaBean(String image) {
            this.image = image;
        }

        public SendMediaBean(String image, String video) {
            this.image = image;
            this.video = video;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * Lets Parcel.createTypedArrayList rebuild the outer bean's photos list one item at a time
         * through the protected Parcel constructor.
         */
        public static final Creator<SendMediaBean> CREATOR = new Creator<SendMediaBean>() {
            @Override
            public SendMediaBean createFromParcel(Parcel in) {
                return new SendMediaBean(in);
            }

            @Override
            public SendMediaBean[] newArray(int size) {
                return new SendMediaBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means no file descriptors are written; the same holds for every type here, since
            // only strings, boxed values and nested parcelables are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Image first, then video; the Parcel constructor reads them back in exactly this
            // order.
            dest.writeString(this.image);
            dest.writeString(this.video);
        }

        protected SendMediaBean(Parcel in) {
            this.image = in.readString();
            this.video = in.readString();
        }
    }

    public static class ThirdGoodsAddressBean implements Parcelable, Serializable {
        /**
         * A single nullable string, written with writeString and read with readString.
         */
        private String id;  //网站的商品id

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public static final Creator<ThirdGoodsAddressBean> CREATOR = new Creator<ThirdGoodsAddressBean>() {
            @Override
            public ThirdGoodsAddressBean createFromParcel(Parcel in) {
                return new ThirdGoodsAddressBean(in);
            }

            @Override
            public ThirdGoodsAddressBean[] newArray(int size) {
                return new ThirdGoodsAddressBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
        }

        public ThirdGoodsAddressBean() {
        }

        /**
         * Pins the serialized class version, so changing the fields of this type keeps older
         * serialized instances readable only while the class still matches them.
         */
        private static final long serialVersionUID = -6391063979036456658L;

        protected ThirdGoodsAddressBean(Parcel in) {
            this.id = in.readString();
        }
    }

    public static class ThirdGoodsAddressContainerBean implements Parcelable, Serializable {
        /**
         * Any of the four may be null; writeParcelable writes a null marker, and readParcelable
         * then gives null back.
         */
        private ThirdGoodsAddressBean taobao;
        private ThirdGoodsAddressBean jd;
        private ThirdGoodsAddressBean tmall;
        private ThirdGoodsAddressBean pdd;

        public ThirdGoodsAddressBean getTaobao() {
            return taobao;
        }

        public void setTaobao(ThirdGoodsAddressBean taobao) {
            this.taobao = taobao;
        }

        public ThirdGoodsAddressBean getJd() {
            return jd;
        }

        public void setJd(ThirdGoodsAddressBean jd) {
            this.jd = jd;
        }

        public ThirdGoodsAddressBean getTmall() {
            return tmall;
        }

        public void setTmall(ThirdGoodsAddressBean tmall) {
            this.tmall = tmall;
        }

        public ThirdGoodsAddressBean getPdd() {
            return pdd;
        }

        public void setPdd(ThirdGoodsAddressBean pdd) {
            this.pdd = pdd;
        }

        public static final Creator<ThirdGoodsAddressContainerBean> CREATOR = new Creator<ThirdGoodsAddressContainerBean>() {
            @Override
            public ThirdGoodsAddressContainerBean createFromParcel(Parcel in) {
                return new ThirdGoodsAddressContainerBean(in);
            }

            @Override
            public ThirdGoodsAddressContainerBean[] newArray(int size) {
                return new ThirdGoodsAddressContainerBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each call writes the class name before the contents, and the constructor reads the
            // four back in the same order.
            dest.writeParcelable(this.taobao, flags);
            dest.writeParcelable(this.jd, flags);
            dest.writeParcelable(this.tmall, flags);
            dest.writeParcelable(this.pdd, flags);
        }

        public ThirdGoodsAddressContainerBean() {
        }
        private static final long serialVersionUID = -6165696365029596659L;

        protected ThirdGoodsAddressContainerBean(Parcel in) {
            // The class loader passed in is the one that can find ThirdGoodsAddressBean; without a
            // matching loader, readParcelable could fail to find its CREATOR.
            this.taobao = in.readParcelable(ThirdGoodsAddressBean.class.getClassLoader());
            this.jd = in.readParcelable(ThirdGoodsAddressBean.class.getClassLoader());
            this.tmall = in.readParcelable(ThirdGoodsAddressBean.class.getClassLoader());
            this.pdd = in.readParcelable(ThirdGoodsAddressBean.class.getClassLoader());
        }
    }

    /**
     * The three nested types that declare a version number do so the same way; changing the outer
     * fields while keeping this number can make old streams read wrongly.
     */
    private static final long serialVersionUID = 3111957418081107137L;

    public static final Creator<SendGoodsDataBean> CREATOR = new Creator<SendGoodsDataBean>() {
        @Override
        public SendGoodsDataBean createFromParcel(Parcel in) {
            return new SendGoodsDataBean(in);
        }

        @Override
        public SendGoodsDataBean[] newArray(int size) {
            return new SendGoodsDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so null Integers, Longs and Booleans
        // survive; the order from here to the end must match the constructor below line for line.
        dest.writeValue(this.user_id);
        dest.writeValue(this.category_id);
        // writeTypedList writes the list size, or -1 for null, and then each element's own
        // writeToParcel output without class names; this is why the constructor must be told which
        // CREATOR to use.
        dest.writeTypedList(this.photos);
        dest.writeString(this.title);
        dest.writeValue(this.price);
        dest.writeValue(this.score);
        dest.writeValue(this.market_price);
        dest.writeString(this.top_text);
        dest.writeString(this.bottom_text);
        // Paired with createStringArrayList when reading; a null list is written as -1 and read
        // back as null, not as an empty list.
        dest.writeStringList(this.content_images);
        dest.writeValue(this.deleted);
        dest.writeStringList(this.options);
        dest.writeValue(this.topped);
        dest.writeValue(this.category_topped);
        dest.writeValue(this.goodsId);
        dest.writeValue(this.buy_limit_days);
        dest.writeValue(this.buy_limit_qty);
        dest.writeValue(this.order_min_qty);
        dest.writeValue(this.order_max_qty);
        dest.writeString(this.buying_read);
        dest.writeStringList(this.remote_areas);
        // The two display lists are written after remote_areas, not next to photos; the
        // constructor reads them in the same place.
        dest.writeTypedList(this.netPhotos);
        dest.writeTypedList(this.netContentImages);
        // Written last; an older parcel that stops before it would fail on read instead of leaving
        // third_parties null.
        dest.writeParcelable(this.third_parties, flags);
    }

    /**
     * Leaves every field null except price and score, which keep their default 0.
     */
    public SendGoodsDataBean() {
    }

    protected SendGoodsDataBean(Parcel in) {
        // readValue returns the boxed object that writeValue stored, or null, and the cast only
        // works because the matching write used an Integer.
        this.user_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.category_id = (Integer) in.readValue(Integer.class.getClassLoader());
        // Must use SendMediaBean.CREATOR, because writeTypedList stored no class names; a -1 size
        // read here gives a null list.
        this.photos = in.createTypedArrayList(SendMediaBean.CREATOR);
        this.title = in.readString();
        // Overwrites the field's default of 0 with whatever was written, so a parceled null price
        // stays null after this step.
        this.price = (Integer) in.readValue(Integer.class.getClassLoader());
        this.score = (Integer) in.readValue(Integer.class.getClassLoader());
        this.market_price = (Integer) in.readValue(Integer.class.getClassLoader());
        this.top_text = in.readString();
        this.bottom_text = in.readString();
        this.content_images = in.createStringArrayList();
        this.deleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.options = in.createStringArrayList();
        this.topped = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.category_topped = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // goodsId is a Long, not an Integer, so this cast and class loader differ from the lines
        // around it; giving the field another type needs the same change here.
        this.goodsId = (Long) in.readValue(Long.class.getClassLoader());
        this.buy_limit_days = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buy_limit_qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.order_min_qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.order_max_qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buying_read = in.readString();
        this.remote_areas = in.createStringArrayList();
        this.netPhotos = in.createTypedArrayList(GoodsBean.MediaBean.CREATOR);
        this.netContentImages = in.createTypedArrayList(DynamicDetailBean.ImagesBean.CREATOR);
        // Reads the nested container through its own CREATOR, which in turn reads four nullable
        // ThirdGoodsAddressBean values.
        this.third_parties = in.readParcelable(ThirdGoodsAddressContainerBean.class.getClassLoader());
    }
}
