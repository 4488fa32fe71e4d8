/*
 * Carries one knowledge item: its ids, cover, texts, price and score, free and paid content,
 * engagement counters, status, several timestamp strings, per-viewer flags, chapter counters, and
 * a nested author and category. Gson annotations map the JSON keys author and category onto the
 * user and category fields. For Android parcels, writeToParcel first lets BaseListBean write its
 * own data and then appends this class's fields. The Parcel constructor reads them back in the
 * same order, and the nested Avatar, UserInfoBean and KownCategorysBean are delegated to their own
 * Parcelable code. Java serialization is supported through Serializable with a fixed
 * serialVersionUID.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evratix.baseproject.base.Avatar;
import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;

public class KownledgeBean extends BaseListBean implements Parcelable, Serializable {


    /**
     * Position value kept only on the object. writeToParcel does not write it, so an instance
     * rebuilt from a parcel has pos 0, while Java serialization does keep it.
     */
    private int pos;

    /**
     * Boxed so a missing id can stay null. author_id and category_id below are primitives, so they
     * default to 0 instead.
     */
    private Long id;
    private long author_id;
    private long category_id;
    /**
     * Written with writeParcelable, which also records a null cover, so the reader gets null back
     * rather than an empty Avatar.
     */
    private Avatar cover;
    private String title;
    private String subtitle;
    private String intro;
    private long price;
    private long score;
    private boolean chapters_enabled;
    private String free_content;
    private String paid_content;
    private long views_count;
    private long likes_count;
    private long orders_count;
    private long comments_count;
    /**
     * Plain int carried as-is through the parcel. No code here interprets its values.
     */
    private int status;
    private String topped_at;
    private String author_topped_at;
    private String category_topped_at;
    private String updated_at;
    private String created_at;
    private String deleted_at;
    private boolean liked;
    private boolean purchased;
    private boolean can_comment;
    private boolean has_paid_content;
    private long chapters_count;
    private long chapters_unpub_count;
    private long chapters_pub_count;
    private long chapters_trashed_count;
    /**
     * Gson fills this field from the JSON key author rather than from the field name user.
     */
    @SerializedName("author")
    private UserInfoBean user;
    /**
     * Gson fills this from the JSON key category. The same object is also nested into the parcel
     * through KownCategorysBean's own writeToParcel.
     */
    @SerializedName("category")
    private KownCategorysBean category;
    /**
     * Boxed Long so an absent value stays null through both Gson and the parcel, via writeValue
     * and readValue.
     */
    private Long kown_order_id;  //订单id


    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(long author_id) {
        this.author_id = author_id;
    }

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public Avatar getCover() {
        return cover;
    }

    public void setCover(Avatar cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public boolean isChapters_enabled() {
        return chapters_enabled;
    }

    public void setChapters_enabled(boolean chapters_enabled) {
        this.chapters_enabled = chapters_enabled;
    }

    public String getFree_content() {
        return free_content;
    }

    public void setFree_content(String free_content) {
        this.free_content = free_content;
    }

    public String getPaid_content() {
        return paid_content;
    }

    public void setPaid_content(String paid_content) {
        this.paid_content = paid_content;
    }

    public long getViews_count() {
        return views_count;
    }

    public void setViews_count(long views_count) {
        this.views_count = views_count;
    }

    public long getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(long likes_count) {
        this.likes_count = likes_count;
    }

    public long getOrders_count() {
        return orders_count;
    }

    public void setOrders_count(long orders_count) {
        this.orders_count = orders_count;
    }

    public long getComments_count() {
        return comments_count;
    }

    public void setComments_count(long comments_count) {
        this.comments_count = comments_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTopped_at() {
        return topped_at;
    }

    public void setTopped_at(String topped_at) {
        this.topped_at = topped_at;
    }

    public String getAuthor_topped_at() {
        return author_topped_at;
    }

    public void setAuthor_topped_at(String author_topped_at) {
        this.author_topped_at = author_topped_at;
    }

    public String getCategory_topped_at() {
        return category_topped_at;
    }

    public void setCategory_topped_at(String category_topped_at) {
        this.category_topped_at = category_topped_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean isCan_comment() {
        return can_comment;
    }

    public void setCan_comment(boolean can_comment) {
        this.can_comment = can_comment;
    }

    public boolean isHas_paid_content() {
        return has_paid_content;
    }

    public void setHas_paid_content(boolean has_paid_content) {
        this.has_paid_content = has_paid_content;
    }

    public long getChapters_count() {
        return chapters_count;
    }

    public void setChapters_count(long chapters_count) {
        this.chapters_count = chapters_count;
    }

    public long getChapters_unpub_count() {
        return chapters_unpub_count;
    }

    public void setChapters_unpub_count(long chapters_unpub_count) {
        this.chapters_unpub_count = chapters_unpub_count;
    }

    public long getChapters_pub_count() {
        return chapters_pub_count;
    }

    public void setChapters_pub_count(long chapters_pub_count) {
        this.chapters_pub_count = chapters_pub_count;
    }

    public long getChapters_trashed_count() {
        return chapters_trashed_count;
    }

    public void setChapters_trashed_count(long chapters_trashed_count) {
        this.chapters_trashed_count = chapters_trashed_count;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public KownCategorysBean getCategory() {
        return category;
    }

    public void setCategory(KownCategorysBean category) {
        this.category = category;
    }

    public Long getKown_order_id() {
        return kown_order_id;
    }

    public void setKown_order_id(Long kown_order_id) {
        this.kown_order_id = kown_order_id;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data must be written first, because the Parcel constructor calls super(in)
        // before reading anything of its own. Swapping these would shift every value.
        super.writeToParcel(dest, flags);
        // From here on, the order of writes is the format that the Parcel constructor reads back
        // one for one. Any field change must be mirrored there at the same position.
        dest.writeValue(this.id);
        dest.writeLong(this.author_id);
        dest.writeLong(this.category_id);
        // writeParcelable stores the object's class name ahead of its contents, or a null marker.
        // The flags are forwarded so the nested object sees the same write context.
        dest.writeParcelable(this.cover, flags);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.intro);
        dest.writeLong(this.price);
        dest.writeLong(this.score);
        // A boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.chapters_enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.free_content);
        dest.writeString(this.paid_content);
        dest.writeLong(this.views_count);
        dest.writeLong(this.likes_count);
        dest.writeLong(this.orders_count);
        dest.writeLong(this.comments_count);
        dest.writeInt(this.status);
        dest.writeString(this.topped_at);
        dest.writeString(this.author_topped_at);
        dest.writeString(this.category_topped_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.created_at);
        dest.writeString(this.deleted_at);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.purchased ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_comment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_paid_content ? (byte) 1 : (byte) 0);
        dest.writeLong(this.chapters_count);
        dest.writeLong(this.chapters_unpub_count);
        dest.writeLong(this.chapters_pub_count);
        dest.writeLong(this.chapters_trashed_count);
        // Nested objects come last but one. UserInfoBean must itself be Parcelable for this call
        // to compile.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.category, flags);
        // writeValue keeps a null order id distinct from 0, which writeLong could not do.
        dest.writeValue(this.kown_order_id);
    }

    /**
     * Leaves every reference null, every number 0 and every flag false.
     */
    public KownledgeBean() {
    }

    /**
     * Rebuilds from a parcel written by writeToParcel. It is protected, so outside code creates
     * instances through CREATOR.
     */
    protected KownledgeBean(Parcel in) {
        // Reads the parent's data first, consuming exactly the bytes that super.writeToParcel
        // wrote. Only then do this class's fields follow.
        super(in);
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.author_id = in.readLong();
        this.category_id = in.readLong();
        // readParcelable uses the given class loader to find the class named in the parcel, then
        // that class's CREATOR. It returns null if a null was written.
        this.cover = in.readParcelable(Avatar.class.getClassLoader());
        this.title = in.readString();
        this.subtitle = in.readString();
        this.intro = in.readString();
        this.price = in.readLong();
        this.score = in.readLong();
        this.chapters_enabled = in.readByte() != 0;
        this.free_content = in.readString();
        this.paid_content = in.readString();
        this.views_count = in.readLong();
        this.likes_count = in.readLong();
        this.orders_count = in.readLong();
        this.comments_count = in.readLong();
        this.status = in.readInt();
        this.topped_at = in.readString();
        this.author_topped_at = in.readString();
        this.category_topped_at = in.readString();
        this.updated_at = in.readString();
        this.created_at = in.readString();
        this.deleted_at = in.readString();
        this.liked = in.readByte() != 0;
        this.purchased = in.readByte() != 0;
        this.can_comment = in.readByte() != 0;
        this.has_paid_content = in.readByte() != 0;
        this.chapters_count = in.readLong();
        this.chapters_unpub_count = in.readLong();
        this.chapters_pub_count = in.readLong();
        this.chapters_trashed_count = in.readLong();
        // Read in the same slot where writeToParcel wrote the author. Moving this line breaks the
        // alignment of the category and order id after it.
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.category = in.readParcelable(KownCategorysBean.class.getClassLoader());
        // Last value in the parcel. It is null when writeValue recorded a null.
        this.kown_order_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Fixed stream version for Java serialization. A mismatch between the writing and reading
     * class makes deserialization fail.
     */
    private static final long serialVersionUID = -798493945142181635L;

    /**
     * Public static CREATOR that Android looks up by name to rebuild KownledgeBean objects, both
     * for single values and for arrays of them.
     */
    public static final Creator<KownledgeBean> CREATOR = new Creator<KownledgeBean>() {
        @Override
        public KownledgeBean createFromParcel(Parcel source) {
            return new KownledgeBean(source);
        }

        @Override
        public KownledgeBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new KownledgeBean[size];
        }
    };
}
