package com.rallalio.costengineer.bean;

/**
 * 新视频_栏目接口返回
 */
public class HomeTabResponse {
}
