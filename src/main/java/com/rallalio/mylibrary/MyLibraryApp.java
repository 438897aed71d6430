/*
 * Holds the Application passed to init in a static field; getApplication returns null until init
 * has run.
 */
package com.rallalio.mylibrary;

import android.app.Application;

/**
 * 库的入口：保存应用上下文，供 ToastUtils 等工具使用
 */
public class MyLibraryApp {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
