/*
 * Holds top-level mutable globals shared package-wide, each starting with a default value.
 */
package com.zalteria.alraskon

var insyria = false
var public_userID : Int = 0
var publice_year = 0
var material_n = ""
var rseed_dolar = "0.0"
var contry_is = ""
var whatsapp_uuid = "0"
var whatsapp_api = "0"
