/* Working replacement of the framework's FrameworkConfig: the app's one storage folder. */
package com.hualong.framework;

import java.io.File;

public class FrameworkConfig {

    /**
     * The folder "framework" under the app's files dir, without a trailing slash. It is not
     * created here: whoever writes into it creates it.
     */
    public static String getRootPath() {
        return new File(FrameworkApp.getInstance().getFilesDir(), "framework").getPath();
    }
}
