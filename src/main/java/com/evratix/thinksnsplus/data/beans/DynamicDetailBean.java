/*
 * Holds one feed post as it is parsed from the server, cached by greenDAO and passed between
 * Android components. Fields without greenDAO's @Transient become columns. Scalars are stored
 * directly, and lists and nested objects are stored as String columns through the converter
 * classes at the end. The @Transient fields live only in memory or in the Parcel copy, since
 * writeToParcel serializes the whole bean to one Gson JSON string and CREATOR parses it back.
 * handleData must run after a bean is parsed or loaded; it derives friendlyContent from
 * feed_content and replaces a null comments list with an empty one. The nested types describe the
 * post's images, paid content and video.
 */
package com.evratix.thinksnsplus.data.beans;

import com.bumptech.glide.load.model.GlideUrl;
import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.local.converter.BaseConvert;
import com.evratix.thinksnsplus.data.source.local.converter.UserInfoConverter;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态
 */
@Entity
public class DynamicDetailBean implements Parcelable {

    @Id
    private Long id;
    private String created_at;
    private Long user_id;
    private String feed_content;
    /**
     * Primitive counters and flags cannot hold null, so a value missing from the source reads as 0
     * or false.
     */
    private int feed_from;
    private int feed_digg_count;
    private int feed_comment_count;
    private int feed_share_count;
    private boolean has_digg;
    private boolean adoption;
    private Long feed_mark;
    /**
     * repostable_type is a stored column but repostable_id is not. A bean loaded from the database
     * therefore has a type with a null id until setRepostable runs.
     */
    private String repostable_type;
    @Transient
    private Long repostable_id;
    @Transient
    private boolean has_collect;
    @Transient
    private PaidNote paid_node;
    @Convert(converter = ImagesListConvert.class, columnType = String.class)
    private List<ImagesBean> images;
    @Convert(converter = VideoConvert.class, columnType = String.class)
    private Video video;
    @Convert(converter = CircleListConvert.class, columnType = String.class)
    private List<CircleListBean> topics;
    /**
     * The JSON key is "user" in both directions, so a Gson round trip through the Parcel keeps the
     * author.
     */
    @SerializedName("user")
    @Convert(converter = UserInfoConverter.class, columnType = String.class)
    private UserInfoBean userInfoBean;
    @Convert(converter = CommentListConvert.class, columnType = String.class)
    private List<DynamicCommentBean> comments = new ArrayList<>();
    @SerializedName("likes")
    @Convert(converter = DigListConvert.class, columnType = String.class)
    private List<DynamicDigListBean> digUserInfoList;
    /**
     * Not stored; null until handleData has run on this instance.
     */
    @Transient
    private String friendlyContent;
    @Transient
    private Letter mLetter;
    @Transient
    private QABean qaBean;
    @Transient
    private QATopicListBean qATopicListBean;
    @Transient
    private InfoBean infoBean;
    @Transient
    private KownledgeBean knowledge;
    @Transient
    private GoodsBean commodity;
    @Transient
    private ActivitiesBean activitiesBean;

