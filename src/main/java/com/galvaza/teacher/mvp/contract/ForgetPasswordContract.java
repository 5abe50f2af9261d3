/*
 * Declares the password-reset screen: the model sends a phone verification code and changes the
 * password, each from a parameter map, while the view exposes its Activity and a callback for a
 * completed code request.
 */
package com.galvaza.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.galvaza.teacher.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface ForgetPasswordContract {
    interface View extends IView {
        Activity getActivity();

        void codeSuccess();  //获取验证码

    }
    interface Model extends IModel {
        Observable<BaseEntity<Object>> sendPhoneCode(Map<String, Object> params);
        Observable<BaseEntity<Object>> changePassword(Map<String, Object> params);
    }
}
