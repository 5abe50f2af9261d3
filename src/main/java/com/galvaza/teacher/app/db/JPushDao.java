/*
 * Singleton data access object for stored push messages, wrapping the greenDAO MessageEntityDao
 * obtained from GreenDaoManager's session. The write methods catch any exception, print it and
 * report success as a boolean instead of throwing. Most query methods return an empty list instead
 * of null; queryOffset passes greenDAO's list straight through. getMessageList and queryOffset
 * order newest first by descending id, and queryOffset pages through that order LIMIT rows at a
 * time.
 */
package com.galvaza.teacher.app.db;

import com.galvaza.teacher.BuildConfig;
import com.galvaza.teacher.mvp.model.entity.MessageEntity;
import com.galvaza.teacher.mvp.model.entity.MessageEntityDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class JPushDao {

    private final GreenDaoManager daoManager;

    private static JPushDao mJPushDao;// 单例模式

    /**
     * Page size for queryOffset: offset 20 returns rows 21 to 30 in descending-id order.
     */
    public static final int LIMIT = 10;

    private JPushDao() {
        daoManager = GreenDaoManager.getInstance();
        // The shared manager's debug logging follows the build type and is set once, when the
        // singleton is first built.
        daoManager.setDebug(BuildConfig.DEBUG);
    }

    /**
     * The first call creates the instance, and later calls return that same one.
     */
    public static JPushDao getInstance() {
        if (mJPushDao == null) {
            mJPushDao = new JPushDao();
        }
        return mJPushDao;
    }

    /**
     * 增加数据
     */
    public boolean insertData(MessageEntity messageInfo) {
        try {
            long id = getMessageInfoDao().insert(messageInfo);
            // greenDAO's insert returns the new row id; -1 counts as failure, and any thrown
            // exception also yields false.
            return id != -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean insertOrReplaceMultiData(final List<MessageEntity> list) {
        boolean flag;
        try {
            // All inserts run in one transaction, so if any of them throws, runInTx rolls back the
            // whole batch and the method returns false.
            getMessageInfoDao().getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (MessageEntity messageInfo : list) {
                        // DaoSession.insert picks the DAO from the entity's class, so this writes
                        // to the same table as getMessageInfoDao().
                        daoManager.getDaoSession().insert(messageInfo);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    /**
     * 更新数据
     */
    public boolean updateMessageData(MessageEntity messageInfo) {
        boolean flag = false;
        try {
            getMessageInfoDao().update(messageInfo);
            // update returns nothing, so true here only means no exception was thrown.
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * 删除数据
     */

    public boolean deleteMessageData(MessageEntity messageInfo) {
        boolean flag = false;
        try {
            getMessageInfoDao().delete(messageInfo);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除全部数据
     */
    public boolean deleteAllData() {
        boolean flag = false;
        try {
            getMessageInfoDao().deleteAll();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * The DAO is looked up from the session on every call rather than cached, so each method uses
     * the manager's current session.
     */
    private MessageEntityDao getMessageInfoDao() {
        return daoManager.getDaoSession().getMessageEntityDao();
    }

    public List<MessageEntity> queryMessageByParams(String where, String... params) {
        // where is raw SQL appended after greenDAO's own SELECT clause, and params are bound to
        // its ? placeholders in order.
        List<MessageEntity> list = getMessageInfoDao().queryRaw(where, params);
        // A null or empty result becomes a new mutable ArrayList, so callers need no null check.
        return list != null && !list.isEmpty() ? list : new ArrayList<>();
    }

    public List<MessageEntity> queryMessageByType(int type) {
        QueryBuilder<MessageEntity> builder = getMessageInfoDao().queryBuilder()
                .where(MessageEntityDao.Properties.Type.eq(type));
        List<MessageEntity> list = builder.list();
        return list != null && !list.isEmpty() ? list : new ArrayList<>();
    }

    public List<MessageEntity> getMessageList() {
        List<MessageEntity> list = getMessageInfoDao().queryBuilder()
                .orderDesc(MessageEntityDao.Properties.Id)
                .list();
        return list != null && !list.isEmpty() ? list : new ArrayList<>();
    }

    /**
     * Example: queryOffset(0) returns the 10 newest messages and queryOffset(10) the next 10; past
     * the end, the list is empty.
     */
    public List<MessageEntity> queryOffset(int offset) {
        QueryBuilder<MessageEntity> builder = daoManager.getDaoSession().getMessageEntityDao().queryBuilder();
        // greenDAO accepts an offset only together with a limit, which is why both are set here.
        builder.offset(offset).limit(LIMIT);
        return builder.orderDesc(MessageEntityDao.Properties.Id).list();
    }
}
