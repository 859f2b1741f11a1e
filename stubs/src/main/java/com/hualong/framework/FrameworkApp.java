/* Working replacement of the framework's application class: the Application that framework code takes its Context from. */
package com.hualong.framework;

import android.app.Application;

public class FrameworkApp extends Application {

    private static FrameworkApp instance;

    public static FrameworkApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
