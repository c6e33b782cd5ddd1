/*
 * Empty class with no properties; instances compare by identity only.
 */
package com.zalteria.alraskon

class print_updateSelectedSummary
