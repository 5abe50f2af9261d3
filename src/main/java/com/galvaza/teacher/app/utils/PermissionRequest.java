/*
 * Requests Android runtime permissions through RxPermissions and reports one combined result to a
 * three-way callback. Permissions that are already granted are filtered out first. If none remain,
 * onSuccess is called at once and no request is made. Otherwise the results for the remaining
 * permissions are collected into one list and split into ordinary denials and denials without
 * rationale.
 */
package com.galvaza.teacher.app.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 运行时权限申请, 在主线程调用
 */
public class PermissionRequest {

    public interface PermissionCallback {
        //全部允许
        void onSuccess();

        //有权限被拒绝
        void onFailure(List<String> permissions);

        //有权限被拒绝且不再询问
        void onAlwaysDenied(List<String> permissions);
    }

    private PermissionRequest() {
    }

    //定位和读取手机状态
    public static void readLocationLAndPhoneState(PermissionCallback callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        // Asks for fine location, coarse location and phone state together, so the callback
        // reports all three as one result.
        requestPermission(callback, rxPermissions, errorHandler,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
    }

    private static void requestPermission(PermissionCallback callback, RxPermissions rxPermissions,
                                          RxErrorHandler errorHandler, String... permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            // Only ungranted names are requested, so the size passed to buffer matches the
            // request.
            if (!rxPermissions.isGranted(permission)) {
                needRequest.add(permission);
            }
        }
        if (needRequest.isEmpty()) {
            callback.onSuccess();
            return;
        }
        // requestEach emits one Permission per requested name; buffer(size) gathers them so onNext
        // sees all the results together in one list.
        rxPermissions.requestEach(needRequest.toArray(new String[0]))
                .buffer(needRequest.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> result) {
                        List<String> denied = new ArrayList<>();
                        List<String> alwaysDenied = new ArrayList<>();
                        for (Permission p : result) {
                            if (p.granted) {
                                continue;
                            }
                            // A denial that still shows a rationale can be asked again; one
                            // without a rationale is reported as always denied.
                            if (p.shouldShowRequestPermissionRationale) {
                                denied.add(p.name);
                            } else {
                                alwaysDenied.add(p.name);
                            }
                        }
                        // Ordinary denials win. If one permission is denied and another always
                        // denied, only onFailure is called, with the first, and onAlwaysDenied is
                        // not reached.
                        if (!denied.isEmpty()) {
                            callback.onFailure(denied);
                        } else if (!alwaysDenied.isEmpty()) {
                            callback.onAlwaysDenied(alwaysDenied);
                        } else {
                            // Reached when every requested permission came back granted.
                            callback.onSuccess();
                        }
                    }
                });
    }
}
