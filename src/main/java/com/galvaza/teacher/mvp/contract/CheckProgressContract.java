/*
 * Names the check-progress screen's view and model types; CheckProgressModel implements the model.
 */
package com.galvaza.teacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CheckProgressContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
