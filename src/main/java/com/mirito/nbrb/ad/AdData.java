/*
 * Serializable holder for one ad as parsed from the server JSON, passed from the loaders to the
 * views. interval is seconds as text, which the views multiply by 1000. items holds AdItem objects
 * that readers cast. animationType and displayType are free text that the views compare against
 * "Fade", "Push" and the DisplayType names.
 */
package com.mirito.nbrb.ad;

import java.io.Serializable;
import java.util.List;

/**
 * 广告数据对象
 */
public class AdData implements Serializable {

    private String interval;
    private List items;
    private String extra;
    private String animationType;
    private String displayType;

    // //////////////////////////////////////////////////////////////////
    // Getter & Setter

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getAnimationType() {
        return animationType;
    }

    public void setAnimationType(String animationType) {
        this.animationType = animationType;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

}
