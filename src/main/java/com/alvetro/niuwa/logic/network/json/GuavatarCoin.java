/*
 * Coin count and limit flag, filled from the progress response's guavatar_coins.
 */
package com.alvetro.niuwa.logic.network.json;

import java.io.Serializable;

public class GuavatarCoin implements Serializable {
    public int num;
    public boolean reachLimit;
};
