/*
 * Declares the personal-progress screen's contract; its view provides the host Activity and a
 * StatusLayoutManager for switching between state layouts.
 */
package com.galvaza.teacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.galvaza.teacher.app.manager.status.StatusLayoutManager;

public interface PersonalProgressContract {
    interface View extends IView {
        Activity getActivity();
        StatusLayoutManager getStatusLayoutManager();
    }

    interface Model extends IModel {
    }
}
