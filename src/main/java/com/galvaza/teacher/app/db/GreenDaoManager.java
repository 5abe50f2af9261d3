package com.galvaza.teacher.app.db;

import android.content.Context;

import com.galvaza.teacher.mvp.model.entity.DaoMaster;
import com.galvaza.teacher.mvp.model.entity.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Holds the app's greenDAO session. The application calls {@link #init(Context)} once at start,
 * before any DAO (JPushDao, ...) is used; calling it again reopens the session on the new context.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "teacher.db";

    private static final GreenDaoManager INSTANCE = new GreenDaoManager();

    private DaoSession mDaoSession;

    private GreenDaoManager() {
    }

    public static GreenDaoManager getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        INSTANCE.mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Logs the SQL and bound values of every query when on.
     */
    public void setDebug(boolean debug) {
        QueryBuilder.LOG_SQL = debug;
        QueryBuilder.LOG_VALUES = debug;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
