/*
 * Empty class with an empty body; instances hold no state at all.
 */
package com.zalteria.alraskon

class get_rssed_event {
}
