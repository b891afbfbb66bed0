// Stand-in for the analytics SDK's MobclickAgent, which no registry here serves: it keeps the page mode.
package com.umeng.analytics;

public class MobclickAgent {

    public static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public enum PageMode {
        AUTO
    }
}
