/*
 * Builds and holds one greenDAO session over a single database. The constructor takes the per-DAO
 * configuration map and, for each of 35 entity DAOs, makes the session's own copy of that DAO's
 * config with an identity scope of the requested type. It then builds the DAO around that copy and
 * this session, and registers the DAO under its entity class. After construction the DAOs are
 * reached through plain getters, while the session's inherited generic methods find the right DAO
 * through the registration. The cloned configs are the state shared between each DAO and clear(),
 * which resets their entity caches; no method here reads or writes rows itself.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned configuration per DAO, owned by this session; each carries the table metadata and
     * the identity scope its DAO caches entities in. clear() reaches the scopes only through these
     * fields, so a DAO added to the session needs a field here, a clone-and-scope pair, a
     * construction, a registration and a clear call, or part of it will silently be left out.
     */
    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig walletConfigBeanDaoConfig;
    private final DaoConfig dynamicToolBeanDaoConfig;
    private final DaoConfig accountBeanDaoConfig;
    private final DaoConfig tSPNotificationBeanDaoConfig;
    private final DaoConfig dynamicDetailBeanDaoConfig;
    private final DaoConfig followFansBeanDaoConfig;
    private final DaoConfig chatGroupBeanDaoConfig;
    private final DaoConfig topDynamicBeanDaoConfig;
    private final DaoConfig digRankBeanDaoConfig;
    private final DaoConfig walletBeanDaoConfig;
    private final DaoConfig goodsCategoriesBeanDaoConfig;
    private final DaoConfig feedTypeBeanDaoConfig;
    private final DaoConfig userCertificationInfoDaoConfig;
    private final DaoConfig commentedBeanDaoConfig;
    private final DaoConfig userTagBeanDaoConfig;
    private final DaoConfig circleListBeanDaoConfig;
    private final DaoConfig tagCategoryBeanDaoConfig;
    private final DaoConfig kownCategorysBeanDaoConfig;
    private final DaoConfig rechargeSuccessBeanDaoConfig;
    private final DaoConfig dynamicDigListBeanDaoConfig;
    private final DaoConfig flushMessagesDaoConfig;
    private final DaoConfig systemConversationBeanDaoConfig;
    private final DaoConfig hotExcludeIdDaoConfig;
    private final DaoConfig userInfoBeanDaoConfig;
    private final DaoConfig qATopicListBeanDaoConfig;
    private final DaoConfig sendDynamicDataBeanV2DaoConfig;
    private final DaoConfig jpushMessageBeanDaoConfig;
    private final DaoConfig withdrawalsListBeanDaoConfig;
    private final DaoConfig dynamicCommentBeanDaoConfig;
    private final DaoConfig realAdvertListBeanDaoConfig;
    private final DaoConfig digedBeanDaoConfig;
    private final DaoConfig backgroundRequestTaskBeanDaoConfig;
    private final DaoConfig postDraftBeanDaoConfig;
    private final DaoConfig allAdverListBeanDaoConfig;

    /**
     * The DAO instances handed out by the getters; each is built once in the constructor and kept
     * for the session's lifetime, so every caller of a getter shares the identity scope held in
     * the matching config above.
     */
    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final WalletConfigBeanDao walletConfigBeanDao;
    private final DynamicToolBeanDao dynamicToolBeanDao;
    private final AccountBeanDao accountBeanDao;
    private final TSPNotificationBeanDao tSPNotificationBeanDao;
    private final DynamicDetailBeanDao dynamicDetailBeanDao;
    private final FollowFansBeanDao followFansBeanDao;
    private final ChatGroupBeanDao chatGroupBeanDao;
    private final TopDynamicBeanDao topDynamicBeanDao;
    private final DigRankBeanDao digRankBeanDao;
    private final WalletBeanDao walletBeanDao;
    private final GoodsCategoriesBeanDao goodsCategoriesBeanDao;
    private final FeedTypeBeanDao feedTypeBeanDao;
    private final UserCertificationInfoDao userCertificationInfoDao;
    private final CommentedBeanDao commentedBeanDao;
    private final UserTagBeanDao userTagBeanDao;
    private final CircleListBeanDao circleListBeanDao;
    private final TagCategoryBeanDao tagCategoryBeanDao;
    private final KownCategorysBeanDao kownCategorysBeanDao;
    private final RechargeSuccessBeanDao rechargeSuccessBeanDao;
    private final DynamicDigListBeanDao dynamicDigListBeanDao;
    private final FlushMessagesDao flushMessagesDao;
    private final SystemConversationBeanDao systemConversationBeanDao;
    private final HotExcludeIdDao hotExcludeIdDao;
    private final UserInfoBeanDao userInfoBeanDao;
    private final QATopicListBeanDao qATopicListBeanDao;
    private final SendDynamicDataBeanV2Dao sendDynamicDataBeanV2Dao;
    private final JpushMessageBeanDao jpushMessageBeanDao;
    private final WithdrawalsListBeanDao withdrawalsListBeanDao;
    private final DynamicCommentBeanDao dynamicCommentBeanDao;
    private final RealAdvertListBeanDao realAdvertListBeanDao;
    private final DigedBeanDao digedBeanDao;
    private final BackgroundRequestTaskBeanDao backgroundRequestTaskBeanDao;
    private final PostDraftBeanDao postDraftBeanDao;
    private final AllAdverListBeanDao allAdverListBeanDao;

    /**
     * Expects daoConfigMap to hold an entry for every DAO class named below; a missing entry makes
     * get return null, the clone call throws NullPointerException and no session is created. The
     * type argument sets caching for all DAOs at once: with IdentityScopeType.Session each DAO
     * keeps loaded entities keyed by primary key, so two loads of key 5 return the same object.
     * With IdentityScopeType.None there is no scope and every load builds a new object.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The database goes to the base session first, which keeps it for transactions and its
        // generic entity methods; each DAO works through the database held in its own config
        // rather than through this call.
        super(db);

        // Cloning before initIdentityScope leaves the map's shared config untouched, so another
        // session built from the same map gets a separate scope instead of sharing this session's
        // cached objects. The same clone-then-scope pair repeats for each DAO below, and a new DAO
        // needs both steps.
        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        walletConfigBeanDaoConfig = daoConfigMap.get(WalletConfigBeanDao.class).clone();
        walletConfigBeanDaoConfig.initIdentityScope(type);

        dynamicToolBeanDaoConfig = daoConfigMap.get(DynamicToolBeanDao.class).clone();
        dynamicToolBeanDaoConfig.initIdentityScope(type);

        accountBeanDaoConfig = daoConfigMap.get(AccountBeanDao.class).clone();
        accountBeanDaoConfig.initIdentityScope(type);

        tSPNotificationBeanDaoConfig = daoConfigMap.get(TSPNotificationBeanDao.class).clone();
        tSPNotificationBeanDaoConfig.initIdentityScope(type);

        dynamicDetailBeanDaoConfig = daoConfigMap.get(DynamicDetailBeanDao.class).clone();
        dynamicDetailBeanDaoConfig.initIdentityScope(type);

        followFansBeanDaoConfig = daoConfigMap.get(FollowFansBeanDao.class).clone();
        followFansBeanDaoConfig.initIdentityScope(type);

        chatGroupBeanDaoConfig = daoConfigMap.get(ChatGroupBeanDao.class).clone();
        chatGroupBeanDaoConfig.initIdentityScope(type);

        topDynamicBeanDaoConfig = daoConfigMap.get(TopDynamicBeanDao.class).clone();
        topDynamicBeanDaoConfig.initIdentityScope(type);

        digRankBeanDaoConfig = daoConfigMap.get(DigRankBeanDao.class).clone();
        digRankBeanDaoConfig.initIdentityScope(type);

        walletBeanDaoConfig = daoConfigMap.get(WalletBeanDao.class).clone();
        walletBeanDaoConfig.initIdentityScope(type);

        goodsCategoriesBeanDaoConfig = daoConfigMap.get(GoodsCategoriesBeanDao.class).clone();
        goodsCategoriesBeanDaoConfig.initIdentityScope(type);

        feedTypeBeanDaoConfig = daoConfigMap.get(FeedTypeBeanDao.class).clone();
        feedTypeBeanDaoConfig.initIdentityScope(type);

        userCertificationInfoDaoConfig = daoConfigMap.get(UserCertificationInfoDao.class).clone();
        userCertificationInfoDaoConfig.initIdentityScope(type);

        commentedBeanDaoConfig = daoConfigMap.get(CommentedBeanDao.class).clone();
        commentedBeanDaoConfig.initIdentityScope(type);

        userTagBeanDaoConfig = daoConfigMap.get(UserTagBeanDao.class).clone();
        userTagBeanDaoConfig.initIdentityScope(type);

        circleListBeanDaoConfig = daoConfigMap.get(CircleListBeanDao.class).clone();
        circleListBeanDaoConfig.initIdentityScope(type);

        tagCategoryBeanDaoConfig = daoConfigMap.get(TagCategoryBeanDao.class).clone();
        tagCategoryBeanDaoConfig.initIdentityScope(type);

        kownCategorysBeanDaoConfig = daoConfigMap.get(KownCategorysBeanDao.class).clone();
        kownCategorysBeanDaoConfig.initIdentityScope(type);

        rechargeSuccessBeanDaoConfig = daoConfigMap.get(RechargeSuccessBeanDao.class).clone();
        rechargeSuccessBeanDaoConfig.initIdentityScope(type);

        dynamicDigListBeanDaoConfig = daoConfigMap.get(DynamicDigListBeanDao.class).clone();
        dynamicDigListBeanDaoConfig.initIdentityScope(type);

        flushMessagesDaoConfig = daoConfigMap.get(FlushMessagesDao.class).clone();
        flushMessagesDaoConfig.initIdentityScope(type);

        systemConversationBeanDaoConfig = daoConfigMap.get(SystemConversationBeanDao.class).clone();
        systemConversationBeanDaoConfig.initIdentityScope(type);

        hotExcludeIdDaoConfig = daoConfigMap.get(HotExcludeIdDao.class).clone();
        hotExcludeIdDaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        qATopicListBeanDaoConfig = daoConfigMap.get(QATopicListBeanDao.class).clone();
        qATopicListBeanDaoConfig.initIdentityScope(type);

        sendDynamicDataBeanV2DaoConfig = daoConfigMap.get(SendDynamicDataBeanV2Dao.class).clone();
        sendDynamicDataBeanV2DaoConfig.initIdentityScope(type);

        jpushMessageBeanDaoConfig = daoConfigMap.get(JpushMessageBeanDao.class).clone();
        jpushMessageBeanDaoConfig.initIdentityScope(type);

        withdrawalsListBeanDaoConfig = daoConfigMap.get(WithdrawalsListBeanDao.class).clone();
        withdrawalsListBeanDaoConfig.initIdentityScope(type);

        dynamicCommentBeanDaoConfig = daoConfigMap.get(DynamicCommentBeanDao.class).clone();
        dynamicCommentBeanDaoConfig.initIdentityScope(type);

        realAdvertListBeanDaoConfig = daoConfigMap.get(RealAdvertListBeanDao.class).clone();
        realAdvertListBeanDaoConfig.initIdentityScope(type);

        digedBeanDaoConfig = daoConfigMap.get(DigedBeanDao.class).clone();
        digedBeanDaoConfig.initIdentityScope(type);

        backgroundRequestTaskBeanDaoConfig = daoConfigMap.get(BackgroundRequestTaskBeanDao.class).clone();
        backgroundRequestTaskBeanDaoConfig.initIdentityScope(type);

        postDraftBeanDaoConfig = daoConfigMap.get(PostDraftBeanDao.class).clone();
        postDraftBeanDaoConfig.initIdentityScope(type);

        // Last of the 35 config copies; every one must be assigned before the DAO constructors
        // run, since each constructor below receives one of these copies, and reading a final
        // field before its assignment would not compile.
        allAdverListBeanDaoConfig = daoConfigMap.get(AllAdverListBeanDao.class).clone();
        allAdverListBeanDaoConfig.initIdentityScope(type);

        // Each DAO receives its own config copy together with this session. The session reference
        // is what a DAO can pass on to the entities it loads, so those entities can resolve
        // relations through this session's other DAOs.
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        walletConfigBeanDao = new WalletConfigBeanDao(walletConfigBeanDaoConfig, this);
        dynamicToolBeanDao = new DynamicToolBeanDao(dynamicToolBeanDaoConfig, this);
        accountBeanDao = new AccountBeanDao(accountBeanDaoConfig, this);
        tSPNotificationBeanDao = new TSPNotificationBeanDao(tSPNotificationBeanDaoConfig, this);
        dynamicDetailBeanDao = new DynamicDetailBeanDao(dynamicDetailBeanDaoConfig, this);
        followFansBeanDao = new FollowFansBeanDao(followFansBeanDaoConfig, this);
        chatGroupBeanDao = new ChatGroupBeanDao(chatGroupBeanDaoConfig, this);
        topDynamicBeanDao = new TopDynamicBeanDao(topDynamicBeanDaoConfig, this);
        digRankBeanDao = new DigRankBeanDao(digRankBeanDaoConfig, this);
        walletBeanDao = new WalletBeanDao(walletBeanDaoConfig, this);
        goodsCategoriesBeanDao = new GoodsCategoriesBeanDao(goodsCategoriesBeanDaoConfig, this);
        feedTypeBeanDao = new FeedTypeBeanDao(feedTypeBeanDaoConfig, this);
        userCertificationInfoDao = new UserCertificationInfoDao(userCertificationInfoDaoConfig, this);
        commentedBeanDao = new CommentedBeanDao(commentedBeanDaoConfig, this);
        userTagBeanDao = new UserTagBeanDao(userTagBeanDaoConfig, this);
        circleListBeanDao = new CircleListBeanDao(circleListBeanDaoConfig, this);
        tagCategoryBeanDao = new TagCategoryBeanDao(tagCategoryBeanDaoConfig, this);
        kownCategorysBeanDao = new KownCategorysBeanDao(kownCategorysBeanDaoConfig, this);
        rechargeSuccessBeanDao = new RechargeSuccessBeanDao(rechargeSuccessBeanDaoConfig, this);
        dynamicDigListBeanDao = new DynamicDigListBeanDao(dynamicDigListBeanDaoConfig, this);
        flushMessagesDao = new FlushMessagesDao(flushMessagesDaoConfig, this);
        systemConversationBeanDao = new SystemConversationBeanDao(systemConversationBeanDaoConfig, this);
        hotExcludeIdDao = new HotExcludeIdDao(hotExcludeIdDaoConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);
        qATopicListBeanDao = new QATopicListBeanDao(qATopicListBeanDaoConfig, this);
        sendDynamicDataBeanV2Dao = new SendDynamicDataBeanV2Dao(sendDynamicDataBeanV2DaoConfig, this);
        jpushMessageBeanDao = new JpushMessageBeanDao(jpushMessageBeanDaoConfig, this);
        withdrawalsListBeanDao = new WithdrawalsListBeanDao(withdrawalsListBeanDaoConfig, this);
        dynamicCommentBeanDao = new DynamicCommentBeanDao(dynamicCommentBeanDaoConfig, this);
        realAdvertListBeanDao = new RealAdvertListBeanDao(realAdvertListBeanDaoConfig, this);
        digedBeanDao = new DigedBeanDao(digedBeanDaoConfig, this);
        backgroundRequestTaskBeanDao = new BackgroundRequestTaskBeanDao(backgroundRequestTaskBeanDaoConfig, this);
        postDraftBeanDao = new PostDraftBeanDao(postDraftBeanDaoConfig, this);
        // Last DAO built; registration comes only after all 35 exist, because each registerDao
        // call stores the instance it is given.
        allAdverListBeanDao = new AllAdverListBeanDao(allAdverListBeanDaoConfig, this);

        // Registration maps each entity class to its DAO inside the base session. This is how
        // inherited generic calls such as insert(entity) or load(Class, key) pick a DAO from an
        // entity's class; for a class missing from this list those generic calls throw, though its
        // typed getter still works.
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(WalletConfigBean.class, walletConfigBeanDao);
        registerDao(DynamicToolBean.class, dynamicToolBeanDao);
        registerDao(AccountBean.class, accountBeanDao);
        registerDao(TSPNotificationBean.class, tSPNotificationBeanDao);
        registerDao(DynamicDetailBean.class, dynamicDetailBeanDao);
        registerDao(FollowFansBean.class, followFansBeanDao);
        registerDao(ChatGroupBean.class, chatGroupBeanDao);
        registerDao(TopDynamicBean.class, topDynamicBeanDao);
        registerDao(DigRankBean.class, digRankBeanDao);
        registerDao(WalletBean.class, walletBeanDao);
        registerDao(GoodsCategoriesBean.class, goodsCategoriesBeanDao);
        registerDao(FeedTypeBean.class, feedTypeBeanDao);
        // The key must be the entity class the DAO persists, not a class derived from the DAO's
        // name; UserCertificationInfo, FlushMessages and HotExcludeId are keyed the same way as
        // the Bean-suffixed classes.
        registerDao(UserCertificationInfo.class, userCertificationInfoDao);
        registerDao(CommentedBean.class, commentedBeanDao);
        registerDao(UserTagBean.class, userTagBeanDao);
        registerDao(CircleListBean.class, circleListBeanDao);
        registerDao(TagCategoryBean.class, tagCategoryBeanDao);
        registerDao(KownCategorysBean.class, kownCategorysBeanDao);
        registerDao(RechargeSuccessBean.class, rechargeSuccessBeanDao);
        registerDao(DynamicDigListBean.class, dynamicDigListBeanDao);
        registerDao(FlushMessages.class, flushMessagesDao);
        registerDao(SystemConversationBean.class, systemConversationBeanDao);
        registerDao(HotExcludeId.class, hotExcludeIdDao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(QATopicListBean.class, qATopicListBeanDao);
        registerDao(SendDynamicDataBeanV2.class, sendDynamicDataBeanV2Dao);
        registerDao(JpushMessageBean.class, jpushMessageBeanDao);
        registerDao(WithdrawalsListBean.class, withdrawalsListBeanDao);
        registerDao(DynamicCommentBean.class, dynamicCommentBeanDao);
        registerDao(RealAdvertListBean.class, realAdvertListBeanDao);
        registerDao(DigedBean.class, digedBeanDao);
        registerDao(BackgroundRequestTaskBean.class, backgroundRequestTaskBeanDao);
        registerDao(PostDraftBean.class, postDraftBeanDao);
        // After this last registration every final field is set, and the session is usable as soon
        // as the constructor returns, with no separate init call.
        registerDao(AllAdverListBean.class, allAdverListBeanDao);
    }
    
    /**
     * Drops every cached entity from the 35 identity scopes without touching database rows. With
     * the Session scope type, loading key 5 twice returns one object; after clear(), the next load
     * of key 5 builds a new object from the current row. Callers still holding the old object keep
     * it, but later loads no longer return it. With IdentityScopeType.None each config has no
     * scope and each call here does nothing.
     */
    public void clear() {
        // The order of these calls has no meaning, since each touches only its own config's scope.
        // A scope left out here would keep returning objects cached before the clear for that one
        // DAO.
        searchHistoryBeanDaoConfig.clearIdentityScope();
        walletConfigBeanDaoConfig.clearIdentityScope();
        dynamicToolBeanDaoConfig.clearIdentityScope();
        accountBeanDaoConfig.clearIdentityScope();
        tSPNotificationBeanDaoConfig.clearIdentityScope();
        dynamicDetailBeanDaoConfig.clearIdentityScope();
        followFansBeanDaoConfig.clearIdentityScope();
        chatGroupBeanDaoConfig.clearIdentityScope();
        topDynamicBeanDaoConfig.clearIdentityScope();
        digRankBeanDaoConfig.clearIdentityScope();
        walletBeanDaoConfig.clearIdentityScope();
        goodsCategoriesBeanDaoConfig.clearIdentityScope();
        feedTypeBeanDaoConfig.clearIdentityScope();
        userCertificationInfoDaoConfig.clearIdentityScope();
        commentedBeanDaoConfig.clearIdentityScope();
        userTagBeanDaoConfig.clearIdentityScope();
        circleListBeanDaoConfig.clearIdentityScope();
        tagCategoryBeanDaoConfig.clearIdentityScope();
        kownCategorysBeanDaoConfig.clearIdentityScope();
        rechargeSuccessBeanDaoConfig.clearIdentityScope();
        dynamicDigListBeanDaoConfig.clearIdentityScope();
        flushMessagesDaoConfig.clearIdentityScope();
        systemConversationBeanDaoConfig.clearIdentityScope();
        hotExcludeIdDaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
        qATopicListBeanDaoConfig.clearIdentityScope();
        sendDynamicDataBeanV2DaoConfig.clearIdentityScope();
        jpushMessageBeanDaoConfig.clearIdentityScope();
        withdrawalsListBeanDaoConfig.clearIdentityScope();
        dynamicCommentBeanDaoConfig.clearIdentityScope();
        realAdvertListBeanDaoConfig.clearIdentityScope();
        digedBeanDaoConfig.clearIdentityScope();
        backgroundRequestTaskBeanDaoConfig.clearIdentityScope();
        postDraftBeanDaoConfig.clearIdentityScope();
        // Neither the database nor the DAOs are closed or replaced, so the session stays usable
        // after clear() and caching resumes with the next loads.
        allAdverListBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance built in the constructor, never a new one, so repeated
     * calls hand back the same DAO with the same scope. Every getter's result is non-null once the
     * constructor has returned.
     */
    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public WalletConfigBeanDao getWalletConfigBeanDao() {
        return walletConfigBeanDao;
    }

    public DynamicToolBeanDao getDynamicToolBeanDao() {
        return dynamicToolBeanDao;
    }

    public AccountBeanDao getAccountBeanDao() {
        return accountBeanDao;
    }

    public TSPNotificationBeanDao getTSPNotificationBeanDao() {
        return tSPNotificationBeanDao;
    }

    public DynamicDetailBeanDao getDynamicDetailBeanDao() {
        return dynamicDetailBeanDao;
    }

    public FollowFansBeanDao getFollowFansBeanDao() {
        return followFansBeanDao;
    }

    public ChatGroupBeanDao getChatGroupBeanDao() {
        return chatGroupBeanDao;
    }

    public TopDynamicBeanDao getTopDynamicBeanDao() {
        return topDynamicBeanDao;
    }

    public DigRankBeanDao getDigRankBeanDao() {
        return digRankBeanDao;
    }

    public WalletBeanDao getWalletBeanDao() {
        return walletBeanDao;
    }

    public GoodsCategoriesBeanDao getGoodsCategoriesBeanDao() {
        return goodsCategoriesBeanDao;
    }

    public FeedTypeBeanDao getFeedTypeBeanDao() {
        return feedTypeBeanDao;
    }

    public UserCertificationInfoDao getUserCertificationInfoDao() {
        return userCertificationInfoDao;
    }

    public CommentedBeanDao getCommentedBeanDao() {
        return commentedBeanDao;
    }

    public UserTagBeanDao getUserTagBeanDao() {
        return userTagBeanDao;
    }

    public CircleListBeanDao getCircleListBeanDao() {
        return circleListBeanDao;
    }

    public TagCategoryBeanDao getTagCategoryBeanDao() {
        return tagCategoryBeanDao;
    }

    public KownCategorysBeanDao getKownCategorysBeanDao() {
        return kownCategorysBeanDao;
    }

    public RechargeSuccessBeanDao getRechargeSuccessBeanDao() {
        return rechargeSuccessBeanDao;
    }

    public DynamicDigListBeanDao getDynamicDigListBeanDao() {
        return dynamicDigListBeanDao;
    }

    public FlushMessagesDao getFlushMessagesDao() {
        return flushMessagesDao;
    }

    public SystemConversationBeanDao getSystemConversationBeanDao() {
        return systemConversationBeanDao;
    }

    public HotExcludeIdDao getHotExcludeIdDao() {
        return hotExcludeIdDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    public QATopicListBeanDao getQATopicListBeanDao() {
        return qATopicListBeanDao;
    }

    public SendDynamicDataBeanV2Dao getSendDynamicDataBeanV2Dao() {
        return sendDynamicDataBeanV2Dao;
    }

    public JpushMessageBeanDao getJpushMessageBeanDao() {
        return jpushMessageBeanDao;
    }

    public WithdrawalsListBeanDao getWithdrawalsListBeanDao() {
        return withdrawalsListBeanDao;
    }

    public DynamicCommentBeanDao getDynamicCommentBeanDao() {
        return dynamicCommentBeanDao;
    }

    public RealAdvertListBeanDao getRealAdvertListBeanDao() {
        return realAdvertListBeanDao;
    }

    public DigedBeanDao getDigedBeanDao() {
        return digedBeanDao;
    }

    public BackgroundRequestTaskBeanDao getBackgroundRequestTaskBeanDao() {
        return backgroundRequestTaskBeanDao;
    }

    public PostDraftBeanDao getPostDraftBeanDao() {
        return postDraftBeanDao;
    }

    /**
     * Typed getters like this one give the concrete DAO class with its own methods, whereas
     * looking a DAO up in the base session by entity class yields only the general AbstractDao
     * type, which callers would have to cast.
     */
    public AllAdverListBeanDao getAllAdverListBeanDao() {
        return allAdverListBeanDao;
    }

}
