/*
 * Plain holder for a token string and a long exp value.
 */
package com.alvetro.niuwa.logic.network.json;

public class AsrToken {
    public String token;
    public long exp;
}
