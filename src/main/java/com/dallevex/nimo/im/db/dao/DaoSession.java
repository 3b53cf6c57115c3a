/*
 * Holds the DAOs used within one session opened by DaoMaster. For each DAO it clones the shared
 * config from the master's map and gives the clone its own identity scope. It then builds the DAO
 * on that config and registers it under its entity class. The generic AbstractDaoSession
 * operations use that registration to pick the right DAO for an entity.
 */
package com.dallevex.nimo.im.db.dao;

import com.dallevex.nimo.im.db.bean.MsgItemBean;
import com.dallevex.nimo.im.db.bean.MsgSessionBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig itemBeanConfig;
    private final DaoConfig sessionBeanConfig;

    private final MsgItemBeanDao itemBeanDao;
    private final MsgSessionBeanDao sessionBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity scope out of the master's shared config. Without
        // it, every session would share one entity cache. get returns null for a class that
        // DaoMaster did not register, and clone() then throws.
        itemBeanConfig = daoConfigMap.get(MsgItemBeanDao.class).clone();
        itemBeanConfig.initIdentityScope(type);

        sessionBeanConfig = daoConfigMap.get(MsgSessionBeanDao.class).clone();
        sessionBeanConfig.initIdentityScope(type);

        // The configs must already have their identity scopes set, because each DAO takes its
        // scope from the config it is built with.
        itemBeanDao = new MsgItemBeanDao(itemBeanConfig, this);
        sessionBeanDao = new MsgSessionBeanDao(sessionBeanConfig, this);

        // Maps each entity class to its DAO, so session-level calls such as insert(entity) are
        // dispatched by the entity's runtime class.
        registerDao(MsgItemBean.class, itemBeanDao);
        registerDao(MsgSessionBean.class, sessionBeanDao);
    }

    public MsgItemBeanDao getMsgItemBeanDao() {
        return itemBeanDao;
    }

    public MsgSessionBeanDao getMsgSessionBeanDao() {
        return sessionBeanDao;
    }

}
