/*
 * Decides whether a notification goes to the fragment's current user. It combines the sender match
 * with the stored user type and the subscribed category ids read from the local database.
 */
package com.zalteria.alraskon.ui.home

import android.content.Context
import android.util.Log

import com.zalteria.alraskon.datab.AppDatabase

/**
 * Example: uId 5, userId 7, univercity "x", ashtrak 3 and subscribed ids [3] return true, and only
 * the subscription check makes that happen.
 */
internal suspend fun check_notification(uId: Int?, fragment: HomeFragment, univercity: String, ashtrak: Int?, context: Context): Boolean {
    return try {
        val isExercisePreCondition = uId != null && uId == fragment.userId
        val isAllCategoriesPreCondition = univercity == "الكل"
        // Besides the sender match, "الكل" grants access when the category is 0
        val isAccessDecided = isExercisePreCondition || (isAllCategoriesPreCondition && ashtrak == 0)
        val database = AppDatabase.getInstance(context)
        val tuserDao = database.tuserDao()
        val userType = tuserDao.getUser_type_ById1(fragment.userId)
        val isUserTypeMatched = userType == univercity
        val tNotifDao = database.TnotifDao()
        val subscribedCategoryIds = tNotifDao.getUniqueSubscribedCategoryIds(fragment.userId)
        isAccessDecided || isUserTypeMatched || (ashtrak != null && subscribedCategoryIds.contains(ashtrak))
    } catch (e: Exception) {
        // On any database error, the fallback drops the category 0 requirement, so "الكل" alone
        // returns true.
        Log.e("check_notification", "Error checking subscription", e)
        // Return a default value in case of an error
        (uId != null && uId == fragment.userId) || univercity == "الكل"
    }
}
