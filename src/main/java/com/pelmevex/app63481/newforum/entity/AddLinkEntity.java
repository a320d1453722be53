/*
 * Serializable link description and URL, both starting as empty strings.
 */
package com.pelmevex.app63481.newforum.entity;

import java.io.Serializable;

public class AddLinkEntity implements Serializable {

    public String introduce = "";
    public String url = "";
}
