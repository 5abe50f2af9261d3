/*
 * Declares the main screen's contract: its model only checks for a new app version from a
 * parameter map, and its view exposes its Activity.
 */
package com.galvaza.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.CheckVersionEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface MainContract {
    interface View extends IView {
        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<BaseEntity<CheckVersionEntity>> checkNewVersion(Map<String, Object> params);
    }
}
