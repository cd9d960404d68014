/*
 * Plain data holder for a length, a module name and a list of image strings. length and imgList
 * are public, so they can be read directly as well as through the getters.
 */
package com.galvonex.custom.common.base;

import java.util.List;

public class BasicWebViewData {

    public int length;
    private String module;
    public List<String> imgList;


    public int getLength() {
        return length;
    }

    public String getModule() {
        return module;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }



}
