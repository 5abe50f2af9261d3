package com.galvaza.teacher.app;

import com.jess.arms.base.BaseApplication;
import com.galvaza.teacher.app.db.GreenDaoManager;

/**
 * 应用入口: MVPArms 按清单中的 GlobalConfiguration 建立 AppComponent, 这里再初始化数据库
 */
public class AppController extends BaseApplication {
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
    }

    public boolean isHasShowUpdate() {
        return mHasShowUpdate;
    }

    public void setHasShowUpdate(boolean hasShowUpdate) {
        mHasShowUpdate = hasShowUpdate;
    }
}
