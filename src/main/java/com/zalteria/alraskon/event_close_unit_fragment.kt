/*
 * Class with an empty primary constructor and no properties or body.
 */
package com.zalteria.alraskon

class event_close_unit_fragment ()
