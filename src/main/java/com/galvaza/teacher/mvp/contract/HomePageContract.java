/*
 * Declares the home page contract: the model loads exam statistics, fetches the project list and
 * starts a marking session, each from a parameter map and each returning an Observable of a
 * BaseEntity. The view offers its Activity, a status-layout switcher, and setters for the exam
 * state and the current project id.
 */
package com.galvaza.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.galvaza.teacher.app.manager.status.StatusLayoutManager;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.HomePageEntity;
import com.galvaza.teacher.mvp.model.entity.MarkEntity;
import com.galvaza.teacher.mvp.model.entity.ProjectDataEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface HomePageContract {
    interface View extends IView {
        Activity getActivity();//获取上下文

        StatusLayoutManager getStatusLayoutManager();//切换布局

        void setState(int state, int type);//设置考试状态

        void setProjectId(String projectId);  //考试名称
    }

    interface Model extends IModel {
        Observable<BaseEntity<HomePageEntity>> projectInfo(Map<String,Object> maps);  //考试信息统计

        Observable<BaseEntity<ProjectDataEntity>> getProjectList(Map<String, Object> params);  //根据日期获取项目列表

        Observable<BaseEntity<MarkEntity>> startMark(Map<String, Object> params);  //开始阅卷
    }
}
