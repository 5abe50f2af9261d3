/*
 * Declares the marking server's endpoints as a Retrofit interface, which HttpUtil turns into
 * working proxies. Each method only builds a Call that the caller must execute or enqueue. Every
 * POST is form-encoded and carries its whole request as one JSON string in the field jsonstr, so
 * whoever builds that string sets the request's content. Gson converts each reply body into the
 * bean named in the return type.
 */
package com.allelia.app.mark.http;

import com.allelia.app.mark.model.AnswerBean;
import com.allelia.app.mark.model.BasePaperRoleModel;
import com.allelia.app.mark.model.BufferBean;
import com.allelia.app.mark.model.LoginBean;
import com.allelia.app.mark.model.LoginYwyBean;
import com.allelia.app.mark.model.MarkBean;
import com.allelia.app.mark.model.MarkXinePingBean;
import com.allelia.app.mark.model.NewTaskBean;
import com.allelia.app.mark.model.PaperBean;
import com.allelia.app.mark.model.QuanJuanBean;
import com.allelia.app.mark.model.QuitSystemBean;
import com.allelia.app.mark.model.ResetPswd1Bean;
import com.allelia.app.mark.model.ResetPswdBean;
import com.allelia.app.mark.model.RoleBean;
import com.allelia.app.mark.model.ShouyeBean;
import com.allelia.app.mark.model.SubmitBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIInterface {

   // 登录接口
    @FormUrlEncoded
    @POST("login")
    Call<LoginBean> getloginInfo(@Field("jsonstr") String jsonstr);

    //新评阅人登陆
    @FormUrlEncoded
    @POST("markAppLogin")
    Call<LoginYwyBean> getloginInfos(@Field("jsonstr") String jsonstr);


//    新评阅推新任务按钮
    @FormUrlEncoded
    @POST("getNewTask")
    Call<NewTaskBean> getNewTask(@Field("jsonstr") String jsonstr);

    // 首页数据
    @GET
    Call<ShouyeBean> getHomeData(@Url String url);


    //    提交新json串
    @FormUrlEncoded
    @POST("appRoleList")
    Call<BasePaperRoleModel> getNewRoleList(@Field("jsonstr") String jsonstr);

    //    提交新json串 答案图片
    @FormUrlEncoded
    @POST("getAnswer")
    Call<AnswerBean> getAnswerimage(@Field("jsonstr") String jsonstr);

    // 提交json串 全卷图片
    @FormUrlEncoded
    @POST("getFullimage")
    Call<QuanJuanBean> getFullimage(@Field("jsonstr") String jsonstr);

    // 提交json串  试卷图片
    @FormUrlEncoded
    @POST("getExaminationPaper")
    Call<PaperBean> getPaperimage(@Field("jsonstr") String jsonstr);

    /**
     * Posts to changepwd and parses the reply into ResetPswdBean; getResetPswYwy below uses a
     * separate path with its own reply type.
     */
    @FormUrlEncoded
    @POST("changepwd")
    Call<ResetPswdBean> getResetPsw(@Field("jsonstr") String jsonstr);

    /**
     * Like getResetPsw, but posts to appChangepwd and returns ResetPswd1Bean; its Ywy suffix
     * matches LoginYwyBean, the reply type of markAppLogin.
     */
    @FormUrlEncoded
    @POST("appChangepwd")
    Call<ResetPswd1Bean> getResetPswYwy(@Field("jsonstr") String jsonstr);

    //    提交json串 初始化阅卷
    @FormUrlEncoded
    @POST("initMark")
    Call<MarkBean> getMark(@Field("jsonstr") String jsonstr);

    //    异常订正提交json串 阅卷保存阐述 不书写 （获取data json）
    @FormUrlEncoded
    @POST("submitMark")
    Call<SubmitBean> getSubmit(@Field("jsonstr") String jsonstr);

    //    心评区提交json串 初始化阅卷
    @FormUrlEncoded
    @POST("initMark")
    Call<MarkXinePingBean> getMarkXinePing(@Field("jsonstr") String jsonstr);

    //    缓冲区提交json串 （获取data json）
    @FormUrlEncoded
    @POST("getBufferTask")
    Call<BufferBean> getBufferTask(@Field("jsonstr") String jsonstr);

    //    缓冲区同步提交json串 （获取data json）
    @FormUrlEncoded
    @POST("getAllBufferTask")
    Call<BufferBean> getAllBufferTask(@Field("jsonstr") String jsonstr);

    //    提交json串 提交评阅数据
    @FormUrlEncoded
    @POST("submitMark")
    Call<SubmitBean> getSubmitMark(@Field("jsonstr") String jsonstr);

    //    退出系统
    @FormUrlEncoded
    @POST("quitSystem")
    Call<QuitSystemBean> quitSystem(@Field("jsonstr") String jsonstr);

    /**
     * Posts to roleList for a RoleBean, a different endpoint and reply type from appRoleList,
     * which getNewRoleList uses.
     */
    @FormUrlEncoded
    @POST("roleList")
    Call<RoleBean> getRoleList(@Field("jsonstr") String jsonstr);

}
