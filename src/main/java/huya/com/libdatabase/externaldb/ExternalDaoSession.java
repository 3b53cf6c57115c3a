/*
 * Holds one DAO per entity type for a single session, each built from its own copy of the master's
 * config with an identity scope of the requested type. Entities are registered by class so generic
 * session calls route to the matching DAO, and clear() empties the three caches without touching
 * stored rows.
 */
package huya.com.libdatabase.externaldb;

import huya.com.libdatabase.bean.Language;
import huya.com.libdatabase.bean.Region;
import huya.com.libdatabase.bean.RegionMapping;
import huya.com.libdatabase.manager.LanguageDao;
import huya.com.libdatabase.manager.RegionDao;
import huya.com.libdatabase.manager.RegionMappingDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class ExternalDaoSession extends AbstractDaoSession {

    private final DaoConfig regionDaoConfig;
    private final DaoConfig languageDaoConfig;
    private final DaoConfig regionMappingDaoConfig;

    private final RegionDao regionDao;
    private final LanguageDao languageDao;
    private final RegionMappingDao regionMappingDao;

    public ExternalDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions made from the
        // same map; a missing map entry for a DAO class would throw NullPointerException here.
        regionDaoConfig = daoConfigMap.get(RegionDao.class).clone();
        regionDaoConfig.initIdentityScope(type);

        languageDaoConfig = daoConfigMap.get(LanguageDao.class).clone();
        languageDaoConfig.initIdentityScope(type);

        regionMappingDaoConfig = daoConfigMap.get(RegionMappingDao.class).clone();
        regionMappingDaoConfig.initIdentityScope(type);

        regionDao = new RegionDao(regionDaoConfig, this);
        languageDao = new LanguageDao(languageDaoConfig, this);
        regionMappingDao = new RegionMappingDao(regionMappingDaoConfig, this);

        registerDao(Region.class, regionDao);
        registerDao(Language.class, languageDao);
        registerDao(RegionMapping.class, regionMappingDao);
    }
    
    /**
     * Only clears cached entity instances, so after the underlying file is replaced no stale
     * objects are returned for reused keys.
     */
    public void clear() {
        regionDaoConfig.clearIdentityScope();
        languageDaoConfig.clearIdentityScope();
        regionMappingDaoConfig.clearIdentityScope();
    }

    public RegionDao getRegionDao() {
        return regionDao;
    }

    public LanguageDao getLanguageDao() {
        return languageDao;
    }

    public RegionMappingDao getRegionMappingDao() {
        return regionMappingDao;
    }

}
