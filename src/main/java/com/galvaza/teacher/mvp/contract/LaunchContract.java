/*
 * Declares the launch screen's contract, whose view only needs to expose its host Activity.
 */
package com.galvaza.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface LaunchContract {
    interface View extends IView {
        Activity getActivity();
    }

    interface Model extends IModel {

    }
}
