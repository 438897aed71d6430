/*
 * Models one page of the video list reply, where info holds the page numbers and the list of
 * videos. DataBean doubles as the Room entity for the Video table. Each of its fields maps to a
 * column of the same name, so the same object can be shown, passed between screens and stored.
 */
package com.rallalio.costengineer.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * 视频列表接口返回
 */
public class HomeListResponse {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * The page fields have getters only and no constructor sets them, so only reflective
         * parsing of the reply fills them.
         */
        private int current_page;
        private int last_page;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 视频，收藏时存入 Video 表
         */
        @Entity(tableName = "Video")
        public static class DataBean implements Serializable {
            /**
             * uuid is the local row key and is separate from the server's id. A new object holds 0
             * here, which Room treats as unset and replaces with the next generated value on
             * insert.
             */
            @PrimaryKey(autoGenerate = true)
            public long uuid;
            /**
             * The server's video id. The table has no unique index on it, so the table alone does
             * not stop two rows for the same video.
             */
            private int id;
            private String title;
            private String image;
            private String class_name;
            private String class_id;
            private String url;
            private int status;
            private int create_time;
            private int updatetime;
            private String no;
            private String thumb_url;
            /**
             * Stored as an INTEGER column, 1 for true and 0 for false, and read back through
             * isCollect and setCollect.
             */
            private boolean isCollect;

            /**
             * Room reads and writes the private fields through these getter and setter pairs, so
             * renaming one side of a pair breaks the column mapping.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getClass_id() {
                return class_id;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public int getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(int updatetime) {
                this.updatetime = updatetime;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getThumb_url() {
                return thumb_url;
            }

            public void setThumb_url(String thumb_url) {
                this.thumb_url = thumb_url;
            }

            public boolean isCollect() {
                return isCollect;
            }

            public void setCollect(boolean collect) {
                isCollect = collect;
            }
        }
    }
}
