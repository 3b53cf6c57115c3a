/*
 * Holds one DAO per entity for a single session, each built from its own copy of the master's
 * configuration. The constructor clones every DaoConfig out of the map DaoMaster supplies, gives
 * the copy an identity scope of the requested type, builds the DAO with that copy and this
 * session, then registers the DAO under its entity class. clear empties those per-session caches.
 * The getters return the same DAO instances for the whole life of the session.
 */
package com.dallevex.nimogameassist.datebase;

import com.dallevex.nimogameassist.bean.contact.LotteryContactModel;
import com.dallevex.nimogameassist.bean.language.LcidModel;
import com.dallevex.nimogameassist.bean.language.RegionModel;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.bean.message.MsgItemModel;
import com.dallevex.nimogameassist.bean.splash.FlashViewInfo;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * The cloned configs are kept as fields so that clear can reach each one's identity scope
     * later.
     */
    private final DaoConfig flashViewInfoDaoConfig;
    private final DaoConfig lotteryContactModelDaoConfig;
    private final DaoConfig textStreamModelDaoConfig;
    private final DaoConfig regionModelDaoConfig;
    private final DaoConfig lcidModelDaoConfig;
    private final DaoConfig msgItemModelDaoConfig;
    private final DaoConfig msgConversationModelDaoConfig;

    private final FlashViewInfoDao flashViewInfoDao;
    private final LotteryContactModelDao lotteryContactModelDao;
    private final TextStreamModelDao textStreamModelDao;
    private final RegionModelDao regionModelDao;
    private final LcidModelDao lcidModelDao;
    private final MsgItemModelDao msgItemModelDao;
    private final MsgConversationModelDao msgConversationModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up on the next line private to this session;
        // without it, sessions from the same DaoMaster would share one cache. If DaoMaster did not
        // register the class, get returns null and this line throws.
        flashViewInfoDaoConfig = daoConfigMap.get(FlashViewInfoDao.class).clone();
        // With IdentityScopeType.None no cache is created, and clearIdentityScope then has nothing
        // to empty for this config.
        flashViewInfoDaoConfig.initIdentityScope(type);

        lotteryContactModelDaoConfig = daoConfigMap.get(LotteryContactModelDao.class).clone();
        lotteryContactModelDaoConfig.initIdentityScope(type);

        textStreamModelDaoConfig = daoConfigMap.get(TextStreamModelDao.class).clone();
        textStreamModelDaoConfig.initIdentityScope(type);

        regionModelDaoConfig = daoConfigMap.get(RegionModelDao.class).clone();
        regionModelDaoConfig.initIdentityScope(type);

        lcidModelDaoConfig = daoConfigMap.get(LcidModelDao.class).clone();
        lcidModelDaoConfig.initIdentityScope(type);

        msgItemModelDaoConfig = daoConfigMap.get(MsgItemModelDao.class).clone();
        msgItemModelDaoConfig.initIdentityScope(type);

        msgConversationModelDaoConfig = daoConfigMap.get(MsgConversationModelDao.class).clone();
        msgConversationModelDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, and each receives this session as
        // its owner.
        flashViewInfoDao = new FlashViewInfoDao(flashViewInfoDaoConfig, this);
        lotteryContactModelDao = new LotteryContactModelDao(lotteryContactModelDaoConfig, this);
        textStreamModelDao = new TextStreamModelDao(textStreamModelDaoConfig, this);
        regionModelDao = new RegionModelDao(regionModelDaoConfig, this);
        lcidModelDao = new LcidModelDao(lcidModelDaoConfig, this);
        msgItemModelDao = new MsgItemModelDao(msgItemModelDaoConfig, this);
        msgConversationModelDao = new MsgConversationModelDao(msgConversationModelDaoConfig, this);

        // Mapping entity class to DAO lets AbstractDaoSession's generic insert, load, update and
        // delete calls pick the right DAO from the object's type.
        registerDao(FlashViewInfo.class, flashViewInfoDao);
        registerDao(LotteryContactModel.class, lotteryContactModelDao);
        registerDao(TextStreamModel.class, textStreamModelDao);
        registerDao(RegionModel.class, regionModelDao);
        registerDao(LcidModel.class, lcidModelDao);
        registerDao(MsgItemModel.class, msgItemModelDao);
        registerDao(MsgConversationModel.class, msgConversationModelDao);
    }
    
    /**
     * Drops every cached entity without touching the database. Afterwards, loads read rows again
     * and return new instances.
     */
    public void clear() {
        flashViewInfoDaoConfig.clearIdentityScope();
        lotteryContactModelDaoConfig.clearIdentityScope();
        textStreamModelDaoConfig.clearIdentityScope();
        regionModelDaoConfig.clearIdentityScope();
        lcidModelDaoConfig.clearIdentityScope();
        msgItemModelDaoConfig.clearIdentityScope();
        msgConversationModelDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance created in the constructor, so every caller shares its identity cache.
     */
    public FlashViewInfoDao getFlashViewInfoDao() {
        return flashViewInfoDao;
    }

    public LotteryContactModelDao getLotteryContactModelDao() {
        return lotteryContactModelDao;
    }

    public TextStreamModelDao getTextStreamModelDao() {
        return textStreamModelDao;
    }

    public RegionModelDao getRegionModelDao() {
        return regionModelDao;
    }

    public LcidModelDao getLcidModelDao() {
        return lcidModelDao;
    }

    public MsgItemModelDao getMsgItemModelDao() {
        return msgItemModelDao;
    }

    public MsgConversationModelDao getMsgConversationModelDao() {
        return msgConversationModelDao;
    }

}
