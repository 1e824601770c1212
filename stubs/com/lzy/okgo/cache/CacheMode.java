// Stand-in for OkGo's CacheMode (com.lzy.okgo, not served by any registry): the two modes the app uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only; nothing is stored. */
    NO_CACHE,
    /** The last good body stored under the cache key is answered first (onCacheSuccess), then the network. */
    FIRST_CACHE_THEN_REQUEST
}
