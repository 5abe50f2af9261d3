/*
 * Declares the change-password screen's contract: the model submits a parameter map and gets back
 * a BaseEntity with an untyped Object payload.
 */
package com.galvaza.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface UpdatePasswordContract {
    interface View extends IView {
        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<BaseEntity<Object>> updatePassword(Map<String, Object> params);
    }
}
