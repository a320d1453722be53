/*
 * Groups the display values of a posted item, one object per field, each with a name and a val, as
 * the sample in the class comment shows. Single-valued fields use ValueEntity, while images and
 * tags use ValueListEntity with AttachesEntity and String elements. Every accessor just reads or
 * writes its public field. Fields not set stay null, and payment, src, dest, start, address and
 * tags have no entry in the sample at all.
 */
package com.pelmevex.app63481.classify.entity;

import com.qianfanyun.base.entity.AttachesEntity;

/**
 * Describe: CommitResultEntity对应的实体类, 发布2手分类非租房使用
 */

public class VarInListEntity {
    /**
     * title : {"name":"标题","val":["示波器"]}
     * price : {"val":1234,"name":"价格"}
     * remarks : {"val":"bnm","name":""}
     * images : {"name":"图片","val":[{"attach_url":"","full_path":""}]}
     * company : {"val":1234,"name":"公司"}
     * content : {"val":"dsadasd","name":"描述"}
     * mobile : {"val":"","name":"联系电话"}
     * position : {"val":"","name":"位置"}
     */

    public ValueEntity title;
    /**
     * In the sample price and company arrive as the number 1234, while content and mobile are
     * text.
     */
    public ValueEntity price;
    /**
     * In the sample remarks carries a value with an empty name, so name cannot serve as a label
     * for every field.
     */
    public ValueEntity remarks;
    public ValueEntity company;
    public ValueEntity content;
    public ValueEntity mobile;
    public ValueEntity position;
    /**
     * Each image entry in the sample has attach_url and full_path keys, both empty there.
     */
    public ValueListEntity<AttachesEntity> images;
    public ValueEntity payment;
    public ValueEntity src;
    public ValueEntity dest;
    public ValueEntity start;
    public ValueEntity address;//旧房屋地址
    public ValueListEntity<String> tags;//房源亮点

    public ValueEntity getAddress() {
        return address;
    }

    public ValueEntity getCompany() {
        return company;
    }

    public ValueEntity getContent() {
        return content;
    }

    public ValueEntity getDest() {
        return dest;
    }

    public ValueListEntity<AttachesEntity> getImages() {
        return images;
    }

    public ValueEntity getMobile() {
        return mobile;
    }

    public ValueEntity getPayment() {
        return payment;
    }

    public ValueEntity getPosition() {
        return position;
    }

    public ValueEntity getPrice() {
        return price;
    }

    public ValueEntity getRemarks() {
        return remarks;
    }

    public ValueEntity getSrc() {
        return src;
    }

    public ValueEntity getStart() {
        return start;
    }

    public ValueListEntity<String> getTags() {
        return tags;
    }

    public ValueEntity getTitle() {
        return title;
    }

    public void setAddress(ValueEntity address) {
        this.address = address;
    }

    public void setCompany(ValueEntity company) {
        this.company = company;
    }

    public void setContent(ValueEntity content) {
        this.content = content;
    }

    public void setDest(ValueEntity dest) {
        this.dest = dest;
    }

    public void setImages(ValueListEntity<AttachesEntity> images) {
        this.images = images;
    }

    public void setMobile(ValueEntity mobile) {
        this.mobile = mobile;
    }

    public void setPayment(ValueEntity payment) {
        this.payment = payment;
    }

    public void setPosition(ValueEntity position) {
        this.position = position;
    }

    public void setPrice(ValueEntity price) {
        this.price = price;
    }

    public void setRemarks(ValueEntity remarks) {
        this.remarks = remarks;
    }

    public void setSrc(ValueEntity src) {
        this.src = src;
    }

    public void setStart(ValueEntity start) {
        this.start = start;
    }

    public void setTags(ValueListEntity<String> tags) {
        this.tags = tags;
    }

    public void setTitle(ValueEntity title) {
        this.title = title;
    }
}
