/*
 * Cache directory under the framework root; each ad's JSON file is named by its adId.
 */
package com.mirito.nbrb.ad;

import com.hualong.framework.FrameworkConfig;

/**
 * 缓存目录
 * 
 */
public class AdDirectory {
    public static final String directory = FrameworkConfig.getRootPath() + "/ad/";
}
