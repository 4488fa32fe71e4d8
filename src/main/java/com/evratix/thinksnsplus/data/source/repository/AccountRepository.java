package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.ChannelDataFactory;
import com.evratix.thinksnsplus.data.source.local.ChatSessionDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicDataFactory;
import com.evratix.thinksnsplus.data.source.local.RewardDataFactory;
import com.evratix.thinksnsplus.data.source.local.SearchDataFactory;
import com.evratix.thinksnsplus.data.source.local.SettingsDataFactory;
import com.evratix.thinksnsplus.data.source.local.ShareDataFactory;
import com.evratix.thinksnsplus.data.source.local.ThirdPlatformDataFactory;
import com.evratix.thinksnsplus.data.source.local.UploadDataFactory;
import com.evratix.thinksnsplus.data.source.local.VerifyDataFactory;
import com.evratix.thinksnsplus.data.source.local.VideoDataFactory;
import com.evratix.thinksnsplus.data.source.local.WalletDataFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The account: its login state and the local tables cleared with it.
 */
public class AccountRepository {

    protected final ServiceManager mServiceManager;

    @Inject
    Application application;
    @Inject
    SearchDataFactory searchDataFactory;
    @Inject
    ChannelDataFactory channelDataFactory;
    @Inject
    DynamicDataFactory dynamicDataFactory;
    @Inject
    VideoDataFactory videoDataFactory;
    @Inject
    UploadDataFactory uploadDataFactory;
    @Inject
    CommentDataFactory commentDataFactory;
    @Inject
    SettingsDataFactory settingsDataFactory;
    @Inject
    RewardDataFactory rewardDataFactory;
    @Inject
    ShareDataFactory shareDataFactory;
    @Inject
    WalletDataFactory walletDataFactory;
    @Inject
    ThirdPlatformDataFactory thirdPlatformDataFactory;
    @Inject
    ChatSessionDataSource chatSessionDataSource;
    @Inject
    VerifyDataFactory verifyDataFactory;

    @Inject
    public AccountRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
