package com.galvaza.teacher.app.config;

/**
 * 配置友盟统计
 */

public interface IUmengConfig {

    /**
     * 首页
     */
    String HOME = "home";

    /**
     * 我的
     */
    String MINE = "mine";
}
