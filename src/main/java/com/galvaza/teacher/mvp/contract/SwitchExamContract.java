/*
 * Declares the exam-switching screen: the model fetches the project list as a ProjectDataEntity
 * from a parameter map, and the view exposes its Activity plus a selection setter.
 */
package com.galvaza.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.ProjectDataEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface SwitchExamContract {
    interface View extends IView {
        Activity getActivity();  //获取上下文

        /**
         * selectIndex is the position the view should mark as selected.
         */
        void setSelectIndex(int selectIndex);   //设置选择考试索引
    }

    /**
     * Returns the same entity type as HomePageContract's getProjectList.
     */
    interface Model extends IModel {
        Observable<BaseEntity<ProjectDataEntity>> getProjectList(Map<String, Object> params);  //根据日期获取项目列表
    }
}
