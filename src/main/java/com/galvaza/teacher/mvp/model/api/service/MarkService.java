package com.galvaza.teacher.mvp.model.api.service;

import com.galvaza.teacher.mvp.model.entity.BaseEntity;
import com.galvaza.teacher.mvp.model.entity.RoleEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The marking server's calls made by the teacher app. RetrofitUrlManager sends them to the host
 * put under the domain "mark" (CheckActivity); the body is the marking API's form field jsonstr.
 */
public interface MarkService {

    //阅卷任务列表 jsonstr {teacherid, projectid, tasktype, lsh}
    @Headers({"Domain-Name: mark"})
    @FormUrlEncoded
    @POST("MarkService/appRoleList")
    Observable<BaseEntity<List<RoleEntity>>> appRoleList(@Field("jsonstr") String json);
}
