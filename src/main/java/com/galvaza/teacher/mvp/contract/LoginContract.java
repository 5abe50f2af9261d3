/*
 * Declares the login screen's contract: the model posts login parameters to get a UserEntity and
 * asks whether a newer app version exists, both as Observables of BaseEntity, while the view
 * exposes its Activity.
 */
package com.galvaza.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.CheckVersionEntity;
import com.galvaza.teacher.mvp.model.entity.UserEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {
    interface View extends IView {
        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<BaseEntity<UserEntity>> userLogin(Map<String, Object> params);
        Observable<BaseEntity<CheckVersionEntity>> checkNewVersion(Map<String, Object> params);
    }
}
