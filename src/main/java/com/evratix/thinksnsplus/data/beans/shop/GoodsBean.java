/*
 * A shop item with its seller, category, photos, prices, purchase limits, texts and purchase
 * conditions. Unlike the Java-serialized beans beside it, this class and its nested MediaBean go
 * into a parcel as a JSON string. writeToParcel turns the object into JSON with Gson, and CREATOR
 * parses that string back into a new object. Everything reachable from the fields is written into
 * that one string, including users, categories, images and ConditionBean. Gson leaves out static
 * fields such as serialVersionUID and CREATOR.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 商品；以 JSON 打包进 Parcel
 */
public class GoodsBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private long user_id;
    private String category_id;
    private GoodsCategoriesBean category;
    private String title;
    private UserInfoBean user;
    private List<MediaBean> photos;
    private List<DynamicDetailBean.ImagesBean> content_images;
    private long price;
    private long score;
    private long market_price;
    private long comments_count;
    private boolean liked;
    private boolean can_comment;
    private String top_text;
    private String bottom_text;
    private String buying_read;
    private List<String> options;
    private List<String> remote_areas;
    /**
     * The limit and quantity fields are boxed, so a value missing from the JSON stays null and can
     * be told apart from an explicit 0.
     */
    private Integer buy_limit_days;
    private Integer buy_limit_qty;
    private Integer order_min_qty;
    private Integer order_max_qty;
    private String topped_at;
    private String category_topped_at;
    private String deleted_at;
    /** 购买条件，与 user_done_stats（用户已完成的）对照 */
    private ConditionBean buy_conditions;
    private ConditionBean user_done_stats;

    public Long getId() { return id; }
    public long getUser_id() { return user_id; }
    public String getCategory_id() { return category_id; }
    public GoodsCategoriesBean getCategory() { return category; }
    public String getTitle() { return title; }
    public UserInfoBean getUser() { return user; }
    public void setUser(UserInfoBean user) { this.user = user; }
    public List<MediaBean> getPhotos() { return photos; }
    public List<DynamicDetailBean.ImagesBean> getContent_images() { return content_images; }
    public long getPrice() { return price; }
    public long getScore() { return score; }
    public long getMarket_price() { return market_price; }
    public long getComments_count() { return comments_count; }
    public boolean isLiked() { return liked; }
    public void setLiked(boolean liked) { this.liked = liked; }
    public boolean isCan_comment() { return can_comment; }
    public String getTop_text() { return top_text; }
    public String getBottom_text() { return bottom_text; }
    public String getBuying_read() { return buying_read; }
    public List<String> getOptions() { return options; }
    public List<String> getRemote_areas() { return remote_areas; }
    public Integer getBuy_limit_days() { return buy_limit_days; }
    public Integer getBuy_limit_qty() { return buy_limit_qty; }
    public Integer getOrder_min_qty() { return order_min_qty; }
    public Integer getOrder_max_qty() { return order_max_qty; }
    public String getTopped_at() { return topped_at; }
    public String getCategory_topped_at() { return category_topped_at; }
    public String getDeleted_at() { return deleted_at; }
    public ConditionBean getBuy_conditions() { return buy_conditions; }
    public ConditionBean getUser_done_stats() { return user_done_stats; }

    /**
     * 商品图片或视频（视频的 image 为封面）
     */
    public static class MediaBean implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;
        private DynamicDetailBean.ImagesBean image;
        private DynamicDetailBean.ImagesBean video;

        public DynamicDetailBean.ImagesBean getImage() { return image; }
        public DynamicDetailBean.ImagesBean getVideo() { return video; }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each call builds a new Gson and writes image and video as one JSON string; a null
            // field is omitted and comes back null on reading.
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
            @Override
            public MediaBean createFromParcel(Parcel in) {
                // Parses the string written by writeToParcel; each read must pair with exactly one
                // writeString, or later reads from the parcel fall out of step.
                return new Gson().fromJson(in.readString(), MediaBean.class);
            }

            @Override
            public MediaBean[] newArray(int size) {
                return new MediaBean[size];
            }
        };
    }

    /**
     * 各项条件的次数，未设置的为 null
     */
    public static class ConditionBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Each Integer is a count for one kind of action, and a count that was never set stays
         * null through both the JSON and Java serialization paths.
         */
        private Integer topics;
        private Integer invite_users;
        private Integer share_topics;
        private Integer topic_feeds;
        private Integer comments;
        private Integer checkin;
        private Integer share_commodities;

        public Integer getTopics() { return topics; }
        public Integer getInvite_users() { return invite_users; }
        public Integer getShare_topics() { return share_topics; }
        public Integer getTopic_feeds() { return topic_feeds; }
        public Integer getComments() { return comments; }
        public Integer getCheckin() { return checkin; }
        public Integer getShare_commodities() { return share_commodities; }
        /**
         * share_commodities is the only count with a setter, so it is the only one that can change
         * on a loaded instance.
         */
        public void setShare_commodities(Integer share_commodities) { this.share_commodities = share_commodities; }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole item, including nested MediaBean and ConditionBean objects, becomes one JSON
        // string; MediaBean's own writeToParcel is not used on this path.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel in) {
            // Returns a new GoodsBean built from that JSON; primitive fields missing from the
            // string keep their Java default, such as 0 or false.
            return new Gson().fromJson(in.readString(), GoodsBean.class);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}
