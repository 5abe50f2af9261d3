/*
 * Application subclass that keeps itself in a static field for getInstance, opens the database
 * through GreenDaoManager and starts the marking module with a callback that shows the logout
 * prompt on the top activity. It also keeps a per-process flag for the update prompt.
 */
package com.galvaza.teacher.app;

import com.allelia.app.mark.BaseApp;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.integration.AppManager;
import com.galvaza.teacher.app.db.GreenDaoManager;
import com.galvaza.teacher.app.utils.AppUtils;

/**
 * 应用入口: MVPArms 按清单中的 GlobalConfiguration 建立 AppComponent, 这里再初始化数据库和阅卷模块
 */
public class AppController extends BaseApplication {
    /**
     * Null until onCreate has run.
     */
    private static AppController mInstance;

    //本次启动是否已提示过新版本
    private boolean mHasShowUpdate;

    public static AppController getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        GreenDaoManager.init(this);
        //阅卷模块被挤下线时, 与本应用一样提示后退出登录
        BaseApp.getInstance().init(this, message -> AppUtils.logoutPop(AppManager.getAppManager().getTopActivity(), message));
    }

    public boolean isHasShowUpdate() {
        return mHasShowUpdate;
    }

    public void setHasShowUpdate(boolean hasShowUpdate) {
        mHasShowUpdate = hasShowUpdate;
    }
}
