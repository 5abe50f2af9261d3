/*
 * Names the view and model types for the teacher-level scan-progress screen.
 */
package com.galvaza.teacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ScanProgressTeacherContract {
    interface View extends IView {

    }

    interface Model extends IModel {
    }
}
