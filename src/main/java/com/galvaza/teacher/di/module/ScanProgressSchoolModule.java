/*
 * Binds ScanProgressSchoolModel as the implementation injected wherever
 * ScanProgressSchoolContract.Model is requested; the module declares no other binding.
 */
package com.galvaza.teacher.di.module;

import com.galvaza.teacher.mvp.contract.ScanProgressSchoolContract;
import com.galvaza.teacher.mvp.model.ScanProgressSchoolModel;

import dagger.Binds;

@dagger.Module
public abstract class ScanProgressSchoolModule {
    @Binds
    abstract ScanProgressSchoolContract.Model bindSchoolScanProgressModel(ScanProgressSchoolModel model);
}
