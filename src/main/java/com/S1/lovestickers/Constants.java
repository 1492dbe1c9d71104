/*
 * Holds fixed values for this package: a preferences file name and two keys within it, an
 * interstitial switch, and two store searches.
 */
package com.S1.lovestickers;

final class Constants {
    static final String PREFS_NAME = "lovestickers";
    static final String RATE_FLAG_KEY = "rate_flag";
    static final String RATE_COUNT_KEY = "rate_count";
    static final boolean SHOW_INTERSTITIAL = true;
    /**
     * Each market: search is paired with an https web search for the same query.
     */
    static final String MORE_STICKERS_URI = "market://search?q=love+stickers";
    static final String MORE_STICKERS_FALLBACK_URL = "https://play.google.com/store/search?q=love+stickers";
    static final String STICKER_MAKER_URI = "market://search?q=sticker+maker";
    static final String STICKER_MAKER_FALLBACK_URL = "https://play.google.com/store/search?q=sticker+maker";
}
