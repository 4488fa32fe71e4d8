/*
 * Keeps the on/off switches for new-message alerts, eight booleans that each have their own getter
 * and setter. The constructor gives every switch one starting value, after which each is changed
 * alone; Serializable lets the whole set be saved and restored as a single object.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * 新消息提醒设置，存于 SharePreference
 */
public class NotifationConfigBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored copies readable after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private boolean sound;
    private boolean reward;
    private boolean comment;
    private boolean chat;
    private boolean mall_selling_commodity;
    private boolean selling_knowledge;
    private boolean answer;
    private boolean adoption;

    /**
     * @param on 各项的初始值
     */
    public NotifationConfigBean(boolean on) {
        // Chained assignment gives all eight the same value, e.g. new NotifationConfigBean(false)
        // starts with sound, chat and the rest all off.
        sound = reward = comment = chat = mall_selling_commodity = selling_knowledge = answer = adoption = on;
    }

    public boolean isSound() { return sound; }
    public boolean isReward() { return reward; }
    public boolean isComment() { return comment; }
    public boolean isChat() { return chat; }
    public boolean isMall_selling_commodity() { return mall_selling_commodity; }
    public boolean isSelling_knowledge() { return selling_knowledge; }
    public boolean isAnswer() { return answer; }
    public boolean isAdoption() { return adoption; }

    public void setSound(boolean sound) { this.sound = sound; }
    public void setReward(boolean reward) { this.reward = reward; }
    public void setComment(boolean comment) { this.comment = comment; }
    public void setChat(boolean chat) { this.chat = chat; }
    public void setMall_selling_commodity(boolean on) { this.mall_selling_commodity = on; }
    public void setSelling_knowledge(boolean on) { this.selling_knowledge = on; }
    public void setAnswer(boolean answer) { this.answer = answer; }
    public void setAdoption(boolean adoption) { this.adoption = adoption; }
}
