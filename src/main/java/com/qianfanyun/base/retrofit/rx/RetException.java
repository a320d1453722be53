package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

/**
 * Carries an answer whose ret is not 0 down an Rx stream as an error, so that
 * {@link RxSubscriber} can hand it to onOtherRet.
 */
public class RetException extends RuntimeException {

    private final BaseEntity<?> entity;

    public RetException(BaseEntity<?> entity) {
        super("ret " + entity.getRet() + ": " + entity.getText());
        this.entity = entity;
    }

    public BaseEntity<?> getEntity() {
        return entity;
    }
}
