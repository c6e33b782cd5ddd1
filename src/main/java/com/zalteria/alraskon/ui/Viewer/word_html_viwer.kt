/*
 * Declares an activity that adds nothing beyond the AppCompatActivity defaults.
 */
package com.zalteria.alraskon.ui.Viewer

import androidx.appcompat.app.AppCompatActivity

class word_html_viwer : AppCompatActivity()
