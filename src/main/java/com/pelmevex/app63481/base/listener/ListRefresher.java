package com.pelmevex.app63481.base.listener;

/** Something whose list can be reloaded (e.g. after a reply was posted). */
public interface ListRefresher {
    void refresh();
}
