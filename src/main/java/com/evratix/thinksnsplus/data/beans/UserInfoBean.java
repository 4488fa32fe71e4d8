/*
 * User profile object used three ways: as a greenDAO entity keyed by user_id, as a Gson-mapped
 * object, and as a Parcelable. The nested VerifiedBean, CurrencyBean, VipBean and ExtraBean hold
 * grouped values. The four empty BaseConvert subclasses at the end give @Convert concrete
 * converter classes, so verified, currency, vip and abilities can each live in one text column.
 * Parceling does not write fields one by one: writeToParcel turns the whole object into a single
 * JSON string, and CREATOR parses it back with Gson.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.source.local.converter.AvatarConverter;
import com.evratix.thinksnsplus.data.source.local.converter.BaseConvert;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * 用户信息
 */
@Entity
public class UserInfoBean implements Parcelable {

    /**
     * The key. Gson reads it from JSON named either id or user_id and writes it as id, so
     * {"user_id": 5} and {"id": 5} both give user_id 5.
     */
    @Id
    @SerializedName(value = "id", alternate = {"user_id"})
    private Long user_id;
    private String name;
    /**
     * Kept as text in the table; the DAO owns an AvatarConverter instance that turns the object
     * into that text and back.
     */
    @Convert(converter = AvatarConverter.class, columnType = String.class)
    private Avatar avatar;
    private String city;
    private String updated_at;
    private String invite_code;
    /**
     * These three flags are primitives, so they default to false and are stored as NOT NULL
     * integers, 1 for true and 0 for false.
     */
    private boolean follower;
    private boolean following;
    private boolean blacked;
    /**
     * Like currency, vip and abilities, this is stored through its own BaseConvert subclass
     * declared at the end of this class, with one String column each.
     */
    @Convert(converter = VerifiedBeanConvert.class, columnType = String.class)
    private VerifiedBean verified;
    @Convert(converter = CurrencyBeanConvert.class, columnType = String.class)
    private CurrencyBean currency;
    @Convert(converter = VipBeanConvert.class, columnType = String.class)
    private VipBean vip;
    /** 管理权限，如 knowledge-manage */
    @Convert(converter = AbilitiesConvert.class, columnType = String.class)
    private List<String> abilities;
    /** 性别：0 保密，1 男，2 女 */
    private int sex;
    /**
     * location, sex, bio, tags and extra have no column in UserInfoBeanDao. They travel through
     * JSON and parcels but are left at their defaults when a user is loaded from the table.
     */
    private String location;
    /** 简介 */
    private String bio;
    private List<UserTagBean> tags;
    private ExtraBean extra;

    /**
     * The no-argument constructor is the one the DAO's readEntity calls before filling in the
     * columns.
     */
    public UserInfoBean() {
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public boolean isFollower() {
        return follower;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean getBlacked() {
        return blacked;
    }

    public void setBlacked(boolean blacked) {
        this.blacked = blacked;
    }

    public VerifiedBean getVerified() {
        return verified;
    }

    public void setVerified(VerifiedBean verified) {
        this.verified = verified;
    }

    public CurrencyBean getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyBean currency) {
        this.currency = currency;
    }

    public VipBean getVip() {
        return vip;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    public List<String> getAbilities() {
        return abilities;
    }

    public void setAbilities(List<String> abilities) {
        this.abilities = abilities;
    }

    public int getSex() {
        return sex;
    }

    public String getLocation() {
        return location;
    }

    public String getBio() {
        return bio;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries only a string, with no file descriptors.
        return 0;
    }

    /**
     * 以 JSON 写入 Parcel，读出时由 Gson 还原
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. Because the object is one string, adding a field needs no change here
        // or in CREATOR, as long as Gson can serialize it.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            // Reads the single string written by writeToParcel; a null string makes Gson return
            // null instead of a user.
            return new Gson().fromJson(source.readString(), UserInfoBean.class);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    /**
     * 认证信息，status 为 1 表示已通过
     */
    public static class VerifiedBean {
        private String type;
        private int status;
        private String slogan;

        public String getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getSlogan() {
            return slogan;
        }
    }

    /**
     * 积分
     */
    public static class CurrencyBean {
        private long sum;

        public long getSum() {
            return sum;
        }

        public void setSum(long sum) {
            this.sum = sum;
        }
    }

    /**
     * 会员等级与到期时间
     */
    public static class VipBean {
        private String level;
        private String end_time;

        public String getLevel() {
            return level;
        }

        public String getEnd_time() {
            return end_time;
        }
    }

    /**
     * 计数：动态、关注、粉丝、加入的圈子、被打赏
     */
    public static class ExtraBean {
        private int feeds_count;
        private int followings_count;
        private int followers_count;
        private int feed_topics_count;
        private int be_reward_count;

        public int getFeeds_count() {
            return feeds_count;
        }

        public int getFollowings_count() {
            return followings_count;
        }

        public int getFollowers_count() {
            return followers_count;
        }

        public int getFeed_topics_count() {
            return feed_topics_count;
        }

        public int getBe_reward_count() {
            return be_reward_count;
        }
    }

    public static class VerifiedBeanConvert extends BaseConvert<VerifiedBean> {
    }

    public static class CurrencyBeanConvert extends BaseConvert<CurrencyBean> {
    }

    public static class VipBeanConvert extends BaseConvert<VipBean> {
    }

    /**
     * Same pattern for the abilities list of strings.
     */
    public static class AbilitiesConvert extends BaseConvert<List<String>> {
    }
}
