package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.source.local.converter.AvatarConverter;
import com.evratix.thinksnsplus.data.source.local.converter.BaseConvert;
import com.evratix.thinksnsplus.data.source.local.converter.CircleCategoryConverter;
import com.evratix.thinksnsplus.data.source.local.converter.UserInfoConverter;
import com.google.gson.Gson;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

/**
 * 圈子
 */
@Entity
public class CircleListBean implements Parcelable {

    @Id
    private Long id;
    private String name;
    @Convert(converter = AvatarConverter.class, columnType = String.class)
    private Avatar logo;
    private String logoUrl;
    private String bgUrl;
    @Convert(converter = AvatarConverter.class, columnType = String.class)
    private Avatar bg;
    private String desc;
    private long reward_amount_count;
    private boolean isHotTopic;
    private String created_at;
    private Long creator_user_id;
    private int all_feeds_likes_count;
    private int feeds_count;
    private int followers_count;
    private boolean has_followed;
    private String status;
    @Convert(converter = PivotConvert.class, columnType = String.class)
    private Pivot pivot;
    @Convert(converter = CircleCategoryConverter.class, columnType = String.class)
    private CircleCategoryBean category;
    private String publish_permission;
    private int expense;
    private String join_mode;
    private String visible;
    private int divide;
    private int invited_audit;
    private String apply_for_status;
    private int logs_count;
    @Convert(converter = UserInfoConverter.class, columnType = String.class)
    private UserInfoBean first_log;
    @Transient
    private UserInfoBean creator_user;
    @Transient
    private List<Long> participants;
    @Transient
    private List<UserInfoBean> userList;

    public CircleListBean() {
    }

    @Generated
    public CircleListBean(Long id, String name, Avatar logo, String logoUrl, String bgUrl, Avatar bg, String desc, long reward_amount_count, boolean isHotTopic, String created_at, Long creator_user_id, int all_feeds_likes_count, int feeds_count, int followers_count, boolean has_followed, String status, Pivot pivot, CircleCategoryBean category, String publish_permission, int expense, String join_mode, String visible, int divide, int invited_audit, String apply_for_status, int logs_count, UserInfoBean first_log) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.logoUrl = logoUrl;
        this.bgUrl = bgUrl;
        this.bg = bg;
        this.desc = desc;
        this.reward_amount_count = reward_amount_count;
        this.isHotTopic = isHotTopic;
        this.created_at = created_at;
        this.creator_user_id = creator_user_id;
        this.all_feeds_likes_count = all_feeds_likes_count;
        this.feeds_count = feeds_count;
        this.followers_count = followers_count;
        this.has_followed = has_followed;
        this.status = status;
        this.pivot = pivot;
        this.category = category;
        this.publish_permission = publish_permission;
        this.expense = expense;
        this.join_mode = join_mode;
        this.visible = visible;
        this.divide = divide;
        this.invited_audit = invited_audit;
        this.apply_for_status = apply_for_status;
        this.logs_count = logs_count;
        this.first_log = first_log;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Avatar getLogo() {
        return logo;
    }

    public void setLogo(Avatar logo) {
        this.logo = logo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public Avatar getBg() {
        return bg;
    }

    public void setBg(Avatar bg) {
        this.bg = bg;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getReward_amount_count() {
        return reward_amount_count;
    }

    public void setReward_amount_count(long reward_amount_count) {
        this.reward_amount_count = reward_amount_count;
    }

    public boolean getIsHotTopic() {
        return isHotTopic;
    }

    public void setIsHotTopic(boolean isHotTopic) {
        this.isHotTopic = isHotTopic;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Long getCreator_user_id() {
        return creator_user_id;
    }

    public void setCreator_user_id(Long creator_user_id) {
        this.creator_user_id = creator_user_id;
    }

    public int getAll_feeds_likes_count() {
        return all_feeds_likes_count;
    }

    public void setAll_feeds_likes_count(int all_feeds_likes_count) {
        this.all_feeds_likes_count = all_feeds_likes_count;
    }

    public int getFeeds_count() {
        return feeds_count;
    }

    public void setFeeds_count(int feeds_count) {
        this.feeds_count = feeds_count;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    public boolean getHas_followed() {
        return has_followed;
    }

    public void setHas_followed(boolean has_followed) {
        this.has_followed = has_followed;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Pivot getPivot() {
        return pivot;
    }

    public void setPivot(Pivot pivot) {
        this.pivot = pivot;
    }

    public CircleCategoryBean getCategory() {
        return category;
    }

    public void setCategory(CircleCategoryBean category) {
        this.category = category;
    }

    public String getPublish_permission() {
        return publish_permission;
    }

    public void setPublish_permission(String publish_permission) {
        this.publish_permission = publish_permission;
    }

    public int getExpense() {
        return expense;
    }

    public void setExpense(int expense) {
        this.expense = expense;
    }

    public String getJoin_mode() {
        return join_mode;
    }

    public void setJoin_mode(String join_mode) {
        this.join_mode = join_mode;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public int getDivide() {
        return divide;
    }

    public void setDivide(int divide) {
        this.divide = divide;
    }

    public int getInvited_audit() {
        return invited_audit;
    }

    public void setInvited_audit(int invited_audit) {
        this.invited_audit = invited_audit;
    }

    public String getApply_for_status() {
        return apply_for_status;
    }

    public void setApply_for_status(String apply_for_status) {
        this.apply_for_status = apply_for_status;
    }

    public int getLogs_count() {
        return logs_count;
    }

    public void setLogs_count(int logs_count) {
        this.logs_count = logs_count;
    }

    public UserInfoBean getFirst_log() {
        return first_log;
    }

    public void setFirst_log(UserInfoBean first_log) {
        this.first_log = first_log;
    }

    public void setCreator_user(UserInfoBean creator_user) {
        this.creator_user = creator_user;
    }

    public List<Long> getParticipants() {
        return participants;
    }

    public void setUserList(List<UserInfoBean> userList) {
        this.userList = userList;
    }

    /**
     * 同一个圈子（id 相同）即相等
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CircleListBean && id != null && id.equals(((CircleListBean) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 以 JSON 写入 Parcel，读出时由 Gson 还原
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<CircleListBean> CREATOR = new Creator<CircleListBean>() {
        @Override
        public CircleListBean createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), CircleListBean.class);
        }

        @Override
        public CircleListBean[] newArray(int size) {
            return new CircleListBean[size];
        }
    };

    /**
     * 当前用户与圈子的关系
     */
    public static class Pivot {
    }

    public static class PivotConvert extends BaseConvert<Pivot> {
    }
}
