/*
 * Reads and writes the logged-in user through greenDAO's UserEntityDao, keeping at most one row:
 * insertOrReplaceData clears the table and inserts in one transaction, and isLogin, getUserId and
 * getUserToken all read the first row. Each call takes the DAO from GreenDaoManager's current
 * session, so GreenDaoManager.init must have run first.
 */
package com.galvaza.teacher.app.db;

import com.galvaza.teacher.BuildConfig;
import com.galvaza.teacher.mvp.model.entity.UserEntity;
import com.galvaza.teacher.mvp.model.entity.UserEntityDao;

import java.util.List;

/**
 * 当前登录用户, 存于数据库 (只保留一条)
 */
public class UserDao {

    private final GreenDaoManager daoManager;

    private static UserDao mUserDao;// 单例模式

    /**
     * Turns greenDAO's SQL and value logging on for debug builds when the singleton is first made.
     */
    private UserDao() {
        daoManager = GreenDaoManager.getInstance();
        daoManager.setDebug(BuildConfig.DEBUG);
    }

    public static UserDao getInstance() {
        if (mUserDao == null) {
            mUserDao = new UserDao();
        }
        return mUserDao;
    }

    /**
     * 保存登录用户, 替换之前保存的用户
     */
    public boolean insertOrReplaceData(final UserEntity user) {
        try {
            // Delete and insert share a transaction, so a failed insert rolls back the delete and
            // the old user stays.
            getUserEntityDao().getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    getUserEntityDao().deleteAll();
                    getUserEntityDao().insertOrReplace(user);
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 退出登录时清除用户
     */
    public boolean deleteAll() {
        try {
            getUserEntityDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isLogin() {
        return getUser() != null;
    }

    public String getUserId() {
        UserEntity user = getUser();
        // Empty string rather than null when no one is logged in, matching getUserToken.
        return user == null ? "" : user.getUserId();
    }

    /**
     * 未登录时为 "" (用作请求头, 不能为 null)
     */
    public String getUserToken() {
        UserEntity user = getUser();
        return user == null || user.getToken() == null ? "" : user.getToken();
    }

    private UserEntity getUser() {
        // The query has no ordering and takes at most one row.
        List<UserEntity> list = getUserEntityDao().queryBuilder().limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    private UserEntityDao getUserEntityDao() {
        return daoManager.getDaoSession().getUserEntityDao();
    }
}
