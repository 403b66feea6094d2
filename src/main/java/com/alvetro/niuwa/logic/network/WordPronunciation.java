/*
 * Final subclass of Pronunciation that declares nothing, so every member comes from Pronunciation.
 */
package com.alvetro.niuwa.logic.network;

import com.alvetro.niuwa.logic.network.json.Pronunciation;

public final class WordPronunciation extends Pronunciation {
}
