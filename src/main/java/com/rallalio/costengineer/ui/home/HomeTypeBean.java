/*
 * Immutable holder for one home category: a title, an icon value and a pid, all fixed by the
 * constructor and exposed through getters.
 */
package com.rallalio.costengineer.ui.home;

/**
 * 首页分类：标题、图标资源和栏目 id
 */
public class HomeTypeBean {
    private String title;
    private int iconImg;
    private int pid;

    public HomeTypeBean(String title, int iconImg, int pid) {
        this.title = title;
        this.iconImg = iconImg;
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public int getIconImg() {
        return iconImg;
    }

    public int getPid() {
        return pid;
    }
}
