/*
 * Stores the running Application in a static field when it is created, and initializes
 * MyLibraryApp with it.
 */
package com.rallalio.costengineer;

import android.app.Application;
import android.content.Context;

import com.rallalio.mylibrary.MyLibraryApp;

public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MyLibraryApp.init(this);
    }

    public static Context getInstance() {
        return instance;
    }



}
