/*
 * Builds a greenDAO session over one Database by giving each of ten entity types its own DAO. The
 * constructor works in three passes. It first clones every DaoConfig from the supplied map and
 * sets up that copy's identity scope. It then builds each DAO from its config and this session.
 * Last, it registers each entity class with its DAO so the generic methods inherited from
 * AbstractDaoSession can find it. The map must hold an entry for all ten DAO classes. After
 * construction the DAOs never change and are read through public fields or getters.
 */
package app.db.entity;

import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameDetailDao;
import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameDrawDao;
import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameRecordDao;
import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameSubRecordDao;
import com.alvetro.niuwa.logic.db.daometa.BabyPicBookRecordDao;
import com.alvetro.niuwa.logic.db.daometa.BabyPicBookRecordDetailDao;
import com.alvetro.niuwa.logic.db.daometa.BabyTblTaskRecordDao;
import com.alvetro.niuwa.logic.db.daometa.PlayRecordDao;
import com.alvetro.niuwa.logic.db.daometa.PreviewRecordDao;
import com.alvetro.niuwa.logic.db.daometa.SplashRecordDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    /**
     * Per-session copies of the configs from the constructor's map; each carries the identity
     * scope created for this session.
     */
    public final DaoConfig splashRecordConfig;
    public final DaoConfig playRecordConfig;
    public final DaoConfig babyPicBookRecordConfig;
    public final DaoConfig babyPicBookRecordDetailConfig;
    public final DaoConfig babyNativeGameRecordConfig;
    public final DaoConfig babyNativeGameDetailConfig;
    public final DaoConfig babyNativeGameSubRecordConfig;
    public final DaoConfig babyNativeGameDrawConfig;
    public final DaoConfig babyTblTaskRecordConfig;
    public final DaoConfig previewRecordConfig;

    /**
     * Each DAO is built from its matching config above, with this session as its owner.
     */
    public final SplashRecordDao splashRecordDao;
    public final PlayRecordDao playRecordDao;
    public final BabyPicBookRecordDao babyPicBookRecordDao;
    public final BabyPicBookRecordDetailDao babyPicBookRecordDetailDao;
    public final BabyNativeGameRecordDao babyNativeGameRecordDao;
    public final BabyNativeGameDetailDao babyNativeGameDetailDao;
    public final BabyNativeGameSubRecordDao babyNativeGameSubRecordDao;
    public final BabyNativeGameDrawDao babyNativeGameDrawDao;
    public final BabyTblTaskRecordDao babyTblTaskRecordDao;
    public final PreviewRecordDao previewRecordDao;

    public DaoSession(Database daoConfig, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Despite its name, the first parameter is the Database, which the base class keeps for
        // the whole session.
        super(daoConfig);

        // Cloning keeps the shared template in the map free of this session's identity scope. If
        // the map has no entry for a DAO class, get returns null and the clone call throws
        // NullPointerException.
        splashRecordConfig = daoConfigMap.get(SplashRecordDao.class).clone();
        // With IdentityScopeType.Session, entities loaded through this DAO are cached by key
        // within the session; with None, no such cache is created.
        splashRecordConfig.initIdentityScope(identityScopeType);

        playRecordConfig = daoConfigMap.get(PlayRecordDao.class).clone();
        playRecordConfig.initIdentityScope(identityScopeType);

        babyPicBookRecordConfig = daoConfigMap.get(BabyPicBookRecordDao.class).clone();
        babyPicBookRecordConfig.initIdentityScope(identityScopeType);

        babyPicBookRecordDetailConfig = daoConfigMap.get(BabyPicBookRecordDetailDao.class).clone();
        babyPicBookRecordDetailConfig.initIdentityScope(identityScopeType);

        babyNativeGameRecordConfig = daoConfigMap.get(BabyNativeGameRecordDao.class).clone();
        babyNativeGameRecordConfig.initIdentityScope(identityScopeType);

        babyNativeGameDetailConfig = daoConfigMap.get(BabyNativeGameDetailDao.class).clone();
        babyNativeGameDetailConfig.initIdentityScope(identityScopeType);

        babyNativeGameSubRecordConfig = daoConfigMap.get(BabyNativeGameSubRecordDao.class).clone();
        babyNativeGameSubRecordConfig.initIdentityScope(identityScopeType);

        babyNativeGameDrawConfig = daoConfigMap.get(BabyNativeGameDrawDao.class).clone();
        babyNativeGameDrawConfig.initIdentityScope(identityScopeType);

        babyTblTaskRecordConfig = daoConfigMap.get(BabyTblTaskRecordDao.class).clone();
        babyTblTaskRecordConfig.initIdentityScope(identityScopeType);

        previewRecordConfig = daoConfigMap.get(PreviewRecordDao.class).clone();
        previewRecordConfig.initIdentityScope(identityScopeType);

        splashRecordDao = new SplashRecordDao(splashRecordConfig, this);
        playRecordDao = new PlayRecordDao(playRecordConfig, this);
        babyPicBookRecordDao = new BabyPicBookRecordDao(babyPicBookRecordConfig, this);
        babyPicBookRecordDetailDao = new BabyPicBookRecordDetailDao(babyPicBookRecordDetailConfig, this);
        babyNativeGameRecordDao = new BabyNativeGameRecordDao(babyNativeGameRecordConfig, this);
        babyNativeGameDetailDao = new BabyNativeGameDetailDao(babyNativeGameDetailConfig, this);
        babyNativeGameSubRecordDao = new BabyNativeGameSubRecordDao(babyNativeGameSubRecordConfig, this);
        babyNativeGameDrawDao = new BabyNativeGameDrawDao(babyNativeGameDrawConfig, this);
        babyTblTaskRecordDao = new BabyTblTaskRecordDao(babyTblTaskRecordConfig, this);
        previewRecordDao = new PreviewRecordDao(previewRecordConfig, this);

        // Registration is keyed by entity class, and those names differ from the DAO names:
        // PicBookRecord goes to BabyPicBookRecordDao and TaskRecord to BabyTblTaskRecordDao. A
        // session call such as insert(entity) looks up the DAO from the entity's class, so an
        // unregistered class cannot be stored through the session.
        registerDao(SplashRecord.class, splashRecordDao);
        registerDao(PlayRecord.class, playRecordDao);
        registerDao(PicBookRecord.class, babyPicBookRecordDao);
        registerDao(PicBookRecordDetail.class, babyPicBookRecordDetailDao);
        registerDao(NativeGameRecord.class, babyNativeGameRecordDao);
        registerDao(NativeGameDetail.class, babyNativeGameDetailDao);
        registerDao(NativeGameSubRecord.class, babyNativeGameSubRecordDao);
        registerDao(NativeGameDraw.class, babyNativeGameDrawDao);
        registerDao(TaskRecord.class, babyTblTaskRecordDao);
        registerDao(PreviewRecord.class, previewRecordDao);
    }
    
    /**
     * Each getter returns the same final instance as the matching public field, so both give the
     * one DAO per type built in the constructor.
     */
    public BabyNativeGameDetailDao getBabyNativeGameDetailDao() {
        return babyNativeGameDetailDao;
    }

    public BabyNativeGameDrawDao getBabyNativeGameDrawDao() {
        return babyNativeGameDrawDao;
    }

    public BabyNativeGameRecordDao getBabyNativeGameRecordDao() {
        return babyNativeGameRecordDao;
    }

    public BabyNativeGameSubRecordDao getBabyNativeGameSubRecordDao() {
        return babyNativeGameSubRecordDao;
    }

    public BabyPicBookRecordDao getBabyPicBookRecordDao() {
        return babyPicBookRecordDao;
    }

    public BabyPicBookRecordDetailDao getBabyPicBookRecordDetailDao() {
        return babyPicBookRecordDetailDao;
    }

    public BabyTblTaskRecordDao getBabyTblTaskRecordDao() {
        return babyTblTaskRecordDao;
    }

    public PlayRecordDao getPlayRecordDao() {
        return playRecordDao;
    }

    public PreviewRecordDao getPreviewRecordDao() {
        return previewRecordDao;
    }

    public SplashRecordDao getSplashRecordDao() {
        return splashRecordDao;
    }

}
