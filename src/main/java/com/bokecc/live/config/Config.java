package com.bokecc.live.config;

/**
 * 直播配置类
 */
public class Config {
	//API_KEY必填
	public static final String API_KEY = "YOUR_API_KEY";
}
