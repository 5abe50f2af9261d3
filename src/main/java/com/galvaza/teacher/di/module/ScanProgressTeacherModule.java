/*
 * Binds ScanProgressTeacherModel as the object supplied for ScanProgressTeacherContract.Model, the
 * only binding this module declares.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.contract.ScanProgressTeacherContract;
import com.galvaza.teacher.mvp.model.ScanProgressTeacherModel;

import dagger.Binds;

@dagger.Module
public abstract class ScanProgressTeacherModule {

    @Binds
    abstract ScanProgressTeacherContract.Model bindScanProgressTeacherModel(ScanProgressTeacherModel model);

}
