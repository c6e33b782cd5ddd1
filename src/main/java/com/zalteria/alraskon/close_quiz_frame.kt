/*
 * Empty class with no properties; it carries no data of its own.
 */
package com.zalteria.alraskon

class close_quiz_frame
