/*
 * Plain holder for an ad's image, numeric type and link URL.
 */
package com.rallalio.costengineer.bean;

public class AdEntity {
    public String image;
    public int type;
    public String url;
}
