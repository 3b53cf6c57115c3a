package huya.com.libdatabase.manager;

import huya.com.libdatabase.bean.ChatRulesShownBean;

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

    private final ChatRulesShownBeanDao chatRulesShownBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        chatRulesShownBeanDaoConfig = daoConfigMap.get(ChatRulesShownBeanDao.class).clone();
        chatRulesShownBeanDaoConfig.initIdentityScope(type);

        chatRulesShownBeanDao = new ChatRulesShownBeanDao(chatRulesShownBeanDaoConfig, this);

        registerDao(ChatRulesShownBean.class, chatRulesShownBeanDao);
    }

    public void clear() {
        chatRulesShownBeanDaoConfig.clearIdentityScope();
    }

    public ChatRulesShownBeanDao getChatRulesShownBeanDao() {
        return chatRulesShownBeanDao;
    }

}
