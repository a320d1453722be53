/*
 * Pairs a contact with the index letter it is listed under, plus a flag that marks an AI service
 * entry.
 */
package com.pelmevex.app63481.entity.my;

import com.pelmevex.app63481.entity.chat.ContactsDetailEntity;

/**
 * 类描述：全部联系人model
 */
public class AllContactsEntity {
    private String letter;
    private ContactsDetailEntity contactsDetailEntity;
    /**
     * Defaults to false. The accessors are isAiService and setAiService, so under JavaBeans naming
     * the property is aiService.
     */
    private boolean isAiService;

    public boolean isAiService() {
        return isAiService;
    }

    public void setAiService(boolean aiService) {
        isAiService = aiService;
    }

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    public String getLetter() {
        return letter;
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
