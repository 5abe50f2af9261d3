/*
 * Declares the profile screen's contract: the model requests a UserInfoEntity from a parameter
 * map, and the view exposes its Activity and has updateUserInfo to show such an entity.
 */
package com.galvaza.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.UserInfoEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface MineContract {
    interface View extends IView {
        Activity getActivity();  //获取上下文
        void updateUserInfo(UserInfoEntity data);  //用户信息详情
    }

    interface Model extends IModel {
        Observable<BaseEntity<UserInfoEntity>> getUserInfo(Map<String, Object> params);  //用户信息详情
    }
}
