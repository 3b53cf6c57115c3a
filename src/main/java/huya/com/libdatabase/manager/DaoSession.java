package huya.com.libdatabase.manager;

import huya.com.libdatabase.bean.ChatRulesShownBean;
import huya.com.libdatabase.bean.SearchHistoryBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The app's own database session: one DAO per table that DaoMaster registers.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatRulesShownBeanDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;

    private final ChatRulesShownBeanDao chatRulesShownBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        chatRulesShownBeanDaoConfig = daoConfigMap.get(ChatRulesShownBeanDao.class).clone();
        chatRulesShownBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        chatRulesShownBeanDao = new ChatRulesShownBeanDao(chatRulesShownBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);

        registerDao(ChatRulesShownBean.class, chatRulesShownBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
    }

    public void clear() {
        chatRulesShownBeanDaoConfig.clearIdentityScope();
        searchHistoryBeanDaoConfig.clearIdentityScope();
    }

    public ChatRulesShownBeanDao getChatRulesShownBeanDao() {
        return chatRulesShownBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

}
