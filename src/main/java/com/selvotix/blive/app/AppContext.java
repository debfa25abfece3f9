/*
 * Application context that keeps the logged-in user for every screen to read through getInstance.
 */
package com.selvotix.blive.app;

import com.selvotix.blive.bean.BLUser;
import com.zthdev.app.ZDevAppContext;

/**
 * 应用上下文,保存登录用户
 */
public class AppContext extends ZDevAppContext {
	public BLUser user;// 登录用户,未登录为null
}
