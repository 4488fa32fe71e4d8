/*
 * Carries the starting data for the screen that composes a dynamic: its type and belonging,
 * preselected photos or a video, optional linked goods, knowledge, news, activity, question or
 * topic, and a target circle. It crosses Android components in two parts: writeToParcel puts
 * everything except circle in as one Java-serialized value, then circle as a Parcelable, and
 * CREATOR reads them back in that order and puts the circle back on the deserialized object.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.fenrerix.shortvideo.media.VideoInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 发动态页的初始数据：动态类型、预选图片或视频，所关联的商品、知识、资讯、活动、问答，以及发到的圈子
 */
public class SendDynamicDataBean implements Parcelable, Serializable {
    /**
     * A fixed serialVersionUID lets readSerializable accept the value written by the same class
     * layout without relying on a computed one.
     */
    private static final long serialVersionUID = 1L;

    private int dynamicBelong;
    /** 0 图片，1 文字 */
    private int dynamicType;
    /**
     * Java serialization writes this list and every non-transient object field below, so the
     * runtime objects must themselves be serializable or writeToParcel fails.
     */
    private List<ImageBean> dynamicPrePhotos;
    private VideoInfo videoInfo;
    private GoodsBean goodsBean;
    private KownledgeBean mKownledgeBean;
    private InfoBean mInfoBean;
    private ActivitiesBean mActivitiesBean;
    private QABean mQabean;
    private QATopicListBean qaTopicListBean;
    /** 发到的圈子，没有为 null；圈子不经序列化，另行打包 */
    private transient CircleListBean circle;

    public int getDynamicBelong() { return dynamicBelong; }
    public void setDynamicBelong(int dynamicBelong) { this.dynamicBelong = dynamicBelong; }
    public int getDynamicType() { return dynamicType; }
    public void setDynamicType(int dynamicType) { this.dynamicType = dynamicType; }
    public List<ImageBean> getDynamicPrePhotos() { return dynamicPrePhotos; }
    public void setDynamicPrePhotos(List<ImageBean> dynamicPrePhotos) { this.dynamicPrePhotos = dynamicPrePhotos; }
    public VideoInfo getVideoInfo() { return videoInfo; }
    public void setVideoInfo(VideoInfo videoInfo) { this.videoInfo = videoInfo; }
    public GoodsBean getGoodsBean() { return goodsBean; }
    public void setGoodsBean(GoodsBean goodsBean) { this.goodsBean = goodsBean; }
    public KownledgeBean getmKownledgeBean() { return mKownledgeBean; }
    public InfoBean getmInfoBean() { return mInfoBean; }
    public ActivitiesBean getmActivitiesBean() { return mActivitiesBean; }
    public QABean getmQabean() { return mQabean; }
    public QATopicListBean getQATopicListBean() { return qaTopicListBean; }
    public void setmKownledgeBean(KownledgeBean mKownledgeBean) { this.mKownledgeBean = mKownledgeBean; }
    public void setmInfoBean(InfoBean mInfoBean) { this.mInfoBean = mInfoBean; }
    public void setmActivitiesBean(ActivitiesBean mActivitiesBean) { this.mActivitiesBean = mActivitiesBean; }
    public void setmQabean(QABean mQabean) { this.mQabean = mQabean; }
    public void setQATopicListBean(QATopicListBean qaTopicListBean) { this.qaTopicListBean = qaTopicListBean; }
    public CircleListBean getCircle() { return circle; }
    public void setCircle(CircleListBean circle) { this.circle = circle; }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 经 Java 序列化打包，圈子随后 */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The serialized value must go first and circle second, because createFromParcel reads in
        // exactly this order.
        dest.writeSerializable(this);
        // writeParcelable accepts a null circle, and readParcelable then returns null, so a
        // dynamic without a circle round-trips unchanged.
        dest.writeParcelable(circle, flags);
    }

    public static final Creator<SendDynamicDataBean> CREATOR = new Creator<SendDynamicDataBean>() {
        @Override
        public SendDynamicDataBean createFromParcel(Parcel in) {
            // The cast holds because writeToParcel wrote this very class.
            SendDynamicDataBean data = (SendDynamicDataBean) in.readSerializable();
            // CircleListBean's class loader lets Android find the class while unparcelling;
            // assigning the field restores what serialization left out.
            data.circle = in.readParcelable(CircleListBean.class.getClassLoader());
            return data;
        }

        @Override
        public SendDynamicDataBean[] newArray(int size) {
            return new SendDynamicDataBean[size];
        }
    };
}
