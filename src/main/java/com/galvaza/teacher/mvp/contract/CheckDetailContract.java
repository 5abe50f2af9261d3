/*
 * Declares the check-detail screen's contract: the view supplies its Activity and a
 * StatusLayoutManager for switching between state layouts, and the model requests the user's roles
 * as an Observable of a BaseEntity wrapping a list of RoleEntity.
 */
package com.galvaza.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.galvaza.teacher.app.manager.status.StatusLayoutManager;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;

import io.reactivex.Observable;

import java.util.List;

public interface CheckDetailContract {
    interface View extends IView {
        Activity getActivity();//获取上下文
        StatusLayoutManager getStatusLayoutManager();//多种状态布局
    }

    /**
     * Its single request takes a pre-built body string, not a parameter map like the other
     * contracts here.
     */
    interface Model extends IModel {
        /**
         * CheckDetailModel passes the body string unchanged to MarkService.
         */
        Observable<BaseEntity<List<RoleEntity>>> appRoleList(String body);   //用户角色权限验证
    }
}
