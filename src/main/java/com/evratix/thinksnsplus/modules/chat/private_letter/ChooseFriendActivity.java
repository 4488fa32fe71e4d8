package com.evratix.thinksnsplus.modules.chat.private_letter;
public class ChooseFriendActivity {
    public static void startChooseFriendActivity(android.content.Context c, com.evratix.thinksnsplus.data.beans.Letter l) {}
}
