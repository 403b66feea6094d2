/*
 * Serializable pair of a token and a key. The fixed serialVersionUID keeps instances that were
 * stored earlier readable after compatible changes to the class.
 */
package com.alvetro.niuwa.logic.network.json;

import java.io.Serializable;

public class UploadFileTemplete implements Serializable{

    public String token;
    public String key;

    private static final long serialVersionUID = 6532334802078827058L;
}
