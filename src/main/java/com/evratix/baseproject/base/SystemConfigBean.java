/*
 * Holds system settings as one Serializable tree: a mall part with an icon Avatar, an invite part,
 * and a membership switch. Each nested class is Serializable too, since Java serialization of the
 * outer object walks every field it holds.
 */
package com.evratix.baseproject.base;

import java.io.Serializable;

/**
 * 服务端给出的系统配置，存于本地（键为本类名）
 */
public class SystemConfigBean implements Serializable {
    /**
     * A fixed serialVersionUID lets an already stored copy still be read after the class is
     * recompiled, as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * May be null when the settings carried no mall part, so callers check before use.
     */
    private Mall mall;
    private Invite invite;
    /** 会员功能是否开启 */
    private boolean vip_switch;

    public Mall getMall() {
        return mall;
    }

    public Invite getInvite() {
        return invite;
    }

    public boolean isVipSwitch() {
        return vip_switch;
    }

    /**
     * 商城：“推荐”分类的图标
     */
    public static class Mall implements Serializable {
        private static final long serialVersionUID = 1L;
        private Avatar all_categories_icon;

        public Avatar getAll_categories_icon() {
            return all_categories_icon;
        }
    }

    /**
     * 邀请好友：邀请人与被邀请人各得的积分，复制的文案中 {} 处换为邀请码
     */
    public static class Invite implements Serializable {
        private static final long serialVersionUID = 1L;
        private boolean enable;
        /**
         * Points given to the one who invites; invitee_score holds the other side's points.
         */
        private int inviter_score;
        private int invitee_score;
        private String copy_content;

        public boolean isEnable() {
            return enable;
        }

        public int getInviter_score() {
            return inviter_score;
        }

        public int getInvitee_score() {
            return invitee_score;
        }

        public String getCopy_content() {
            return copy_content;
        }
    }
}
