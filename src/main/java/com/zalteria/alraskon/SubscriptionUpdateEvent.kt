/*
 * Carries three immutable flags: mokarar, voice and quiz, with no other behaviour.
 */
package com.zalteria.alraskon

class SubscriptionUpdateEvent(val mokarar: Boolean, val voice: Boolean, val quiz: Boolean)