    /**
     * 解析后处理：friendlyContent 为去掉 markdown 图片的正文
     */
    public void handleData() {
        // Strips markdown image tags, optionally preceded by @, then trims the ends. "Trip
        // ![p](101)" becomes "Trip " and then "Trip". Spaces left between words are kept, so "a
        // ![x](y) b" becomes "a  b" with two spaces. A null feed_content gives "".
        friendlyContent = feed_content == null ? "" : feed_content.replaceAll("@?!\\[[^\\]]*]\\([^)]*\\)", "").trim();
        // Lets callers iterate comments without a null check.
        if (comments == null) {
            comments = new ArrayList<>();
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public int getFeed_from() {
        return feed_from;
    }

    public void setFeed_from(int feed_from) {
        this.feed_from = feed_from;
    }

    public int getFeed_digg_count() {
        return feed_digg_count;
    }

    public void setFeed_digg_count(int feed_digg_count) {
        this.feed_digg_count = feed_digg_count;
    }

    public int getFeed_comment_count() {
        return feed_comment_count;
    }

    public void setFeed_comment_count(int feed_comment_count) {
        this.feed_comment_count = feed_comment_count;
    }

    public int getFeed_share_count() {
        return feed_share_count;
    }

    public void setFeed_share_count(int feed_share_count) {
        this.feed_share_count = feed_share_count;
    }

    public boolean getHas_digg() {
        return has_digg;
    }

    public void setHas_digg(boolean has_digg) {
        this.has_digg = has_digg;
    }

    public boolean getAdoption() {
        return adoption;
    }

    public void setAdoption(boolean adoption) {
        this.adoption = adoption;
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public String getRepostable_type() {
        return repostable_type;
    }

    public void setRepostable_type(String repostable_type) {
        this.repostable_type = repostable_type;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public List<CircleListBean> getTopics() {
        return topics;
    }

    public void setTopics(List<CircleListBean> topics) {
        this.topics = topics;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public List<DynamicCommentBean> getComments() {
        return comments;
    }

    public void setComments(List<DynamicCommentBean> comments) {
        this.comments = comments;
    }

    public List<DynamicDigListBean> getDigUserInfoList() {
        return digUserInfoList;
    }

    public void setDigUserInfoList(List<DynamicDigListBean> digUserInfoList) {
        this.digUserInfoList = digUserInfoList;
    }

    public String getFriendlyContent() {
        return friendlyContent;
    }

    public Letter getMLetter() {
        return mLetter;
    }

    public void setMLetter(Letter letter) { mLetter = letter; }

    public Long getRepostable_id() { return repostable_id; }

    /**
     * 动态所属的资源：类型（knowledge、mall_commodities、infos、events、questions、qa_topics）与 id
     */
    public void setRepostable(String type, Long id) {
        // Sets type and id together so the two cannot drift apart; only the type is persisted.
        repostable_type = type;
        repostable_id = id;
    }

    public boolean getHas_collect() { return has_collect; }

    public void setHas_collect(boolean has_collect) { this.has_collect = has_collect; }

    public PaidNote getPaid_node() { return paid_node; }

    public void setPaid_node(PaidNote paid_node) { this.paid_node = paid_node; }

    public void setQaBean(QABean qaBean) { this.qaBean = qaBean; }

    public void setQATopicListBean(QATopicListBean qATopicListBean) { this.qATopicListBean = qATopicListBean; }

    public void setInfoBean(InfoBean infoBean) { this.infoBean = infoBean; }

    public void setKnowledge(KownledgeBean knowledge) { this.knowledge = knowledge; }

    public void setCommodity(GoodsBean commodity) { this.commodity = commodity; }

    public void setActivitiesBean(ActivitiesBean activitiesBean) { this.activitiesBean = activitiesBean; }

    public QABean getQaBean() {
        return qaBean;
    }

    public QATopicListBean getQATopicListBean() {
        return qATopicListBean;
    }

    public InfoBean getInfoBean() {
        return infoBean;
    }

    public KownledgeBean getKnowledge() {
        return knowledge;
    }

    public GoodsBean getCommodity() {
        return commodity;
    }

    public ActivitiesBean getActivitiesBean() {
        return activitiesBean;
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
        // Gson writes every non-static field that is not Java-transient, including fields marked
        // with greenDAO's @Transient such as paid_node, qaBean and friendlyContent. Only fields
        // declared transient in Java, like Video.glideUrl, are left out. Null fields are omitted
        // from the JSON.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<DynamicDetailBean> CREATOR = new Creator<DynamicDetailBean>() {
        @Override
        public DynamicDetailBean createFromParcel(Parcel source) {
            // Gson uses the implicit no-arg constructor, so a field omitted as null keeps its
            // initializer. A bean written with comments null comes back with an empty list.
            return new Gson().fromJson(source.readString(), DynamicDetailBean.class);
        }

        @Override
        public DynamicDetailBean[] newArray(int size) {
            return new DynamicDetailBean[size];
        }
    };

    /**
     * 图片：地址与宽高
     */
    public static class ImagesBean implements Parcelable, Serializable {
        /**
         * Fixed so Java serialization keeps matching while the fields stay as they are.
         */
        private static final long serialVersionUID = 1L;
        private String url;
        private String vendor;
        /** 文件在服务端的标识 */
        private String node;
        private String imgMimeType;
        private int width;
        private int height;

        /**
         * vendor, node and imgMimeType stay null with this constructor.
         */
        public ImagesBean(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public String getVendor() {
            return vendor;
        }

        public String getNode() {
            return node;
        }

        public String getImgMimeType() {
            return imgMimeType;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, four strings then width and height, must match the read order in
            // the Parcel constructor, or values shift into the wrong fields.
            dest.writeString(this.url);
            dest.writeString(this.vendor);
            dest.writeString(this.node);
            dest.writeString(this.imgMimeType);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        protected ImagesBean(Parcel in) {
            this.url = in.readString();
            this.vendor = in.readString();
            this.node = in.readString();
            this.imgMimeType = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        public static final Creator<ImagesBean> CREATOR = new Creator<ImagesBean>() {
            @Override
            public ImagesBean createFromParcel(Parcel source) {
                return new ImagesBean(source);
            }

            @Override
            public ImagesBean[] newArray(int size) {
                return new ImagesBean[size];
            }
        };
    }

    /**
     * 付费查看：金额，与当前用户是否已付
     */
    public static class PaidNote {
        /**
         * Not Parcelable itself; it crosses process boundaries only inside the parent's JSON. paid
         * stays false unless set by deserialization.
         */
        private int amount;
        private boolean paid;

        public PaidNote(int amount) {
            this.amount = amount;
        }

        public int getAmount() { return amount; }

        public boolean isPaid() { return paid; }
    }

    /**
     * 视频：封面与视频文件
     */
    public static class Video {
        private Integer video_id;
        private String url;
        private ImagesBean cover;
        private Avatar resource;
        /**
         * 本地视频的封面，列表的封面缓存签名用
         */
        private String coverlocal;
        /**
         * Java-transient, so Gson skips it. After a Parcel round trip of the parent bean it is
         * null and must be set again.
         */
        private transient GlideUrl glideUrl;

        /**
         * cover, resource and coverlocal stay null here; only cover has a setter.
         */
        public Video(Integer video_id, String url) {
            this.video_id = video_id;
            this.url = url;
        }

        public Integer getVideo_id() {
            return video_id;
        }

        public String getUrl() {
            return url;
        }

        public ImagesBean getCover() {
            return cover;
        }

        public void setCover(ImagesBean cover) {
            this.cover = cover;
        }

        public Avatar getResource() {
            return resource;
        }

        public String getCoverlocal() {
            return coverlocal;
        }

        public GlideUrl getGlideUrl() {
            return glideUrl;
        }

        public void setGlideUrl(GlideUrl glideUrl) {
            this.glideUrl = glideUrl;
        }
    }

    public static class ImagesListConvert extends BaseConvert<List<ImagesBean>> {
    }

    public static class VideoConvert extends BaseConvert<Video> {
    }

    public static class CircleListConvert extends BaseConvert<List<CircleListBean>> {
    }

    public static class CommentListConvert extends BaseConvert<List<DynamicCommentBean>> {
    }

    public static class DigListConvert extends BaseConvert<List<DynamicDigListBean>> {
    }
}
