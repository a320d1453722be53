/*
 * A code and text pair; the two-argument constructor stores its message argument in text.
 */
package com.pelmevex.app63481.entity;

public class UploadLogEntity {
    public int code;
    public String text;
    public UploadLogEntity(){

    }
    public UploadLogEntity(int code,String message){
        this.code=code;
        this.text=message;
    }
}
