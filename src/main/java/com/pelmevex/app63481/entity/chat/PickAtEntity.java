/*
 * Pairs one ContactsDetailEntity with a letter string; the letter getter substitutes "" for null,
 * while getContactsDetailEntity may still return null.
 */
package com.pelmevex.app63481.entity.chat;

import com.pelmevex.app63481.entity.chat.ContactsDetailEntity;

public class PickAtEntity {
    /**
     * The setter stores the caller's reference, so later changes to that object show through here.
     */
    private ContactsDetailEntity contactsDetailEntity;
    private String letter;

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    public String getLetter() {
        return letter != null ? letter : "";
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
