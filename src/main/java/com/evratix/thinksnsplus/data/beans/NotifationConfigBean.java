package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * 新消息提醒设置，存于 SharePreference
 */
public class NotifationConfigBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean sound;
    private boolean reward;
    private boolean comment;
    private boolean chat;
    private boolean mall_selling_commodity;
    private boolean selling_knowledge;
    private boolean answer;
    private boolean adoption;

    public boolean isSound() { return sound; }
    public boolean isReward() { return reward; }
    public boolean isComment() { return comment; }
    public boolean isChat() { return chat; }
    public boolean isMall_selling_commodity() { return mall_selling_commodity; }
    public boolean isSelling_knowledge() { return selling_knowledge; }
    public boolean isAnswer() { return answer; }
    public boolean isAdoption() { return adoption; }
}
