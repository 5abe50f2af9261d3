package com.galvaza.teacher.mvp.model.api.service;

import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.CheckVersionEntity;
import com.galvaza.teacher.mvp.model.entity.HomePageEntity;
import com.galvaza.teacher.mvp.model.entity.MarkEntity;
import com.galvaza.teacher.mvp.model.entity.ProjectDataEntity;
import com.galvaza.teacher.mvp.model.entity.UserEntity;
import com.galvaza.teacher.mvp.model.entity.UserInfoEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The teacher API, relative to the app's base URL. Each call posts its parameter map as JSON;
 * all but login, version check and the phone-code pair need the "token" header.
 */
public interface UserService {

    //用户登录 {account, password(MD5)}
    @POST("api/user/login")
    Observable<BaseEntity<UserEntity>> userLogin(@Body Map<String, Object> map);

    //检测新版本 {platform, version}
    @POST("api/app/checkVersion")
    Observable<BaseEntity<CheckVersionEntity>> checkNewVersion(@Body Map<String, Object> map);

    //发送验证码 {phone}
    @POST("api/user/sendPhoneCode")
    Observable<BaseEntity<Object>> sendPhoneCode(@Body Map<String, Object> map);

    //验证码修改密码 {phone, code, password}
    @POST("api/user/changePassword")
    Observable<BaseEntity<Object>> changePassword(@Body Map<String, Object> map);

    //项目列表 {userid}
    @POST("api/project/list")
    Observable<BaseEntity<ProjectDataEntity>> getProjectList(@Body Map<String, Object> map);

    //项目详情 {userid, projectid}
    @POST("api/project/info")
    Observable<BaseEntity<HomePageEntity>> projectInfo(@Body Map<String, Object> map);

    //开始阅卷 {userid, projectid, version}
    @POST("api/mark/start")
    Observable<BaseEntity<MarkEntity>> startMark(@Body Map<String, Object> map);

    //用户信息 {userid}
    @POST("api/user/info")
    Observable<BaseEntity<UserInfoEntity>> getUserInfo(@Body Map<String, Object> map);

    //修改密码 {userid, oldpassword, newpassword}
    @POST("api/user/updatePassword")
    Observable<BaseEntity<Object>> updatePassword(@Body Map<String, Object> map);
}
