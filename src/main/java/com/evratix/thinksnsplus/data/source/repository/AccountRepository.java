/*
 * Wraps the account client's calls for the signed-in user, third-party sign-up, user lookups and
 * follow lists, tags, rules, tasks and check-in, pinning and recharge. Each call is passed through
 * io from LoginRepository. Calls that return a login or the current user also write it to the
 * device through saveAuth. saveAuth puts the login bean into LocalDataSource and its user into the
 * SearchDataFactory table, so later reads of the stored login see the new profile. getSystemConfig
 * stores the config in shared preferences under the SystemConfigBean class name, the same key that
 * HomeRepository.getBootstrappersInfo writes.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.CheckInBean;
import com.evratix.thinksnsplus.data.beans.TagCategoryBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.ZhiyiTaskBean;
import com.evratix.thinksnsplus.data.source.local.ChannelDataFactory;
import com.evratix.thinksnsplus.data.source.local.ChatSessionDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicDataFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.RewardDataFactory;
import com.evratix.thinksnsplus.data.source.local.SearchDataFactory;
import com.evratix.thinksnsplus.data.source.local.SettingsDataFactory;
import com.evratix.thinksnsplus.data.source.local.ShareDataFactory;
import com.evratix.thinksnsplus.data.source.local.ThirdPlatformDataFactory;
import com.evratix.thinksnsplus.data.source.local.UploadDataFactory;
import com.evratix.thinksnsplus.data.source.local.VerifyDataFactory;
import com.evratix.thinksnsplus.data.source.local.VideoDataFactory;
import com.evratix.thinksnsplus.data.source.local.WalletDataFactory;
import com.evratix.thinksnsplus.data.source.remote.AccountClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import static com.evratix.thinksnsplus.data.source.repository.LoginRepository.io;

/**
 * The account: its login state and the local tables cleared with it, the current user, whom users
 * follow, and the coins.
 */
public class AccountRepository {

    /**
     * Source of the account client; client() asks it again on every call rather than keeping a
     * client of its own.
     */
    protected final ServiceManager mServiceManager;

    /**
     * These fields are filled by field injection after the constructor has run, so they are still
     * null inside the constructor.
     */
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

    private AccountClient client() {
        return mServiceManager.getAccountClient();
    }

    /**
     * 用第三方平台账号注册（只需起个用户名），成功即登录
     */
    public Observable<AuthBean> registerByThird(String provider, String accessToken, String name) {
        // doOnNext saves the returned login before the bean is passed on, so by the time a
        // subscriber sees it, it is already the stored login and its user is in the search table.
        return io(client().registerByThird(provider, accessToken, name).doOnNext(AccountRepository::saveAuth));
    }

    /**
     * 当前用户，取回后存入登录信息和本地用户表
     */
    public Observable<UserInfoBean> getCurrentUser() {
        // saveUser stores the user only when a login is already held; with no stored login the
        // user is still emitted but nothing is written.
        return io(client().getCurrentUser().doOnNext(AccountRepository::saveUser));
    }

    /**
     * 修改资料，返回并存下改后的当前用户
     *
     * @param fields name、bio、sex、location、avatar（上传所得文件的 node）
     */
    public Observable<UserInfoBean> updateUserInfo(Map<String, Object> fields) {
        // Follows the same saveUser path as getCurrentUser, so an edit made without a stored login
        // is returned but not saved.
        return io(client().updateUserInfo(fields).doOnNext(AccountRepository::saveUser));
    }

    public Observable<List<TagCategoryBean>> getAllTags() {
        return io(client().getAllTags());
    }

    public Observable<List<UserTagBean>> getCurrentUserTags() {
        return io(client().getCurrentUserTags());
    }

    public Observable<Object> handleTag(long tagId, boolean add) {
        // Only the request for the chosen direction is built: true adds the tag and false deletes
        // it.
        return io(add ? client().addTag(tagId) : client().deleteTag(tagId));
    }

    public Observable<UserInfoBean> getUser(long id) {
        return io(client().getUser(id));
    }

    /**
     * @param relation followings、followers 或 invited
     */
    public Observable<List<UserInfoBean>> getUsers(long id, String relation, int offset, int limit) {
        return io(client().getUsers(id, relation, offset, limit));
    }

    public Observable<Object> handleFollow(long id, boolean follow) {
        // Same pattern as handleTag: true follows the user and false unfollows.
        return io(follow ? client().follow(id) : client().unFollow(id));
    }

    public Observable<JsonObject> getRule(String key) {
        return io(client().getRule(key));
    }

    /**
     * 取回系统配置并存下，AppBasePresenter.getSystemConfigBean 读它
     */
    public Observable<SystemConfigBean> getSystemConfig() {
        // The config is written before subscribers receive it; HomeRepository.getBootstrappersInfo
        // writes the same key, so whichever result arrives last is the one kept.
        return io(client().getSystemConfig().doOnNext(config ->
                SharePreferenceUtils.saveObject(AppApplication.getInstance(), SystemConfigBean.class.getName(), config)));
    }

    public Observable<List<ZhiyiTaskBean>> getTasks() {
        return io(client().getTasks());
    }

    public Observable<CheckInBean> getCheckInInfo() {
        return io(client().getCheckInInfo());
    }

    public Observable<CheckInBean> checkIn() {
        return io(client().checkIn());
    }

    public Observable<Object> stickTop(String type, long id, long amount, int day) {
        return io(client().stickTop(type, id, amount, day));
    }

    public Observable<JsonObject> recharge(String type, long amount) {
        return io(client().recharge(type, amount));
    }

    /**
     * Sets the user on the login bean that AppApplication returns, then saves that bean again
     * through saveAuth.
     */
    private static void saveUser(UserInfoBean user) {
        AuthBean auth = AppApplication.getLoginInfo();
        if (auth != null) {
            auth.setUser(user);
            saveAuth(auth);
        }
    }

    /**
     * Each save creates a fresh LocalDataSource and SearchDataFactory on the application instance
     * instead of using the injected fields; the login's user goes into the user table.
     */
    private static void saveAuth(AuthBean auth) {
        new LocalDataSource(AppApplication.getInstance()).saveAuthBean(auth);
        new SearchDataFactory(AppApplication.getInstance()).saveSingleData(auth.getUser());
    }
}
